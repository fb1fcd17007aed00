package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured enabled flag to access$4200 on the component.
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
        AnswerComponent_.access$4200(component, enabled);
    }
}
