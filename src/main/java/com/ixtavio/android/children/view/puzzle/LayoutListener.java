/*
 * Does the one-time board setup after a layout pass, when the board's measured size is known. It
 * unregisters itself first, records the board size, shows the audio panel only if there is audio,
 * and pads the statement and question panels around it. It then calls createPieces, shakePieces
 * and setupViews in that order, focuses the first blank and, if set, starts a timer that resets
 * the overlays after the label display time.
 */
package com.ixtavio.android.children.view.puzzle;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixtavio.android.children.view.point.geometry.PixelPoint;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final AbstractPuzzleFragment owner;
	
	LayoutListener(AbstractPuzzleFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onGlobalLayout() {
		// We remove the listener
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Removing the listener first keeps later layout passes from building the pieces
			// again.
			owner.board.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			@SuppressWarnings("deprecation")
			ViewTreeObserver viewTreeObserver = owner.board.getViewTreeObserver();
			viewTreeObserver.removeGlobalOnLayoutListener(this);
		}

		owner.boardSize = new PixelPoint(owner.board.getWidth(), owner.board.getHeight());

		// Show the audio panel if needed
		owner.panel.setVisibility(owner.hasAudio ? View.VISIBLE : View.GONE);
		owner.panel.requestLayout();

		// Check if we have to reposition the frames
		if (owner.questionPanel.getVisibility() == View.VISIBLE) {
			// The panel's visibility was set just above, so this reads the new value. With the
			// audio panel gone, the statement text is left-padded by the container width.
			// Otherwise the question panel is left-padded by the panel width, and in both cases it
			// is right-padded by the container width.
			owner.statementText.setPadding(owner.panel.getVisibility() == View.GONE ? owner.container.getWidth() : 0, 0, 0,
					0);
			owner.statementText.requestLayout();

			owner.questionPanel
					.setPadding(owner.panel.getVisibility() == View.GONE ? 0 : owner.panel.getWidth(), 0, owner.container.getWidth(), 0);
			owner.questionPanel.requestLayout();
		}

		owner.createPieces();
		owner.shakePieces();

		owner.setupViews();

		Log.i(owner.logTag, "blank size :" + owner.blanks.size());

		// Give focus to the first blank
		if (owner.blanks.size() > 0) {
			owner.blanks.get(0).getEditText().requestFocus();
		}

		// Reset the overlays once the label display time is over
		Long labelDisplayTime = owner.puzzle.getLabelDisplayTime();
		// Null or 0 means the labels stay. Otherwise the interval equals the whole duration, so
		// onFinish fires once after that many milliseconds.
		if (labelDisplayTime != null && labelDisplayTime != 0) {
			LabelTimer timer = new LabelTimer(this, labelDisplayTime, labelDisplayTime);
			timer.start();
		}
	}
}
