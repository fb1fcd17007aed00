/*
 * Lets setZoomed be called from any thread: the posted runnable applies the parent's zoom change
 * on the main thread, and repeated calls apply one after another.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the zoomed flag, captured at construction, to superSetZoomed on the
 * component.
 */
class AnswerZoomedRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean zoomed;

    AnswerZoomedRunnable(AnswerComponent_ answerComponent, boolean zoomed)
    {
        component = answerComponent;
        this.zoomed = zoomed;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetZoomed(component, zoomed);
    }
}
