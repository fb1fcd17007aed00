/*
 * Cancels the dialog it was given whenever the view is clicked; DialogHelper attaches it to the
 * confirm dialog's no button.
 */
package com.ixtavio.android.children.ui;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final Dialog dialog;

	DialogCancelListener(Dialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
