/*
 * Captures a fragment and a course extra, and when run passes both to
 * FolderFragmentBase.setCourseExtra, so that call can be posted and run later.
 */
package com.ixtavio.android.children.activity.fragment;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseExtraLite;

class CourseExtraRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final CourseExtraLite courseExtra;

    CourseExtraRunnable(FolderFragmentBase fragment, CourseExtraLite courseExtra) {
        this.fragment = fragment;
        this.courseExtra = courseExtra;
    }

    @Override
    public void run() {
        FolderFragmentBase.setCourseExtra(fragment, courseExtra);
    }
}
