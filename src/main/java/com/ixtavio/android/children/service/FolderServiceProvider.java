/*
 * Provides the single FolderService, created on the first request with the application context and
 * given the shared folder manager as folderDao.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FolderServiceProvider extends FolderService {

	private static FolderServiceProvider instance;

	private Context context;

	static public FolderServiceProvider getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new FolderServiceProvider(ctx.getApplicationContext());
			instance.initialize();
			// Putting the earlier notifier back leaves the caller's view notification unchanged by
			// the construction.
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private FolderServiceProvider(Context ctx) {
		context = ctx;
	}

	private void initialize() {
		folderDao = SharedFolderManager.getInstance(context);
	}
}
