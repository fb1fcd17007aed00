/*
 * Packages a course listing: a map named courses with Long keys and String values, resource
 * assets, course-to-asset and folder-to-course link lists, and course and folder rewards. Every
 * value comes in through the six-argument constructor or the setters and is stored as the same
 * reference. Null fields are left out of JSON by the NON_NULL rule.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.CourseToAssetLink;
import com.ixtavio.lms.app.mobile.shared.asset.impl.FolderToCourseLink;
import com.ixtavio.lms.app.mobile.shared.asset.impl.ResourceAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.RewardDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class CourseListWrapper {
	/**
	 * The key order of this map is whatever the Map implementation supplied by the caller
	 * provides; nothing here sorts it.
	 */
	private Map<Long,String> courses;
	private List<ResourceAsset> resources;
	private List<CourseToAssetLink> couAssetLink;
	private List<FolderToCourseLink> folCourseLink;
	private List<RewardDTO> courseReward;
	private List<RewardDTO> folderReward;

	public CourseListWrapper() {

	}

	/**
	 * courseReward and folderReward are both List<RewardDTO>, so they must be passed in that
	 * order; swapping them still compiles.
	 */
	public CourseListWrapper(Map<Long, String> courses, List<ResourceAsset> resources, List<CourseToAssetLink> couAssetLink, List<FolderToCourseLink> folCourseLink, List<RewardDTO> courseReward, List<RewardDTO> folderReward) {
		this.courses = courses;
		this.resources = resources;
		this.couAssetLink = couAssetLink;
		this.folCourseLink = folCourseLink;
		this.courseReward = courseReward;
		this.folderReward = folderReward;
	}

	public Map<Long, String> getCourses() {
		return courses;
	}

	public void setCourses(Map<Long, String> courses) {
		this.courses = courses;
	}

	public List<ResourceAsset> getResources() {
		return resources;
	}

	public void setResources(List<ResourceAsset> resources) {
		this.resources = resources;
	}

	public List<CourseToAssetLink> getCouAssetLink() {
		return couAssetLink;
	}

	public void setCouAssetLink(List<CourseToAssetLink> couAssetLink) {
		this.couAssetLink = couAssetLink;
	}

	public List<FolderToCourseLink> getFolCourseLink() {
		return folCourseLink;
	}

	public void setFolCourseLink(List<FolderToCourseLink> folCourseLink) {
		this.folCourseLink = folCourseLink;
	}

	public List<RewardDTO> getCourseReward() {
		return courseReward;
	}

	public void setCourseReward(List<RewardDTO> courseReward) {
		this.courseReward = courseReward;
	}

	public List<RewardDTO> getFolderReward() {
		return folderReward;
	}

	public void setFolderReward(List<RewardDTO> folderReward) {
		this.folderReward = folderReward;
	}
}
