/*
 * Holds only the owner, so each run calls PuzzleColoringFragment.callSuperResetOverlays on that
 * same fragment, however many times it runs.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls the owner's callSuperResetOverlays when run.
 */
class PuzzleResetOverlaysTask implements Runnable
{

	final PuzzleColoringFragment owner;

	PuzzleResetOverlaysTask(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		PuzzleColoringFragment.callSuperResetOverlays(owner);
	}
}
