package com.ixtavio.android.children.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.application.ObbProviderFactory;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SerialIndexingDao;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.dao.SharedScheduleManager;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.service.AssetPicker;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CachedTrackingRepository;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.ServiceProvider;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.ui.MainThreadDialogHelper;
import com.ixtavio.android.children.view.SharedSoundPlayer;
import com.ixtavio.android.children.view.question.QuestionFragment;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The app's content package stored as at first start, with the sample expansion file in place, and
 * one of its questions played from the schedule.
 */
public final class ContentPackage {

	private ContentPackage() {
	}

	/**
	 * Stores the content package through the host, as the finished download makes it do, then
	 * plays the question of the course and returns its screen.
	 */
	public static QuestionFragment play(long questionId, long courseId) throws Exception {
		// Each test has its own application and database, while the singletons live for the whole
		// run: they are dropped.
		for (Class<?> c : new Class<?>[] { AssetDaoInstance.class, CourseAccessInstance.class, SharedFolderManager.class,
				SharedRewardManager.class, SharedScheduleManager.class, SharedTrackingManager.class, SerialIndexingDao.class,
				ScheduleService_.class, CachedRewardService.class, TrackingService.class, CachedResourceService.class,
				CachedTrackingRepository.class, CourseServiceProvider.class, ServiceProvider.class, AssetPicker.class,
				SharedSoundPlayer.class, MainThreadDialogHelper.class }) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		Context context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.addExternalDir("storage");
		File obb = ObbProviderFactory.getObbProvider(context).getExpansionFile();
		obb.getParentFile().mkdirs();
		Files.copy(new File("stubs/expansion/" + obb.getName()).toPath(), obb.toPath(), StandardCopyOption.REPLACE_EXISTING);

		Robolectric.buildActivity(HostActivity.class).setup();
		EventBus.getInstance(context).post(EventBus.Event.ASSET_DOWNLOADED, "download");
		// The question's background work runs at once. Not the import's: run in place, a task of a
		// serial stays listed as running and holds back the later tasks of that serial.
		BackgroundExecutor.setExecutor(Runnable::run);
		SharedScheduleManager.getInstance(context).createSchedules(Arrays.asList(questionId), 0L, null, 0L, false, courseId, "COURSE");
		WorkToDoActivity activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (QuestionFragment) activity.getFragmentManager().findFragmentById(R.id.task_container);
	}

	/**
	 * Taps the keys of the app's keyboard with these codes, in turn.
	 */
	public static void press(KeyboardView keyboard, int... codes) {
		for (int code : codes) {
			Keyboard.Key key = null;
			for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
				if (k.codes[0] == code) {
					key = k;
				}
			}
			long time = SystemClock.uptimeMillis();
			float x = key.x + key.width / 2f;
			float y = key.y + key.height / 2f;
			keyboard.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
			keyboard.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Types the text on the app's keyboard, letter by letter.
	 */
	public static void type(KeyboardView keyboard, String text) {
		for (char c : text.toCharArray()) {
			press(keyboard, c);
		}
	}

	/**
	 * A finger put down and lifted on the view.
	 */
	public static void touch(View view) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2, 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 2, 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<TrackingQuestion> trackings(long courseId) {
		return SharedTrackingManager.getInstance(RuntimeEnvironment.getApplication()).getQuestionTrackings(courseId, null, 0L);
	}
}
