package com.ixtavio.android.children.view.question.component;

import android.net.Uri;

/**
 * Holds an image Uri and hands it to access$3300 on the component when run.
 */
class StatementImageRunnable
    implements Runnable
{

    final StatementComponent_ component;
    final Uri imageUri;

    StatementImageRunnable(StatementComponent_ statementComponent, Uri imageUri)
    {
        component = statementComponent;
        this.imageUri = imageUri;
    }

    @Override
    public void run()
    {
        StatementComponent_.access$3300(component, imageUri);
    }
}
