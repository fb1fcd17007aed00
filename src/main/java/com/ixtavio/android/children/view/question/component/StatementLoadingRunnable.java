/*
 * Posted by setLoading, so the loading bar changes on the main thread even when the call comes
 * from the background load. When run, true shows the bar and false hides it.
 */
package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the loading flag, captured at construction, to superSetLoading on the
 * component.
 */
class StatementLoadingRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final boolean loading;

    StatementLoadingRunnable(StatementComponent_ statementComponent, boolean loading)
    {
        component = statementComponent;
        this.loading = loading;
    }

    @Override
    public void run()
    {
        StatementComponent_.superSetLoading(component, loading);
    }
}
