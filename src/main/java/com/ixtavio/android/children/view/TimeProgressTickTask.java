/*
 * Runnable that passes its stored view to TimeProgressView_.superTick when run.
 */
package com.ixtavio.android.children.view;

class TimeProgressTickTask implements Runnable {
	
	final TimeProgressView_ view;

	TimeProgressTickTask(TimeProgressView_ view) {
		this.view = view;
	}

	@Override
	public void run() {
		TimeProgressView_.superTick(this.view);
	}
}
