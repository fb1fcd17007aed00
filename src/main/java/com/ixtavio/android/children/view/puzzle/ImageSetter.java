/*
 * Runs on the main thread after a background decode. It always hides the loader, and installs the
 * bitmap as the answer image only when decoding produced one.
 */
package com.ixtavio.android.children.view.puzzle;

import android.graphics.Bitmap;

class ImageSetter implements Runnable {

	final PieceComponent component;
	final Bitmap bitmap;
	
	ImageSetter(PieceComponent component, Bitmap bitmap) {
		this.component = component;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		component.setImageLoading(false);
		if (bitmap != null) {
			component.setAnswerImage(bitmap);
		}
	}
}
