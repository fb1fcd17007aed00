/*
 * Runnable that, when run, hands its bitmap and owner to
 * PuzzleColoringFragment.callSuperSetPictureBitmap on whatever thread runs it.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.graphics.Bitmap;

class PuzzleBitmapTask implements Runnable {

    final Bitmap bitmap;
    final PuzzleColoringFragment owner;

    PuzzleBitmapTask(final PuzzleColoringFragment owner, final Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        PuzzleColoringFragment.callSuperSetPictureBitmap(owner, bitmap);
    }
}
