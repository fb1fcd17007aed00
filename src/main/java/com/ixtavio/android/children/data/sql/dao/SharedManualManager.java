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
            org.a.a.b.c old = org.a.a.b.c.a((org.a.a.b.c) null);
            final Context duplicate = context.getApplicationContext();
            final SharedManualManager memoizedInstance = new SharedManualManager(duplicate);
            // Stored before initialize(), so nested getInstance() calls during setup get this
            // object.
            instance = memoizedInstance;
            instance.initialize();
            org.a.a.b.c.a(old);
        }

        return instance;
    }

    private void initialize() {
        // The inherited context is set before initDatabase() runs.
        context = appContext;
        initDatabase();
    }
}
