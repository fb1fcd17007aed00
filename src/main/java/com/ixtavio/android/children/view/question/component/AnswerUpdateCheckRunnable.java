/*
 * Carries no data, so the parent's updateCheck reads the component's state when it runs, not when
 * it was posted.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Runnable whose only work is calling superUpdateCheck on the component.
 */
class AnswerUpdateCheckRunnable
    implements Runnable
{

    final AnswerComponent_ component;

    AnswerUpdateCheckRunnable(AnswerComponent_ answerComponent)
    {
        component = answerComponent;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superUpdateCheck(component);
    }
}
