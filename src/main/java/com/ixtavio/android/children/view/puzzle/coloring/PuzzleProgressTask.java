/*
 * Carries one loading value to PuzzleColoringFragment.callSuperSetProgressVisible. The value is
 * fixed at construction, so running the same task twice applies the same state twice.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

/**
 * Runnable that applies the captured loading flag through callSuperSetProgressVisible when run.
 */
class PuzzleProgressTask implements Runnable
{

	final PuzzleColoringFragment owner;
	final boolean loading;

	PuzzleProgressTask(final PuzzleColoringFragment owner, final boolean loading)
	{
		this.owner = owner;
		this.loading = loading;
	}

	@Override
	public void run()
	{
		PuzzleColoringFragment.callSuperSetProgressVisible(owner, loading);
	}
}
