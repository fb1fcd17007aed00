/*
 * Drives multi-touch dragging and rotating of puzzle pieces. On a press, the topmost piece under
 * the finger that may move or rotate is grabbed, and its list index is stored in pointerPieces at
 * the pointer's index, or -1 if nothing is grabbed. On move, each pointer holding a piece either
 * rotates it or moves it. On release, the piece is selected unless placement is free, and the
 * entry is removed; a cancel drops all entries.
 */
package com.ixtavio.android.children.view.puzzle.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ixtavio.android.children.ui.PuzzleUtils;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PieceTouchListener implements View.OnTouchListener {

    private final List<PieceComponent> pieces;
    private List<Integer> pointerPieces;
    private final PuzzleLite puzzle;
    private final AbstractPuzzleFragment screen;

    public PieceTouchListener(List<PieceComponent> pieces, PuzzleLite puzzle,
            AbstractPuzzleFragment screen) {
        this.pieces = pieces;
        this.puzzle = puzzle;
        this.screen = screen;
        pointerPieces = new ArrayList<Integer>();
    }

    /**
     * The two rotated values are compared as offsets from the piece center. The accepted box is
     * half the size plus a 5 pixel margin, and text pieces get 20 more on each axis. For a width
     * of 100, that is |x| < 55, or |x| < 75 for text.
     */
    private boolean hitTest(PieceComponent component, float x, float y) {
        Boolean result = false;
        float textMarginHeight = 0;
        float textMarginWidth = 0;

        float halfWidth = (component.getWidth() / 2);
        float halfHeight = (component.getHeight() / 2);

        float rotatedX = PuzzleUtils.rotatedY(component.getRotation(), component.getX() + halfWidth,
                component.getY() + halfHeight, x, y);
        float rotatedY = PuzzleUtils.rotatedX(component.getRotation(), component.getX() + halfWidth,
                component.getY() + halfHeight, x, y);
        // Text pieces get an extra margin around their bounds
        if (component.getPiece().getResources().size() > 0) {
            if (component.getPiece().getResources().get(0).getFormat().equals("TEXT")) {
                textMarginHeight = 20;
                textMarginWidth = 20;
            }
        }
        if ((rotatedX > -(halfWidth + textMarginWidth + 5))
                && (rotatedX < (halfWidth + textMarginWidth + 5))
                && (rotatedY > -(halfHeight + textMarginHeight + 5))
                && (rotatedY < (halfHeight + textMarginHeight + 5))) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN: {
            final int pointerIndex = motionEvent.getActionIndex();
            final float x = motionEvent.getX(pointerIndex);
            final float y = motionEvent.getY(pointerIndex);
            // Topmost pieces are checked first
            boolean nothingGrabbed = true;
            ListIterator<PieceComponent> iterator = pieces.listIterator(pieces.size());
            while (iterator.hasPrevious() && nothingGrabbed) {
                PieceComponent component = iterator.previous();
                if (hitTest(component, x, y) && (component.getPiece().getMoveAllowed() || component.getPiece().getRotateAllowed())) {
                    // Stores the touch offset from the piece's top-left corner and the angle
                    // between the touch direction and the current rotation. Moves and rotations
                    // later keep that grab offset.
                    component.setRelativePosition(x - component.getX(), y - component.getY(),
                            -component.getRotation() + PuzzleUtils.angleTowards(component, x, y));
                    // The entry is inserted at the pointer's action index, so later entries shift
                    // along with the pointer indices and list position i matches pointer index i.
                    pointerPieces.add(pointerIndex, pieces.indexOf(component));
                    nothingGrabbed = false;
                }
            }
            if (nothingGrabbed) {
                // A -1 entry keeps the list aligned and tells ACTION_MOVE to skip this pointer.
                pointerPieces.add(pointerIndex, -1);
            }
            break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP: {
            final int pointerIndex = motionEvent.getActionIndex();
            // selectPiece is given the stored index, which may be -1 when the finger grabbed
            // nothing.
            if (!puzzle.getFreePlacement()) {
                screen.selectPiece(pointerPieces.get(pointerIndex));
            }
            // This uses remove(int), which drops the entry at that position rather than by value,
            // so the remaining entries stay aligned with the remaining pointers.
            pointerPieces.remove(pointerIndex);
            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            // Drops every pointer-to-piece mapping, because a cancelled gesture produces no
            // further up events.
            pointerPieces = new ArrayList<Integer>();
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                if (pointerPieces.get(i) != -1) {
                    int pieceIndex = pointerPieces.get(i);
                    int pointerId = motionEvent.getPointerId(i);
                    int pointerIndex = motionEvent.findPointerIndex(pointerId);
                    Boolean canMove = pieces.get(pieceIndex).getPiece().getMoveAllowed();
                    Boolean canRotate = pieces.get(pieceIndex).getPiece().getRotateAllowed();

                    // The piece changes, and the screen counts as answered, only while the screen
                    // is interactive and the piece may move or rotate.
                    if (screen.isInteractive() && (canMove || canRotate)) {
                        PieceComponent piece = pieces.get(pieceIndex);
                        screen.answered = true;
                        // The piece rotates when the grab point lies more than 40% of the
                        // half-size from the center on either axis; otherwise it moves. For a
                        // width of 100 the limit is 20: a grab at relativeX 75 gives 25 and
                        // rotates, while a grab at 60 gives 10 and moves if Y is also within its
                        // limit.
                        if (canRotate
                                && (Math.abs(piece.getRelativeX() - piece.getWidth() / 2) > piece.getWidth() / 2 * 0.4f || Math
                                        .abs(piece.getRelativeY() - piece.getHeight() / 2) > piece.getHeight() / 2 * 0.4f)) {
                            // The new rotation is the angle to the current touch minus the stored
                            // grab angle, so the grabbed spot keeps its angle around the center.
                            piece.setRotation(PuzzleUtils.angleTowards(piece,
                                    motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex))
                                    - piece.getRelativeRotation());
                        } else if (canMove) {
                            // Position is the touch point minus the grab offset, which keeps the
                            // grabbed spot under the finger.
                            piece.setX(motionEvent.getX(pointerIndex) - piece.getRelativeX());
                            piece.setY(motionEvent.getY(pointerIndex) - piece.getRelativeY());
                        }
                        piece.invalidate();
                    }
                }
            }
            break;
        }
        default: {
        }
        }
        // Returning true consumes every event, so the view keeps receiving the later moves and
        // releases of the gesture.
        return true;
    }
}
