/*
 * Tests the filters TrackingManager applies when a reward counts trackings: an end time after a
 * given date, plus a course id or a folder id, where a null id leaves that filter out. The setUp
 * stores three question trackings and two puzzle trackings with different courses, folders and end
 * times, and each test picks them by those fields.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The trackings a reward counts: those ended since the last reward, in its course or its folder. */
@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

	private TrackingManager trackingManager;

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		trackingManager = SharedTrackingManager.getInstance(RuntimeEnvironment.getApplication());
		// Assets 1 and 2 are in course 5 and folder 7 and end at 2000 and 500; asset 3 is in
		// course 6 and folder 7, ends at 2000 and is wrong.
		trackingManager.saveQuestionTracking(new QuestionTracking(question(1L, 5L, 7L, 2000L, true)));
		trackingManager.saveQuestionTracking(new QuestionTracking(question(2L, 5L, 7L, 500L, true)));
		trackingManager.saveQuestionTracking(new QuestionTracking(question(3L, 6L, 7L, 2000L, false)));
		// Puzzle trackings end at 3000; asset 4 is in course 5 with no folder, and asset 5 is in
		// course 6 and folder 8.
		trackingManager.savePuzzleTracking(new PuzzleTracking(puzzle(4L, 5L, null)));
		trackingManager.savePuzzleTracking(new PuzzleTracking(puzzle(5L, 6L, 8L)));
	}

	/**
	 * Builds a question tracking for user "dma" that starts 100 ms before it ends.
	 */
	private static TrackingQuestion question(Long assetId, Long courseId, Long folderId, long end, boolean correct) {
		TrackingQuestion tracking = new TrackingQuestion();
		tracking.setAssetId(assetId);
		tracking.setCourseId(courseId);
		tracking.setFolderId(folderId);
		tracking.setUserId("dma");
		tracking.setStart(end - 100);
		tracking.setEnd(end);
		tracking.setCorrect(correct);
		return tracking;
	}

	private static TrackingPuzzle puzzle(Long assetId, Long courseId, Long folderId) {
		TrackingPuzzle tracking = new TrackingPuzzle();
		tracking.setAssetId(assetId);
		tracking.setCourseId(courseId);
		tracking.setFolderId(folderId);
		tracking.setUserId("demo");
		tracking.setEnd(3000L);
		tracking.setCorrect(true);
		return tracking;
	}

	@Test
	public void trackingsSinceADateForACourseWithNoFolder() {
		// Course 5 since 1000: asset 1 (end 2000) is kept, asset 2 (end 500) is too early, and
		// asset 3 is in another course.
		List<TrackingQuestion> questions = trackingManager.getQuestionTrackings(5L, null, 1000L);
		assertEquals(1, questions.size());
		assertEquals(Long.valueOf(1L), questions.get(0).getAssetId());
		assertEquals("dma", questions.get(0).getUserId());
		assertTrue(questions.get(0).isCorrect());
		// Only puzzle 4 is in course 5; puzzle 5 is in course 6.
		List<TrackingPuzzle> puzzles = trackingManager.getPuzzleTrackings(5L, null, 1000L);
		assertEquals(1, puzzles.size());
		assertEquals(Long.valueOf(4L), puzzles.get(0).getAssetId());
	}

	@Test
	public void trackingsOfAFolderWithNoCourse() {
		// Folder 7 since 1000 keeps assets 1 and 3, both ending at 2000; asset 3 counts even
		// though it is wrong, so correctness is not a filter.
		assertEquals(2, trackingManager.getQuestionTrackings(null, 7L, 1000L).size());
		// Since 0, only puzzle 5 is in folder 8.
		assertEquals(Long.valueOf(5L), trackingManager.getPuzzleTrackings(null, 8L, 0L).get(0).getAssetId());
	}
}
