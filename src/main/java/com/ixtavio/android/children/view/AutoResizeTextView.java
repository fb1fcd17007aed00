/*
 * Shrinks a TextView's text after each layout to the largest whole pixel size at which it fits the
 * padded area. It never grows the text, because the search starts from the current size. Setting a
 * smaller size triggers a new layout, which then finds the text already fitting and stops.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks, from the size set on it, until the text fits the view's bounds.
 */
public class AutoResizeTextView extends TextView {

	public AutoResizeTextView(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
		if (width <= 0 || height <= 0 || getText().length() == 0) {
			return;
		}
		// A copy, so trying sizes never changes the paint the view draws with.
		TextPaint paint = new TextPaint(getPaint());
		// The largest whole pixel size, from 1 px to the current size, at which the text fits.
		int low = 1;
		int high = (int) getTextSize();
		while (low < high) {
			// Rounding up keeps the loop moving when low and high differ by one. From size 40,
			// with text fitting up to 27: 21 fits, 31 fails, 26 fits, 28 fails, 27 fits, and the
			// result is 27.
			int middle = (low + high + 1) / 2;
			if (fits(paint, middle, width, height)) {
				low = middle;
			} else {
				high = middle - 1;
			}
		}
		if (low != (int) getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
		}
	}

	private boolean fits(TextPaint paint, float size, int width, int height) {
		paint.setTextSize(size);
		StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
				.setIncludePad(getIncludeFontPadding()).build();
		// A single-line view fits only when the text does not wrap.
		return layout.getHeight() <= height && (getMaxLines() != 1 || layout.getLineCount() == 1);
	}
}
