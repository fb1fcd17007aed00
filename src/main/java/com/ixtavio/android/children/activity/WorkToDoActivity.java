/*
 * Shows one scheduled task at a time in task_container: a question screen when the asset id
 * resolves to a question, otherwise a puzzle screen. It starts the timer from the schedule row's
 * display time. Its services and timer view are filled in by WorkToDoActivity_, which calls
 * setupViews once the layout is bound. A TASK_FINISHED event ends the active schedule row through
 * the schedule service. showNextTask then reads the schedule again and either shows the next task
 * or calls goHome.
 */
package com.ixtavio.android.children.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.application.event.EventSubscriber;
import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.service.ScheduleService;
import com.ixtavio.android.children.ui.PuzzleUtils;
import com.ixtavio.android.children.view.TimeProgressView;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.question.QuestionBaseFragment;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.QuestionLite;

import java.util.Map;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Plays the stored schedule one task after another, each with its timer. A finished task ends its
 * schedule row; the task's "next" shows the next scheduled task, and with none left the folders
 * come back.
 */
public class WorkToDoActivity extends Activity implements EventSubscriber {

	/**
	 * Set by WorkToDoActivity_ before onCreate; it is null in a plain instance.
	 */
	protected ScheduleService scheduleService;
	protected AssetDao assetDao;
	protected EventBus eventBus;
	protected TimeProgressView timeProgress;

	// A recreated activity gets its task screen back from the fragment manager.
	private boolean restored;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restored = savedInstanceState != null;
	}

	/**
	 * Runs once the views are bound.
	 */
	void setupViews() {
		// Paired with the unregister in onDestroy.
		eventBus.register(this);
		// Only a fresh start picks a task, so a recreation neither replaces the restored screen
		// nor restarts the timer.
		if (!restored) {
			showNextTask();
		}
	}

	/**
	 * Shows the first task left in the schedule, or goes home when none is left.
	 */
	public void showNextTask() {
		// The schedule is read again on every call, so which task is shown depends on the rows
		// endSchedule has already closed.
		Schedule schedule = scheduleService.getActiveSchedule();
		if (schedule == null) {
			goHome();
			return;
		}
		// An asset id that is not found as a question is taken to be a puzzle.
		QuestionLite question = assetDao.getQuestionLite(schedule.getAssetId());
		if (question == null) {
			// A puzzle is handed to its screen before the screen's view exists, which lays it out.
			PuzzleLite puzzle = assetDao.getPuzzleLite(schedule.getAssetId());
			AbstractPuzzleFragment fragment = PuzzleUtils.createPuzzleStrategy(puzzle);
			fragment.loadPuzzle(puzzle);
			getFragmentManager().beginTransaction().replace(R.id.task_container, fragment).commit();
		} else {
			QuestionBaseFragment fragment = new QuestionBaseFragment();
			fragment.setQuestion(question);
			getFragmentManager().beginTransaction().replace(R.id.task_container, fragment).commit();
		}
		// A null display time starts the timer with 0.
		timeProgress.start(schedule.getDisplayTime() == null ? 0 : schedule.getDisplayTime().intValue());
	}

	public void goHome() {
		startActivity(new Intent(this, HostActivity.class));
		finish();
	}

	@Override
	public void onEvent(EventBus.Event event, Object data) {
		if (event == EventBus.Event.TASK_FINISHED) {
			// The event's data is cast, without a check, to a map and passed on unchanged.
			scheduleService.endSchedule((Map<String, Object>) data);
		}
	}

	@Override
	protected void onDestroy() {
		eventBus.unregister(this);
		super.onDestroy();
	}
}
