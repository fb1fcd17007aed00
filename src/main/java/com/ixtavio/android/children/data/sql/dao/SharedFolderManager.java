/*
 * Provides one process-wide FolderManager, created lazily on the first request and connected to
 * the database before it is returned. Only the application context is kept, so the static instance
 * does not hold on to the caller's Activity or any other short-lived context.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedFolderManager extends FolderManager {
    private static SharedFolderManager instance;
    private Context appContext;

    private SharedFolderManager(Context context) {
        appContext = context;
    }

    public static SharedFolderManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SharedFolderManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        // The stored context is copied into the inherited context field before initDatabase runs.
        context = appContext;
        initDatabase();
    }
}
