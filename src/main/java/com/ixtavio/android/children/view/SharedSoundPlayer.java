/*
 * Keeps one process-wide SoundPlayer bound to the application context, created on the first
 * getInstance call.
 */
package com.ixtavio.android.children.view;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedSoundPlayer extends SoundPlayer {
	private static SharedSoundPlayer instance;
	
	private Context appContext;
	
	private SharedSoundPlayer(Context context){
		this.appContext = context;
	}
	
	public static SharedSoundPlayer getInstance(Context context){
		// Later calls ignore their context argument and return the first instance.
		if (instance == null) {
			// The active OnViewChangedNotifier is set to null while the player is built and then
			// put back, so construction runs with no notifier in place.
			OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(null);
			instance = new SharedSoundPlayer(context.getApplicationContext());
			instance.attachContext();
			OnViewChangedNotifier.replaceNotifier(old);
		}
		return instance;
	}
	
	
	private void attachContext(){
		this.context = appContext;
	}
}
