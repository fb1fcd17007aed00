/*
 * Reports whether the device has an active, connected network, fetching ConnectivityManager from
 * the context field on first use and caching it.
 */
package com.ixtavio.android.children.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtavio.android.children.ui.ContextRegistry;

public class ConnectivityChecker {

	protected Context context;
	ContextRegistry contextRegistry;
	private ConnectivityManager connectivityManager;

	public boolean isConnected() {
		NetworkInfo activeNetInfo = getConnectivityManager()
				.getActiveNetworkInfo();

		// No active network gives null, which counts as not connected.
		return (activeNetInfo != null && activeNetInfo.isConnected());
	}

	private ConnectivityManager getConnectivityManager() {
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return connectivityManager;
	}

}
