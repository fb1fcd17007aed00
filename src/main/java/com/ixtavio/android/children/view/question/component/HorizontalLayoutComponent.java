/*
 * Lays the answers out in one row by passing the answer count itself to measureAnswers and
 * layoutAnswers. initLayout runs once the parent constructor has stored its arguments, and onSetup
 * adds nothing.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;

import java.util.List;

/**
 * Layout that shows the statement above the answers, the multiple-choice cards side by side in
 * one row.
 */
public class HorizontalLayoutComponent extends AbstractLayoutComponent {

    public HorizontalLayoutComponent(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context, answers, questionType, uniqueChoice);
        initLayout();
    }

    @Override
    protected void onSetup() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With three answers the count is three, one per card in the row; an empty list still
        // passes one, so the count is never zero.
        measureAnswers(Math.max(answers.size(), 1));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutAnswers(Math.max(answers.size(), 1));
    }
}
