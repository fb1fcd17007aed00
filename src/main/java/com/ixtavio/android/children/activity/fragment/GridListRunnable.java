/*
 * When run, applies the captured folder links through the base FolderGridFragment.setFolderLinks,
 * bypassing the override that posts this runnable.
 */
package com.ixtavio.android.children.activity.fragment;

import java.util.List;

class GridListRunnable implements Runnable {

    final List folderLinks;
    final FolderGridFragmentImpl fragment;
    @Override
    public void run() {
        FolderGridFragmentImpl.setFolderLinksFromSuper(fragment, folderLinks);
    }

    GridListRunnable(FolderGridFragmentImpl fragment, List folderLinks) {
        this.fragment = fragment;
        this.folderLinks = folderLinks;
    }
}
