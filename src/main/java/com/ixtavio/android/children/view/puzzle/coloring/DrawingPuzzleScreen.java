/*
 * Builds a point-linking puzzle. Each piece of type 5 becomes a board point, and each point is
 * sorted into a start list or an end list by its weight. The two lists go to the DrawingView
 * inside a PointCloud, and the undo button wipes the drawing. Checking later reads correctness
 * from that cloud before drawing the segments.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

import com.ixtavio.android.children.view.point.PointCloud;
import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.point.tool.DrawingView;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

import java.util.ArrayList;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class DrawingPuzzleScreen extends AbstractPuzzleFragment {

    protected DrawingView drawingView;

    @Override
    public void setupViews() {

        drawingView.initialize();
        answered = true;
        List<PixelPoint> begins = new ArrayList<PixelPoint>();
        List<PixelPoint> ends = new ArrayList<PixelPoint>();
        List<Integer> weights = new ArrayList<Integer>();

        // The first type-5 piece with a given nonzero weight becomes a begin point. Later pieces
        // with that same weight, and every weight-0 piece, become end points. For example, weights
        // 3, 0, 3 give one begin (the first piece) and two ends.
        for (PieceLite piece : pieces) {
            if (piece.getType() == 5) {
                PixelPoint point = toBoardPoint(piece.getAbscissa(), piece.getOrdinate());
                point.setPiece(piece);
                // Every point is moved 50 left and 20 up from its board position before it is
                // stored.
                shiftPoint(point);
                if (piece.getWeight() == 0) {
                    ends.add(point);
                } else if (piece.getWeight() != 0) {
                    if (weights.contains(piece.getWeight())) {
                        ends.add(point);
                    } else {
                        begins.add(point);
                        weights.add(piece.getWeight());
                    }
                }
            }
        }
        getActivity().findViewById(R.id.layoutDrawingView).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.undo).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.undo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawingView.clearAll();
            }
        });
        drawingView.setPointCloud(new PointCloud(getActivity(), begins, ends));
        drawingView.clearAll();
    }

    @Override
    public void setupLayout() {
        // Correctness is read from the point cloud before the segments are drawn.
        puzzleCorrect = drawingView.getPointCloud().isCorrect();
        drawingView.drawSegments();
    }

    private void shiftPoint(PixelPoint p) {
        float x = p.x;
        float y = p.y;
        x -= 50;
        y -= 20;
        p.x = x;
        p.y = y;
    }

    @Override
    public void dimUnlinkedPieces() {

    }
}
