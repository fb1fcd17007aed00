/*
 * Geometry helpers for dragging puzzle pieces onto holes. Hole position and size are stored as
 * percentages of the puzzle view's width and height and converted to pixels here. A piece matches
 * a hole when its center lies inside the hole's padded rectangle and, separately, when its
 * rotation falls inside the puzzle's angle tolerance. snapToPiece uses collidesWith to pick a hole
 * and recenters the piece on it. The remaining helpers parse dash-separated id lists, choose a
 * puzzle fragment by type code and order pieces by depth.
 */
package com.ixtavio.android.children.ui;

import android.util.Log;
import android.view.View;

import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.DefaultPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;
import com.ixtavio.android.children.view.puzzle.coloring.PuzzleColoringFragment;
import com.ixtavio.android.children.view.puzzle.coloring.DrawingPuzzleScreen_;
import com.ixtavio.android.children.view.puzzle.coloring.PuzzleCheckScreen_;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PuzzleUtils {

    public static float rotatedX(final float angle, final float centerX, final float centerY, float x, float y) {
        // The offset is (90 - angle) in radians, and y is flipped to an upward axis. At angle 90
        // the offset is 0, so rotatedX gives x - centerX and rotatedY gives y - centerY.
        final float offset = (float) ((90 - angle) * 2 * Math.PI / 360);
        return (float) ((x - centerX)*Math.cos(offset) + (centerY - y)*Math.sin(offset));
    }

    public static float rotatedY(float angle, float centerX, float centerY, float x, float y) {
        float offset = (float) ((90 - angle) * 2 * Math.PI / 360);
        // The outer minus turns the result back to the screen's downward y axis.
        return -(float) (-(x - centerX)*Math.sin(offset) + (centerY - y)*Math.cos(offset));
    }

    public static float angleTowards(PieceComponent component, float x, float y) {
        Double ydiff = (double) (y - component.getY() - component.getHeight()/2);
        Double xdiff = (double) (x - component.getX() - component.getWidth()/2);

        Double angle = 0d;
        // The result is in degrees from the piece center, with y growing downward. A point 10
        // right and 10 below gives atan(1), which is 45. A point 10 to the left on the same row
        // takes the else branch and gives 180.
        if (xdiff > 0) {
            angle = Math.atan(ydiff/xdiff);
        } else {
            angle = Math.PI - Math.atan(-ydiff/xdiff);
        }

        return (float) (angle.floatValue() * 360 / (2 * Math.PI));

    }

    public static Boolean collidesWith(PieceComponent component, PieceLite hole, View absolutePuzzle) {
        Double x1 = (double) component.getX() + component.getWidth()/2;
        Double y1 = (double) component.getY() + component.getHeight()/2;
        Double x2 = hole.getAbscissa()*absolutePuzzle.getWidth() / 100.0;
        Double y2 = hole.getOrdinate()*absolutePuzzle.getHeight() / 100.0;
        // The hole is grown by 5 pixels in width and height, and the factors 0.999 and 1.001
        // loosen its edges by 0.1% of its origin coordinate. With a 1000x800 puzzle and a hole at
        // 10%, 20% sized 5% by 10%, a center is accepted for x in (99.9, 155.1) and y in (159.84,
        // 245.16).
        Double w2 = hole.getWidth()*absolutePuzzle.getWidth() / 100.0 + 5;
        Double h2 = hole.getHeight()*absolutePuzzle.getHeight() / 100.0 + 5;

        return (x1 < x2*1.001f + w2 && x1 > x2*0.999f && y1 < y2*1.001f + h2 && y1 > y2*0.999f);
    }

    public static float ordinateToPixels(PieceLite piece, float height) {
        return (float) (piece.getOrdinate()*height / 100.0);
    }

    public static float abscissaToPixels(PieceLite piece, float width) {
        return (float) (piece.getAbscissa()*width / 100.0);
    }

    public static Boolean isRotationWithinTolerance(PieceComponent component, PieceLite hole, PuzzleLite puzzle) {
        // Java's % keeps the sign, so -30 stays -30 and the next step makes it 330. This puts
        // every rotation in [0, 360).
        float rotation = component.getRotation() % 360;

        if (rotation < 0)
            rotation +=360;

        double maxRotation = hole.getAngle() + puzzle.getAnglePrecision();
        double minRotation = hole.getAngle() - puzzle.getAnglePrecision();

        if (minRotation >= 0 && maxRotation <= 360) {
            return rotation < maxRotation && rotation > minRotation;
        } else if (minRotation < 0) {
            return rotation < maxRotation || rotation > minRotation + 360;
        } else if (maxRotation > 360) {
            return rotation < maxRotation - 360 || rotation > minRotation;
        } else {
            return false;
        }
    }

    public static PieceLite snapToPiece(PieceComponent component, View absolutePuzzle, List<PieceLite> puzzleHoles) {

        // Holes are tried in list order and the first collision wins, while null means no hole was
        // hit.
        for (PieceLite hole : puzzleHoles) {
            Double width = hole.getWidth()*absolutePuzzle.getWidth() / 100.0 + 5;
            Double height = hole.getHeight()*absolutePuzzle.getHeight() / 100.0 + 5;

            if (collidesWith(component, hole, absolutePuzzle)) {
                // The matched hole is returned even when the piece may not move; in that case its
                // position is left unchanged.
                if (component.getPiece().getMoveAllowed()) {
                    // Centers the piece on the same 5-pixel-padded rectangle that collidesWith
                    // tested.
                    component.setX((float) (abscissaToPixels(hole, absolutePuzzle.getWidth()) + width/2 - component.getWidth()/2 ));
                    component.setY((float) (ordinateToPixels(hole, absolutePuzzle.getHeight()) + height/2 - component.getHeight()/2));
                }
                return hole;
            }
        }

        return null;

    }

    public static ArrayList<PieceLite> filterPiecesByIds(String ids, List<PieceLite> list) {
        ArrayList<PieceLite> res = new ArrayList<PieceLite>();

        List<Long> filter = parseIds(ids);

        // The result follows the order of list, not the order of ids.
        for (PieceLite piece : list) {
            if (filter.contains(piece.getId())) {
                res.add(piece);
            }
        }

        return res;
    }

    public static List<Long> parseIds(String ids) {
        List<Long> res = new ArrayList<Long>();
        if (ids != null) {
            // Ids are separated by dashes, so a negative id cannot be given. Bad tokens are logged
            // and skipped, so "3-x-12" yields [3, 12], and null yields an empty list.
            for (String id : ids.split("-")) {
                try {
                    res.add(Long.parseLong(id));
                } catch (NumberFormatException e) {
                    Log.e("PuzzleUtils", e.getMessage());
                }

            }
        }
        return res;

    }

    public static AbstractPuzzleFragment createPuzzleStrategy(PuzzleLite puzzleData) {
    	AbstractPuzzleFragment puzzleStrategy = null;

        // Type codes 1, 2 and 3 pick dedicated fragments, and any other code falls back to
        // DefaultPuzzleFragment. A new fragment is created on each call.
        switch (puzzleData.getPuzType()) {
        case 1:
            puzzleStrategy = new DrawingPuzzleScreen_();
            break;
        case 2:
            puzzleStrategy = new PuzzleColoringFragment();
            break;
        case 3:
            puzzleStrategy = new PuzzleCheckScreen_();
            break;
        default:
            puzzleStrategy = new DefaultPuzzleFragment();
            break;
        }
        
        return puzzleStrategy;
    }

    /**
     * A raw Comparator: elements that are not PieceLite throw ClassCastException. Sorting is
     * ascending by depth order.
     */
    public static class DepthOrderComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            return compareDepth((PieceLite) first, (PieceLite) second);
        }

        public int compareDepth(PieceLite first, PieceLite second) {
            return first.getDepthOrder().compareTo(second.getDepthOrder());
        }
    }
}
