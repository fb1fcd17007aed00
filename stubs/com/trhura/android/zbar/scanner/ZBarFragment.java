package com.trhura.android.zbar.scanner;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ZBar camera fragment (not served by any registry). The camera is a device: the
 * view is a black preview, and a code text handed to {@link #onCode(String)} while the scanner
 * scans goes to the hosting activity's {@link ResultListener}.
 */
public class ZBarFragment extends Fragment {

	/** Implemented by the activity that hosts the fragment. */
	public interface ResultListener {
		void onResult(String text);
	}

	private final d scanner = new d();

	/** The scanner. */
	public d c() {
		return scanner;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View preview = new View(inflater.getContext());
		preview.setBackgroundColor(Color.BLACK);
		return preview;
	}

	/** A decoded code: handed to the host while scanning, dropped otherwise. */
	public void onCode(String text) {
		if (scanner.d()) {
			((ResultListener) getActivity()).onResult(text);
		}
	}
}
