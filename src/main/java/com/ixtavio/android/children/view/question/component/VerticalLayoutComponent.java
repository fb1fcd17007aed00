/*
 * Stacks the answers vertically inside container when component is a QCMComponent. onMeasure gives
 * each answer the container width minus a margin on both sides and an equal share of the container
 * height. onLayout places the answers top to bottom with margin_answers around each one. Answers
 * marked full width instead take the whole inner width and height and sit at the top-left corner.
 * Other component types get only the inherited measuring and layout.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class VerticalLayoutComponent extends AbstractLayoutComponent {

    public VerticalLayoutComponent(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context, answers, questionType, uniqueChoice);
        initLayout();
    }

    @Override
    protected void onSetup() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container must be measured first, because its measured size drives every answer's
        // size below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (component instanceof QCMComponent) {
            QCMComponent qcmComponent = (QCMComponent) component;
            int containerWidth = container.getMeasuredWidth();
            int containerHeight = container.getMeasuredHeight();
            int emptySpace = getResources().getDimensionPixelSize(R.dimen.margin_answers);
            containerWidth = containerWidth - 2 * emptySpace;
            int componentHeight = 0;
            if (qcmComponent.getAnswerComponentList().size() > 0) {
                // Each answer gets an equal share of the height less its top and bottom margins; a
                // 900-pixel container with 3 answers and a 10-pixel margin gives 900 / 3 - 20 =
                // 280.
                componentHeight = containerHeight/qcmComponent.getAnswerComponentList().size() - 2 * emptySpace;
            }
            else {
                componentHeight = containerHeight - 2 * emptySpace;
            }
            int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY);
            int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(componentHeight, MeasureSpec.EXACTLY);
            for (AnswerComponent componentView : qcmComponent.getAnswerComponentList()) {
                if (componentView.isFullWidth()) {
                    int widthSpec = MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY);
                    int heightSpec = MeasureSpec.makeMeasureSpec(containerHeight - emptySpace * 2, MeasureSpec.EXACTLY);
                    componentView.measure(widthSpec, heightSpec);
                }
                else if(!hidden) {
                    componentView.measure(widthMeasureSpec2, heightMeasureSpec2);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (component instanceof QCMComponent) {
            QCMComponent qcmComponent = (QCMComponent) component;
            AnswerComponent componentView;
            for (int i = 0; i < qcmComponent.getAnswerComponentList().size(); i++) {
                // Relies on child i of the container being the i-th answer component.
                componentView = (AnswerComponent) container.getChildAt(i);
                int componentWidth = componentView.getMeasuredWidth();
                int componentHeight = componentView.getMeasuredHeight();
                int emptySpace = getResources().getDimensionPixelSize(R.dimen.margin_answers);
                if (componentView.isFullWidth()) {
                    // Full-width answers ignore the margin and sit at the parent's top-left
                    // corner.
                    componentView.layout(0, 0, componentWidth, componentHeight);
                }
                else {
                    // Each slot is the answer height plus two margins tall. With height 280 and
                    // margin 10, answers start at 10, 310 and 610, and the last ends at 890.
                    int componentY = emptySpace + i * (componentHeight + 2 * emptySpace);
                    componentView.layout(emptySpace, componentY, emptySpace + componentWidth, componentY + componentHeight);
                }
            }
        }
    }
}
