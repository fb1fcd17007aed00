package com.ixtavio.android.children.activity.fragment;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that loads one course through FolderFragmentBase.loadCourse.
 */
class CourseLoadTask extends BackgroundExecutor.Task {
    final FolderFragmentBase fragment;
    final Course course;

    CourseLoadTask(FolderFragmentBase folderfragmentbase, String s, int i, String s1, Course courseToLoad) {
        super(s, i, s1);
        fragment = folderfragmentbase;
        course = courseToLoad;
    }

    @Override
    public void execute() {
        try {
            FolderFragmentBase.loadCourse(fragment, course);
        } catch (Throwable throwable) {
            // Any failure, errors included, goes to the default uncaught-exception handler instead
            // of escaping execute.
            java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
