package com.trhura.android.zbar.scanner;

/**
 * Stand-in for the bar-code scanner of the ZBar fragment (not served by any registry). The camera
 * is a device: this keeps only the scanning state and the symbol types asked for.
 */
public class d {

	private boolean scanning;
	private int[] symbolTypes = new int[0];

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

	/** The symbol types to decode. */
	public void a(int[] symbolTypes) {
		this.symbolTypes = symbolTypes;
	}

	public int[] getSymbolTypes() {
		return symbolTypes;
	}
}
