package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured scrollTop flag to access$4200 on the component.
 */
class AnswerScrollUpdateRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean scrollTop;

    AnswerScrollUpdateRunnable(AnswerComponent_ answerComponent, boolean top)
    {
        component = answerComponent;
        scrollTop = top;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$4200(component, scrollTop);
    }
}
