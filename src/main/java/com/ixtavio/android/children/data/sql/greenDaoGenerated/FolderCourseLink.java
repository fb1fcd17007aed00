/*
 * Plain holder for one FOLDER_COURSE_LINK row, read and written by FolderCourseLinkDao. Each link
 * ties a folderId to a courseId at the position given by order.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

/**
 * Join between a folder and a course; order sets the course's place within the folder.
 */
public class FolderCourseLink {

	private Long id;
	private Long folderId;
	private Long courseId;
	/**
	 * A boxed Long, so a missing position stays null instead of defaulting to 0.
	 * FolderCourseLinkDao skips binding it when null, which stores NULL.
	 */
	private Long order;

	public FolderCourseLink() {
	}

	public FolderCourseLink(Long id) {
		this.id = id;
	}

	public FolderCourseLink(Long id, Long folderId, Long courseId, Long order) {
		this.id = id;
		this.folderId = folderId;
		this.courseId = courseId;
		this.order = order;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFolderId() {
		return folderId;
	}

	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public Long getOrder() {
		return order;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

}
