/*
 * Base of the answer views. By default an answer is unfilled, unhighlighted and incorrect, and has
 * no text. isAnswered, isCorrect and buildAnswer are built on isFilled, hasHighlight,
 * isAnswerCorrect and getAnswers, so overriding those base checks changes the derived ones too.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;

import java.util.List;

/**
 * The answer part of a question, one subclass per question type. A subclass overrides the checks
 * and the result display its type has.
 */
public abstract class AbstractAnswerComponent extends RelativeLayout {

    protected List<AnswerLite> answers;

    public AbstractAnswerComponent(Context context) {
        super(context);
    }

    public abstract void reset();

    /**
     * Shows what was right and what was wrong.
     */
    public void showResult() {
    }

    /**
     * Shows the expected highlights beside the pupil's.
     */
    public void highlightBlanks() {
    }

    /**
     * Returns a boxed Boolean, and the default is always false, never null.
     */
    public Boolean isAnswerCorrect() {
        return false;
    }

    public Boolean isCorrect() {
        return isAnswerCorrect();
    }

    public boolean isFilled() {
        return false;
    }

    public boolean hasHighlight() {
        return false;
    }

    /**
     * False while the pupil has given nothing yet.
     */
    public boolean isAnswered() {
        // Example: with both defaults, a component reports itself unanswered. A subclass that
        // overrides only isFilled to return true becomes answered.
        return isFilled() || hasHighlight();
    }

    /**
     * The pupil's answers as text, one string per answer.
     */
    public String[] getAnswers() {
        // Returns a new empty array on each call, never null.
        return new String[0];
    }

    /**
     * The pupil's answer in the form it is tracked in.
     */
    public String[] buildAnswer() {
        return getAnswers();
    }
}
