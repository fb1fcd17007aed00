/*
 * Background executor task that calls FolderFragmentBase.loadFolderId with the fragment and folder
 * id captured at construction, passing id, delay and serial unchanged to BackgroundExecutor.Task.
 */
package com.ixtavio.android.children.activity.fragment;

import org.androidannotations.api.BackgroundExecutor;

class FolderIdLoadTask extends BackgroundExecutor.Task {
    final FolderFragmentBase fragment;
    final Long folderId;

    FolderIdLoadTask(FolderFragmentBase fragment, String id, int delay, String serial, Long folderId) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public void execute() {
        try {
            FolderFragmentBase.loadFolderId(fragment, folderId);
        } catch (Throwable throwable) {
            // Any throwable goes to the default uncaught-exception handler instead of leaving
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
