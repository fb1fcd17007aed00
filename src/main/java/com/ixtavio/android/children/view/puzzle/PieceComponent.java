/*
 * Lays out one puzzle piece, sized from the piece's width and height times a percent scale. The
 * constructor shuffles the piece's resources and shows the first one as text or as an image. A
 * piece of type 3 with no resources gets a drawn shape. Images with a URL come through Picasso,
 * which calls back into the Target methods. Images without one are decoded by a PieceLoadTask on a
 * background executor, and the result is posted back through a main-looper handler as an
 * ImageSetter. A progress bar is added first and hidden once content is in place.
 */
package com.ixtavio.android.children.view.puzzle;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.android.children.ui.BitmapUtils;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.AutoResizeTextView;
import com.ixtavio.android.children.view.GeometricShapeDrawer;
import com.ixtavio.android.children.view.question.HighlightTouchListener;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.androidannotations.api.BackgroundExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * One puzzle piece, shown as a text resource, an image resource, or a drawn shape when it has no
 * resources. The onBitmapLoaded callback sets a loaded bitmap as the background.
 */
public class PieceComponent extends LinearLayout implements Target {

	/**
	 * Bound to the main looper so decodeImage, which runs on a background task, can hand its
	 * bitmap back to the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private final ProgressBar loader;
	private final PieceLite piece;
	private final Float widthScale;
	private final Float heightScale;
	private final ResourceService resourceService;
	/**
	 * Set only by setAnswerImage, so recycleBitmap never touches bitmaps loaded through Picasso.
	 */
	private Bitmap answerBitmap;

	/**
	 * Null until setRelativePosition sets all three together.
	 */
	private Float relativeX;
	private Float relativeY;
	private Float relativeRotation;

	public PieceComponent(Context context, PieceLite piece, ResourceService resourceService, Float widthScale,
			Float heightScale) {
		super(context);

		this.piece = piece;
		this.resourceService = resourceService;
		this.widthScale = widthScale;
		this.heightScale = heightScale;

		// Create the loader which we might use
		loader = new ProgressBar(context);
		loader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		List<ResourceLite> resources = piece.getResources();
		if (resources != null && resources.size() > 0) {
			// Picks a random resource by shuffling and then taking element 0. stripMarkers later
			// reads element 0 again for its style.
			Collections.shuffle(resources);
			ResourceLite resource = piece.getResources().get(0);

			// Add the loader
			addView(loader);

			if (resource.getFormat().equals("TEXT")) { // Text View
				addTextView(resource);
			} else if (resource.getFormat().equals("IMAGE")) { // Image View
				addImageView(resource);
			} else {
				// For any other format only a toast appears, and the loader added above stays
				// visible.
				Toast.makeText(context, "Ressource non supportee.", Toast.LENGTH_SHORT).show();
			}
		} else if (piece.getType() == 3) {
			GeometricShapeDrawer drawer = new GeometricShapeDrawer(context, piece, widthScale, heightScale);
			addView(drawer);
		}

	}

	private void addTextView(ResourceLite resource) {
		if (resource.getText() == null) {
			return;
		}
		// We add the view
		AutoResizeTextView view = new AutoResizeTextView(getContext());
		addView(view);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 500f);
		view.setPadding(0, 0, 0, 0);
		// Scales are percents. For example, width 200 at scale 50 gives 200 * 50 / 100 = 100 px.
		view.setLayoutParams(new LinearLayout.LayoutParams((int) (piece.getWidth() * widthScale / 100),
				(int) (piece.getHeight() * heightScale / 100)));

		String textWithStyle = resource.getText();
		// Splitting into exactly two parts means the text holds one "<P " marker. Types 6 and 7
		// are left out because they get setMaxLines(1) further down.
		if (piece.getType() != 6 && piece.getType() != 7 && TextUtils.split(textWithStyle, "<P ").length == 2) {
			view.setSingleLine();
		}

		if (textWithStyle.contains("ALIGN=")) {
			// Takes the first quoted ALIGN value; for example, ALIGN="CENTER" gives CENTER. Any
			// other value leaves the gravity unchanged.
			String alignment = textWithStyle.split("ALIGN=\"")[1].split("\"")[0];
			if ("CENTER".equalsIgnoreCase(alignment)) {
				view.setGravity(Gravity.CENTER_HORIZONTAL);
			} else if ("RIGHT".equalsIgnoreCase(alignment)) {
				view.setGravity(Gravity.RIGHT);
			} else if ("LEFT".equalsIgnoreCase(alignment)) {
				view.setGravity(Gravity.LEFT);
			}
		}

		view.setText(HtmlText.buildStyledText(getContext(), resource.getText(), true));
		this.setLayoutParams(new RelativeLayout.LayoutParams((int) (piece.getWidth() * widthScale / 100),
				(int) (piece.getHeight() * heightScale / 100)));

		// Text is shown at once, so the loader is hidden here.
		setImageLoading(false);

		if (piece.getType() == 6 || piece.getType() == 7) {
			view.setMaxLines(1);

			stripMarkers(view);

			// Type 6 passes true and type 7 passes false to the highlight listener.
			final boolean fillWithListHighlighter = piece.getType() == 6;
			view.setOnTouchListener(new HighlightTouchListener(fillWithListHighlighter, 0));
		}
	}

	// Removes the "__" markers surrounding each blank
	private void stripMarkers(AutoResizeTextView textView) {

		// Markers come in pairs; an opening "__" with no partner is dropped alone. For example,
		// "a __b__ c" becomes "a b c".
		StringBuilder builder = new StringBuilder(textView.getText().toString());
		int i = 0;
		while (i < builder.length()) {
			int idx = builder.indexOf("__", i);
			if (idx == -1) {
				break;
			}

			// After the opening marker is deleted, the text shifts left by two. So the closing
			// marker is searched from idx, and the next pass starts from where it was.
			builder.delete(idx, idx + 2);
			i = builder.indexOf("__", idx);
			if (i == -1) {
				break;
			}
			builder.delete(i, i + 2);
		}
		textView.setText(builder.toString().trim());

		// setText with a plain string drops any styling, so the style parsed from the raw resource
		// text is applied again.
		HtmlText.parseTextStyle(piece.getResources().get(0).getText()).applyTo(textView);
	}

	@Override
	public void onBitmapFailed(Drawable drawable) {
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		// Picasso's bitmap becomes the background but is not stored in answerBitmap.
		setBackground(new BitmapDrawable(getResources(), bitmap));
		setImageLoading(false);
	}

	@Override
	public void onPrepareLoad(Drawable drawable) {
	}

	/**
	 * With no URL, the image is decoded from a local asset on a background task. Otherwise it is
	 * fetched through Picasso at the scaled size.
	 */
	private void addImageView(final ResourceLite resource) {
		if (resource.getUrl() == null) {
			setImageLoading(true);
			loadImageAsync(resource);
		} else {
			// Each dimension is clamped to at least 1. For example, width 1 at scale 50 gives int
			// 0, which becomes 1.
			int width = (int) (piece.getWidth() * widthScale / 100) > 0 ? (int) (piece.getWidth() * widthScale / 100)
					: 1;
			int height = (int) (piece.getHeight() * heightScale / 100) > 0 ? (int) (piece.getHeight() * heightScale
					/ 100) : 1;
			Picasso.with(getContext()).load(resource.getUrl()).resize(width, height).into(this);
		}
	}

	protected void loadImageAsync(final ResourceLite resource) {
		// Runs on the annotations background executor with an empty id and serial and no delay.
		BackgroundExecutor.execute(new PieceLoadTask(this, "", 0, "", resource));
	}

	protected void decodeImage(ResourceLite resource) {
		// Get the URIs
		String uid = resource.getUid();
		if (uid == null) {
			// With no uid, the service's resource URL is used as the lookup key.
			uid = resourceService.getResourceUrl(resource);
		}

		Uri resourceUri = resourceService.getResourceUri(uid);
		AssetFileDescriptor assetFileDescriptor = resourceService.openAssetFile(resourceUri);

		// Create the stream to decode the image
		InputStream stream = null;
		try {
			stream = assetFileDescriptor.createInputStream();
		} catch (IOException e) {
			Log.e("PieceComponent", "Error while getting input stream: " + e.getMessage());
			// Returning here skips setComponentImage, so the loader stays visible.
			return;
		}

		// Try to render the image out
		Bitmap bitmap = BitmapUtils.decodeBitmap(stream);

		// Scale image, if needed
		if (piece.getWidth() != 0 && piece.getHeight() != 0) {
			bitmap = BitmapUtils.scaleBitmap(bitmap, (int) (piece.getWidth() * widthScale / 100),
					(int) (piece.getHeight() * heightScale / 100));
		}

		try {
			stream.close();
		} catch (IOException e) {
			Log.e("PieceComponent", "Failed to close inputStream: " + e.getMessage());
		}

		// decodeImage runs off the main thread, so the view update is posted through the handler
		// rather than done here.
		setComponentImage(bitmap);
	}

	protected void setComponentImage(Bitmap bitmap) {
		handler.post(new ImageSetter(this, bitmap));
	}

	public void setImageLoading(boolean loading) {
		// GONE rather than INVISIBLE, so the hidden loader takes no space in the layout.
		loader.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * Keeps the bitmap for recycleBitmap and resizes the component to the bitmap's pixel
	 * size.
	 */
	final void setAnswerImage(Bitmap bitmap) {
		this.answerBitmap = bitmap;
		setBackground(new BitmapDrawable(getResources(), bitmap));
		setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
	}

	public PieceLite getPiece() {
		return piece;
	}

	public Float getRelativeX() {
		return relativeX;
	}

	public Float getRelativeY() {
		return relativeY;
	}

	public Float getRelativeRotation() {
		return relativeRotation;
	}

	public void setRelativePosition(Float x, Float y, Float r) {
		this.relativeX = x;
		this.relativeY = y;
		this.relativeRotation = r;
	}

	public void recycleBitmap() {
		// Skips a null or already-recycled bitmap, so calling this twice is harmless.
		if (answerBitmap == null || answerBitmap.isRecycled()) {
			return;
		}
		answerBitmap.recycle();
	}
}
