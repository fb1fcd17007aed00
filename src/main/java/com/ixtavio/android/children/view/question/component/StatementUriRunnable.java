package com.ixtavio.android.children.view.question.component;

import android.net.Uri;

/**
 * Holds a Uri and hands it to access$3300 on the component when run.
 */
class StatementUriRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final Uri uri;

    StatementUriRunnable(StatementComponent_ statementComponent, Uri uri)
    {
        component = statementComponent;
        this.uri = uri;
    }

    @Override
    public void run()
    {
        StatementComponent_.access$3300(component, uri);
    }
}
