/*
 * Posted by DrawingPuzzleScreen_.playFeedbackAnimation. run uses the bridge, so the base animation
 * plays once and is not posted again.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls DrawingPuzzleScreen_.callSuperPlayFeedbackAnimation on the fragment it was built with.
 */
class FeedbackAnimationRunnable implements Runnable {
    final DrawingPuzzleScreen_ outer;

    FeedbackAnimationRunnable(DrawingPuzzleScreen_ fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        DrawingPuzzleScreen_.callSuperPlayFeedbackAnimation(this.outer);
    }
}
