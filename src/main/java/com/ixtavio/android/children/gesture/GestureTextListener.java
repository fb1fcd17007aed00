/*
 * Turns handwriting drawn on a GestureOverlayView into text in whichever EditText has focus. Each
 * finished gesture is matched against a gesture library loaded from a raw resource, and the top
 * prediction's name is appended when its score is above 2.0. A stroke started more than 50 pixels
 * to either side of the current gesture's box clears the overlay and starts a new character. A
 * stroke started near the box continues the same character, so the character inserted last time is
 * deleted before the combined gesture is recognised again. The cancelled and unrecognized flags
 * carry this decision between callbacks.
 */
package com.ixtavio.android.children.gesture;

import android.app.Activity;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class GestureTextListener implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener{

	private final Activity activity;

	private float startX = 0f;

	private boolean unrecognized;

	private boolean cancelled = true;

	private GestureLibrary gestureLibrary;

	public GestureTextListener(final Activity activity) {
		gestureLibrary = GestureLibraries.fromRawResource(activity, R.raw.gestures);
		gestureLibrary.load();
		this.activity = activity;
	}

	@Override
	public void onGesturePerformed(GestureOverlayView gestureOverlayView, Gesture gesture) {
		cancelled = true;
		unrecognized = false;
	}

	public void insertRecognizedGesture(Gesture gesture){
		EditText editText = getFocusedEditText();
		ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
		if (!predictions.isEmpty()) {
			Prediction prediction = predictions.get(0);
			// Scores of 2.0 or less insert nothing and set unrecognized, so the next continuation
			// stroke does not delete a character. An empty prediction list leaves the flag as it
			// was.
			if (prediction.score > 2.0) {
				if (editText != null) {
					editText.setText(editText.getText().toString() + prediction.name);
					// Moves the cursor to the end so that later characters are appended after the
					// new one.
					editText.setSelection(editText.getText().toString().length());
				}
				unrecognized = false;
			} else {
				unrecognized = true;
			}

		}
	}

	public void deleteLastCharacter(){
		EditText editText = getFocusedEditText();
		// Empty text is left alone. Otherwise the last character is dropped and the cursor moved
		// to the end.
		if (editText != null && editText.getText().toString() != null && !"".equals(editText.getText().toString())) {
			editText.setText(editText.getText().toString().subSequence(0, editText.getText().toString().length() - 1));
			editText.setSelection(editText.getText().toString().length());
		}
	}

	@Override
	public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
		startX = event.getX();
		// Example: with a box from left 100 to right 200, a touch at x 260 is far because 200 is
		// less than 210, while a touch at x 240 counts as a continuation.
		if (overlay.getGesture().getBoundingBox().right < startX-50 ||
				startX + 50 < overlay.getGesture().getBoundingBox().left) {
			cancelled = true;
			unrecognized = false;
			// Remove here the strokes which should''nt been seen
			overlay.getGesture().getStrokes().clear();
		} else {
			cancelled = false;
		}
	}

	@Override
	public void onGesture(GestureOverlayView overlay, MotionEvent event) {

	}

	@Override
	public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
		// The previous guess is removed only when this stroke continued a gesture and that guess
		// had actually been inserted.
		if (!cancelled && !unrecognized)
			deleteLastCharacter();
		cancelled = false;
		// Insert here the recognized character
		insertRecognizedGesture(overlay.getGesture());
	}

	@Override
	public void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {

	}

	/**
	 * Returns null when the focused view is missing or is not an EditText. Callers then skip any
	 * text change.
	 */
	private EditText getFocusedEditText(){
		View view = activity.getWindow().getCurrentFocus();
		EditText editText = null;
		if (view instanceof EditText) {
			editText = (EditText) view;
		}
		return editText;
	}
}
