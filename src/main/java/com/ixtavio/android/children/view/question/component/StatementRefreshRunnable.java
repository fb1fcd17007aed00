/*
 * Posted by refresh, so the check of the shared player's owner and the resulting button change
 * both run on the main thread.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Runnable whose only work is calling superRefresh on the component.
 */
class StatementRefreshRunnable
    implements Runnable
{

    final StatementComponent_ component;

    StatementRefreshRunnable(StatementComponent_ statementComponent)
    {
        component = statementComponent;
    }

    @Override
    public void run()
    {
        StatementComponent_.superRefresh(component);
    }
}
