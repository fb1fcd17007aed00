package com.ixtavio.android.children.view;

import android.content.Context;

public final class SharedSoundPlayer extends SoundPlayer {
	private static SharedSoundPlayer instance;
	
	private Context appContext;
	
	private SharedSoundPlayer(Context context){
		this.appContext = context;
	}
	
	/**
	 * Creates the single instance on first call, bound to the application context. Later calls
	 * ignore the context argument.
	 */
	public static SharedSoundPlayer getInstance(Context context){
		if (instance == null) {
			org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			instance = new SharedSoundPlayer(context.getApplicationContext());
			instance.attachContext();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
		}
		return instance;
	}
	
	
	private void attachContext(){
		this.context = appContext;
	}
}
