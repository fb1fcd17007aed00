/*
 * Runs one full start and records its result instead of asserting on it. A file server on the base
 * URL's own port serves stubs/expansion, the host and its download service run, and the test waits
 * up to a minute for the root grid. It then prints every visible text and writes a PNG of the
 * screen. Nothing is asserted, so a start that never shows the grid still ends with a picture of
 * whatever is on screen.
 */
package com.ixtavio.android.children.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.service.ResourceDownloaderService_;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import server.FileServer;

/**
 * The start, as README runs it: the stand-in server serves the sample expansion file at the base
 * URL setting; the app downloads and checks it, imports its content and shows the root folder grid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land")
public class Launch {

	@Test
	public void launch() throws Exception {
		// Uses the port from the configured base URL rather than a free one, so that port must be
		// available on this machine.
		HttpServer server = FileServer.start(URI.create(CapicoMobileApplication.getBaseUrl()).getPort(), new File("stubs/expansion"));
		try {
			// The device's shared storage, which holds the OBB folder.
			ShadowEnvironment.addExternalDir("storage");
			HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
			// The OS's part: create the service the host started and hand it the intent.
			Intent started = shadowOf(host).getNextStartedService();
			// The service is left created after it handles its intent; nothing here destroys it.
			Robolectric.buildIntentService(ResourceDownloaderService_.class, started).create().handleIntent();

			long end = System.currentTimeMillis() + 60000;
			AbsListView grid = null;
			// Idles, sleeps 50 ms and looks the grid up again until it has children or 60 s have
			// passed; running out of time falls through without failing.
			while ((grid == null || grid.getChildCount() == 0) && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
				grid = host.findViewById(R.id.folder_list);
			}
			// One more idle, so that work posted during the last round is done before drawing.
			shadowOf(Looper.getMainLooper()).idle();

			View decor = host.getWindow().getDecorView();
			printTexts(decor);
			// Native graphics give the bitmap real pixels, sized to the decor view as laid out
			// under the 960 × 600 dp landscape qualifiers.
			Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(screen));
			// The path is relative, so the target folder must already exist under the working
			// directory or opening the stream throws FileNotFoundException.
			try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
				// PNG is lossless, so the quality argument has no effect.
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen written to target/launch.png");
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Walks depth first in child order. A view that isn't VISIBLE is skipped along with all its
	 * children, and empty texts are not printed.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("[screen] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
