package com.ixtavio.android.children.view.question.component;

/**
 * Deferred call that passes the captured playing flag to access$3900 on the component.
 */
class AnswerPlayingRunnable
    implements Runnable
{

    final AnswerComponent_ component;
    final boolean isPlaying;

    AnswerPlayingRunnable(AnswerComponent_ answerComponent, boolean playing)
    {
        component = answerComponent;
        isPlaying = playing;
    }

    @Override
    public void run()
    {
        AnswerComponent_.access$3900(component, isPlaying);
    }
}
