/*
 * Adapts the task-screen and sound-player hooks to the abstract methods a puzzle implements, each
 * override forwarding one call with no logic of its own. A subclass therefore only supplies the
 * abstract methods; keyboardHelper and answerPanel are left for it to set.
 */
package com.ixtavio.android.children.view.base;

import android.view.View;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.question.QuestionCallback;
import com.ixtavio.android.children.view.task.AbstractTaskFragment;

/**
 * Base of the puzzle screens: the task screen of AbstractTaskFragment under the names the puzzles
 * use. Validating confirms the puzzle, the bus's events go to onTimerEvent, leaving a finished
 * puzzle goes to the next task, the coloured results are followed by the feedback and the sound
 * player's owner callback is onPlaybackChanged.
 */
public abstract class BaseFragment extends AbstractTaskFragment implements QuestionCallback {

	/**
	 * Null until a subclass assigns it; nothing in this class sets it.
	 */
	protected CustomKeyboardView keyboardHelper;

	/**
	 * The panel under the statement (the puzzles' own questionPanel is the statement panel).
	 */
	protected View answerPanel;

	public abstract void onPlaybackChanged();

	public abstract boolean isInteractive();

	public abstract void confirmFinish();

	public abstract boolean isOutOfAttempts();

	public abstract boolean isPuzzleCorrect();

	public abstract void finishAndCheck();

	public abstract void onTimerEvent(EventBus.Event event, Object data);

	@Override
	public void validate() {
		confirmFinish();
	}

	@Override
	public boolean isCorrect() {
		return isPuzzleCorrect();
	}

	@Override
	public boolean isNextEnabled() {
		return isInteractive();
	}

	@Override
	public void onEvent(EventBus.Event event, Object data) {
		// Every bus event is passed through unfiltered, and the puzzle decides which ones to act
		// on.
		onTimerEvent(event, data);
	}

	/**
	 * Leaves the finished puzzle for the next task.
	 */
	public void pause() {
		goToNextTask();
	}

	public void onResultsShown() {
		showFeedback();
	}

	/**
	 * The sound player tells its owner when it stops playing for it.
	 */
	@Override
	public void onQuestionFinished() {
		onPlaybackChanged();
	}
}
