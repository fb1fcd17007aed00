package com.ixtavio.android.children.view.question.component;

import android.content.res.AssetFileDescriptor;

/**
 * Hands both descriptors to superSetAudio, the primary first and the fallback second, matching the
 * constructor's order.
 */
class AnswerAudioRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final AssetFileDescriptor fallbackFd;
    final AssetFileDescriptor descriptor;

    AnswerAudioRunnable(AnswerComponent_ answerComponent, AssetFileDescriptor descriptor, AssetFileDescriptor fallbackDescriptor)
    {
        component = answerComponent;
        this.descriptor = descriptor;
        fallbackFd = fallbackDescriptor;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetAudio(component, descriptor, fallbackFd);
    }
}
