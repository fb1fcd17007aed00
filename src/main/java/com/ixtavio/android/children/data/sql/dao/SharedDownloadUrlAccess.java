/*
 * Builds a single instance from the application context, and sets BaseDao's context and opens the
 * database before handing the instance out. markAllDownloaded returns at once: the inherited work
 * runs on BackgroundExecutor in the serial queue "THREADING_SERIAL_INDEXES", so tasks in that
 * queue run one after another, in the order they were submitted.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide single instance; markAllDownloaded() hands the inherited work to a SerialIndexTask
 * instead of running it inline.
 */
public final class SharedDownloadUrlAccess extends DownloadUrlAccess {
    private static SharedDownloadUrlAccess instance;
    private Context appContext;

    private SharedDownloadUrlAccess(Context context) {
        // Only stores the context; initialize opens the database.
        appContext = context;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static SharedDownloadUrlAccess getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Assigned before initialize(), so a getInstance() call made during initialization
            // gets this object instead of building another.
            instance = new SharedDownloadUrlAccess(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        // BaseDao.initDatabase reads the context field, so it has to be set first.
        context = appContext;
        initDatabase();
    }

    @Override
    public void markAllDownloaded() {
        // An empty id and zero delay queue the task to run as soon as its serial queue allows.
        BackgroundExecutor.execute(new SerialIndexTask("", 0, "THREADING_SERIAL_INDEXES"));
    }

    class SerialIndexTask extends BackgroundExecutor.Task {
        SerialIndexTask(String id, int delay, String serial) {
            super(id, delay, serial);
        }

        @Override
        public void execute() {
            // Call the inherited implementation directly
            try {
                // The qualified super call is required; plain markAllDownloaded() would hit the
                // override and create yet another task.
                SharedDownloadUrlAccess.super.markAllDownloaded();
            } catch (Throwable e) {
                // Failures are passed to the default uncaught handler instead of escaping execute().
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }
}
