package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

public final class SharedRewardManager extends RewardManager {
    private static SharedRewardManager instance;
    private Context appContext;

    private SharedRewardManager(Context context) {
        appContext = context;
    }

    public static SharedRewardManager getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            final Context duplicate = context.getApplicationContext();
            final SharedRewardManager memoizedInstance = new SharedRewardManager(duplicate);
            instance = memoizedInstance;
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
        }

        return instance;
    }

    private void initialize() {
        context = appContext;
        initDatabase();
    }
}
