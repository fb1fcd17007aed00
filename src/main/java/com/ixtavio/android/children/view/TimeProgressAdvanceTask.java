/*
 * Runnable that passes its stored view and value to TimeProgressView_.superAdvance when run.
 */
package com.ixtavio.android.children.view;

class TimeProgressAdvanceTask implements Runnable {
	
	final TimeProgressView_ view;
	final int value;

	TimeProgressAdvanceTask(TimeProgressView_ view, int value) {
		this.view = view;
		this.value = value;
	}

	@Override
	public void run() {
		TimeProgressView_.superAdvance(this.view, this.value);
	}
}
