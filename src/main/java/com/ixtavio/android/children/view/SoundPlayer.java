/*
 * Wraps an ExtendedMediaPlayer with its own READING, PAUSED or STOPPED state and tracks one
 * QuestionCallback as the owner of the current sound. playQuestion tells the previous owner it has
 * finished, prepares the new source synchronously and starts it; stop and release also notify and
 * clear the owner. context must be set before prepareSource is called. isPlaying asks the player
 * itself, while isPaused and isStopped read only the state field, which play, pause and stop set.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.ixtavio.android.media.ExtendedMediaPlayer;
import com.ixtavio.android.children.view.question.QuestionCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SoundPlayer {	

	Context context;
	
	private enum PlayerState {
		READING,
		PAUSED,
		STOPPED
	}
	
	private QuestionCallback currentQuestion;
	private PlayerState state = PlayerState.STOPPED;
	private final ExtendedMediaPlayer player = new ExtendedMediaPlayer();
	
	/**
	 * prepare() blocks until the source is ready, so this runs on the caller's thread for the
	 * whole load.
	 */
	public boolean prepareSource(Uri source) {
		// Failures to reset, load or prepare are logged and not rethrown; they give false.
		try {
			if (player != null) {
				player.reset();
				player.setDataSource(context, source);
				player.prepare();
			}
			return true;
		} catch (Exception e) {
			Log.e(getClass().toString(), "Erreur : " + e.getMessage());
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			errors.toString();
			return false;
		}
	}
	
	public void release() {
		stop();
		currentQuestion = null;
	}
	
	public void play() {
		state = PlayerState.READING;
		player.start();
	}
	
	/**
	 * Only a PAUSED player restarts; when STOPPED or READING this does nothing.
	 */
	public void resume() {
		if (state.equals(PlayerState.PAUSED)) {
			play();
		}
	}
	
	/**
	 * The previous owner is told it has finished before being replaced, even when it is the same
	 * question.
	 */
	public void playQuestion(Uri source, QuestionCallback question) {
		if (currentQuestion != null) {
			currentQuestion.onQuestionFinished();
		}
		this.currentQuestion = question;
		// A source that can't be prepared is not played.
		if (prepareSource(source)) {
			play();
		}
	}
	
	/**
	 * The state becomes PAUSED even when nothing is playing, so a later resume() will still call
	 * start.
	 */
	public void pause() {
		state = PlayerState.PAUSED;
		if (player.isPlaying()) {
			player.pause();
		}
	}
	
	/**
	 * Clears the player and its listeners but leaves the state field and the owner unchanged.
	 */
	public void reset() {
		player.reset();
		player.setOnCompletionListener(null);
		player.setOnSeekCompleteListener(null);
		player.setPlayerListener(null);
	}
	
	
	
	
	public void stop() {
		state = PlayerState.STOPPED;
		if (player.isPlaying()) {
			player.stop();
		}
		// Clearing the owner after notifying it means a second stop() does not notify again.
		if (currentQuestion != null) {
			currentQuestion.onQuestionFinished();
			currentQuestion = null;
		}
	}
	
	/**
	 * A player in a state where isPlaying throws IllegalStateException is reported as not playing.
	 */
	public boolean isPlaying() {
		boolean isPlaying = false;
		try {
			isPlaying = player.isPlaying();
		} catch (IllegalStateException e) {
			//ignore
		}
		return isPlaying;
	}
	
	/**
	 * True while a track is playing or paused: one played to its end, stopped, or reset while it
	 * played is not.
	 */
	public boolean isLoaded() {
		return isPlaying() || isPaused();
	}

	public boolean isPaused() {
		return state.equals(PlayerState.PAUSED);
	}
	
	public boolean isStopped() {
		return state.equals(PlayerState.STOPPED);
	}
	
	public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
		player.setOnCompletionListener(listener);
	}

	public void setListener(ExtendedMediaPlayer.PlayerListener listener) {
		player.setPlayerListener(listener);
	}
	
	public QuestionCallback getOwner() {
		return currentQuestion;
	}
	
}
