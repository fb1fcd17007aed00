/*
 * Bundles a list of SequenceLite objects with width and height ints. The constructors build on
 * each other, so the fullest one reuses the list-only one.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.SequenceLite;

import java.util.List;

public class SequenceWrapper {

	private List<SequenceLite> sequences;
	private int width;
	private	int height;
	
	public SequenceWrapper() {
	}
	
	public SequenceWrapper(List<SequenceLite> sequences) {
		// Goes through the setter, so any logic later added to setSequences also applies to
		// construction.
		setSequences(sequences);
	}

	public SequenceWrapper(List<SequenceLite> sequences, int width, int height) {
		// Delegates the list to the one-argument constructor. Width and height stay 0 when either
		// shorter constructor is used.
		this(sequences);
		this.width=width;
		this.height=height;
	}

	public List<SequenceLite> getSequences() {
		return sequences;
	}

	public void setSequences(List<SequenceLite> sequences) {
		this.sequences = sequences;
	}
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
