/*
 * Lazily creates one process-wide MainContextRegistry from the caller's application context and
 * copies that context into ContextRegistry's static field. While the instance is built, the
 * current AndroidAnnotations view-change notifier is set to null and restored afterwards.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainContextRegistry extends ContextRegistry {

    private Context appContext;
    private static MainContextRegistry instance;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainContextRegistry(Context appContext) {
        this.appContext = appContext;
    }

    public static MainContextRegistry getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the long-lived static instance does not keep
            // the caller's own context. Later calls ignore their argument.
            instance = new MainContextRegistry(context.getApplicationContext());
            instance.applyContext();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void applyContext() {
        ContextRegistry.context = appContext;
    }

}
