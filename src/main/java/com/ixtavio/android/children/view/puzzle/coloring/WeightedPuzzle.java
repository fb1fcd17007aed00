package com.ixtavio.android.children.view.puzzle.coloring;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtavio.android.children.view.fill.FloodFillTouchListener;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Coloring puzzle whose pieces carry weights: shows a weight label on each weighted piece
 * (unless all weights are equal) and fills the drawing on touch.
 */

public class WeightedPuzzle extends AbstractPuzzleFragment {

    /**
     * UI components
     */

    protected PieceComponent mainPiece;

    protected ImageButton undoButton;

    /**
     * Touch listener
     */
    protected FloodFillTouchListener touchHandler;

    /**
     * Initialize the layout of the UI components to their correct views and positions on screen
     */
    @Override
    public void setupViews() {
        // The undo button restarts the fill. Before the first touch there is no handler, so a
        // click does nothing.
        undoButton.setVisibility(View.VISIBLE);
        undoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                if (touchHandler != null) {
                    touchHandler.reset();
                }
            }
        });

        final ArrayList<TextView> labels = new ArrayList<TextView>();

        // Only a type-0 piece becomes touchable. Without one, no touch handling or labels are set
        // up.
        mainPiece = findMainPiece();
        if (mainPiece != null) {
            final boolean uniform = hasUniformWeights();
            mainPiece.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(final View view, final MotionEvent event) {
                    // The first touch marks the puzzle answered and builds the fill handler. It
                    // forwards this event so the tap is not lost, then swaps itself out so later
                    // touches reach the handler directly.
                    answered = true;
                    if (touchHandler == null) {
                        // Receives the same labels list that addWeightLabels fills below.
                        touchHandler = new FloodFillTouchListener(colorButton, view, labels, uniform);
                        touchHandler.onTouch(view, event);
                        mainPiece.setOnTouchListener(touchHandler);
                    }
                    // Returns false, so the event is not reported as consumed.
                    return false;
                }
            });

            // If all weights are the same, there is no need for labels.
            if (!uniform) {
                addWeightLabels(labels);
            }
        }
    }

    /**
     * For each piece that should have a weight, position the number labels around the puzzle size.
     */
    public void addWeightLabels(final List<TextView> labels) {
        for (final PieceComponent component : pieceComponents) {
            final PieceLite piece = component.getPiece();
            // Pieces of type 5 carry a weight
            if (piece.getType() == 5) {
                final TextView textView = new TextView(getActivity());
                labels.add(textView);

                // getWeight() must be non-null for every type-5 piece.
                textView.setText(piece.getWeight().toString());
                textView.setTypeface(null, Typeface.BOLD);
                textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                textView.setTextSize(20);
                board.addView(textView);
                // Abscissa and ordinate are percentages of the board: abscissa 25 on a board 800
                // pixels wide gives x = 200.
                textView.setX((float) (piece.getAbscissa() * boardSize.x / 100.0));
                textView.setY((float) (piece.getOrdinate() * boardSize.y / 100.0));
            }
        }
    }

    protected Button colorButton;

    /**
     * Checks whether the pieces have been colored correctly
     */
    @Override
    public void setupLayout() {
        // Stays false until a touch has created the handler.
        puzzleCorrect = touchHandler != null && touchHandler.checkPieces(pieceComponents, this);
    }

    /**
     * Returns the first piece component of type 0
     * 
     * @return The piece component, or null if there is none
     */
    private PieceComponent findMainPiece() {
        PieceComponent result = null;
        for (final PieceComponent component : pieceComponents) {
            if (component.getPiece() != null && component.getPiece().getType() == 0) {
                result = component;
                break;
            }
        }
        return result;
    }

    /**
     * 
     * @return True if all weights have the same value, false otherwise
     */
    private boolean hasUniformWeights() {
        int lastWeight = -1;
        boolean result = true;
        for (final PieceComponent component : pieceComponents) {
            if (component.getPiece().getType() == 5) {
                // Comparison starts only after a positive weight has been seen. With no type-5
                // pieces the result is true.
                if (lastWeight > 0 && lastWeight != component.getPiece().getWeight()) {
                    result = false;
                    break;
                } else {
                    lastWeight = component.getPiece().getWeight();
                }
            }
        }
        return result;
    }

    @Override
    public void dimUnlinkedPieces() {
        // Empty method, ignore in this case
    }
}
