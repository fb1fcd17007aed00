/*
 * Stores one question and one puzzle, schedules three assets one call at a time, and checks that
 * SharedScheduleManager hands the rows back in creation order. Each row copies the asset's display
 * time and keeps the course and the scheduled-from value, and clearing empties the table.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A schedule is played from its first row on, in the order its tasks were drawn. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleManagerTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
	}

	@Test
	public void tasksArePlayedInTheOrderTheyWereScheduled() {
		Context ctx = RuntimeEnvironment.getApplication();
		AssetDao assetDao = AssetDaoInstance.getInstance(ctx);
		// Question 40 has a display time of 25 (tenth argument); puzzle 41 has 60 (seventh
		// argument).
		assetDao.saveQuestions(Arrays.asList(new Question(40L, "QCM", "0", 50, null, null, null, 1, 0, 25L, 1)));
		assetDao.savePuzzles(Arrays.asList(new Puzzle(41L, 1f, 3, false, 10d, 0, 60L, 1, 0)));
		ScheduleManager scheduleManager = SharedScheduleManager.getInstance(ctx);

		// One asset per call, as ScheduleService schedules them.
		for (Long assetId : Arrays.asList(41L, 40L, 42L)) {
			// Asset 42 has no stored row but is scheduled all the same; every row gets course 5
			// and the scheduled-from value "FOLDER".
			scheduleManager.createSchedules(Arrays.asList(assetId), 0L, null, 0L, false, 5L, "FOLDER");
		}

		Schedule first = scheduleManager.getFirstSchedule();
		// The puzzle was scheduled first, so it comes first, with its display time of 60 copied
		// in.
		assertEquals(Long.valueOf(41L), first.getAssetId());
		assertEquals(Long.valueOf(60L), first.getDisplayTime());
		assertEquals(Long.valueOf(5L), first.getCourseId());
		// Deleting the first row makes the next one first.
		scheduleManager.deleteSchedule(first);
		Schedule second = scheduleManager.getFirstSchedule();
		assertEquals(Long.valueOf(40L), second.getAssetId());
		assertEquals(Long.valueOf(25L), second.getDisplayTime());
		// The asset order keeps counting across calls: the second single-asset call gives order 1.
		assertEquals(Long.valueOf(1L), second.getAssetOrder());
		// The row for asset 42 exists even without an asset behind it.
		assertEquals("FOLDER", scheduleManager.getScheduledFromForAsset(42L));
		scheduleManager.clearSchedules();
		// After clearSchedules the list is empty rather than null.
		assertTrue(scheduleManager.getAllSchedules().isEmpty());
	}
}
