package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.access$4100 on the fragment given at construction.
 */
class ResumeRunnable implements Runnable {
    final PuzzleFragment outer;

    ResumeRunnable(PuzzleFragment fragment) {
        this.outer = fragment;

    }

    @Override
    public void run() {
        PuzzleFragment.access$4100(this.outer);
    }
}
