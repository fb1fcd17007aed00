/*
 * Pairs an asset id with the course id it came from; AssetPicker builds these.
 */
package com.ixtavio.android.children.model;

/**
 * An asset as scheduled within one course.
 */
public class AssetCourseRef {

	public Long assetId;
	public Long courseId;

	public AssetCourseRef(Long assetId, Long courseId) {
		this.assetId = assetId;
		this.courseId = courseId;
	}
}
