/*
 * Maps a course-to-asset link from the shared model into a local record of course id, asset id and
 * position, and sorts such records by that position. toCourseAssetLinkList converts whole
 * collections of shared links, and toAssetIds then turns a list of records into bare asset ids,
 * keeping whatever order the caller sorted it into.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.lms.app.mobile.shared.asset.impl.CourseToAssetLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CourseAssetLink implements Comparable<CourseAssetLink> {

	private Long id;
	private Long courseId;
	private Long assetId;
	private Long order;

	public CourseAssetLink() {
	}

	public CourseAssetLink(Long id) {
		this.id = id;
	}

	public CourseAssetLink(Long id, Long courseId, Long assetId, Long order) {
		this.id = id;
		this.courseId = courseId;
		this.assetId = assetId;
		this.order = order;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public Long getAssetId() {
		return assetId;
	}

	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}

	public Long getOrder() {
		return order;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

	/**
	 * Leaves id null, and copies only the course, asset and order values from the shared link.
	 */
	public CourseAssetLink(final CourseToAssetLink courseToAssetLink) {
		this.courseId = courseToAssetLink.getFkCouId();
		this.assetId = courseToAssetLink.getFkAssId();
		this.order = courseToAssetLink.getCouAssOrder();
	}

	@Override
	public int compareTo(final CourseAssetLink another) {
		// Sorts ascending by order, and both orders must be non-null because the subtraction
		// unboxes them: orders 2 and 5 give 2 - 5 = -3, so the first link comes earlier.
		return (int) (this.order - another.order);

	}

	public static List<CourseAssetLink> toCourseAssetLinkList(final Collection<CourseToAssetLink> courseToAssetLinkList) {
		final List<CourseAssetLink> courseAssetLinkList = new ArrayList<CourseAssetLink>();
		for (final CourseToAssetLink courseToAssetLink : courseToAssetLinkList) {
			courseAssetLinkList.add(new CourseAssetLink(courseToAssetLink));
		}

		return courseAssetLinkList;

	}

	@Override
	public String toString() {
		return "CourseAssetLink [id=" + id + ", courseId=" + courseId + ", assetId=" + assetId + ", order=" + order + "]";
	}

	/**
	 * Keeps the input order, along with any duplicate or null asset ids.
	 */
	public static List<Long> toAssetIds(final List<CourseAssetLink> courseAssetLinks) {
		final List<Long> assetIds = new ArrayList<Long>();
		for (final CourseAssetLink courseAssetLink : courseAssetLinks) {
			assetIds.add(courseAssetLink.getAssetId());
		}

		return assetIds;
	}

}
