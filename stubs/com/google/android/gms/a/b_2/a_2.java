package com.google.android.gms.a.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics screen-view hit builder (not served by any registry): a() builds the
 * hit map that the tracker stand-in keeps.
 */
public class a_2 {

	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("hitType", "screenview");
		return hit;
	}
}
