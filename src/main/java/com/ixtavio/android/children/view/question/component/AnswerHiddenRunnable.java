/*
 * Snapshot of one setHidden call: the flag is final, so each posted runnable delivers the value
 * given at its call, in the order the calls were posted.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured hidden flag to superSetHidden on the component.
 */
class AnswerHiddenRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean hidden;

    AnswerHiddenRunnable(AnswerComponent_ answerComponent, boolean hidden)
    {
        component = answerComponent;
        this.hidden = hidden;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetHidden(component, hidden);
    }
}
