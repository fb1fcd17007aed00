package com.ixtavio.android.children.view.question.component;

import android.net.Uri;

/**
 * Holds an image Uri and passes it to superSetImage on the answer component when run.
 */
class AnswerImageRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final Uri imageUri;

    AnswerImageRunnable(AnswerComponent_ answerComponent, Uri uri)
    {
        component = answerComponent;
        imageUri = uri;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetImage(component, imageUri);
    }
}
