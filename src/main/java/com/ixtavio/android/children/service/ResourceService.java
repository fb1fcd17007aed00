/*
 * Maps resource names and asset URLs to locations. getResourceUrl puts a fixed media host in front
 * of a name. getResourceUri reduces an asset URL to a file name with resolveObbName and turns it
 * into an ObbProvider URI under media/, which openAssetFile opens through the OBB provider. A
 * subclass fills the fields before use.
 */
package com.ixtavio.android.children.service;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import com.ixtavio.android.children.application.ObbProvider;
import com.ixtavio.android.children.cache.ResourceCacheWriter;
import com.ixtavio.android.children.data.sql.dao.DownloadUrlAccess;
import com.ixtavio.android.children.data.sql.dao.SimpleDao;
import com.ixtavio.android.children.ui.WebResourceUtils;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

public class ResourceService {

	protected Context context;

	protected ObbProvider obbProvider;

	protected DownloadUrlAccess resourceDao;

	protected ResourceCacheWriter fileUtils;

	protected SimpleDao courseDao;

	public String getResourceUrl(ResourceLite resLite) {

		return "http://media.learning.example/" + resLite.getName();
	}

	public Uri getResourceUri(String assetUrl) {

		Log.i(this.getClass().toString(), "[CONTENT] resource id : " + assetUrl);

		Uri assetUri = null;
		// A null asset URL gives a null URI instead of an exception.
		if (assetUrl != null) {
			String prefix = "media/";

			String cleanName = resolveObbName(assetUrl);

			Log.d("ResourceService", "OBB content: " + cleanName);
			assetUri = ObbProvider.buildUri(prefix + cleanName);
			Log.d("ResourceService", "OBB URI: " + assetUri.toString());
		}

		return assetUri;
	}

	public AssetFileDescriptor openAssetFile(Uri uri) {
		return obbProvider.openAssetFile(uri);
	}

	public String resolveObbName(String assetUrl) {

		// Get webResource's base name from URL or filename
		String fileName;
		// Strings that pass the URL check are sanitized as a whole; any other string keeps only
		// its last path segment.
		if (WebResourceUtils.isValidUrl(assetUrl)) {
			fileName = WebResourceUtils.sanitizeFileName(assetUrl);
		} else {
			fileName = WebResourceUtils.lastPathSegment(assetUrl);
		}
		return fileName;
	}
}
