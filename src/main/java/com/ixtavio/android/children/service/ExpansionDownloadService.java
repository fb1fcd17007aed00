/*
 * Downloads and verifies the app's expansion file when the event bus asks for it. Handling an
 * intent only registers the service on the bus, onEvent starts prepareExpansionFile for
 * ASSET_READY_TO_DOWNLOAD, and onDestroy unregisters it. prepareExpansionFile fetches the file
 * over HTTP when it is absent and checks its SHA-256 against the reference hash unless a bypass
 * flag file exists. It reports ASSET_DOWNLOAD_FAILED, EXPANSION_FILE_BAD_CHECKSUM or
 * ASSET_DOWNLOADED. Two static flags, shared by all instances, record whether a preparation is
 * running and whether one has succeeded.
 */
package com.ixtavio.android.children.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.application.ObbProvider;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.application.event.EventSubscriber;
import com.ixtavio.android.children.cache.ResourceCacheWriter;
import com.ixtavio.android.children.data.sql.dao.DownloadUrlAccess;
import com.ixtavio.android.children.ui.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ExpansionDownloadService extends IntentService implements EventSubscriber {

	protected EventBus eventBus;

	protected DownloadUrlAccess downloadUrlDao;

	protected ObbProvider obbProvider;

	protected ResourceCacheWriter fileUtils;

	/**
	 * Static, so the guard holds across service instances in the process; it is true for the whole
	 * of prepareExpansionFile and reset on both of its exit paths.
	 */
	private static boolean downloading = false;

	/**
	 * Set only after the integrity check passes or is bypassed, never cleared in this class, and
	 * read through isDownloaded.
	 */
	protected static boolean downloaded = false;

	public ExpansionDownloadService() {
		super("ResDownloaderSvc");
	}

	@Override
	public void onDestroy() {
		Log.d("ResDownloaderSvc", "Destroy");
		eventBus.unregister(this);

		super.onDestroy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onHandleIntent(Intent intent) {

		Log.d("ResDownloaderSvc", "Starting");
		eventBus.register(this);

	}

	/**
	 * Returns true only when the server answers 200 and writeStreamToFile reports success; any
	 * other status or any exception gives false. The client's connections are shut down on every
	 * path.
	 */
	public boolean downloadFile(String url, File localFile) {
		boolean result = false;
		InputStream stream;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpRequest = new HttpGet(url);

		try {

			HttpResponse response = httpClient.execute(httpRequest);

			int code = response.getStatusLine().getStatusCode();
			Log.d("ResDownloaderSvc", "ExpansionFile download HTTP status code: " + code);

			if (code == HttpStatus.SC_OK) {
				stream = response.getEntity().getContent();
				result = ResourceCacheWriter.writeStreamToFile(localFile, stream);
			}

		} catch (ClientProtocolException e) {
			Log.e("ResDownloaderSvc", "ClientProtocolException: " + e.getMessage());
		} catch (IOException e) {
			Log.e("ResDownloaderSvc", "IOException: " + e.getMessage());
		} catch (Throwable e) {
			// Any other failure leaves the result false
			Log.e("ResDownloaderSvc", "Download failed: " + e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}


	/**
	 * deactivate plays no part in the work itself and is passed unchanged as the payload of
	 * ASSET_DOWNLOADED.
	 */
	public void prepareExpansionFile(Boolean deactivate) {
		// Flag downloader as active
		downloading = true;

		File localFile = obbProvider.getExpansionFile();

		// An existing file skips the download but still goes through the integrity check below.
		if (!localFile.isFile()) {
			Log.d("ResDownloaderSvc", "Expansion file does not exist");

			// Make sure file parents dirs exist
			File parentDir = localFile.getParentFile();
			if (!parentDir.isDirectory()) {
				parentDir.mkdirs();
			}

			// Build URL
			String baseUrl = CapicoMobileApplication.getBaseUrl();
			String url;
			// Joins base URL and file name with exactly one slash, so a base ending in files and
			// one ending in files/ both give files/ followed by the expansion file's name.
			if (baseUrl.charAt(baseUrl.length() - 1) != '/') {
				url = baseUrl + "/" + localFile.getName();
			} else {
				url = baseUrl + localFile.getName();
			}
			Log.d("ResDownloaderSvc", "Downloading package from URL: " + url);

			// Download it!
			boolean succeeded = downloadFile(url, localFile);
			// A failed download returns before the integrity check, so neither the checksum event
			// nor the success event is posted.
			if (!succeeded) {
				// Failed to download it
				eventBus.post(EventBus.Event.ASSET_DOWNLOAD_FAILED);

				// Flag downloader as inactive
				downloading = false;
				return;
			}

		} else {
			Log.d("ResDownloaderSvc", "Extension file is there");
		}

		// Check expansion file integrity
		boolean ok;
		// If no-hash.capico exists in the app's private files directory, the file is accepted
		// without being hashed.
		File noHashFlag = new File(getFilesDir(), "no-hash.capico");
		if (noHashFlag.exists()) {
			Log.d("ResDownloaderSvc", "File 'no-hash.capico' exists. Bypassing expansion file integrity check.");
			ok = true;
		} else {
			Log.d("ResDownloaderSvc", "Verifying expansion file integrity");
			ok = verifyIntegrity(localFile);
		}
		if (!ok) {
			Log.e("ResDownloaderSvc", "Expansion File integrity check failed");
			eventBus.post(EventBus.Event.EXPANSION_FILE_BAD_CHECKSUM);
		} else {
			Log.d("ResDownloaderSvc", "Expansion File integrity check succeeded");

			// Mark files as downloaded before ending routine
			downloadUrlDao.markAllDownloaded();
			// Set only after markAllDownloaded has run, and before the success event is posted.
			downloaded = true;
			eventBus.post(EventBus.Event.ASSET_DOWNLOADED, deactivate, "ResDownloaderSvc");
		}

		// Flag downloader as inactive
		downloading = false;
	}

	/**
	 * Hashes the whole file with SHA-256 and compares the hex string exactly, case included, with
	 * the reference hash. A missing file, a read or close error, or a null local hash all give
	 * false.
	 */
	protected boolean verifyIntegrity(File file) {
		boolean ok = false;
		try {
			InputStream in = new FileInputStream(file);

			// Compute file's hash
			String localHash = HashUtils.computeSha256Hex(in);
			in.close();
			Log.d("ResDownloaderSvc", "Local file hash: " + localHash);

			// Get reference hash
			String refHash = CapicoMobileApplication.getExpansionHash();
			Log.d("ResDownloaderSvc", "Reference hash: " + refHash);
			if (localHash != null) {
				ok = localHash.equals(refHash);
			}

		} catch (FileNotFoundException e) {
			Log.e("ResDownloaderSvc", "Failed to find expansion file: " + e.getMessage());
		} catch (IOException e) {
			Log.e("ResDownloaderSvc", "Failed to close InputStream: " + e.getMessage());
		}
		return ok;
	}

	@Override
	public void onEvent(EventBus.Event event, Object data) {
		switch (event) {
		case ASSET_READY_TO_DOWNLOAD:
			Log.d("ResDownloaderSvc", "[EVENT] received " + event.toString());
			// A request that arrives while a preparation is running is dropped, not queued; data
			// must be a Boolean or null for the cast to succeed.
			if (!downloading) {
				prepareExpansionFile((Boolean) data);
			}
			break;
		default:
			break;
		}
	}

	public static boolean isDownloaded() {
		return downloaded;
	}
}
