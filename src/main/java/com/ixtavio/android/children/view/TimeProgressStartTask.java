/*
 * Posted by TimeProgressView_.start so that the inherited start runs on the main thread with the
 * seconds given.
 */
package com.ixtavio.android.children.view;

/**
 * Carries a value fixed at construction into the view's start step when run.
 */
class TimeProgressStartTask implements Runnable {
	
	final TimeProgressView_ view;
	final int value;

	TimeProgressStartTask(TimeProgressView_ view, int value) {
		this.view = view;
		this.value = value;
	}

	@Override
	public void run() {
		TimeProgressView_.superStart(this.view, this.value);
	}
}
