/*
 * Loads one puzzle media resource off the UI thread and reports to an AbstractPuzzleFragment.
 * onPreExecute shows an indicator, loadResource resolves and opens the resource in the background,
 * and onResourceLoaded hands the descriptor or URI to the fragment by media type, then closes the
 * descriptor.
 */
package com.ixtavio.android.children.view.puzzle;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtavio.android.children.application.ObbProvider;
import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.io.IOException;

/**
 * A resource loader handling displaying it's progress to an abstract listener fragment.
 */
public class PuzzleResourceLoader extends AsyncTask<ResourceLite, Integer, ObbProvider.ObbResult>
{

	@Override
	protected ObbProvider.ObbResult doInBackground(ResourceLite... params)
	{
		return loadResource(params);
	}

	@Override
	protected void onPostExecute(ObbProvider.ObbResult result)
	{
		onResourceLoaded(result);
	}

	private String mediaType;

	private AbstractPuzzleFragment listener;

	protected ResourceService resourceService;

	public PuzzleResourceLoader(String mediaType, AbstractPuzzleFragment listener, ResourceService resourceService)
	{
		this.mediaType = mediaType;
		this.listener = listener;
		this.resourceService = resourceService;
	}

	@Override
	protected void onPreExecute()
	{
		// Only the AUDIO and IMAGE branches of onResourceLoaded hide what is shown here.
		if ("AUDIO".equals(mediaType))
			listener.setHintVisible(true);
		else
			listener.setProgressVisible(true);
	}

	protected ObbProvider.ObbResult loadResource(ResourceLite... params)
	{
		// Only the first resource is used; without a uid, this loader's service supplies a URL,
		// while the fragment's service resolves and opens it.
		String uid = params[0].getUid();
		if (uid == null)
			uid = resourceService.getResourceUrl(params[0]);
		Uri uri = listener.resourceService.getResourceUri(uid);
		return new ObbProvider.ObbResult(uri, listener.resourceService.openAssetFile(uri));
	}

	protected void onResourceLoaded(final ObbProvider.ObbResult result)
	{
		// A null result skips every update, leaving the indicator from onPreExecute visible.
		if (result != null)
		{
			String type = mediaType;

			if ("IMAGE".equals(type))
			{
				listener.setProgressVisible(false);
				setPictureDescriptor(result.getDescriptor());
			}
			if ("BACKGROUND".equals(type))
			{
				listener.setImageFromAsset(result.getDescriptor());
			}
			if ("AUDIO".equals(type))
			{
				listener.setAudioUri(result.getUri());
				listener.setHintVisible(false);
				listener.setHelpVisible(true);
				listener.playButton.callOnClick(); // autoStart
			}

			// Closed after the fragment calls return, so they must read the descriptor right away;
			// a close failure is only logged.
			AssetFileDescriptor descriptor = result.getDescriptor();
			if (descriptor != null)
			{
				try
				{
					descriptor.close();
				} catch (IOException e)
				{
					Log.e("PuzzleResourceLoader",
							"Failed to close AFD: " + e.getMessage());
				}
			}

		}
	}

	public void setPictureDescriptor(AssetFileDescriptor descriptor)
	{
		listener.setBackgroundFromAsset(descriptor);
	}
}
