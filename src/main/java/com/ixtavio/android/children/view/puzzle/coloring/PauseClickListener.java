package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

/**
 * Click listener that forwards every click to the fragment's onHomeClick.
 */
class PauseClickListener implements View.OnClickListener {
    final PuzzleFragment outer;

    PauseClickListener(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(View v) {
        this.outer.onHomeClick();
    }
}
