package com.ixtavio.android.children.view.puzzle.coloring;

import android.graphics.Bitmap;

/**
 * Runnable that passes the bitmap captured at construction to PuzzleFragment.callSuperSetPictureBitmap when run.
 */
class BitmapUpdateRunnable implements Runnable {
    final PuzzleFragment outer;

    final Bitmap bitmap;

    BitmapUpdateRunnable(PuzzleFragment fragment, Bitmap bitmap) {
        this.outer = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        PuzzleFragment.callSuperSetPictureBitmap(this.outer, bitmap);
    }
}
