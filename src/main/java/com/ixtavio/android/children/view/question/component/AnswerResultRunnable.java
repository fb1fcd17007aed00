package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured good flag to access$4100 on the component.
 */
class AnswerResultRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean good;

    AnswerResultRunnable(AnswerComponent_ answerComponent, boolean good)
    {
        component = answerComponent;
        this.good = good;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$4100(component, good);
    }
}
