/*
 * Starts the host with the content imported and turns scanning on in setUp, then hands codes
 * straight to the scanner fragment's onCode. Good codes must start the schedule player with the
 * matching schedule. Bad codes must each show exactly one toast and leave scanning on. The
 * time-out is reached by advancing the main looper's clock.
 */
package com.ixtavio.android.children.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ViewSwitcher;

import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.application.AppFixture;
import com.trhura.android.zbar.scanner.ZBarFragment;

import java.time.Duration;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Scanning a code on the host's scan screen: good codes, bad ones, and the time-out. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

	private HostActivity host;

	private ZBarFragment scanner;

	@Before
	public void setUp() throws Exception {
		host = AppFixture.start();
		scanner = (ZBarFragment) host.getFragmentManager().findFragmentById(R.id.scanner);
		host.findViewById(R.id.button_scan).performClick();
		AppFixture.idle();
		assertTrue(scanner.c().d());
		// Child 1 of the switcher is shown while scanning; the switcher goes back to child 0 when
		// scanning ends.
		assertEquals(1, switcher().getDisplayedChild());
	}

	@After
	public void tearDown() {
		AppFixture.stop();
	}

	private ViewSwitcher switcher() {
		return host.findViewById(R.id.scan_switcher);
	}

	@Test
	public void courseCodePlaysTheCourseSchedule() throws Exception {
		// Uses a lower-case prefix and the course's number.
		scanner.onCode("course:2");
		AppFixture.idle();
		AppFixture.assertPlayed(host, "COURSE", 2L);
	}

	@Test
	public void folderCodeInAUrlFragmentPlaysTheFolderSchedule() throws Exception {
		// The folder Drawing, which holds the course Draw and colour.
		scanner.onCode("http://capico.example/scan#Folder:10");
		AppFixture.idle();
		AppFixture.assertPlayed(host, "FOLDER", 6L);
	}

	@Test
	public void eachBadCodeIsReportedOnceAndTheScanGoesOn() throws Exception {
		// The codes are an unknown id, a non-number, a decimal, an empty id and no prefix at all.
		String[] codes = { "course:999999", "folder:x", "folder:4.2", "course:", "hello" };
		for (int i = 0; i < codes.length; i++) {
			scanner.onCode(codes[i]);
			AppFixture.idle();
			// The toast count must grow by exactly one per code, so no code is reported twice; the
			// code itself is the failure message.
			assertEquals(codes[i], i + 1, ShadowToast.shownToastCount());
			assertEquals(host.getString(R.string.msg_scan_failed), ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(host).getNextStartedActivity());
		assertFalse(host.isFinishing());
		// Scanning goes on: no activity has started and the switcher is still on child 1.
		assertEquals(1, switcher().getDisplayedChild());

		// The button stops the scan.
		host.findViewById(R.id.button_scan).performClick();
		AppFixture.idle();
		assertFalse(scanner.c().d());
		assertEquals(0, switcher().getDisplayedChild());
	}

	@Test
	public void tenSecondsWithoutACodeReportTheTimeOut() {
		// Advances the main looper's clock by 10 s with no code given, which reaches the time-out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(host.getString(R.string.msg_scan_timeout), ShadowToast.getTextOfLatestToast());
		assertFalse(scanner.c().d());
		assertEquals(0, switcher().getDisplayedChild());
	}
}
