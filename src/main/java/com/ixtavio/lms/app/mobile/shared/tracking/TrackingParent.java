/*
 * Holds the fields that every tracking record shares. Each is a plain property with a getter and a
 * setter and no checks, so any of them may stay null until it is set. Subclasses add what their
 * kind of task records, and the puzzle's toString reads these fields back through the getters. All
 * the ids are numbers except the user's, which is a string.
 */
package com.ixtavio.lms.app.mobile.shared.tracking;

/**
 * What every tracked task records: which task and asset, where it was played from (course,
 * folder, training), by whom, when, and whether it was done right.
 */
public abstract class TrackingParent {

	private Long taskId;
	private Long start;
	private Long end;
	private Long assetId;
	private String type;
	private Long courseId;
	private String userId;
	private Long trainingId;
	private Long folderId;
	private Boolean correct;

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Long getStart() {
		return start;
	}

	public void setStart(Long start) {
		this.start = start;
	}

	public Long getEnd() {
		return end;
	}

	public void setEnd(Long end) {
		this.end = end;
	}

	public Long getAssetId() {
		return assetId;
	}

	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Long getTrainingId() {
		return trainingId;
	}

	public void setTrainingId(Long trainingId) {
		this.trainingId = trainingId;
	}

	public Long getFolderId() {
		return folderId;
	}

	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}

	/**
	 * Returns the boxed value, so an unset record gives null, and unboxing that into a boolean
	 * would throw.
	 */
	public Boolean isCorrect() {
		return correct;
	}

	public void setCorrect(Boolean correct) {
		this.correct = correct;
	}
}
