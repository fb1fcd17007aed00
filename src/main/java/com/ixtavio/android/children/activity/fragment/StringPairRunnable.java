/*
 * Captures a fragment and two strings, and when run passes all three in order to
 * FolderFragmentBase.setStrings.
 */
package com.ixtavio.android.children.activity.fragment;

class StringPairRunnable implements Runnable {
    final FolderFragmentBase fragment;
    final String first;
    final String second;

    StringPairRunnable(FolderFragmentBase fragment, String first, String second) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        FolderFragmentBase.setStrings(fragment, first, second);
    }
}
