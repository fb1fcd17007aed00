/*
 * Holds two points without a direction. equals accepts either orientation, and hashCode adds the
 * two point hashes, so a segment and its swapped twin hash alike and collapse together in hash
 * sets.
 */
package com.ixtavio.android.children.view.point.geometry;

/**
 * A line between two points of a cloud. Direction does not count: (a, b) equals (b, a).
 */
public class Segment {

	private final PixelPoint start;

	private final PixelPoint end;

	public Segment(PixelPoint start, PixelPoint end) {
		this.start = start;
		this.end = end;
	}

	public PixelPoint getStart() {
		return start;
	}

	public PixelPoint getEnd() {
		return end;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Segment)) {
			return false;
		}
		Segment other = (Segment) o;
		// Point equality here is PixelPoint's inherited identity test, so two segments match only
		// when they share the same point objects, not just equal coordinates.
		return start.equals(other.start) && end.equals(other.end) || start.equals(other.end) && end.equals(other.start);
	}

	@Override
	public int hashCode() {
		return start.hashCode() + end.hashCode();
	}
}
