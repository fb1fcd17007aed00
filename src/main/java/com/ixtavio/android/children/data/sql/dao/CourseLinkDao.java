/*
 * Returns every course-asset link stored for one course id, in no particular order, using a
 * readable session.
 */
package com.ixtavio.android.children.data.sql.dao;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.CourseAssetLinkDao;

import java.util.List;

public class CourseLinkDao extends BaseDao {

	public List<CourseAssetLink> getCourseLinks(Long courseId) {
		CourseAssetLinkDao courseAssetLinkDao = getReadableSession().getCourseAssetLinkDao();
		return courseAssetLinkDao.queryBuilder().where(CourseAssetLinkDao.Properties.CourseId.eq(courseId)).list();
	}
}
