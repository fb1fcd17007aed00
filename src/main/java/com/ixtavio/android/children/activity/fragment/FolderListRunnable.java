package com.ixtavio.android.children.activity.fragment;

import java.util.List;

/**
 * Posted to the main looper; hands the links to the base setFolderLinks, bypassing the posting
 * override.
 */
class FolderListRunnable implements Runnable {
    final FolderListFragmentImpl fragment;
    final List folderLinks;

    FolderListRunnable(FolderListFragmentImpl folderlistfragmentimpl, List list) {
        super();
        fragment = folderlistfragmentimpl;
        folderLinks = list;
    }

    @Override
    public void run() {
        FolderListFragmentImpl.setFolderLinksFromSuper(fragment, folderLinks);
    }
}
