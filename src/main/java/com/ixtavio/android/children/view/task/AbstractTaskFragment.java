/*
 * Common base for the task screens. It holds the material and the task's times, the event bus it
 * must leave on destroy, and the menu actions. Home and next-task navigation cast the activity to
 * WorkToDoActivity, so these fragments must be hosted there. The volume bar drives the music
 * stream directly. The subclass must assign the bus, the services and the views before onDestroy
 * or showOptions run.
 */
package com.ixtavio.android.children.view.task;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixtavio.android.children.activity.WorkToDoActivity;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.application.event.EventSubscriber;
import com.ixtavio.android.children.view.MenuView;
import com.ixtavio.android.children.view.Refreshable;
import com.ixtavio.android.children.view.SoundPlayer;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TeachingMaterialLite;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Base of the screens that play one task of the schedule (a question or a puzzle): the task's
 * start and end times, the bus that carries the timer events, the menu (home, sound options) and
 * the way on to the next task. The generated subclass assigns the services and views.
 */
public abstract class AbstractTaskFragment extends Fragment implements EventSubscriber, Refreshable {

	protected long startTime;
	protected long endTime;
	protected TeachingMaterialLite material;

	/**
	 * Must be assigned by the time onDestroy runs, which unregisters from it.
	 */
	protected EventBus eventManager;
	protected SoundPlayer soundPlayer;
	protected String version;

	protected View container;
	protected View questionPanel;
	protected Button validateButton;
	// Public: the puzzles' statement loader starts the audio with a click on it.
	public Button playButton;
	protected Button pauseButton;
	protected ProgressBar loadingAudio;
	protected MenuView menuView;
	protected LinearLayout soundSettings;
	protected RelativeLayout optionButton;
	protected SeekBar volumeBar;

	/**
	 * Checks the task as it stands, or asks first when nothing was answered.
	 */
	public abstract void validate();

	public abstract boolean isCorrect();

	public abstract void resetStartTime();

	/**
	 * True until the task is finished; the validate button then leads to the next task.
	 */
	public abstract boolean isNextEnabled();

	/**
	 * Validates when asked to; the generated subclass runs it on the main thread.
	 */
	public void updateView(boolean validate) {
		// false does nothing here.
		if (validate) {
			validate();
		}
	}

	/**
	 * Shows or hides the sound settings; the volume bar sets the volume of the sounds the tasks
	 * play.
	 */
	public void showOptions() {
		// A second call while the settings are open just hides them.
		if (soundSettings.getVisibility() == View.VISIBLE) {
			soundSettings.setVisibility(View.GONE);
			return;
		}
		final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		// The bar's range follows the music stream's maximum, so its progress is the volume index
		// itself. Example: with a maximum of 15 the bar runs from 0 to 15, and moving it to 7 sets
		// volume 7.
		volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A new listener replaces the old one each time the settings open, so listeners do not
		// stack up.
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Flags 0 change the volume without showing the system volume UI.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		soundSettings.setVisibility(View.VISIBLE);
	}

	/**
	 * Leaves the schedule and goes back to the folders.
	 */
	public void goHome() {
		((WorkToDoActivity) getActivity()).goHome();
	}

	/**
	 * Like goHome, this casts the host activity to WorkToDoActivity and moves the schedule on to
	 * the next task.
	 */
	public void goToNextTask() {
		((WorkToDoActivity) getActivity()).showNextTask();
	}

	/**
	 * Tells the pupil whether the finished task was right.
	 */
	public void showFeedback() {
		// isCorrect is read at the moment feedback is shown, so the task must already have been
		// checked.
		Toast.makeText(getActivity(), isCorrect() ? R.string.msg_feedback_right : R.string.msg_feedback_wrong,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * The width of the menu's tab, the part of the menu that stays on screen when it is closed.
	 */
	public int getTabSize() {
		// The dimension is converted to whole pixels.
		return getResources().getDimensionPixelSize(R.dimen.menu_tab_size);
	}

	/**
	 * A task leaves the bus with its screen, so a later TIME_OVER does not reach it.
	 */
	@Override
	public void onDestroy() {
		// After the base teardown, the fragment leaves the bus, so eventManager must not be null
		// here.
		super.onDestroy();
		eventManager.unregister(this);
	}
}
