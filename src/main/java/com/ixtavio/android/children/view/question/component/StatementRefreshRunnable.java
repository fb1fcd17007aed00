package com.ixtavio.android.children.view.question.component;

/**
 * Runnable whose only work is calling access$3100 on the component.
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
        StatementComponent_.access$3100(component);
    }
}
