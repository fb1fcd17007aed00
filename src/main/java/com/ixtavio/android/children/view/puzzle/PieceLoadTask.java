/*
 * Runs decodeImage for one component on the background executor. Any Throwable is passed to the
 * process-wide default uncaught-exception handler, with the current thread as the failing thread.
 */
package com.ixtavio.android.children.view.puzzle;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background job for loadImageAsync, built with an empty id and serial and delay 0.
 */
class PieceLoadTask extends BackgroundExecutor.Task {

	final PieceComponent component;
	final ResourceLite resource;
	
	PieceLoadTask(PieceComponent component, String id, int delay, String serial, ResourceLite resource) {
		super(id, delay, serial);
		this.component = component;
		this.resource = resource;
	}
	
	@Override
	public void execute() {
		try {
			component.decodeImage(resource);
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
