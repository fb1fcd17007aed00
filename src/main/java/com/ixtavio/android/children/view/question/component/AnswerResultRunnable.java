/*
 * Holds one showResult outcome and delivers it to the parent implementation when the main thread
 * runs it, after anything posted before it.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured good flag to superShowResult on the component.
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
        AnswerComponent_.superShowResult(component, good);
    }
}
