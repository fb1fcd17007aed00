package com.ixtavio.android.children.view.question.component;

import android.view.View;

/**
 * Deferred call that passes the captured view and record flag to access$3400 on the answer
 * component.
 */
class AnswerViewRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean allowRecord;
    final View drawable;

    AnswerViewRunnable(AnswerComponent_ answerComponent, View view, boolean allow)
    {
        component = answerComponent;
        drawable = view;
        allowRecord = allow;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$3400(component, drawable, allowRecord);
    }
}
