package com.google.android.gms.a;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics tracker (not served by any registry). It keeps the screen name and logs
 * the hits it is sent; it reports nowhere.
 */
public class d {

	private String screenName;

	/** Sets the screen name of the next hits. */
	public void a(String screenName) {
		this.screenName = screenName;
	}

	/** Sends one hit: logged with the current screen name. */
	public void a(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(hit);
		sent.put("screenName", screenName);
		Log.i("Tracker", "hit " + sent);
	}
}
