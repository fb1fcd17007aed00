/*
 * Posted by DrawingPuzzleScreen_.finishTask. run reaches the base finishTask through the bridge,
 * so running it never reposts.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls DrawingPuzzleScreen_.callSuperFinishTask on the fragment given at construction.
 */
class FinishTaskRunnable implements Runnable {
    final DrawingPuzzleScreen_ outer;

    FinishTaskRunnable(DrawingPuzzleScreen_ fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        DrawingPuzzleScreen_.callSuperFinishTask(this.outer);
    }
}
