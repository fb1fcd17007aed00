package com.ixtavio.android.children.view.question.component;

/**
 * Runnable whose only work is calling superRefresh on the component.
 */
class AnswerRefreshRunnable
    implements Runnable
{

    final AnswerComponent_ component;

    AnswerRefreshRunnable(AnswerComponent_ answerComponent)
    {
        component = answerComponent;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superRefresh(component);
    }
}
