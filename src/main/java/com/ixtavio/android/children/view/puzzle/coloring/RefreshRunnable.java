package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.access$3800 on the fragment given at construction.
 */
class RefreshRunnable implements Runnable {
    final PuzzleFragment outer;

    RefreshRunnable(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        PuzzleFragment.access$3800(this.outer);
    }
}
