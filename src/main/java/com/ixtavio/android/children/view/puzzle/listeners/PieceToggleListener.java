/*
 * Toggles a piece between its normal background and a grey one on each click. A nonzero weight
 * goes up by one when the piece is selected and down by one when it is deselected. Since selected
 * starts false, weight 1 becomes 2 and then returns to 1, while weight 0 is never changed. Every
 * click marks the screen answered.
 */
package com.ixtavio.android.children.view.puzzle.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.ShapeFactory;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

public class PieceToggleListener implements View.OnClickListener {

    private final AbstractPuzzleFragment screen;
    private final PieceLite piece;
    private boolean selected;
    private final GradientDrawable normalBackground;

    public PieceToggleListener(final GradientDrawable normalBackground, final PieceLite piece,
            final AbstractPuzzleFragment screen) {
        this.normalBackground = normalBackground;
        this.piece = piece;
        this.screen = screen;
    }

    @Override
    public void onClick(final View view) {
        if (selected) {
            view.setBackground(normalBackground);
            if (piece.getWeight() != 0)
                piece.setWeight(piece.getWeight() - 1);
        } else {
            view.setBackground(
                    ShapeFactory.createBackground(Color.argb(255, 127, 127, 127), piece,
                            screen.getResources()));
            if (piece.getWeight() != 0)
                piece.setWeight(piece.getWeight() + 1);

        }
        selected = !selected;
        screen.answered = true;
    }
}
