/*
 * Combines an AssetWrapper, a CourseListWrapper and a collection of folder assets into one object,
 * so asset lists, course links and folders travel together. Each part is stored as given, and no
 * part is required. The nested wrappers apply their own NON_NULL rule to their fields.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.FolderAsset;

import java.util.Collection;

public class FolderWithDataWrapper {

	private AssetWrapper assetWrapper;
	private CourseListWrapper courseListWrapper;
	private Collection<FolderAsset> folderList;

	public FolderWithDataWrapper() {
	}

	/**
	 * folderList is kept as the Collection that was passed in, so its concrete type and iteration
	 * order are whatever the caller supplied.
	 */
	public FolderWithDataWrapper(AssetWrapper assetWrapper,
                                 CourseListWrapper courseListWrapper, Collection <FolderAsset> folderList) {
		this.assetWrapper = assetWrapper;
		this.courseListWrapper = courseListWrapper;
		this.folderList = folderList;
	}

	public AssetWrapper getAssetWrapper() {
		return assetWrapper;
	}

	public void setAssetWrapper(AssetWrapper assetWrapper) {
		this.assetWrapper = assetWrapper;
	}

	public CourseListWrapper getCourseListWrapper() {
		return courseListWrapper;
	}

	public void setCourseListWrapper(CourseListWrapper courseListWrapper) {
		this.courseListWrapper = courseListWrapper;
	}

	public Collection<FolderAsset> getFolderList() {
		return folderList;
	}

	public void setFolderList(Collection<FolderAsset> folderList) {
		this.folderList = folderList;
	}
}
