/*
 * On every touch, reapplies configureInput to the dictation component's answer field and, on a
 * press, focuses that field if it lacks focus; returning false lets the field still handle the
 * touch itself.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.MotionEvent;
import android.view.View;

class DictationTouchListener implements View.OnTouchListener {

    final DictationComponent component;

    DictationTouchListener(DictationComponent component) {
        this.component = component;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DictationComponent.configureInput(component.answerText);
        if (event.getAction() == MotionEvent.ACTION_DOWN && !component.answerText.hasFocus()) {
            component.answerText.requestFocus();
        }
        return false;
    }
}
