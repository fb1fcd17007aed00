/*
 * Sets up the download service's collaborators before the inherited onCreate runs, and moves
 * expansion-file preparation off the calling thread. Each handled intent is followed by an
 * ASSET_READY_TO_DOWNLOAD post that carries Boolean.FALSE. prepareExpansionFile only queues a
 * DownloadTask on the BackgroundExecutor, and the inherited synchronous preparation is reached
 * through the static bridge.
 */
package com.ixtavio.android.children.service;

import android.content.Intent;

import com.ixtavio.android.children.application.ObbProviderFactory;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.cache.ContextResourceCacheWriter;
import com.ixtavio.android.children.data.sql.dao.SharedDownloadUrlAccess;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The download service as started: sets its collaborators, asks for the expansion file once it
 * listens to the bus, and prepares the file in the background.
 */
public final class ResourceDownloaderService_ extends ExpansionDownloadService {

	@Override
	public void onCreate() {
		// The fields must be set first, so the inherited onCreate already finds the bus, the URL
		// access, the OBB provider and the cache writer.
		init_();
		super.onCreate();
	}

	private void init_() {
		eventBus = EventBus.getInstance(this);
		downloadUrlDao = SharedDownloadUrlAccess.getInstance(this);
		obbProvider = ObbProviderFactory.getObbProvider(this);
		fileUtils = ContextResourceCacheWriter.create(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		super.onHandleIntent(intent);
		// Posted only after the inherited handling has returned, so subscribers hear of it once
		// that work is done.
		eventBus.post(EventBus.Event.ASSET_READY_TO_DOWNLOAD, Boolean.FALSE, "ResDownloaderSvc");
	}

	@Override
	public void prepareExpansionFile(Boolean deactivate) {
		BackgroundExecutor.execute(new DownloadTask(this, "", 0, "", deactivate));
	}

	/**
	 * super.prepareExpansionFile can only be written inside this subclass, so this private step
	 * sits behind the static bridge.
	 */
	private void superPrepareExpansionFile(Boolean deactivate) {
		super.prepareExpansionFile(deactivate);
	}

	// Lets the background task run the inherited, synchronous preparation
	static void prepareExpansionFileFromSuper(ResourceDownloaderService_ service, Boolean deactivate) {
		service.superPrepareExpansionFile(deactivate);
	}
}
