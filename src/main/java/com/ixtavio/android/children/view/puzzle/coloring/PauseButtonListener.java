/*
 * Click listener that passes every click on its view to the owner's pause method.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

class PauseButtonListener implements View.OnClickListener
{

	final PuzzleColoringFragment owner;

	PauseButtonListener(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final View view)
	{
		owner.pause();
	}
}
