package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured playing flag to superSetPlaying on the component.
 */
class StatementPlayingRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final boolean isPlaying;

    StatementPlayingRunnable(StatementComponent_ statementComponent, boolean playing)
    {
        component = statementComponent;
        isPlaying = playing;
    }

    @Override
    public void run()
    {
        StatementComponent_.superSetPlaying(component, isPlaying);
    }
}
