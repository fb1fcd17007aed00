/*
 * Turns a content URI into a zip entry path by dropping the leading slash, copies that entry out
 * of the expansion file into the cache, and returns a read-only descriptor for the copy. Only
 * reading is supported: query, getType, insert, delete and update answer null or 0. buildUri is
 * the inverse of that mapping, so buildUri("img/a.png") opens the entry img/a.png.
 */
package com.ixtavio.android.children.application;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.ixtavio.android.children.cache.ResourceCacheWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serves the media of the expansion file: content://AUTHORITY/path is the entry path of the zip
 * main.(versionCode).(package).obb in the application's OBB folder.
 */
public class ObbProvider extends ContentProvider {

	public static final String AUTHORITY = "mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.obb";

	public static Uri buildUri(String path) {
		return Uri.parse("content://" + AUTHORITY + "/" + path);
	}

	@Override
	public boolean onCreate() {
		// Nothing to set up, since the expansion file is located again on each open.
		return true;
	}

	public File getExpansionFile() {
		Context context = getContext();
		// Stays 0 when the package info is missing, which gives a main.0.<package>.obb name.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("ObbProvider", "No package info: " + e.getMessage());
		}
		// For example, version code 12 gives main.12.<package>.obb in the OBB folder.
		return new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
	}

	/**
	 * The entry is copied out of the zip into the cache folder, and the copy is opened; null when
	 * the entry cannot be read.
	 */
	public AssetFileDescriptor openAssetFile(Uri uri) {
		String path = uri.getPath().substring(1);
		try {
			// The zip is opened on every call, and the finally block closes it even when no entry
			// is found or the copy fails.
			ZipFile zip = new ZipFile(getExpansionFile());
			try {
				ZipEntry entry = zip.getEntry(path);
				if (entry == null) {
					Log.e("ObbProvider", "No entry " + path + " in the expansion file");
					return null;
				}
				// The copy keeps the entry's relative path under cache/obb, so entries with the
				// same name in different folders get separate files; it is rewritten on every
				// open.
				File copy = new File(getContext().getCacheDir(), "obb/" + path);
				copy.getParentFile().mkdirs();
				ResourceCacheWriter.writeStreamToFile(copy, zip.getInputStream(entry));
				// Offset 0 and the copy's full length, so the descriptor covers the whole file.
				return new AssetFileDescriptor(ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY), 0,
						copy.length());
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			Log.e("ObbProvider", "Failed to open " + path + ": " + e.getMessage());
			return null;
		}
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		// The mode is ignored, and the copy is always opened read-only.
		return openAssetFile(uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * A media entry: its uri and its opened descriptor.
	 */
	public static class ObbResult {

		private final Uri uri;

		private final AssetFileDescriptor descriptor;

		public ObbResult(Uri uri, AssetFileDescriptor descriptor) {
			this.uri = uri;
			this.descriptor = descriptor;
		}

		public Uri getUri() {
			return uri;
		}

		public AssetFileDescriptor getDescriptor() {
			return descriptor;
		}
	}
}
