/*
 * Concrete puzzle fragment whose setupViews and setupLayout hooks do nothing.
 */
package com.ixtavio.android.children.view.puzzle;

public class PuzzleFragment extends AbstractPuzzleFragment {

	@Override
	public void setupViews() { }

	@Override
	public void setupLayout() { }
}
