/*
 * Lets a question view report that it has finished, passing no data.
 */
package com.ixtavio.android.children.view.question;

public interface QuestionCallback {
    public void onQuestionFinished();
}
