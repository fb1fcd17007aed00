/*
 * Lets any view open a fragment's options: the listener keeps the fragment given at construction
 * and calls showOptions on it for each click.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;

/**
 * Click listener that forwards every click to the fragment's showOptions.
 */
class OptionsClickListener implements View.OnClickListener {
    final AbstractPuzzleFragment outer;

    OptionsClickListener(AbstractPuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(View v) {
        this.outer.showOptions();
    }
}
