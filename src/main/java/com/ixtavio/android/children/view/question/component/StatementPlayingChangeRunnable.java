package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the playing flag, captured at construction, to access$3600 on the
 * component.
 */
class StatementPlayingChangeRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final boolean isPlaying;

    StatementPlayingChangeRunnable(StatementComponent_ statementComponent, boolean playing)
    {
        component = statementComponent;
        isPlaying = playing;
    }

    @Override
    public void run()
    {
        StatementComponent_.access$3600(component, isPlaying);
    }
}
