/*
 * Merges the question trackings and puzzle trackings of a course or folder into one sequence
 * ordered by end time. trackingDao must be assigned before getTrackingParents is called, because
 * this class never sets it.
 */
package com.ixtavio.android.children.service;

import com.ixtavio.android.children.data.sql.dao.TrackingManager;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The tracking of finished questions and puzzles.
 */
public class TrackingRepository {

	protected TrackingManager trackingDao;

	/**
	 * @return the question and puzzle trackings of the course or the folder that end after
	 *         sinceMillis, in the order they ended.
	 */
	public Set<TrackingParent> getTrackingParents(Long courseId, Long folderId, long sinceMillis) {
		List<TrackingParent> trackingParents = new ArrayList<TrackingParent>();
		trackingParents.addAll(trackingDao.getQuestionTrackings(courseId, folderId, sinceMillis));
		trackingParents.addAll(trackingDao.getPuzzleTrackings(courseId, folderId, sinceMillis));
		// Collections.sort is stable, so trackings with equal end times keep the questions before
		// the puzzles.
		Collections.sort(trackingParents, new Comparator<TrackingParent>() {
			@Override
			public int compare(TrackingParent a, TrackingParent b) {
				return a.getEnd().compareTo(b.getEnd());
			}
		});
		// The LinkedHashSet keeps the sorted order and drops any tracking equal to an earlier one.
		return new LinkedHashSet<TrackingParent>(trackingParents);
	}
}
