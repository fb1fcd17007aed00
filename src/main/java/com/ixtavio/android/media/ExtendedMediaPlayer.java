/*
 * Sends one playing-state listener a true from start and a false from pause, stop and completion.
 * The constructor registers this player as its own completion listener and stores the caller's
 * listener in a field. On completion the state listener is therefore told first, and the caller's
 * listener second.
 */
package com.ixtavio.android.media;

import android.media.MediaPlayer;

/**
 * A MediaPlayer that also tells one listener when it starts playing and when it stops, pauses or
 * reaches the end; the completion listener set on it is still called.
 */
public class ExtendedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

	/**
	 * Told each time the player starts or stops playing.
	 */
	public interface PlayerListener {
		void onPlayingChanged(boolean playing);
	}

	private PlayerListener playerListener;

	private OnCompletionListener completionListener;

	public ExtendedMediaPlayer() {
		// Calls super because the override below stores the listener instead of registering it.
		super.setOnCompletionListener(this);
	}

	public void setPlayerListener(PlayerListener listener) {
		playerListener = listener;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		// Only stored. Passing null removes the caller's listener, but the state listener is still
		// told.
		completionListener = listener;
	}

	@Override
	public void start() {
		super.start();
		// Notifies only after super.start returns, so a start that throws sends no notice.
		notifyPlaying(true);
	}

	@Override
	public void pause() {
		super.pause();
		notifyPlaying(false);
	}

	@Override
	public void stop() {
		super.stop();
		notifyPlaying(false);
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// The state changes before the caller's listener runs.
		notifyPlaying(false);
		if (completionListener != null) {
			completionListener.onCompletion(mediaPlayer);
		}
	}

	private void notifyPlaying(boolean playing) {
		// Without a listener the change goes unreported.
		if (playerListener != null) {
			playerListener.onPlayingChanged(playing);
		}
	}
}
