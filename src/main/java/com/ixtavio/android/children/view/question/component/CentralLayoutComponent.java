/*
 * Passes two as the count to measureAnswers and layoutAnswers. initLayout runs once the parent
 * constructor has stored the answers, question type and unique choice. onSetup adds no extra
 * steps.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;

import java.util.List;

/**
 * Layout that centres the statement above the answers, the multiple-choice cards in a centred
 * grid of two columns.
 */
public class CentralLayoutComponent extends AbstractLayoutComponent {

    public CentralLayoutComponent(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context, answers, questionType, uniqueChoice);
        initLayout();
    }

    @Override
    protected void onSetup() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Answers are measured only after the base measure pass has completed.
        measureAnswers(2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutAnswers(2);
    }
}
