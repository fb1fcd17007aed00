package com.google.android.gms.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics tracker (not served by any registry). It keeps the screen name and the
 * hits it was sent and logs them; it reports nowhere.
 */
public class d {

	private String screenName;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	/** Sets the screen name of the next hits. */
	public void a(String screenName) {
		this.screenName = screenName;
	}

	/** Sends one hit: kept with the current screen name and logged. */
	public void a(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(hit);
		sent.put("screenName", screenName);
		hits.add(sent);
		Log.i("Tracker", "hit " + sent);
	}

	public List<Map<String, String>> getHits() {
		return hits;
	}
}
