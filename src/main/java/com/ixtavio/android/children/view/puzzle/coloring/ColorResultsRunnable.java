/*
 * Posted to the main looper by DrawingPuzzleScreen_.colorResults. Its bridge skips the posting
 * override, so running it does not post again.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls DrawingPuzzleScreen_.callSuperColorResults on the fragment given at construction.
 */
class ColorResultsRunnable implements Runnable {
    final DrawingPuzzleScreen_ outer;

    ColorResultsRunnable(DrawingPuzzleScreen_ fragment) {
        this.outer = fragment;

    }

    @Override
    public void run() {
        DrawingPuzzleScreen_.callSuperColorResults(this.outer);
    }
}
