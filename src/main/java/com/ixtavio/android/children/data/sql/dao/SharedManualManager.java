package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

/**
 * Application-wide single ManualManager tied to the application context.
 */
public final class SharedManualManager extends ManualManager {
    private static SharedManualManager instance;
    private Context appContext;

    private SharedManualManager(Context context) {
        appContext = context;
    }

    public static SharedManualManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            final Context duplicate = context.getApplicationContext();
            final SharedManualManager memoizedInstance = new SharedManualManager(duplicate);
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
