/*
 * Saves two question trackings and one puzzle tracking, all in folder 7 and all correct, out of
 * end order. It then reads them back through the cached repository to check that both kinds come
 * out merged and sorted by end time. The reset at the start clears earlier data, so only these
 * three rows can be read.
 */
package com.ixtavio.android.children.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.dao.TrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingParent;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trackings a reward is judged on, in chunks: questions and puzzles together, in the order they ended. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRepositoryTest {

	/**
	 * Sets the fields every saved row shares: folder 7, which the read below filters on, a correct
	 * result, and the end time used for ordering. It returns the same object so it can be wrapped
	 * inline.
	 */
	private static <T extends TrackingParent> T ended(T tracking, long end) {
		tracking.setFolderId(7L);
		tracking.setEnd(end);
		tracking.setCorrect(true);
		return tracking;
	}

	@Test
	public void questionsAndPuzzlesInTheOrderTheyEnded() throws Exception {
		AppFixture.reset();
		Context ctx = RuntimeEnvironment.getApplication();
		TrackingManager trackingManager = SharedTrackingManager.getInstance(ctx);
		// The end times are saved as 300, 100, 200 across both kinds. A result of 100, 200, 300
		// therefore cannot come from save order or from reading one table and then the other.
		trackingManager.saveQuestionTracking(new QuestionTracking(ended(new TrackingQuestion(), 300L)));
		trackingManager.savePuzzleTracking(new PuzzleTracking(ended(new TrackingPuzzle(), 100L)));
		trackingManager.saveQuestionTracking(new QuestionTracking(ended(new TrackingQuestion(), 200L)));

		List<Long> ends = new ArrayList<>();
		// Folder 7 matches every saved row, so all three must come back.
		for (TrackingParent tracking : CachedTrackingRepository.getInstance(ctx).getTrackingParents(null, 7L, 0L)) {
			ends.add(tracking.getEnd());
		}
		assertEquals(Arrays.asList(100L, 200L, 300L), ends);
	}
}
