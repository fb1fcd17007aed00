package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that calls the owner's callSuperResetOverlays when run.
 */
class PuzzleRefreshTask implements Runnable
{

	final PuzzleColoringFragment owner;

	PuzzleRefreshTask(final PuzzleColoringFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		PuzzleColoringFragment.callSuperResetOverlays(owner);
	}
}
