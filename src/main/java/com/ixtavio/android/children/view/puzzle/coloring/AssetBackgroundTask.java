/*
 * Carries one fragment and one asset descriptor to the background executor. Both fields are fixed
 * at construction, so a task always loads the same descriptor into the same owner. The id, delay
 * and serial go unchanged to BackgroundExecutor.Task.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.content.res.AssetFileDescriptor;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs PuzzleColoringFragment.callSuperSetBackgroundFromAsset on the background executor instead
 * of the caller's thread.
 */
class AssetBackgroundTask extends BackgroundExecutor.Task
{

	final PuzzleColoringFragment owner;
	final AssetFileDescriptor descriptor;

	/**
	 * The scheduling arguments are handed to Task before the fields are stored; nothing here
	 * changes them.
	 */
	AssetBackgroundTask(final PuzzleColoringFragment owner, final String id, final int delay, final String serial, final AssetFileDescriptor descriptor)
	{
		super(id, delay, serial);
		this.owner = owner;
		this.descriptor = descriptor;
	}

	@Override
	public void execute()
	{
		// Any Throwable, Errors included, goes to the default uncaught-exception handler so it is
		// not lost on the executor thread.
		try
		{
			PuzzleColoringFragment.callSuperSetBackgroundFromAsset(owner, descriptor);
		}
		catch (final Throwable throwable)
		{
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
