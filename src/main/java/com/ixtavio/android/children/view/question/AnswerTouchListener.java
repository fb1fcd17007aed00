package com.ixtavio.android.children.view.question;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.view.question.component.AnswerComponent;

import java.util.List;

/**
 * Gère les réponses : on les selectionnent en tappant dessus.
 */
public class AnswerTouchListener implements View.OnTouchListener {

    // On stocke les réponses avec l'identifiant du pointeur (=doigt).
    private SparseArray<AnswerComponent> pointerAnswers = new SparseArray<AnswerComponent>(10);

    /**
     * Candidate components for hit testing, in list order.
     */
    private List<AnswerComponent> answerComponents;

    public AnswerTouchListener(List<AnswerComponent> answerComponents) {
        this.answerComponents = answerComponents;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down and up events are matched per pointer, so several fingers can each hold a different
        // answer.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointerDown(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(motionEvent);
                break;
        }
        // Returning true for every event, including ACTION_DOWN, is what keeps the later move and
        // up events coming to this listener.
        return true;
    }

    private void handlePointerDown(MotionEvent motionEvent) {
        for (AnswerComponent answerComponent : answerComponents) {
            if (hitTest(answerComponent, motionEvent)) {
                // Keyed by the pointer id of the action, which stays while other fingers lift. If
                // several components contain the point, the last one in the list replaces earlier ones.
                pointerAnswers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), answerComponent);
            }
        }
    }

    private void handlePointerUp(MotionEvent motionEvent) {
        int pointerIndex = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(pointerIndex);
        AnswerComponent answerComponent = pointerAnswers.get(pointerId);

        // A pointer that went down outside every answer has no entry, so lifting it does nothing.
        if (answerComponent != null) {
            int touchX = toWindowX(motionEvent, pointerIndex);
            int touchY = toWindowY(motionEvent, pointerIndex);

            // On vérifie qu'il a relevé le doigt sur la bonne réponse
            if (getGlobalRect(answerComponent).contains(touchX, touchY)) {
                // An answer is selected only when the finger goes down and comes up inside the
                // same component. Sliding off it cancels the selection.
                answerComponent.select();
            }
            // On supprime l'id du pointeur
            pointerAnswers.delete(pointerId);
        }
    }

    // Détermine si le toucher est sur le composant.
    private boolean hitTest(AnswerComponent answerComponent, MotionEvent motionEvent) {
        int pointerIndex = motionEvent.getActionIndex();
        int touchX = toWindowX(motionEvent, pointerIndex);
        int touchY = toWindowY(motionEvent, pointerIndex);
        return getGlobalRect(answerComponent).contains(touchX, touchY);
    }

    // The pointer's position on screen, where the global rects of the answers are: its position
    // in the touched view moved by the offset of that view.
    private int toWindowX(MotionEvent motionEvent, int pointerIndex) {
        return (int) (motionEvent.getX(pointerIndex) + motionEvent.getRawX() - motionEvent.getX());
    }

    private int toWindowY(MotionEvent motionEvent, int pointerIndex) {
        return (int) (motionEvent.getY(pointerIndex) + motionEvent.getRawY() - motionEvent.getY());
    }

    private Rect getGlobalRect(AnswerComponent answerComponent) {
        Rect rect = new Rect();
        answerComponent.getGlobalVisibleRect(rect);
        return rect;
    }
}
