package com.ixtavio.android.children.activity.fragment;

/**
 * Defers FolderFragmentBase.refresh for the held fragment until run.
 */
class RefreshRunnable implements Runnable {
    final FolderFragmentBase fragment;

    RefreshRunnable(FolderFragmentBase folderfragmentbase) {
        super();
        fragment = folderfragmentbase;
    }

    @Override
    public void run() {
        FolderFragmentBase.refresh(fragment);
    }

}
