/*
 * Posted by setImage, so the picture found during a background lookup is set and shown on the main
 * thread through the inherited setImage.
 */
package com.ixtavio.android.children.view.question.component;

import android.net.Uri;

/**
 * Holds an image Uri and hands it to superSetImage on the component when run.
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
        StatementComponent_.superSetImage(component, imageUri);
    }
}
