/*
 * Click listener that calls shuffle on the captured list fragment.
 */
package com.ixtavio.android.children.activity.fragment;

import android.view.View;

class ShuffleClickListener implements View.OnClickListener {
    final FolderListFragmentImpl fragment;

    ShuffleClickListener(FolderListFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.shuffle();
    }
}
