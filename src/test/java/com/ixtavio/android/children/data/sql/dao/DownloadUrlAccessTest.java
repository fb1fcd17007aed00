/*
 * Checks that URLs added to DownloadUrlAccess count as downloaded only after markAllDownloaded has
 * run on the background executor, and that adding a URL again raises its use count instead of
 * adding a second row.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.DownloadUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The media urls count as downloaded once the expansion file has passed its check. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUrlAccessTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		// The marking runs on the background executor, waited for by idle. Not in place: a task of a
		// serial run in place stays listed as running and holds back the later tasks of that serial.
		AppFixture.runInBackground();
	}

	@After
	public void tearDown() {
		// Stops the background executor started in setUp.
		AppFixture.stop();
	}

	@Test
	public void urlsAreDownloadedOnceMarkedAndCountedPerUse() {
		DownloadUrlAccess downloads = SharedDownloadUrlAccess.getInstance(RuntimeEnvironment.getApplication());
		// Adds two URLs with the values 1 and 5; none counts as downloaded until they are marked.
		downloads.addDownloadUrls(new HashSet<>(Arrays.asList("a.png", "b.png")), 1L, 5L);
		assertTrue(downloads.getDownloadedUrls().isEmpty());

		downloads.markAllDownloaded();
		// The marking runs in the background, so the test waits for it before reading.
		AppFixture.idle();
		assertEquals(2, downloads.getDownloadedUrls().size());

		// Worked case: a.png is added again and c.png is new. The list stays at 2, with a.png now
		// used twice and b.png once, because c.png was never marked.
		downloads.addDownloadUrls(new HashSet<>(Arrays.asList("a.png", "c.png")), 1L, 6L);
		List<DownloadUrl> downloaded = downloads.getDownloadedUrls();
		assertEquals(2, downloaded.size());
		for (DownloadUrl url : downloaded) {
			assertEquals(url.getUrl(), "a.png".equals(url.getUrl()) ? 2L : 1L, (long) url.getNumberOfUse());
		}
	}
}
