package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.callSuperFinishTask on the fragment given at construction.
 */
class StopRunnable implements Runnable {
    final PuzzleFragment outer;

    StopRunnable(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        PuzzleFragment.callSuperFinishTask(this.outer);
    }
}
