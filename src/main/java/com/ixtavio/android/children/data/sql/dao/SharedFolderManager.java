package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

/**
 * Application-wide single FolderManager tied to the application context.
 */
public final class SharedFolderManager extends FolderManager {
    private static SharedFolderManager instance;
    private Context appContext;

    private SharedFolderManager(Context context) {
        appContext = context;
    }

    public static SharedFolderManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            final Context duplicate = context.getApplicationContext();
            final SharedFolderManager memoizedInstance = new SharedFolderManager(duplicate);
            // Stored before initialize(), so nested getInstance() calls during setup get this
            // object.
            instance = memoizedInstance;
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
        }

        return instance;
    }

    private void initialize() {
        // The inherited context is set before initDatabase() runs.
        context = appContext;
        initDatabase();
    }
}
