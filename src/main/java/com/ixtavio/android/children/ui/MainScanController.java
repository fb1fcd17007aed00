/*
 * Singleton ScanController bound to the application context. It is created like
 * MainContextRegistry, with the view-change notifier detached during construction. Its
 * toggleScanning override reposts the inherited toggle to the main looper.
 */
package com.ixtavio.android.children.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtavio.android.children.activity.HostActivity;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainScanController extends ScanController {

    private Context appContext;
    private static MainScanController instance;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainScanController(Context appContext) {
        this.appContext = appContext;
    }

    public static MainScanController getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new MainScanController(context.getApplicationContext());
            instance.initContext();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initContext() {
        // Sets the package-private context field inherited from ScanController, not
        // ContextRegistry's static one.
        this.context = appContext;
    }

    @Override
    public void toggleScanning(final HostActivity activity) {
    	// The toggle runs later on the main thread, so isScanning() read right after this call may
    	// still show the old state.
    	mainHandler.post(new Runnable() {
			@Override
			public void run() {
				MainScanController.super.toggleScanning(activity);
			}
    	});
    }

}
