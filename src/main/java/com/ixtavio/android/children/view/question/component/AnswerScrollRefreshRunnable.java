package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured scrollTop flag to access$4300 on the component.
 */
class AnswerScrollRefreshRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean scrollTop;

    AnswerScrollRefreshRunnable(AnswerComponent_ answerComponent, boolean top)
    {
        component = answerComponent;
        scrollTop = top;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$4300(component, scrollTop);
    }
}
