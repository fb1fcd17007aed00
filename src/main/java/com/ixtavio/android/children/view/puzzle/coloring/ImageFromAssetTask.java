/*
 * Runs DrawingPuzzleScreen_.callSuperSetImageFromAsset away from the caller's thread. The task
 * keeps the fragment and the descriptor from construction and passes both on when
 * BackgroundExecutor runs execute.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.content.res.AssetFileDescriptor;

import org.androidannotations.api.BackgroundExecutor;

    /**
     * Background task that hands the descriptor to DrawingPuzzleScreen_.callSuperSetImageFromAsset. The id, delay and
     * serial go unchanged to BackgroundExecutor.Task.
     */
    class ImageFromAssetTask extends BackgroundExecutor.Task {

        /**
         * This is passed as the first argument of the static call, so the fragment stays
         * referenced until the task has run.
         */
        final DrawingPuzzleScreen_ outer;

        final AssetFileDescriptor descriptor;

        /**
         * Nothing is checked here, so a null fragment or descriptor reaches
         * callSuperSetImageFromAsset unchanged.
         */
        ImageFromAssetTask(DrawingPuzzleScreen_ fragment, String id, int delay, String serial, AssetFileDescriptor descriptor) {
            super(id, delay, serial);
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
