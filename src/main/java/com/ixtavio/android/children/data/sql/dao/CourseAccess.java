/*
 * Reads courses and their folder links from the local database, and saves courses, course-asset
 * links and folder-course links. getCourseLite turns a course row into a CourseLite. It adds a
 * tree path without a folder and picks the display and audio resources from the RESOURCE table by
 * format. countFolderCourseLinks runs a raw COUNT query through the session's database.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.database.Cursor;
import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.CourseDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.FolderCourseLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.ResourceDao;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TreePathLite;

import java.util.List;

public class CourseAccess extends BaseDao {

	FolderManager folderManager;

	/**
	 * @return The lite of the course searched, or null if the course is not found.
	 */
	public CourseLite getCourseLite(Long courseId) {
		// A null courseId, or an id with no matching row, returns null before any resource query
		// runs.
		CourseLite result = null;
		Log.i("BRI", "getCourse:" + courseId);
		if (courseId != null) {
			Course course = getReadableSession().getCourseDao().queryBuilder().where(CourseDao.Properties.Id.eq(courseId)).unique();
			if (course != null) {
				Log.i("BRI", "Course:" + course);
				result = course.toCourseLite();
				// The tree path carries only the asset id, the course id and task id -1. No folder
				// is looked up here.
				result.setTreePath(new TreePathLite.Builder()
						.assetId(result.getId())
						.taskId(-1L)
						.courseId(courseId)
						.build());

				// The first PDF resource becomes the display resource, and the first MP4_AUDIO
				// resource becomes the sono.
				List<Resource> pdfResources = getReadableSession().getResourceDao().queryBuilder().where(ResourceDao.Properties.CourseId.eq(courseId), ResourceDao.Properties.Format.eq("PDF")).list();
				List<Resource> audioResources = getReadableSession().getResourceDao().queryBuilder().where(ResourceDao.Properties.CourseId.eq(courseId), ResourceDao.Properties.Format.eq("MP4_AUDIO")).list();
				// A course with no PDF or no MP4_AUDIO resource leaves display or sono unset on
				// the result.
				if (pdfResources != null && !pdfResources.isEmpty()) {
					Log.i("BRI", "resourcesPDF3 :" + pdfResources.size());
					Log.i("BRI", "resourcesPDF != null");
					result.setDisplay(pdfResources.get(0).toResourceLite());
				}
				if (audioResources != null && !audioResources.isEmpty()) {
					Log.i("BRI", "resourcesMP4 != null");
					result.setSono(audioResources.get(0).toResourceLite());
				}

				Log.i("BRI", "CourseL:" + result);
			}
		}
		return result;
	}

	public Course getCourse(Long courseId) {
		return getReadableSession().getCourseDao().queryBuilder().where(CourseDao.Properties.Id.eq(courseId)).unique();
	}

	public void saveCourses(List<Course> courses) {
		getWritableSession().getCourseDao().insertOrReplaceInTx(courses);
	}

	public void saveCourseAssetLinks(List<CourseAssetLink> links) {
		getWritableSession().getCourseAssetLinkDao().insertOrReplaceInTx(links);
	}

	public void saveFolderCourseLinks(List<FolderCourseLink> links) {
		getWritableSession().getFolderCourseLinkDao().insertOrReplaceInTx(links);
	}

	public FolderCourseLink getFolderCourseLink(Long courseId) {
		// unique() returns null when the course is in no folder, and throws when it is linked to
		// more than one.
		return getReadableSession().getFolderCourseLinkDao().queryBuilder().where(FolderCourseLinkDao.Properties.CourseId.eq(courseId)).unique();
	}

	public Long countFolderCourseLinks() {
		// COUNT(*) always yields one row, so the result is the number of rows in
		// folder_course_link, and zero when the table is empty.
		Cursor cursor = getReadableSession().getDatabase().rawQuery("SELECT COUNT(*) FROM folder_course_link", null);

		if (cursor.moveToFirst()) {
			Long result = cursor.getLong(0);
			cursor.close();
			return result;
		} else {
			throw new IllegalStateException("Failed to get total number of folder_course_links");
		}
	}
}
