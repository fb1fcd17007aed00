/*
 * Forwards the media player's end-of-playback callback to onCompleted on the answer component
 * given at construction, ignoring which player finished.
 */
package com.ixtavio.android.children.view.question.component;

import android.media.MediaPlayer;

class AnswerCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final AnswerComponent component;

    AnswerCompletionListener(AnswerComponent answerComponent)
    {
        component = answerComponent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer)
    {
        component.onCompleted();
    }
}
