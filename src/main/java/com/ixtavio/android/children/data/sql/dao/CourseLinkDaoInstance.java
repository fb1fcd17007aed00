/*
 * Lazily creates one CourseLinkDao bound to the application context and opens its database before
 * first use.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseLinkDaoInstance extends CourseLinkDao {
	private static CourseLinkDaoInstance instance;
	private Context appContext;
	private CourseLinkDaoInstance(Context context) {
		this.appContext = context;
	}

	public static CourseLinkDaoInstance getInstance(Context context) {
		if (instance == null) {
			// The view-change notifier is set to null during construction and init, and then
			// restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CourseLinkDaoInstance(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init() {
		this.context = appContext;
		this.initDatabase();
	}
}
