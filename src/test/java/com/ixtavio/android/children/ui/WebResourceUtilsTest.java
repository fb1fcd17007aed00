/*
 * Checks three string helpers: turning a URL into a file name, taking a path's last segment, and
 * telling URLs apart from plain paths.
 */
package com.ixtavio.android.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Media names in the expansion file are made from resource uids with these rules. */
@RunWith(RobolectricTestRunner.class)
public class WebResourceUtilsTest {

	@Test
	public void urlsBecomeFileNamesAndPathsTheirLastSegment() {
		assertEquals("http---h-x.png", WebResourceUtils.sanitizeFileName("http://h/x.png"));
		assertEquals("cat.png", WebResourceUtils.lastPathSegment("images/cat.png"));
		// A trailing slash is ignored: "a/b/" still gives "b".
		assertEquals("b", WebResourceUtils.lastPathSegment("a/b/"));
	}

	@Test
	public void onlyUrlsAreValid() {
		// A raw space or a complete %20 escape both pass. A percent sign that does not start a
		// valid escape fails, as does a path with no scheme.
		assertTrue(WebResourceUtils.isValidUrl("http://h/a b.png"));
		assertTrue(WebResourceUtils.isValidUrl("http://h/a%20b.png"));
		assertFalse(WebResourceUtils.isValidUrl("images/cat.png"));
		assertFalse(WebResourceUtils.isValidUrl("http://h/100%.png"));
	}
}
