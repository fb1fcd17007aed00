/*
 * Passes the player's state changes to the statement's buttons through the click listener's
 * component. When that component is a StatementComponent_, setPlaying is posted to the main
 * thread, so player callbacks from any thread end up as view changes there.
 */
package com.ixtavio.android.children.view.question.component;

import com.ixtavio.android.media.ExtendedMediaPlayer;

/**
 * Keeps the statement's play and stop buttons in step with the player: playing, the stop button
 * shows; stopped, paused or at the end, the play button.
 */
class StatementPlaybackListener implements ExtendedMediaPlayer.PlayerListener {

    final StatementPlayClickListener listener;

    StatementPlaybackListener(StatementPlayClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        listener.component.setPlaying(playing);
    }
}
