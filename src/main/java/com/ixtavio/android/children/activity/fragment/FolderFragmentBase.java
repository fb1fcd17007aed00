/*
 * Declares the package-private operations of a folder screen and pairs each with a static form of
 * the same name. Each static form takes the instance as its first argument and forwards the
 * remaining arguments unchanged, with no checks. A null fragment therefore fails with a
 * NullPointerException.
 */
package com.ixtavio.android.children.activity.fragment;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseExtraLite;

import java.util.List;

/**
 * Wiring of a folder screen that the application does not show: the tasks and runnables of this
 * package reach its methods through these static bridges.
 */
abstract class FolderFragmentBase {

	abstract void setCourseExtra(CourseExtraLite courseExtra);

	abstract void loadCourse(Course course);

	abstract void loadFolderId(Long folderId);

	/**
	 * The List is raw, so the element type is not fixed here.
	 */
	abstract void setFolderLinks(List folderLinks);

	abstract void refresh();

	abstract void setStrings(String first, String second);

	static void setCourseExtra(FolderFragmentBase fragment, CourseExtraLite courseExtra) {
		fragment.setCourseExtra(courseExtra);
	}

	static void loadCourse(FolderFragmentBase fragment, Course course) {
		fragment.loadCourse(course);
	}

	static void loadFolderId(FolderFragmentBase fragment, Long folderId) {
		fragment.loadFolderId(folderId);
	}

	static void setFolderLinks(FolderFragmentBase fragment, List folderLinks) {
		fragment.setFolderLinks(folderLinks);
	}

	static void refresh(FolderFragmentBase fragment) {
		fragment.refresh();
	}

	static void setStrings(FolderFragmentBase fragment, String first, String second) {
		fragment.setStrings(first, second);
	}
}
