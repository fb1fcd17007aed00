/*
 * Keeps one answer card per answer, built in the same order as the answers, and judges a
 * multiple-choice question only from the cards' checked states. Every card's checked state must
 * match whether its answer is correct. The same click listener is set on every card, and results
 * are shown card by card from each answer's own correctness flag.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;

import com.ixtavio.android.children.view.question.AnswerListener;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple choice: one card per answer. The layout component places the cards; this keeps them
 * and judges the choice: right when the checked cards are exactly the correct answers.
 */
public class QCMComponent extends AbstractAnswerComponent {

    /**
     * Filled once in the constructor and never rebuilt. getAnswerComponentList returns this very
     * list, so the layout places the same card instances that are judged here.
     */
    private final List<AnswerComponent> answerComponents = new ArrayList<AnswerComponent>();

    public QCMComponent(Context context, List<AnswerLite> answers) {
        super(context);
        // answers is not declared in this class, so it is kept on the base component.
        this.answers = answers;
        for (AnswerLite answer : answers) {
            answerComponents.add(AnswerComponent_.build(context, answer));
        }
    }

    public List<AnswerComponent> getAnswerComponentList() {
        return answerComponents;
    }

    /**
     * Every card is built in the constructor, so this can be called any time afterwards. A later
     * call replaces the listener on every card.
     */
    public void setOnAnswerClickedListener(AnswerListener listener) {
        for (AnswerComponent answerComponent : answerComponents) {
            answerComponent.setListener(listener);
        }
    }

    @Override
    public void reset() {
        // nothing to do
    }

    /**
     * Marks each card as a good or a wrong answer.
     */
    @Override
    public void showResult() {
        for (AnswerComponent answerComponent : answerComponents) {
            answerComponent.showResult(answerComponent.getAnswer().isCorrect());
        }
    }

    @Override
    public Boolean isAnswerCorrect() {
        for (AnswerComponent answerComponent : answerComponents) {
            // Example: A is correct and B is wrong. Checking A and B fails at B, since it is
            // checked but not correct, while checking only A passes. When no answer is correct and
            // nothing is checked, this returns true, and an empty answer list also returns true.
            if (answerComponent.isChecked() != answerComponent.getAnswer().isCorrect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isAnswered() {
        // One checked card is enough, whether or not it is correct.
        for (AnswerComponent answerComponent : answerComponents) {
            if (answerComponent.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The texts shown on the checked cards, in the order shown.
     */
    @Override
    public String[] getAnswers() {
        List<String> checked = new ArrayList<String>();
        for (AnswerComponent answerComponent : answerComponents) {
            if (answerComponent.isChecked()) {
                checked.add(answerComponent.getAnswer().getDisplayedResponses());
            }
        }
        // Returns an empty array when no card is checked.
        return checked.toArray(new String[checked.size()]);
    }
}
