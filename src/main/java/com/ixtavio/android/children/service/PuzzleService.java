/*
 * Looks up puzzles by id through the shared asset DAO, held by a single lazily built instance.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;

/**
 * Gives the puzzle screens the stored puzzle rows.
 */
public class PuzzleService {

	private static PuzzleService instance;

	protected AssetDao assetDao;

	/**
	 * The context matters only on the first call, when the asset DAO is fetched; later calls
	 * ignore it.
	 */
	public static PuzzleService getInstance(Context context) {
		if (instance == null) {
			instance = new PuzzleService();
			instance.assetDao = AssetDaoInstance.getInstance(context);
		}
		return instance;
	}

	/**
	 * Returns null when no puzzle has this id.
	 */
	public Puzzle findPuzzle(Long puzzleId) {
		return assetDao.getPuzzle(puzzleId);
	}
}
