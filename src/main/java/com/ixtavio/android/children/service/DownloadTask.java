/*
 * Runs the expansion-file preparation of a ResourceDownloaderService_ on the background executor
 * with the stored forceDownload flag. Anything thrown goes to the thread's default
 * uncaught-exception handler instead of propagating out of execute.
 */
package com.ixtavio.android.children.service;

import org.androidannotations.api.BackgroundExecutor;

class DownloadTask extends BackgroundExecutor.Task {

	final ResourceDownloaderService_ service;
	final Boolean forceDownload;

	DownloadTask(ResourceDownloaderService_ service, String id, int delay, String serial, Boolean forceDownload) {
		super(id, delay, serial);
		this.service = service;
		this.forceDownload = forceDownload;
	}

	@Override
	public void execute() {
		try {
			ResourceDownloaderService_.prepareExpansionFileFromSuper(service, forceDownload);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
