/*
 * Applies one typeface to the spanned text.
 */
package com.ixtavio.android.children.view.puzzle;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface, such as a font loaded from the assets.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(typeface);
	}

	/**
	 * Setting the typeface for measuring as well as drawing makes layout compute widths with the
	 * same font it paints, so lines neither overflow nor leave gaps.
	 */
	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
	}
}
