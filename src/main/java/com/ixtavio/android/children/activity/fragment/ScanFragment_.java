/*
 * Fills in ScanFragment's services, context registry and scanner before the base onCreate, then
 * moves handleScan onto a BackgroundExecutor task. The task reaches the base implementation
 * through handleScanFromSuper and superHandleScan, since a plain call would hit this override and
 * queue the code again.
 */
package com.ixtavio.android.children.activity.fragment;

import android.os.Bundle;

import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.ui.MainContextRegistry;
import com.trhura.android.zbar.scanner.ZBarFragment;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Wires ScanFragment to its services and to the scanner fragment of the host's layout; each code
 * is handled in the background.
 */
public final class ScanFragment_ extends ScanFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Services are set before super.onCreate, so the base can use them from then on.
		initFragment();
		super.onCreate(savedInstanceState);
	}

	private void initFragment() {
		folderService = FolderServiceProvider.getInstance(getActivity());
		courseService = CourseServiceProvider.getInstance(getActivity());
		scheduleService = ScheduleService_.getInstance(getActivity());
		contextRegistry = MainContextRegistry.getInstance(getActivity());
		// Looked up by id in the fragment manager this fragment belongs to, so the scanner
		// fragment must already be there when this fragment is created.
		scanner = (ZBarFragment) getFragmentManager().findFragmentById(R.id.scanner);
	}

	@Override
	public void handleScan(final String qrCodeText) {
		// Runs the base handleScan on a background thread instead of the caller's.
		BackgroundExecutor.execute(new ScanTask(this, "", 0, "", qrCodeText));
	}

	/**
	 * Only handleScanFromSuper calls this. It skips the override, so the background task runs the
	 * base handling exactly once per code.
	 */
	private void superHandleScan(String qrCodeText) {
		super.handleScan(qrCodeText);
	}

	/**
	 * Static bridge used by ScanTask to call the super implementation.
	 */
	static void handleScanFromSuper(ScanFragment_ scanFragment, String qrCodeText) {
		scanFragment.superHandleScan(qrCodeText);
	}
}
