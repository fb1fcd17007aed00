/*
 * Click listener that passes every click on its view to the owner's stopAudio method.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

class StopAudioButtonListener implements View.OnClickListener
{

	final PuzzleColoringFragment owner;

	StopAudioButtonListener(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final View view)
	{
		owner.stopAudio();
	}
}
