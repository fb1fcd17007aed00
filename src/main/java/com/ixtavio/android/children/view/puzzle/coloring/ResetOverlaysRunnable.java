/*
 * Keeps one DrawingPuzzleScreen_ and hands it to the static callSuperResetOverlays each time run
 * is called, from whatever thread calls it.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls DrawingPuzzleScreen_.callSuperResetOverlays on the fragment given at construction.
 */
class ResetOverlaysRunnable implements Runnable {
    final DrawingPuzzleScreen_ outer;

    ResetOverlaysRunnable(DrawingPuzzleScreen_ fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        DrawingPuzzleScreen_.callSuperResetOverlays(this.outer);
    }
}
