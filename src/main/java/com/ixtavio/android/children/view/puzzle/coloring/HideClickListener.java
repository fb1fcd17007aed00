package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

/**
 * Click listener that forwards every click to the fragment's stopAudio.
 */
class HideClickListener implements View.OnClickListener {
    final PuzzleFragment outer;

    HideClickListener(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(View v) {
        this.outer.stopAudio();
    }
}
