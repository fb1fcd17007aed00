/*
 * Singleton DialogHelper that sets the shared static context to the application context and posts
 * showConfirmDialog to the main thread, so it can be called from any thread.
 */
package com.ixtavio.android.children.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainThreadDialogHelper extends DialogHelper {

    private static MainThreadDialogHelper instance;

    private Context rootContext;

    private MainThreadDialogHelper(Context rootContext) {
        this.rootContext = rootContext;
    }

    public static MainThreadDialogHelper getInstance(Context context) {
        if (instance == null) {
            // Swaps out the current OnViewChangedNotifier while the instance is built and restores
            // it afterwards, so the previous notifier is back in place once getInstance returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold an Activity.
            instance = new MainThreadDialogHelper(context.getApplicationContext());
            instance.initContext();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initContext() {
        context = rootContext;
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void showConfirmDialog(final Dialog confirmDialog, final View.OnClickListener listener, final boolean cancelable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs the base version once the main thread gets to this runnable, so the dialog
                // is shown on the UI thread.
                MainThreadDialogHelper.super.showConfirmDialog(confirmDialog, listener, cancelable);
            }
        });
    }

}
