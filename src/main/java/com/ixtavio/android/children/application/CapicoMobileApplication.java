/*
 * onCreate copies the base URL, the expansion hash and the font scale into static fields, so the
 * static getters can serve them without a context. Before onCreate runs, the two strings are null
 * and the font scale is 1. There is one event bus per application instance, and
 * EventBus.getInstance reaches it.
 */
package com.ixtavio.android.children.application;

import android.app.Application;

import com.ixtavio.android.children.application.event.EventBus;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The application: holds the settings read at start (base URL and hash of the expansion file),
 * the content mode, the font scale, the analytics tracker and the event bus.
 */
public class CapicoMobileApplication extends Application {

	private static String baseUrl;

	private static String expansionHash;

	private static float fontScale = 1f;

	private static final ApplicationMode appMode = ApplicationMode.FOLDER;

	private final com.google.android.gms.a.d tracker = new com.google.android.gms.a.d();

	private final EventBus eventBus = new EventBus();

	@Override
	public void onCreate() {
		super.onCreate();
		baseUrl = getString(R.string.base_url);
		expansionHash = getString(R.string.expansion_hash);
		// Read once at start; a later change of the system font size is not picked up here.
		fontScale = getResources().getConfiguration().fontScale;
	}

	/**
	 * The server folder that holds the expansion file.
	 */
	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * The SHA-256 of the expansion file, in lower-case hex.
	 */
	public static String getExpansionHash() {
		return expansionHash;
	}

	public static float getFontScale() {
		return fontScale;
	}

	public static ApplicationMode getAppMode() {
		return appMode;
	}

	public com.google.android.gms.a.d getTracker() {
		return tracker;
	}

	public EventBus getEventBus() {
		return eventBus;
	}
}
