package com.ixtavio.android.children.view.puzzle.coloring;

import android.content.res.AssetFileDescriptor;

import org.androidannotations.api.BackgroundExecutor;

    /**
     * Background task that hands the descriptor to DrawingPuzzleScreen_.callSuperSetImageFromAsset. The name, level and
     * class name go unchanged to BackgroundExecutor.Task.
     */
    class ImageFromAssetTask extends BackgroundExecutor.Task {

        final DrawingPuzzleScreen_ outer;

        final AssetFileDescriptor descriptor;

        ImageFromAssetTask(DrawingPuzzleScreen_ fragment, String name, int level, String classCanonicalName, AssetFileDescriptor descriptor) {
            super(name, level, classCanonicalName);
            this.outer = fragment;
            this.descriptor = descriptor;
        }

        @Override
        public void execute() {
            try {
                DrawingPuzzleScreen_.callSuperSetImageFromAsset(this.outer, descriptor);
            } catch (final Throwable localError) {
                // Any Throwable goes to the default uncaught exception handler instead of escaping
                // execute.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localError);
            }
        }
    }
