/*
 * When run, applies the captured folder links through the base FolderListFragment.setFolderLinks,
 * bypassing the override that posts this runnable.
 */
package com.ixtavio.android.children.activity.fragment;

import java.util.List;

class FolderListRunnable implements Runnable {
    final FolderListFragmentImpl fragment;
    final List folderLinks;

    FolderListRunnable(FolderListFragmentImpl fragment, List folderLinks) {
        this.fragment = fragment;
        this.folderLinks = folderLinks;
    }

    @Override
    public void run() {
        FolderListFragmentImpl.setFolderLinksFromSuper(fragment, folderLinks);
    }
}
