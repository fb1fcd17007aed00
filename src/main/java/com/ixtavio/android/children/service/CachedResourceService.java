/*
 * Builds one process-wide ResourceService on the first request and returns the same object on
 * every later call. getInstance keeps the caller's application context. initialize then fills the
 * inherited context, cache writer, course DAO, download-URL DAO and OBB provider, so every
 * ResourceService method works as soon as the instance is returned.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.application.ObbProviderFactory;
import com.ixtavio.android.children.cache.ContextResourceCacheWriter;
import com.ixtavio.android.children.data.sql.dao.SharedDownloadUrlAccess;
import com.ixtavio.android.children.data.sql.dao.SharedSimpleDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CachedResourceService extends ResourceService {

	private static CachedResourceService instance;

	private Context appContext;

	static public CachedResourceService getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CachedResourceService(ctx.getApplicationContext());
			instance.initialize();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private CachedResourceService(Context ctx) {
		appContext = ctx;
	}

	/**
	 * Must run before the instance is returned, because the inherited fields stay null until this
	 * point.
	 */
	private void initialize() {
		context = appContext;
		fileUtils = ContextResourceCacheWriter.create(appContext);
		courseDao = SharedSimpleDao.getInstance(appContext);
		resourceDao = SharedDownloadUrlAccess.getInstance(appContext);
		obbProvider = ObbProviderFactory.getObbProvider(appContext);
	}

}
