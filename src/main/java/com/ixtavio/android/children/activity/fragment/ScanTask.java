package com.ixtavio.android.children.activity.fragment;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs handleScan for one scanned text on a background thread; any Throwable goes to the default
 * uncaught-exception handler.
 */
class ScanTask extends BackgroundExecutor.Task {
    final ScanFragment_ fragment;
    final String qrCodeText;

    ScanTask(ScanFragment_ scanfragment, String s, int i, String s1, String s2) {
        super(s, i, s1);
        fragment = scanfragment;
        qrCodeText = s2;
    }

    @Override
    public void execute() {
        try {
            ScanFragment_.handleScanFromSuper(fragment, qrCodeText);
        } catch (Throwable throwable) {
            java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
