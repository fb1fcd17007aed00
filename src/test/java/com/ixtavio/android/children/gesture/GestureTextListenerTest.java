/*
 * Plays a fill-in-the-blank question on a tablet-sized screen and checks handwriting input. The
 * test reaches the question's fragment, its first blank, the custom keyboard and the gesture
 * overlay, then replays letter strokes from the app's gesture library as touch events. It checks
 * that each recognised letter is appended to the blank and that the keyboard's delete key removes
 * the last character.
 */
package com.ixtavio.android.children.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.question.QuestionFragment;
import com.ixtavio.android.children.view.question.component.FillblankComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Handwriting: the content package's fill-in-the-blank question without keyboard, "The
 * __sun__ is hot.".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class GestureTextListenerTest {

	@After
	public void tearDown() {
		// Stops what AppFixture.start began, so that it ends with the test.
		AppFixture.stop();
	}

	/**
	 * The letter's stroke from the app's gesture library, smaller and a little shaky, drawn with a
	 * finger on the overlay.
	 */
	private static void draw(GestureOverlayView overlay, String letter) {
		// The raw gesture library is loaded on each call; the recorded strokes come from it.
		GestureLibrary library = GestureLibraries.fromRawResource(overlay.getContext(), R.raw.gestures);
		library.load();
		// Takes the letter's first gesture and its first stroke; the points alternate x and y.
		float[] points = library.getGestures(letter).get(0).getStrokes().get(0).points;
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i += 2) {
			// The x offset alternates between +2 and -2 from point to point, so the stroke is not
			// an exact copy.
			float shake = (i / 2) % 2 == 0 ? 2 : -2;
			// The first pair sends ACTION_DOWN, the last pair ACTION_UP and the rest ACTION_MOVE;
			// a stroke of a single point would send only ACTION_DOWN.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Scales x by a half plus 20 and y by a third plus 10, and spaces event times by i, so
			// consecutive points are 2 ms apart.
			overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, 20 + points[i] / 2 + shake, 10 + points[i + 1] / 3, 0));
		}
		// Runs a second of main-looper time so that the stroke's queued work completes before the
		// next letter.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aLetterDrawnOnTheOverlayIsTypedIntoTheFocusedBlank() throws Exception {
		AppFixture.start();
		QuestionFragment question = (QuestionFragment) AppFixture.play(2L, 109L).getFragmentManager().findFragmentById(R.id.task_container);
		FillblankComponent fillblank = (FillblankComponent) ((ViewGroup) question.getView().findViewById(R.id.answers_container)).getChildAt(0);
		EditText blank = fillblank.getBlanks().get(0).getEditText();
		CustomKeyboardView keyboard = (CustomKeyboardView) question.getView().findViewById(R.id.keyboardview);
		GestureOverlayView overlay = (GestureOverlayView) question.getView().findViewById(R.id.gestureView);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertTrue(overlay.getHeight() > 0);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		// This keyboard has only three keys, one of them delete.
		assertEquals(3, keyboard.getKeyboard().getKeys().size());

		draw(overlay, "s");
		draw(overlay, "u");
		assertEquals("su", blank.getText().toString());
		// Delete removes "u", so the later "n" yields "sn".
		AppFixture.press(keyboard, Keyboard.KEYCODE_DELETE);
		draw(overlay, "n");
		assertEquals("sn", blank.getText().toString());
	}
}
