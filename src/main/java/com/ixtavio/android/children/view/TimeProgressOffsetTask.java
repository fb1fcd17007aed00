package com.ixtavio.android.children.view;

/**
 * Carries a value fixed at construction into the view's offset step when run.
 */
class TimeProgressOffsetTask implements Runnable {
	
	final TimeProgressView_ view;
	final int value;

	TimeProgressOffsetTask(TimeProgressView_ view, int value) {
		this.view = view;
		this.value = value;
	}

	@Override
	public void run() {
		TimeProgressView_.superStart(this.view, this.value);
	}
}
