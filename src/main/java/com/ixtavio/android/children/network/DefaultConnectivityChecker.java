/*
 * Creates a ConnectivityChecker whose inherited context is set from the given Context, so
 * isConnected can work, and fills contextRegistry from MainContextRegistry.getInstance.
 */
package com.ixtavio.android.children.network;

import android.content.Context;

import com.ixtavio.android.children.ui.MainContextRegistry;

public final class DefaultConnectivityChecker extends ConnectivityChecker {

    private Context rootContext;

    private DefaultConnectivityChecker(Context rootContext) {
        this.rootContext = rootContext;
        initialize();
    }

    public static DefaultConnectivityChecker create(Context context) {
        return new DefaultConnectivityChecker(context);
    }

    private void initialize() {
        context = rootContext;
        contextRegistry = MainContextRegistry.getInstance(rootContext);
    }

}
