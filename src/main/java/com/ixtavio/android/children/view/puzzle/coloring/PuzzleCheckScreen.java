/*
 * Check screen that needs no view setup. On layout it marks the puzzle wrong if any piece of type
 * 4 still has weight 1, then colors the pieces by weight either way.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;

public class PuzzleCheckScreen extends AbstractPuzzleFragment {

    @Override
    public void setupViews() {

    }

    @Override
    public void setupLayout() {
        for (PieceComponent p : pieceComponents) {
            if (p.getPiece().getWeight() == 1 && p.getPiece().getType() == 4) {
                puzzleCorrect = false;
                colorPiecesByWeight();
                // One match is enough, so the loop stops at the first piece found.
                return;
            }
        }
        colorPiecesByWeight();
    }
}
