package com.ixtavio.android.children.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.activity.WorkToDoActivity_;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SerialIndexingDao;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.dao.SharedScheduleManager;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.service.AssetPicker;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CachedTrackingRepository;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.ServiceProvider;
import com.ixtavio.android.children.ui.MainScanController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;

/**
 * The host started with the content package imported, as once the expansion file is there; and
 * what a started schedule leaves.
 */
final class ContentHost {

	/** The background thread, waited for by idle. */
	private static ExecutorService background;

	/** What background tasks hand to the default handler: in the app, a crash. */
	private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

	private ContentHost() {
	}

	/**
	 * Each test has its own application and database, while the singletons live for the whole run:
	 * they are dropped.
	 */
	static HostActivity start() throws Exception {
		for (Class<?> c : new Class<?>[] { AssetDaoInstance.class, CourseAccessInstance.class, SharedFolderManager.class,
				SharedRewardManager.class, SharedScheduleManager.class, SharedTrackingManager.class, SerialIndexingDao.class,
				ScheduleService_.class, CachedRewardService.class, CachedTrackingRepository.class, CourseServiceProvider.class,
				ServiceProvider.class, AssetPicker.class, MainScanController.class }) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		crashes.clear();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		background = Executors.newSingleThreadExecutor();
		BackgroundExecutor.setExecutor(background);
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		EventBus.getInstance(host).post(EventBus.Event.ASSET_DOWNLOADED);
		idle();
		return host;
	}

	static void stop() {
		background.shutdown();
		Thread.setDefaultUncaughtExceptionHandler(null);
		BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
	}

	/**
	 * Runs the background work and the main thread's until neither has any left; none may have
	 * crashed.
	 */
	static void idle() throws Exception {
		background.submit(() -> {}).get();
		while (!shadowOf(Looper.getMainLooper()).isIdle()) {
			shadowOf(Looper.getMainLooper()).idle();
			background.submit(() -> {}).get();
		}
		assertEquals("[]", crashes.toString());
	}

	/**
	 * Checks that the host left for WorkToDoActivity_ on a schedule drawn from the given courses.
	 */
	static void assertPlayed(HostActivity host, String scheduledFrom, Long... courses) {
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(WorkToDoActivity_.class.getName(), started.getComponent().getClassName());
		assertTrue(host.isFinishing());
		List<Schedule> schedules = ScheduleService_.getInstance(host).getSchedules();
		// The default reward asks for ten tasks, drawn with replacement.
		assertEquals(10, schedules.size());
		for (int i = 0; i < schedules.size(); i++) {
			assertEquals(i, schedules.get(i).getAssetOrder().intValue());
			assertEquals(scheduledFrom, schedules.get(i).getScheduledFrom());
			Long course = schedules.get(i).getCourseId();
			assertTrue(Arrays.asList(courses).contains(course));
			assertTrue(AssetDaoInstance.getInstance(host).getAssetIdsForCourse(course).contains(schedules.get(i).getAssetId()));
		}
	}
}
