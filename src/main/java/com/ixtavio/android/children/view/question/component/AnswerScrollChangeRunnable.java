package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured scrollTop flag to access$4100 on the component.
 */
class AnswerScrollChangeRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean scrollTop;

    AnswerScrollChangeRunnable(AnswerComponent_ answerComponent, boolean top)
    {
        component = answerComponent;
        scrollTop = top;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$4100(component, scrollTop);
    }
}
