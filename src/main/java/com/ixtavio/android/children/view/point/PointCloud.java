/*
 * Holds a drawing puzzle's dots and checks the child's strokes against the segments expected
 * between them. The constructor pairs every begin with every end of equal weight. A caller sets
 * the start and end points of the current stroke, and commitSegment records the segment between
 * them. isFinished and isCorrect then compare the drawn list with the expected one.
 */
package com.ixtavio.android.children.view.point;

import android.content.Context;

import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.point.geometry.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dots of a drawing puzzle and the segments between them. Each begin is to be joined to every
 * end of the same weight; ends of weight 0 belong to no begin. The segments the child draws are
 * kept in the order drawn.
 */
public class PointCloud {

	/**
	 * How far from a dot a touch still hits it, in dp.
	 */
	private static final float TOUCH_RADIUS = 24;

	private final List<PixelPoint> points = new ArrayList<PixelPoint>();
	private final List<Segment> expectedSegments = new ArrayList<Segment>();
	private final List<Segment> drawnSegments = new ArrayList<Segment>();
	private final float touchRadius;

	private PixelPoint startPoint;
	private PixelPoint endPoint;

	public PointCloud(Context context, List<PixelPoint> begins, List<PixelPoint> ends) {
		// Converted to pixels once: with density 2, a touch hits within 48 px.
		touchRadius = TOUCH_RADIUS * context.getResources().getDisplayMetrics().density;
		points.addAll(begins);
		points.addAll(ends);
		for (PixelPoint begin : begins) {
			for (PixelPoint end : ends) {
				// Begins of weights 1 and 2, with ends of weights 1, 1 and 0, give two expected
				// segments, both from the weight-1 begin.
				if (end.getPiece().getWeight().equals(begin.getPiece().getWeight())) {
					expectedSegments.add(new Segment(begin, end));
				}
			}
		}
	}

	/**
	 * The dot within the touch radius of (x, y), or null.
	 */
	public PixelPoint findPoint(float x, float y) {
		// Begins are searched before ends, so where two radii overlap the first listed dot wins.
		for (PixelPoint p : points) {
			if (Math.hypot(p.x - x, p.y - y) <= touchRadius) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Keeps the segment from the start point to the end point, once, and goes on from the end point.
	 */
	public void commitSegment() {
		// Compares references: a stroke that ends on its own start point adds nothing.
		if (startPoint != endPoint) {
			Segment segment = new Segment(startPoint, endPoint);
			// Duplicates are judged by Segment.equals, so redrawing a segment does not count it
			// twice.
			if (!drawnSegments.contains(segment)) {
				drawnSegments.add(segment);
			}
			startPoint = endPoint;
		}
	}

	/**
	 * True once as many segments are drawn as are expected.
	 */
	public boolean isFinished() {
		// Wrong segments still finish the puzzle: with three expected and three drawn, one of them
		// wrong, the puzzle is finished but not correct.
		return drawnSegments.size() >= expectedSegments.size();
	}

	public boolean isCorrect() {
		return drawnSegments.size() == expectedSegments.size() && drawnSegments.containsAll(expectedSegments);
	}

	/**
	 * Forgets every drawn segment and the current stroke.
	 */
	public void reset() {
		drawnSegments.clear();
		startPoint = null;
		endPoint = null;
	}

	public List<PixelPoint> getPoints() {
		return points;
	}

	/**
	 * A copy, which the caller may change.
	 */
	public List<Segment> getExpectedSegments() {
		return new ArrayList<Segment>(expectedSegments);
	}

	public List<Segment> getDrawnSegments() {
		return drawnSegments;
	}

	public PixelPoint getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(PixelPoint startPoint) {
		this.startPoint = startPoint;
	}

	public PixelPoint getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(PixelPoint endPoint) {
		this.endPoint = endPoint;
	}
}
