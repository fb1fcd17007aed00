/*
 * Provides one process-wide ManualManager, built on first use and connected to the database before
 * any caller gets it. The singleton keeps only the application context, so it never holds on to
 * the context of a short-lived screen.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedManualManager extends ManualManager {
    private static SharedManualManager instance;
    private Context appContext;

    private SharedManualManager(Context context) {
        appContext = context;
    }

    public static SharedManualManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SharedManualManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        // The inherited context field is set first, so it is in place when initDatabase runs.
        context = appContext;
        initDatabase();
    }
}
