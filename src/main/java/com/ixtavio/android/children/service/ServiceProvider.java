package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceProvider extends FolderService {

	private static ServiceProvider instance;

	private Context context;

	static public ServiceProvider getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new ServiceProvider(ctx.getApplicationContext());
			instance.initialize();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private ServiceProvider(Context ctx) {
		context = ctx;
	}

	private void initialize() {
		folderDao = SharedFolderManager.getInstance(context);
	}
}
