/*
 * Routes key presses from the app's own keyboard into text fields. init picks the key layout and
 * remembers the container and the task screen. onKey then validates the task, toggles shift, or
 * edits the target field: it replaces the field's selection with the typed character, or deletes
 * before the caret.
 */
package com.ixtavio.android.children.view;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixtavio.android.children.view.task.AbstractTaskFragment;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The app's own on-screen keyboard. It types into the focused field of the screen's container, or
 * into the attached field when none has focus, so the system keyboard is never needed. Its
 * validate key, when it has one, disables the keyboard and validates the task; the screen enables
 * it again when the task is not finished.
 */
public class CustomKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

	/**
	 * Values of the keyboard setting of questions and puzzles. Any other value, -1 (not set)
	 * included, gives the letters keyboard.
	 */
	public enum KeyboardType {
		/** Letters are drawn on the gesture overlay: only the control keys are shown. */
		NO_KEYBOARD(0);

		private final Integer value;

		KeyboardType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}
	}

	private ViewGroup container;
	private AbstractTaskFragment validator;
	private EditText editText;

	public CustomKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds the keys for the keyboard type; the validate key is there only when validateKey is
	 * true.
	 */
	public void init(Activity activity, ViewGroup container, SoundPlayer player, AbstractTaskFragment validator,
			Integer type, boolean validateKey) {
		this.container = container;
		this.validator = validator;
		// Only the exact value 0 selects the gesture layout; null or any other value falls through
		// to the letters layout.
		int layout = KeyboardType.NO_KEYBOARD.getValue().equals(type) ? R.xml.keyboard_gestures : R.xml.keyboard_letters;
		// The third argument is the keyboard mode: rows of the layout tagged with another mode are
		// left out, which is how the validate key is added or dropped.
		setKeyboard(new Keyboard(activity, layout, validateKey ? R.id.keyboard_validate : R.id.keyboard_no_validate));
		setPreviewEnabled(false);
		setOnKeyboardActionListener(this);
	}

	/**
	 * The field typed into while no field of the container has focus; null is allowed.
	 */
	public void attach(EditText editText) {
		this.editText = editText;
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// A disabled keyboard ignores every key, including a second validate press before the
		// screen enables it again.
		if (!isEnabled()) {
			return;
		}
		if (primaryCode == Keyboard.KEYCODE_DONE) {
			setEnabled(false);
			validator.validate();
			return;
		}
		if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift stays on until it is pressed again; typing a letter does not clear it.
			setShifted(!isShifted());
			return;
		}
		View focus = container.findFocus();
		EditText field = focus instanceof EditText ? (EditText) focus : editText;
		if (field == null) {
			return;
		}
		Editable text = field.getText();
		// The selection ends are ordered and clamped at 0, because a field without a cursor
		// reports -1.
		int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
		int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// With a bare caret at 3 this deletes the character at 2, and with 2..5 selected it
			// deletes those three. At 0 with no selection nothing is removed.
			text.delete(start == end && start > 0 ? start - 1 : start, end);
		} else {
			// The key code is taken as a character, so the letter keys must use character values
			// as their codes.
			String typed = String.valueOf((char) primaryCode);
			text.replace(start, end, isShifted() ? typed.toUpperCase() : typed);
		}
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
