package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the playing flag, captured at construction, to access$3800 on the
 * component.
 */
class AnswerPlayingUpdateRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean isPlaying;

    AnswerPlayingUpdateRunnable(AnswerComponent_ answerComponent, boolean playing)
    {
        component = answerComponent;
        isPlaying = playing;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$3800(component, isPlaying);
    }
}
