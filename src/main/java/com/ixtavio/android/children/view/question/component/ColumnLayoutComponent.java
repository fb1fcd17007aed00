/*
 * Passes one as the count to measureAnswers and layoutAnswers, where the two-column layouts pass
 * two. initLayout runs once the parent constructor has stored its arguments, and onSetup adds
 * nothing.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;

import java.util.List;

/**
 * Layout that shows the statement on the left and the answers on the right, the multiple-choice
 * cards stacked in one column.
 */
public class ColumnLayoutComponent extends AbstractLayoutComponent {

    public ColumnLayoutComponent(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context, answers, questionType, uniqueChoice);
        initLayout();
    }

    @Override
    protected void onSetup() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureAnswers(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Answer placement runs after the base onLayout within the same layout pass.
        layoutAnswers(1);
    }
}
