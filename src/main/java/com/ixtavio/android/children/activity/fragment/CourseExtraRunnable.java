package com.ixtavio.android.children.activity.fragment;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseExtraLite;

/**
 * Defers FolderFragmentBase.setCourseExtra with this course extra to whichever thread runs it.
 */
class CourseExtraRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final CourseExtraLite courseExtra;

    CourseExtraRunnable(FolderFragmentBase folderfragmentbase, CourseExtraLite courseextralite) {
        super();
        fragment = folderfragmentbase;
        courseExtra = courseextralite;
    }

    @Override
    public void run() {
        FolderFragmentBase.setCourseExtra(fragment, courseExtra);
    }
}
