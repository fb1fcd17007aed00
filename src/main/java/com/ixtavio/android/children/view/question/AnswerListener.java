package com.ixtavio.android.children.view.question;

import com.ixtavio.android.children.view.question.component.AnswerComponent;

/**
 * Callback pour l'event de sélection d'une réponse
 */
public interface AnswerListener {
    // Quand une réponse est sélectionnée.
    void onAnswerSelected(AnswerComponent answerComponent);
}
