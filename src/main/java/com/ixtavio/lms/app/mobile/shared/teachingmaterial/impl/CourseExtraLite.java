package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * A course with the user's score in it.
 */
public class CourseExtraLite {
}
