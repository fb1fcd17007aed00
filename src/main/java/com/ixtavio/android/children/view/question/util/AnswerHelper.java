/*
 * Helpers for the question screen. One builds the tracked answer string from the layout's answer
 * component. The other picks a blank's frame drawable from whether the blank is still in its
 * initial state.
 */
package com.ixtavio.android.children.view.question.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ixtavio.android.children.view.question.component.AbstractLayoutComponent;
import com.ixtavio.android.children.view.question.component.factories.Blank;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * What the question screen needs from a question's answers: the tracked answer text and the look
 * of the blanks.
 */
public final class AnswerHelper {

    private AnswerHelper() {
    }

    /**
     * The pupil's answer as tracked: the answer texts joined by ",", the same way as the displayed
     * answers are.
     */
    public static String getAnsweredText(AbstractLayoutComponent layoutComponent) {
        // Example: the answers "cat" and "dog" are tracked as "cat,dog".
        return TextUtils.join(",", layoutComponent.getAbstractAnswerComponent().buildAnswer());
    }

    /**
     * A blank not typed in yet has a dashed frame, one typed in a plain frame.
     */
    public static void styleBlank(Blank blank, boolean initial, Resources resources) {
        // initial selects the dashed frame and any later state selects the plain one.
        blank.getEditText().setBackground(resources.getDrawable(initial ? R.drawable.white_rectangle_dash_stroke
                : R.drawable.white_rectangle_plain_stroke));
    }
}
