package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.callSuperPlayFeedbackAnimation on the fragment it was built with.
 */
class ReplayRunnable implements Runnable {
    final PuzzleFragment outer;

    ReplayRunnable(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        PuzzleFragment.callSuperPlayFeedbackAnimation(this.outer);
    }
}
