/*
 * Declares the two calls that the scan screen's fragment answers: a reset, and each scanned code
 * text.
 */
package com.ixtavio.android.children.activity.fragment;

import android.app.Fragment;

/**
 * The scan screen's fragment: it is handed each code text the scanner reads.
 */
public abstract class ScanFragmentBase extends Fragment {

	public abstract void onScanReset();

	public abstract void handleScan(String qrCodeText);
}
