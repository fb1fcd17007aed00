/*
 * Turns a touch on a fill-in option into a dragged copy. On every event, with no check of its
 * action, it builds a new view from the option text. That view becomes the only child of the
 * component's error layer and its cursor view, and the cursor then moves to the given edit field.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixtavio.android.children.view.question.component.factories.AnswerViewFactory;

class FillblankOptionTouchListener implements View.OnTouchListener {

    final FillblankComponent component;
    final String answersText;
    final EditText nextEditText;

    FillblankOptionTouchListener(FillblankComponent fillblankComponent, String text, EditText editText)
    {
        component = fillblankComponent;
        answersText = text;
        nextEditText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        View dragView = AnswerViewFactory.createView(component.getContext(), answersText, 46);
        component.errorLayer.removeAllViews();
        component.errorLayer.addView(dragView);
        component.cursorView = dragView;
        component.moveCursor(nextEditText);
        // Returning true consumes every event, so the option view's own touch handling never runs.
        return true;
    }
}
