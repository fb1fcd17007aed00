/*
 * Background executor task that runs the base FolderGridFragment.loadFolder for the captured
 * fragment and folder id, passing id, delay and serial unchanged to BackgroundExecutor.Task.
 */
package com.ixtavio.android.children.activity.fragment;

import org.androidannotations.api.BackgroundExecutor;

class GridFolderTask extends BackgroundExecutor.Task {
    final FolderGridFragmentImpl fragment;
    final Long folderId;

    GridFolderTask(FolderGridFragmentImpl fragment, String id, int delay, String serial, Long folderId) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public void execute() {
        try {
            // Goes through the bridge to the base method, because fragment.loadFolder would only
            // queue another task.
            FolderGridFragmentImpl.loadFolderFromSuper(fragment, folderId);
        } catch (Throwable throwable) {
            // Any throwable goes to the default uncaught-exception handler instead of leaving
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
