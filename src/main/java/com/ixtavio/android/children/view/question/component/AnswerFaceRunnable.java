/*
 * Carries one showFace call onto the main thread: it captures the component, face view and sound
 * flag when posted and hands them to the parent implementation when run.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.View;

/**
 * Deferred call that passes the captured face and sound flag to superShowFace on the answer
 * component.
 */
class AnswerFaceRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean withSound;
    final View face;

    AnswerFaceRunnable(AnswerComponent_ answerComponent, View face, boolean withSound)
    {
        component = answerComponent;
        this.face = face;
        this.withSound = withSound;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superShowFace(component, face, withSound);
    }
}
