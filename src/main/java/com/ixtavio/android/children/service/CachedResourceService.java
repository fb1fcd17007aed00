package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.application.ObbProviderFactory;
import com.ixtavio.android.children.cache.ContextResourceCacheWriter;
import com.ixtavio.android.children.data.sql.dao.SerialIndexingDao;
import com.ixtavio.android.children.data.sql.dao.SharedSimpleDao;

public final class CachedResourceService extends ResourceService {

	private static CachedResourceService instance;

	private Context appContext;

	static public CachedResourceService getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			org.androidannotations.api.view.OnViewChangedNotifier tmp = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			instance = new CachedResourceService(ctx.getApplicationContext());
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(tmp);
		}
		return instance;
	}

	private CachedResourceService(Context ctx) {
		appContext = ctx;
	}

	private void initialize() {
		context = appContext;
		fileUtils = ContextResourceCacheWriter.create(appContext);
		courseDao = SharedSimpleDao.getInstance(appContext);
		resourceDao = SerialIndexingDao.getInstance(appContext);
		obbProvider = ObbProviderFactory.getObbProvider(appContext);
	}

}
