package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.callSuperColorResults on the fragment given at construction.
 */
class ResumeRunnable implements Runnable {
    final PuzzleFragment outer;

    ResumeRunnable(PuzzleFragment fragment) {
        this.outer = fragment;

    }

    @Override
    public void run() {
        PuzzleFragment.callSuperColorResults(this.outer);
    }
}
