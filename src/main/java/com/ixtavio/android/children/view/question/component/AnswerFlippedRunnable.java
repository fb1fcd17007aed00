package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured flipped flag to access$3900 on the component.
 */
class AnswerFlippedRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean flipped;

    AnswerFlippedRunnable(AnswerComponent_ answerComponent, boolean flipped)
    {
        component = answerComponent;
        this.flipped = flipped;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$3900(component, flipped);
    }
}
