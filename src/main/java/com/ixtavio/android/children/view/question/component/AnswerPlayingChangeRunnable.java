package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the playing flag, captured at construction, to superSetPlaying on the
 * component.
 */
class AnswerPlayingChangeRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean isPlaying;

    AnswerPlayingChangeRunnable(AnswerComponent_ answerComponent, boolean playing)
    {
        component = answerComponent;
        isPlaying = playing;
    }

    @Override
    public void run()
    {
        AnswerComponent_.superSetPlaying(component, isPlaying);
    }
}
