package com.ixtavio.android.children.activity.fragment;

import java.util.List;

/**
 * Defers FolderFragmentBase.setFolderLinks with this list to whichever thread runs it.
 */
class ListUpdateRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final List folderLinks;

    ListUpdateRunnable(FolderFragmentBase folderfragmentbase, List list) {
        super();
        fragment = folderfragmentbase;
        folderLinks = list;
    }

    @Override
    public void run() {
        FolderFragmentBase.setFolderLinks(fragment, folderLinks);
    }
}
