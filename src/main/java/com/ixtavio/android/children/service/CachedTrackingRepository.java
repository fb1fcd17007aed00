/*
 * Provides one shared TrackingRepository whose trackingDao is the shared tracking manager. It is
 * built on the first request from the application context, so no activity context is held.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedTrackingManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CachedTrackingRepository extends TrackingRepository {

	private static CachedTrackingRepository instance;

	private Context context;

	static public CachedTrackingRepository getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CachedTrackingRepository(ctx.getApplicationContext());
			instance.initialize();
			// Putting the earlier notifier back leaves the caller's own view notification as it
			// was.
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
