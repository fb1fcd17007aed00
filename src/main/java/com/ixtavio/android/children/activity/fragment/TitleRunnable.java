/*
 * When run, sets the captured title through the base FolderListFragment.setTitle, bypassing the
 * override that posts this runnable.
 */
package com.ixtavio.android.children.activity.fragment;

class TitleRunnable implements Runnable {
    final FolderListFragmentImpl fragment;
    final String title;

    @Override
    public void run() {
        FolderListFragmentImpl.setTitleFromSuper(fragment, title);
    }

    TitleRunnable(FolderListFragmentImpl fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
