package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls PuzzleFragment.callSuperResetOverlays on the fragment given at construction.
 */
class RefreshRunnable implements Runnable {
    final PuzzleFragment outer;

    RefreshRunnable(PuzzleFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        PuzzleFragment.callSuperResetOverlays(this.outer);
    }
}
