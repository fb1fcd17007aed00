/*
 * Builds the confirm dialog on a real activity and shows it with a listener that sets a flag. It
 * then checks the message view, that Yes runs the listener, and that No dismisses the dialog.
 */
package com.ixtavio.android.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import static org.robolectric.Shadows.shadowOf;

/** The confirm dialog that the validate path shows: "No" cancels it, "Yes" runs the listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

	@Test
	public void noCancelsAndYesRunsTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogHelper helper = new DialogHelper();
		Dialog dialog = helper.createConfirmDialog(activity, "Title", "Message");
		// A one-element array lets the lambda set the flag, since a captured local must be
		// effectively final.
		final boolean[] yes = { false };
		helper.showConfirmDialog(dialog, v -> yes[0] = true, false);
		assertTrue(dialog.isShowing());
		assertEquals("Message", ((TextView) dialog.findViewById(R.id.message_confirm_dialog)).getText().toString());

		// Yes is clicked first, while the dialog is still showing and No can still be clicked
		// afterwards.
		dialog.findViewById(R.id.confirm_dialog_btn_yes).performClick();
		assertTrue(yes[0]);
		dialog.findViewById(R.id.confirm_dialog_btn_no).performClick();
		// The dismissal only shows once the main looper has run its queued work, so the looper is
		// idled before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
