/*
 * Holds a mutable board position and an optional piece. Ordering looks at the coordinates only.
 * Equality stays Object's identity test, since equals and hashCode are not overridden here.
 */
package com.ixtavio.android.children.view.point.geometry;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;

/**
 * A point in board pixels, optionally tied to the puzzle piece it was built from. Points sort by
 * x, then by y.
 */
public class PixelPoint implements Comparable<PixelPoint> {

	public float x;

	public float y;

	/**
	 * Null until setPiece is called. compareTo ignores it, so two points with the same coordinates
	 * but different pieces compare as equal.
	 */
	private PieceLite piece;

	public PixelPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public PieceLite getPiece() {
		return piece;
	}

	public void setPiece(PieceLite piece) {
		this.piece = piece;
	}

	@Override
	public int compareTo(PixelPoint other) {
		// Float.compare gives a total order, so (1, 5) sorts after (1, 2): the x values tie and y
		// decides. NaN sorts after every number.
		int byX = Float.compare(x, other.x);
		return byX != 0 ? byX : Float.compare(y, other.y);
	}
}
