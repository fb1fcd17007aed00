package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.access$3900 on the fragment given at construction.
 */
class StopRunnable implements Runnable {
    final PuzzleFragment outer;

    StopRunnable(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        PuzzleFragment.access$3900(this.outer);
    }
}
