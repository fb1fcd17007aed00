/*
 * Persists finished tasks through one shared TrackingService. Each track call wraps the shared
 * tracking object in its database entity and saves it with the tracking DAO.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;
import com.ixtavio.android.children.data.sql.dao.TrackingManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

/**
 * Stores the result of each finished task, one tracking row per question or puzzle.
 */
public class TrackingService {

	private static TrackingService instance;

	protected TrackingManager trackingDao;

	public static TrackingService getInstance(Context context) {
		// Created on first use with the application context; later calls return the same instance
		// and ignore their argument.
		if (instance == null) {
			instance = new TrackingService();
			instance.trackingDao = SharedTrackingManager.getInstance(context.getApplicationContext());
		}
		return instance;
	}

	public void track(TrackingQuestion trackingQuestion) {
		trackingDao.saveQuestionTracking(new QuestionTracking(trackingQuestion));
	}

	public void track(TrackingPuzzle trackingPuzzle) {
		trackingDao.savePuzzleTracking(new PuzzleTracking(trackingPuzzle));
	}
}
