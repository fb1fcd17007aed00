/*
 * Works for any AbstractPuzzleFragment: the fragment given at construction is kept, and its
 * resetPieces runs on each click. The clicked view is not used.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;

/**
 * Click listener that forwards every click to the fragment's resetPieces.
 */
class ResetPiecesClickListener implements View.OnClickListener {
    final AbstractPuzzleFragment outer;

    ResetPiecesClickListener(AbstractPuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(View v) {
        this.outer.resetPieces();
    }
}
