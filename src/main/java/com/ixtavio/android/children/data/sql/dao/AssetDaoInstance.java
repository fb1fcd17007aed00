/*
 * Lazily creates one process-wide AssetDao bound to the application context and opens its database
 * once. It also moves index creation onto a background task.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetDaoInstance extends AssetDao {
	private static AssetDaoInstance instance;
	private Context appContext;
	private AssetDaoInstance(Context context) {
		this.appContext = context;
	}

	public static AssetDaoInstance getInstance(Context context) {
		if (instance == null) {
			// The view-change notifier is set to null while the instance is built and restored
			// afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new AssetDaoInstance(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init() {
		this.context = appContext;
		this.initDatabase();
	}

	@Override
	public void createIndexes() {

		// Tasks that share the serial id run one after another, so overlapping calls to
		// createIndexes do not run concurrently.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "THREADING_SERIAL_INDEXES") {

			@Override
			public void execute() {
				try {
					AssetDaoInstance.super.createIndexes();
				} catch (Throwable e) {
					// Anything thrown is passed to the default uncaught-exception handler instead
					// of staying inside the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
