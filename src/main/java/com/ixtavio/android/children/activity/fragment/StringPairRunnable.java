package com.ixtavio.android.children.activity.fragment;

/**
 * Defers FolderFragmentBase.setStrings; first and second are passed on in that order.
 */
class StringPairRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final String first;
    final String second;

    StringPairRunnable(FolderFragmentBase folderfragmentbase, String s, String s1) {
        super();
        fragment = folderfragmentbase;
        first = s;
        second = s1;
    }

    @Override
    public void run() {
        FolderFragmentBase.setStrings(fragment, first, second);
    }
}
