/*
 * Lazily creates one CourseAccess bound to the application context. init stores the context,
 * fetches the shared folder manager and then opens the database, all before the instance is
 * returned.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseAccessInstance extends CourseAccess {
	private static CourseAccessInstance instance;
	private Context appContext;
	private CourseAccessInstance(Context context) {
		this.appContext = context;
	}

	public static CourseAccessInstance getInstance(Context context) {
		if (instance == null) {
			// The view-change notifier is set to null while the instance is built, then restored.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CourseAccessInstance(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init() {
		this.context = appContext;
		folderManager = SharedFolderManager.getInstance(appContext);
		this.initDatabase();
	}
}
