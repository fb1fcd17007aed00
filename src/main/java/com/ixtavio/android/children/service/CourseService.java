/*
 * Reads a course by id through courseDao, which CourseServiceProvider assigns when it builds its
 * single instance.
 */
package com.ixtavio.android.children.service;

import com.ixtavio.android.children.data.sql.dao.CourseAccess;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;

/**
 * The courses of the content package.
 */
public class CourseService {

	protected CourseAccess courseDao;

	/**
	 * @return the course, or null if there is none.
	 */
	public Course getCourse(Long id) {
		return courseDao.getCourse(id);
	}
}
