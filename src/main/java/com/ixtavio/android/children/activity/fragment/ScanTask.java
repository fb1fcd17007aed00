/*
 * Background executor task that runs ScanFragment_.handleScanFromSuper with the captured fragment
 * and scanned text, passing id, delay and serial unchanged to BackgroundExecutor.Task.
 */
package com.ixtavio.android.children.activity.fragment;

import org.androidannotations.api.BackgroundExecutor;

class ScanTask extends BackgroundExecutor.Task {
    final ScanFragment_ fragment;
    final String qrCodeText;

    ScanTask(ScanFragment_ fragment, String id, int delay, String serial, String qrCodeText) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.qrCodeText = qrCodeText;
    }

    @Override
    public void execute() {
        try {
            ScanFragment_.handleScanFromSuper(fragment, qrCodeText);
        } catch (Throwable throwable) {
            // Any throwable goes to the default uncaught-exception handler instead of leaving
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
