/*
 * Click listener that passes every click on its view to the owner's handleExit method, the same
 * target as the exit button.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

class ValidateButtonListener implements View.OnClickListener
{

	final PuzzleColoringFragment owner;

	ValidateButtonListener(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final View view)
	{
		owner.handleExit();
	}
}
