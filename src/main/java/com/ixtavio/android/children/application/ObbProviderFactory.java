/*
 * Acquires a client for ObbProvider's authority, takes the in-process provider object from it, and
 * releases the client before returning the provider.
 */
package com.ixtavio.android.children.application;

import android.content.ContentProviderClient;
import android.content.Context;

/**
 * Gives the application's {@link ObbProvider}, the one the system created from the manifest.
 */
public final class ObbProviderFactory {

	private ObbProviderFactory() {
	}

	public static ObbProvider getObbProvider(Context context) {
		ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(ObbProvider.AUTHORITY);
		ObbProvider provider = (ObbProvider) client.getLocalContentProvider();
		client.release();
		return provider;
	}
}
