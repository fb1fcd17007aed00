/*
 * Takes over touches on a blank's edit field: each event reapplies the input configuration, and a
 * press on an unfocused field gives it focus.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FillblankTouchListener implements View.OnTouchListener {

    final FillblankComponent component;
    final EditText editText;

    FillblankTouchListener(FillblankComponent component, EditText editText) {
        this.component = component;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FillblankComponent.configureInput(editText);
        if (event.getAction() == MotionEvent.ACTION_DOWN && !editText.hasFocus()) {
            editText.requestFocus();
        }
        // Returning true consumes every event, so the field's own touch handling does not run.
        return true;
    }
}
