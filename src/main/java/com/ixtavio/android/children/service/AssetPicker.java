/*
 * Builds a list of asset-course pairs from one course, or from a folder, its sub-folder tree and
 * their linked courses, then selects from that list. It returns the first count entries, a
 * shuffled selection without repeats, or count independent random picks. An asset reached through
 * several courses or folder links appears once per path, so even the no-replacement pick can
 * return it more than once.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.FolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.model.AssetCourseRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Draws at most count assets of a folder (with its sub-folders) or of a course: in their order, at
 * random without or with replacement.
 */
public class AssetPicker {

	/**
	 * Built lazily; the managers come from the context of the first call only.
	 */
	private static AssetPicker instance;

	protected FolderManager folderDao;

	protected AssetDao assetDao;

	private final Random random = new Random();

	static public AssetPicker getInstance(Context ctx) {
		if (instance == null) {
			instance = new AssetPicker();
			instance.folderDao = SharedFolderManager.getInstance(ctx);
			instance.assetDao = AssetDaoInstance.getInstance(ctx);
		}
		return instance;
	}

	public List<AssetCourseRef> pickRandomNoReplacementInFolder(Long folderId, Integer count) {
		List<AssetCourseRef> assets = getFolderAssets(folderId);
		// Shuffling a fresh list and taking its head returns each entry at most once.
		Collections.shuffle(assets, random);
		return first(assets, count);
	}

	public List<AssetCourseRef> pickInOrderInFolder(Long folderId, Integer count) {
		return first(getFolderAssets(folderId), count);
	}

	public List<AssetCourseRef> pickRandomWithReplacementInFolder(Long folderId, Integer count) {
		return draw(getFolderAssets(folderId), count);
	}

	public List<AssetCourseRef> pickInOrderInCourse(Long courseId, Integer count) {
		return first(getCourseAssets(courseId), count);
	}

	public List<AssetCourseRef> pickRandomWithReplacementInCourse(Long courseId, Integer count) {
		return draw(getCourseAssets(courseId), count);
	}

	/**
	 * The assets of the folder's courses, then those of its sub-folders' courses.
	 */
	private List<AssetCourseRef> getFolderAssets(Long folderId) {
		List<FolderLink> folders = folderDao.getFolderTree(folderId);
		// The list from getFolderTree is extended in place, with the folder itself at index 0.
		folders.add(0, new FolderLink(folderId));
		List<AssetCourseRef> assets = new ArrayList<AssetCourseRef>();
		for (FolderLink folder : folders) {
			for (FolderCourseLink link : folderDao.getFolderCourseLinks(folder.getId())) {
				assets.addAll(getCourseAssets(link.getCourseId()));
			}
		}
		return assets;
	}

	private List<AssetCourseRef> getCourseAssets(Long courseId) {
		List<AssetCourseRef> assets = new ArrayList<AssetCourseRef>();
		for (Long assetId : assetDao.getAssetIdsForCourse(courseId)) {
			assets.add(new AssetCourseRef(assetId, courseId));
		}
		return assets;
	}

	private static List<AssetCourseRef> first(List<AssetCourseRef> assets, Integer count) {
		// A count above the list size returns every entry; the copy detaches the result from the
		// source list.
		return new ArrayList<AssetCourseRef>(assets.subList(0, Math.min(count, assets.size())));
	}

	private List<AssetCourseRef> draw(List<AssetCourseRef> assets, Integer count) {
		List<AssetCourseRef> drawn = new ArrayList<AssetCourseRef>();
		// Each pick is independent, so repeats are possible. An empty source gives an empty result
		// instead of calling nextInt with 0, which would throw.
		for (int i = 0; i < count && !assets.isEmpty(); i++) {
			drawn.add(assets.get(random.nextInt(assets.size())));
		}
		return drawn;
	}
}
