/*
 * Provides one process-wide SimpleDao, created lazily on the first request and connected to the
 * database before it is returned. Keeping only the application context stops the static instance
 * from holding on to the caller's Activity or any other short-lived context.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedSimpleDao extends SimpleDao {
    private static SharedSimpleDao instance;
    private Context appContext;

    private SharedSimpleDao(Context context) {
        appContext = context;
    }

    public static SharedSimpleDao getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SharedSimpleDao(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        // The inherited context field is set before initDatabase runs.
        context = appContext;
        initDatabase();
    }
}
