package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;

/**
 * Process-wide single instance; markAllDownloaded() hands the inherited work to a SerialIndexTask
 * instead of running it inline.
 */
public final class SerialIndexingDao extends DownloadUrlAccess {
    private static SerialIndexingDao instance;
    private Context appContext;

    private SerialIndexingDao(Context context) {
        appContext = context;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static SerialIndexingDao getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is built, then restore it
            org.a.a.b.c old = org.a.a.b.c.a((org.a.a.b.c) null);
            final Context duplicate = context.getApplicationContext();
            final SerialIndexingDao memoizedInstance = new SerialIndexingDao(duplicate);
            // Assigned before initialize(), so a getInstance() call made during initialization
            // gets this object instead of building another.
            instance = memoizedInstance;
            instance.initialize();
            org.a.a.b.c.a(old);
        }

        return instance;
    }

    private void initialize() {
        context = appContext;
        initDatabase();
    }

    @Override
    public void markAllDownloaded() {
        org.a.a.a_2.a(new SerialIndexTask("", 0, "THREADING_SERIAL_INDEXES"));
    }

    class SerialIndexTask extends org.a.a.a_2.a_3 {
        SerialIndexTask(String id, int delay, String serial) {
            super(id, delay, serial);
        }

        @Override
        public void a() {
            // Call the inherited implementation directly
            try {
                // The qualified super call is required; plain markAllDownloaded() would hit the
                // override and create yet another task.
                SerialIndexingDao.super.markAllDownloaded();
            } catch (Throwable e) {
                // Failures are passed to the default uncaught handler instead of escaping a().
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }
}
