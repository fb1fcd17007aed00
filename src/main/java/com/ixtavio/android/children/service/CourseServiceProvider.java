/*
 * Provides the single CourseService, created on the first request with the application context and
 * given its courseDao from CourseAccessInstance.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseServiceProvider extends CourseService {

	private static CourseServiceProvider instance;

	private Context context;

	static public CourseServiceProvider getInstance(Context ctx) {
		if (instance == null) {
			// Detach the current notifier while the instance is built, then restore it
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new CourseServiceProvider(ctx.getApplicationContext());
			instance.initialize();
			// Putting the earlier notifier back leaves the caller's view notification unchanged by
			// the construction.
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private CourseServiceProvider(Context ctx) {
		context = ctx;
	}

	private void initialize() {
		courseDao = CourseAccessInstance.getInstance(context);
	}
}
