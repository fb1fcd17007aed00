/*
 * Answers folder queries through folderDao, which FolderServiceProvider assigns, and remembers
 * which folder was last found by id.
 */
package com.ixtavio.android.children.service;

import com.ixtavio.android.children.data.sql.dao.FolderManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;

import java.util.List;

/**
 * The folders of the content package.
 */
public class FolderService {

	protected FolderManager folderDao;

	/**
	 * Changed only by getFolder and only for an id that exists; null until the first such lookup,
	 * and a failed lookup keeps the earlier value.
	 */
	private Long currentFolderId;

	/**
	 * @return the child folders of the folder, in order.
	 */
	public List<FolderLink> getFolderLinks(Long folderId) {
		return folderDao.getChildFolders(folderId);
	}

	/**
	 * @return the folder, or null if there is none; a folder found becomes the current folder.
	 */
	public FolderLink getFolder(Long id) {
		FolderLink folder = folderDao.getFolderLink(id);
		if (folder != null) {
			currentFolderId = id;
		}
		return folder;
	}

	/**
	 * @return the folder worked on: the last one opened or scanned.
	 */
	public Long getCurrentFolderId() {
		return currentFolderId;
	}

	/**
	 * @return the root folder's id, 0 when no folder is stored.
	 */
	public Long getRootFolderId() {
		return folderDao.getRootFolderId();
	}
}
