/*
 * Captures the flipped value at posting time; the parent's setFlipped later receives exactly that
 * value, even if newer calls are queued behind it.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured flipped flag to superSetFlipped on the component.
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
        AnswerComponent_.superSetFlipped(component, flipped);
    }
}
