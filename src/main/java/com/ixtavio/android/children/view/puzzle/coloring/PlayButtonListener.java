package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

/**
 * Forwards every click to owner.toggleAudio() and holds no state of its own.
 */
class PlayButtonListener implements View.OnClickListener
{

	final PuzzleColoringFragment owner;

	PlayButtonListener(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final View view)
	{
		owner.toggleAudio();
	}
}
