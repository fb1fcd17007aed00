package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton of CourseLinkDao holding the application context. The notifier is swapped
 * out and restored around construction.
 */
public final class CourseLinkDaoInstance extends CourseLinkDao {
	private static CourseLinkDaoInstance instance;
	private Context context3;
	private CourseLinkDaoInstance(Context context) {
		this.context3 = context;
	}

	public static CourseLinkDaoInstance getInstance(Context context) {
		if (instance == null) {
			OnViewChangedNotifier checkinScope = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CourseLinkDaoInstance(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(checkinScope);
		}
		return instance;
	}

	private void init() {
		// The context must be assigned before initDatabase, which reads it.
		this.context = context3;
		this.initDatabase();
	}
}
