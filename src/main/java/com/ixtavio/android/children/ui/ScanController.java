/*
 * Starts and stops a scanner while flipping a ViewSwitcher between its children, tracking state in
 * the scanning flag. startScanning arms a ten-second TimeoutTimer. Its onFinish stops scanning and
 * calls onScanTimeout on the host recorded by the last toggleScanning. attachScanner and
 * setViewSwitcher must be called first for stopScanning to take effect.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ViewSwitcher;

import com.ixtavio.android.children.activity.HostActivity;

public class ScanController {

    private com.trhura.android.zbar.scanner.d scanner;

    private ViewSwitcher viewSwitcher;

    Context context;

    private boolean scanning = false;

    /**
     * CountDownTimer durations are in milliseconds, so 10000 is the scan timeout.
     */
    private CountDownTimer timeoutTimer = new TimeoutTimer(10000);

    private CountDownTimer restartTimer = new TimeoutTimer(3000);

    private HostActivity host;

    public void startScanning() {
        timeoutTimer.start();
        if (scanner != null) {
            // a() is called only when d() returns false.
            if (!scanner.d()) {
                scanner.a();
            }
        }
        scanning = true;
        if (viewSwitcher != null) {
            viewSwitcher.showNext();
        }
    }

    public void stopScanning() {
        // If the scanner or the view switcher is unset, nothing changes and scanning stays true.
        if (scanning) {
            if (scanner != null) {
                if (viewSwitcher != null) {
                    restartTimer.cancel();
                    timeoutTimer.cancel();
                    if (scanner.d()) {
                        scanner.b();
                    }
                    scanning = false;
                    viewSwitcher.showNext();
                }
            }
        }
    }

    public void toggleScanning(HostActivity host) {
        // The host is stored before toggling, so a later timeout knows which host to notify.
        this.host = host;
        if (scanning) {
            stopScanning();
        } else {
            startScanning();
        }
    }

    public void attachScanner(com.trhura.android.zbar.scanner.d scanner) {
        this.scanner = scanner;
        // symbol types the scanner decodes
        this.scanner.a(new int[] { 128, 64 });
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setViewSwitcher(ViewSwitcher viewSwitcher) {
        this.viewSwitcher = viewSwitcher;

    }

    private class TimeoutTimer extends CountDownTimer {

        public TimeoutTimer(int time) {
            // The tick interval equals the duration, so onTick has no work and onFinish carries
            // the timeout.
            super(time, time);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            stopScanning();
            if (host != null) {
                host.onScanTimeout();
            }
        }

    }
}
