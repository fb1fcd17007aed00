package com.ixtavio.android.children.view.question.component;

import android.content.res.AssetFileDescriptor;

/**
 * Hands both descriptors to superSetAudio, the primary first and the fallback second, the same order
 * the constructor takes them.
 */
class StatementAudioRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final AssetFileDescriptor fallbackFd;
    final AssetFileDescriptor descriptor;

    StatementAudioRunnable(StatementComponent_ statementComponent, AssetFileDescriptor descriptor, AssetFileDescriptor fallbackDescriptor)
    {
        component = statementComponent;
        this.descriptor = descriptor;
        fallbackFd = fallbackDescriptor;
    }

    @Override
    public void run()
    {
        StatementComponent_.superSetAudio(component, descriptor, fallbackFd);
    }
}
