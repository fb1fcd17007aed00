package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;

public final class CachedTrackingRepository extends TrackingRepository {

	private static CachedTrackingRepository instance;

	private Context context;

	static public CachedTrackingRepository getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			org.androidannotations.api.view.OnViewChangedNotifier tmp = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			instance = new CachedTrackingRepository(ctx.getApplicationContext());
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(tmp);
		}
		return instance;
	}

	private CachedTrackingRepository(Context ctx) {
		context = ctx;
	}

	private void initialize() {
		trackingDao = SharedTrackingManager.getInstance(context);
	}
}
