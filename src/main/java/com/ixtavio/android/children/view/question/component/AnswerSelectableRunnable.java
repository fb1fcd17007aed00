/*
 * Captures a single setSelectable value for the parent implementation on the main thread; separate
 * calls become separate runnables, applied in posting order.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured selectable flag to superSetSelectable on the component.
 */
class AnswerSelectableRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean selectable;

    AnswerSelectableRunnable(AnswerComponent_ answerComponent, boolean selectable)
    {
        component = answerComponent;
        this.selectable = selectable;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetSelectable(component, selectable);
    }
}
