/*
 * Pairs a blank's accepted answers with the EditText the pupil fills. isCorrect judges one blank
 * and hasAnswers checks a whole list. Both read the EditText, so it must be set first.
 */
package com.ixtavio.android.children.view.question.component.factories;

import android.widget.EditText;

import java.util.List;

/**
 * One blank to fill: its accepted answers and the EditText the pupil types into.
 */
public class Blank {

    /**
     * parseFormats never sets the id, so it stays null unless set elsewhere.
     */
    private Long id;

    private List<String> answers;

    private EditText editText;

    public Blank() {
        // empty
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Same rule as FillblankComponent.showResult: the typed text, untrimmed, equals one accepted
     * answer, case ignored.
     */
    public boolean isCorrect() {
        // Example: with the answer "naps", typing "NAPS" is correct and " naps" with a leading
        // space is not. An empty answer list always gives false.
        String text = editText.getText().toString();
        for (String answer : answers) {
            if (text.equalsIgnoreCase(answer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one blank holds some text.
     */
    public static boolean hasAnswers(List<Blank> blanks) {
        for (Blank blank : blanks) {
            // Every blank in the list must already have its EditText. An empty list gives false.
            if (blank.getEditText().getText().length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Blank [id=" + id + ", answers=" + answers + "]";
    }
}
