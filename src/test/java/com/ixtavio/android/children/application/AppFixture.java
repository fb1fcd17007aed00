/*
 * Puts the app into a known state for Robolectric tests and drives it. reset drops the static
 * singletons, so none of them keeps state from an earlier test's application and database. start
 * also copies the expansion file, moves background work onto one thread owned here and posts the
 * finished-download event. idle switches between the main looper and that thread until both are
 * drained, and fails on any exception that escaped. A test that starts background work must call
 * stop, which gives back the library's executor and the JVM's handler.
 */
package com.ixtavio.android.children.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.activity.WorkToDoActivity;
import com.ixtavio.android.children.activity.WorkToDoActivity_;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.CourseLinkDaoInstance;
import com.ixtavio.android.children.data.sql.dao.SharedDownloadUrlAccess;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedManualManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.dao.SharedScheduleManager;
import com.ixtavio.android.children.data.sql.dao.SharedSimpleDao;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.service.AssetPicker;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CachedTrackingRepository;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.PuzzleService;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.ui.MainContextRegistry;
import com.ixtavio.android.children.ui.MainScanController;
import com.ixtavio.android.children.ui.MainThreadDialogHelper;
import com.ixtavio.android.children.view.SharedSoundPlayer;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The app as a test starts it: its singletons dropped, the content package stored as at first
 * start, background work run on one thread or at once; touches on its views, and what a started
 * schedule leaves.
 */
public final class AppFixture {

	/** The app's singletons, each held in a static field "instance". */
	private static final Class<?>[] SINGLETONS = { AssetDaoInstance.class, CourseAccessInstance.class, CourseLinkDaoInstance.class,
			SharedDownloadUrlAccess.class, SharedFolderManager.class, SharedManualManager.class, SharedRewardManager.class,
			SharedScheduleManager.class, SharedSimpleDao.class, SharedTrackingManager.class, AssetPicker.class,
			CachedResourceService.class, CachedRewardService.class, CachedTrackingRepository.class, CourseServiceProvider.class,
			PuzzleService.class, ScheduleService_.class, FolderServiceProvider.class, TrackingService.class, MainContextRegistry.class,
			MainScanController.class, MainThreadDialogHelper.class, SharedSoundPlayer.class };

	/** The background thread, waited for by idle; null while background work runs at once. */
	private static ExecutorService background;

	/** What background tasks hand to the default handler: in the app, a crash. */
	private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

	private AppFixture() {
	}

	/**
	 * Each test has its own application and database, while the singletons live for the whole run:
	 * they are dropped.
	 */
	public static void reset() throws ReflectiveOperationException {
		// set(null, ...) addresses a static field, and a class that lacks a field named instance
		// makes reset fail with NoSuchFieldException.
		for (Class<?> c : SINGLETONS) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/**
	 * The sample expansion file where the download leaves it, in the device's shared storage.
	 */
	public static void expansionFile() throws Exception {
		ShadowEnvironment.addExternalDir("storage");
		File obb = ObbProviderFactory.getObbProvider(RuntimeEnvironment.getApplication()).getExpansionFile();
		// The parent folders may not exist yet; mkdirs makes them and does nothing if they already
		// exist.
		obb.getParentFile().mkdirs();
		// The stubs/expansion folder must hold a file with exactly the expansion file's name; an
		// older copy at the destination is overwritten.
		Files.copy(new File("stubs/expansion/" + obb.getName()).toPath(), obb.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * The host started with the expansion file in place and the content package stored, as the
	 * finished download makes it do. Background work runs on one thread.
	 */
	public static HostActivity start() throws Exception {
		// Order matters here: the singletons are dropped before anything creates them, and the
		// executor is set before the host's first background task.
		reset();
		expansionFile();
		runInBackground();
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		// Posting the event makes the host act as it would after a download it never ran.
		EventBus.getInstance(host).post(EventBus.Event.ASSET_DOWNLOADED);
		// Returns only after the work that the event set off on both threads is done.
		idle();
		return host;
	}

	/**
	 * Background work runs on one thread, waited for by idle, until runInPlace or stop.
	 */
	public static void runInBackground() {
		// Uncaught exceptions on any thread are collected rather than printed, so idle can fail
		// the test with them.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		// A single thread runs tasks in the order they were given, and idle relies on that.
		background = Executors.newSingleThreadExecutor();
		BackgroundExecutor.setExecutor(background);
	}

	/**
	 * Background work runs at once, in the caller's thread. Not the import's: run in place, a task
	 * of a serial stays listed as running and holds back the later tasks of that serial.
	 */
	public static void runInPlace() {
		// Stops any background thread and clears the handler before switching.
		stop();
		// Each task runs inside the call that submits it.
		BackgroundExecutor.setExecutor(Runnable::run);
	}

	/**
	 * Ends the background thread; the app's own executor and handler are back.
	 */
	public static void stop() {
		if (background != null) {
			// shutdown lets queued tasks finish but takes no new ones, and it does not wait for
			// them.
			background.shutdown();
			background = null;
		}
		// Null gives uncaught exceptions back to the JVM's default behaviour.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// Emptied so that a crash in this test can't fail the next one.
		crashes.clear();
		BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
	}

	/**
	 * Runs the main thread's work and the background thread's until neither has any left; none may
	 * have crashed.
	 */
	public static void idle() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (background != null) {
				try {
					// An empty task queued behind all earlier ones on the single thread, so
					// waiting for it waits for them; an interrupt or a failure of that wait fails
					// the test.
					background.submit(() -> {}).get();
				} catch (InterruptedException | ExecutionException e) {
					throw new AssertionError(e);
				}
			}
		} while (!shadowOf(Looper.getMainLooper()).isIdle());
		// The crash list is printed as the failure message; "[]" means there were none.
		assertEquals("[]", crashes.toString());
	}

	/**
	 * Plays a schedule of the course's tasks, in the given order, in the schedule player; their
	 * background work runs at once.
	 */
	public static WorkToDoActivity play(long courseId, Long... assetIds) {
		// Runs in place, so the player's work ends inside the calls that start it and idle only
		// drains the main looper.
		runInPlace();
		SharedScheduleManager.getInstance(RuntimeEnvironment.getApplication())
				.createSchedules(Arrays.asList(assetIds), 0L, null, 0L, false, courseId, "COURSE");
		WorkToDoActivity activity = Robolectric.buildActivity(WorkToDoActivity_.class).setup().get();
		idle();
		return activity;
	}

	public static List<TrackingQuestion> trackings(long courseId) {
		return SharedTrackingManager.getInstance(RuntimeEnvironment.getApplication()).getQuestionTrackings(courseId, null, 0L);
	}

	/**
	 * Checks that the host left for WorkToDoActivity_ on a schedule drawn from the given courses.
	 */
	public static void assertPlayed(HostActivity host, String scheduledFrom, Long... courses) {
		// Taking the next started activity also removes it from the record; if none was started,
		// the next line throws NullPointerException.
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(WorkToDoActivity_.class.getName(), started.getComponent().getClassName());
		assertTrue(host.isFinishing());
		List<Schedule> schedules = ScheduleService_.getInstance(host).getSchedules();
		// The default reward asks for ten tasks, drawn with replacement.
		assertEquals(10, schedules.size());
		for (int i = 0; i < schedules.size(); i++) {
			// Orders must run from 0 to 9 with no gap or repeat.
			assertEquals(i, schedules.get(i).getAssetOrder().intValue());
			assertEquals(scheduledFrom, schedules.get(i).getScheduledFrom());
			Long course = schedules.get(i).getCourseId();
			assertTrue(Arrays.asList(courses).contains(course));
			// Each drawn asset must belong to the course it is scheduled under; with courses 5 and
			// 6, every row names one of them and one of that course's own assets.
			assertTrue(AssetDaoInstance.getInstance(host).getAssetIdsForCourse(course).contains(schedules.get(i).getAssetId()));
		}
	}

	/**
	 * The view as it draws itself, its children and their animations included.
	 */
	public static Bitmap screenshot(View view) {
		// A view not yet laid out has zero width or height, and createBitmap throws for that.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Coordinates are relative to the view the event is dispatched to. Down time and event time
	 * are both now and no meta keys are set, and the event is recycled after dispatch.
	 */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A finger put down and lifted at (x, y) on the view.
	 */
	public static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		// Idles so the tap's effects have run by the time it returns.
		idle();
	}

	/**
	 * A finger put down and lifted on the middle of the view where the screen shows it: the touch
	 * goes to whatever view lies on top there.
	 */
	public static void tapOnScreen(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Uses window coordinates dispatched from the root, so hit-testing picks the top view; a
		// view at (100, 40) sized 200 × 60 is tapped at (200, 70).
		tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/**
	 * Opens the menu's options and drags the volume bar to its end through the screen; the volume
	 * that leaves, of its maximum.
	 */
	public static String dragVolumeToItsEnd(Activity activity) {
		activity.findViewById(R.id.menu_view).performClick();
		// Clicks the menu and then its option button, and idles so the volume bar is laid out
		// before it is measured.
		activity.findViewById(R.id.btn_option).performClick();
		idle();
		View volume = activity.findViewById(R.id.volume_bar);
		View screen = activity.getWindow().getDecorView();
		int[] at = new int[2];
		volume.getLocationInWindow(at);
		float y = at[1] + volume.getHeight() / 2f;
		// Presses at the bar's middle, then moves and lifts at its right edge, all through the
		// decor view; a bar at x = 300 that is 400 wide is pressed at 500 and released at 700.
		touch(screen, MotionEvent.ACTION_DOWN, at[0] + volume.getWidth() / 2f, y);
		touch(screen, MotionEvent.ACTION_MOVE, at[0] + volume.getWidth(), y);
		touch(screen, MotionEvent.ACTION_UP, at[0] + volume.getWidth(), y);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Read right after the touches with no idle in between, giving a result such as "15/15".
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Taps the keys of the app's keyboard with these codes, in turn.
	 */
	public static void press(KeyboardView keyboard, int... codes) {
		for (int code : codes) {
			Keyboard.Key key = null;
			for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
				// Matches on each key's first code. If several keys match, the last one wins; if
				// none does, key stays null and the tap below throws NullPointerException.
				if (k.codes[0] == code) {
					key = k;
				}
			}
			// Key bounds are in the keyboard view's coordinates, so the tap lands at the key's
			// centre.
			tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
		}
	}

	/**
	 * Types the text on the app's keyboard, letter by letter.
	 */
	public static void type(KeyboardView keyboard, String text) {
		for (char c : text.toCharArray()) {
			// Each char is used as its own key code, so 'a' presses the key whose first code is
			// 97.
			press(keyboard, c);
		}
	}
}
