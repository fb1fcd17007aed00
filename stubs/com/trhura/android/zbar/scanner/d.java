package com.trhura.android.zbar.scanner;

/**
 * Stand-in for the bar-code scanner of the ZBar fragment (not served by any registry). The camera
 * is a device: this keeps only the scanning state.
 */
public class d {

	private boolean scanning;

	/** Starts scanning. */
	public void a() {
		scanning = true;
	}

	/** Stops scanning. */
	public void b() {
		scanning = false;
	}

	/** Whether it is scanning. */
	public boolean d() {
		return scanning;
	}

	/** The symbol types to decode: no camera decodes here, so none are kept. */
	public void a(int[] symbolTypes) {
	}
}
