/*
 * Builds and shows a yes/no confirm dialog from the confirm_dialog layout in two steps.
 * createConfirmDialog fills the title and message, hides the picture and wires the no button to
 * cancel. showConfirmDialog then wires the yes button to the caller's listener and displays the
 * dialog. The static context field is shared by all instances and subclasses, and nothing here
 * reads it.
 */
package com.ixtavio.android.children.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class DialogHelper {

	protected static Context context;

	public Dialog createConfirmDialog(Activity caller, String title,
			String message) {
		final Dialog confirmDialog = new Dialog(caller);
		// A transparent window background leaves only the layout's own drawing visible.
		confirmDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		// Must come before setContentView, because Android rejects a window feature request once
		// content has been added.
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.confirm_dialog);
		ImageView iv = (ImageView) confirmDialog
				.findViewById(R.id.confirm_dialog_picture);
		iv.setVisibility(View.GONE);
		Button btn = (Button) confirmDialog
				.findViewById(R.id.confirm_dialog_btn_no);

		TextView titleView = (TextView) confirmDialog
				.findViewById(R.id.title_confirm_dialog);
		TextView messageView = (TextView) confirmDialog
				.findViewById(R.id.message_confirm_dialog);

		titleView.setText(title);
		messageView.setText(message);

		btn.setOnClickListener(new DialogCancelListener(confirmDialog));

		return confirmDialog;
	}

	public void showConfirmDialog(Dialog confirmDialog,
			View.OnClickListener listener, boolean cancelable) {

		Button btn = (Button) confirmDialog
				.findViewById(R.id.confirm_dialog_btn_yes);

		// cancelable governs only touches outside the dialog; the back key is not changed here.
		confirmDialog.setCanceledOnTouchOutside(cancelable);
		btn.setOnClickListener(listener);
		confirmDialog.show();
	}

}
