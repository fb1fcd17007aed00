/*
 * Adds a file name to the shared tracking fields. Its toString lists the shared ids, the times and
 * the outcome.
 */
package com.ixtavio.lms.app.mobile.shared.tracking;

/**
 * Tracking of a puzzle, with the file of its result.
 */
public class TrackingPuzzle extends TrackingParent {

	private String filename;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	@Override
	public String toString() {
		// Built from the getters, because the fields are private to the parent.
		return "TrackingPuzzle [taskId=" + getTaskId() + ", assetId=" + getAssetId() + ", courseId=" + getCourseId()
				+ ", folderId=" + getFolderId() + ", userId=" + getUserId() + ", start=" + getStart() + ", end=" + getEnd()
				+ ", correct=" + isCorrect() + "]";
	}
}
