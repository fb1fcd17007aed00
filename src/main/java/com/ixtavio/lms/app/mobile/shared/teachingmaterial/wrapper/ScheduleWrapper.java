/*
 * Pairs a list of ScheduleAsset objects with a list of CourseToAssetLink objects in one bean.
 * Either list may be set separately through its setter.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.CourseToAssetLink;
import com.ixtavio.lms.app.mobile.shared.asset.impl.ScheduleAsset;

import java.util.List;

public class ScheduleWrapper {

	private List<ScheduleAsset> schedules;
	private List<CourseToAssetLink> courseLink;

	public ScheduleWrapper() {
	}

	/**
	 * Stores both lists as given, with no check on their sizes or on how their entries relate to
	 * each other.
	 */
	public ScheduleWrapper(List<ScheduleAsset> schedules, List<CourseToAssetLink> courseLink) {
		this.schedules = schedules;
		this.courseLink = courseLink;
	}

	public List<ScheduleAsset> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<ScheduleAsset> schedules) {
		this.schedules = schedules;
	}

	public List<CourseToAssetLink> getCourseLink() {
		return courseLink;
	}

	public void setCourseLink(List<CourseToAssetLink> courseLink) {
		this.courseLink = courseLink;
	}
}
