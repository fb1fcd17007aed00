package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured scrollTop flag to access$4000 on the component.
 */
class AnswerScrollRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean scrollTop;

    AnswerScrollRunnable(AnswerComponent_ answerComponent, boolean top)
    {
        component = answerComponent;
        scrollTop = top;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$4000(component, scrollTop);
    }
}
