/*
 * Background executor task that calls FolderFragmentBase.loadCourse with the fragment and course
 * captured at construction, passing id, delay and serial unchanged to BackgroundExecutor.Task.
 */
package com.ixtavio.android.children.activity.fragment;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;

import org.androidannotations.api.BackgroundExecutor;

class CourseLoadTask extends BackgroundExecutor.Task {
    final FolderFragmentBase fragment;
    final Course course;

    CourseLoadTask(FolderFragmentBase fragment, String id, int delay, String serial, Course course) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void execute() {
        try {
            FolderFragmentBase.loadCourse(fragment, course);
        } catch (Throwable throwable) {
            // Any throwable, errors included, goes to the default uncaught-exception handler
            // instead of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
