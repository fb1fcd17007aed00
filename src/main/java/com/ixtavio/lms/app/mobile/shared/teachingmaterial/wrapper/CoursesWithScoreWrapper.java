/*
 * Holds a list of CourseExtraLite items. The one-argument constructor goes through
 * setCoursesWithScore, so both paths keep the caller's list reference, including null.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseExtraLite;

import java.util.List;

public class CoursesWithScoreWrapper {
	
	private List<CourseExtraLite> coursesWithScore;

	public CoursesWithScoreWrapper() {}
	
	public CoursesWithScoreWrapper(List<CourseExtraLite> coursesWithScore) {
		setCoursesWithScore(coursesWithScore);
	}

	public List<CourseExtraLite> getCoursesWithScore() {
		return coursesWithScore;
	}

	public void setCoursesWithScore(List<CourseExtraLite> coursesWithScore) {
		this.coursesWithScore = coursesWithScore;
	}
	
}
