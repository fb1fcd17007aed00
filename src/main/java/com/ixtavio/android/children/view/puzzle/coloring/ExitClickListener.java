/*
 * Holds one fragment and sends each click on the validate button to its handleExit, whatever view
 * triggered the click.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

/**
 * Click listener that forwards every click to the fragment's handleExit.
 */
class ExitClickListener implements View.OnClickListener {
    final DrawingPuzzleScreen_ outer;

    ExitClickListener(DrawingPuzzleScreen_ fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(View v) {
        this.outer.handleExit();
    }
}
