/*
 * Holds the enabled flag from the moment setFlipEnabled was called, so each call posts its own
 * runnable and the flags reach the parent in posting order.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured enabled flag to superSetFlipEnabled on the component.
 */
class AnswerFlipEnabledRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean enabled;

    AnswerFlipEnabledRunnable(AnswerComponent_ answerComponent, boolean enabled)
    {
        component = answerComponent;
        this.enabled = enabled;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetFlipEnabled(component, enabled);
    }
}
