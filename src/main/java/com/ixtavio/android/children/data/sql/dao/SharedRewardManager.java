/*
 * Provides one process-wide RewardManager, created lazily on the first call and connected to the
 * database before it is handed out. Storing only the application context keeps the static instance
 * from holding on to the caller's Activity or any other short-lived context.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedRewardManager extends RewardManager {
    private static SharedRewardManager instance;
    private Context appContext;

    private SharedRewardManager(Context context) {
        appContext = context;
    }

    public static SharedRewardManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SharedRewardManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        // The inherited context field is assigned before initDatabase runs.
        context = appContext;
        initDatabase();
    }
}
