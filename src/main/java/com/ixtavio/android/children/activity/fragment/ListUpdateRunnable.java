/*
 * Captures a fragment and a list of folder links, and when run passes both to
 * FolderFragmentBase.setFolderLinks.
 */
package com.ixtavio.android.children.activity.fragment;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final List folderLinks;

    ListUpdateRunnable(FolderFragmentBase fragment, List folderLinks) {
        this.fragment = fragment;
        this.folderLinks = folderLinks;
    }

    @Override
    public void run() {
        FolderFragmentBase.setFolderLinks(fragment, folderLinks);
    }
}
