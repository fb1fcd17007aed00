/*
 * When run, calls FolderFragmentBase.refresh for the captured fragment.
 */
package com.ixtavio.android.children.activity.fragment;

class RefreshRunnable implements Runnable {
    final FolderFragmentBase fragment;

    RefreshRunnable(FolderFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FolderFragmentBase.refresh(fragment);
    }

}
