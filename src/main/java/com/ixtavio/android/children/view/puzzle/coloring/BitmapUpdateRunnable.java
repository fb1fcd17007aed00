package com.ixtavio.android.children.view.puzzle.coloring;

import android.graphics.Bitmap;

/**
 * Runnable that passes the bitmap captured at construction to DrawingPuzzleScreen_.callSuperSetPictureBitmap when run.
 */
class BitmapUpdateRunnable implements Runnable {
    final DrawingPuzzleScreen_ outer;

    final Bitmap bitmap;

    BitmapUpdateRunnable(DrawingPuzzleScreen_ fragment, Bitmap bitmap) {
        this.outer = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        DrawingPuzzleScreen_.callSuperSetPictureBitmap(this.outer, bitmap);
    }
}
