/*
 * Acts on one confirmation dialog for a puzzle screen. The response id fixed at construction
 * chooses the action. Cancelling turns interaction off, "no" turns it back on, and "yes" refreshes
 * through the handler and marks the screen answered.
 */
package com.ixtavio.android.children.view.puzzle.listeners;

import android.content.DialogInterface;

import com.ixtavio.android.children.view.Refreshable;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class DialogResponseListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    private final AbstractPuzzleFragment screen;
    private final int responseId;
    private final Refreshable handler;

    public DialogResponseListener(final AbstractPuzzleFragment screen, final int responseId,
            final Refreshable handler) {
        this.screen = screen;
        this.responseId = responseId;
        this.handler = handler;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        screen.interactive = false;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // The clicked button id is not read; only responseId decides. Any id other than yes or no
        // does nothing.
        if (responseId == R.string.msg_no)
            screen.interactive = true;
        else if (responseId == R.string.msg_yes) {
            handler.refresh();
            screen.answered = true;
        }
    }
}
