package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;

public final class ServiceProvider extends FolderService {

	private static ServiceProvider instance;

	private Context context;

	static public ServiceProvider getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			org.androidannotations.api.view.OnViewChangedNotifier tmp = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			instance = new ServiceProvider(ctx.getApplicationContext());
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(tmp);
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
