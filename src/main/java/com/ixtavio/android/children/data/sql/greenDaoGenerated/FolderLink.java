/*
 * Flattens shared folder assets into local records that hold a folder id, parent folder id, order
 * and name. Both toFolderLinkList overloads build the same records, one from a collection and one
 * from a map's values. Each gives one record per folder, in the iteration order of the source.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.lms.app.mobile.shared.asset.impl.FolderAsset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FolderLink {

	private Long id;
	private Long parentId;
	/**
	 * Copied as is from the folder asset's order value.
	 */
	private Integer order;
	private String name;

	public FolderLink() {
	}

	public FolderLink(Long id) {
		this.id = id;
	}

	public FolderLink(Long id, Long parentId, Integer order, String name) {
		this.id = id;
		this.parentId = parentId;
		this.order = order;
		this.name = name;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getOrder() {
		return this.order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static List<FolderLink> toFolderLinkList(final Map<Long, FolderAsset> folderList) {
		final List<FolderLink> folderLinks = new ArrayList<FolderLink>();
		// Only the map values are read; the keys play no part in the result.
		for (final FolderAsset folderAsset : folderList.values()) {
			folderLinks.add(new FolderLink(folderAsset.getPkFolId(), folderAsset.getFkFolParentId(), folderAsset.getFolOrder(), folderAsset.getFolName()));

		}
		return folderLinks;

	}

	public static List<FolderLink> toFolderLinkList(final Collection<FolderAsset> folderList) {
		final List<FolderLink> folderLinks = new ArrayList<FolderLink>();
		for (final FolderAsset folderAsset : folderList) {
			// Performs the same field-for-field mapping as the map overload.
			folderLinks.add(new FolderLink(folderAsset.getPkFolId(), folderAsset.getFkFolParentId(), folderAsset.getFolOrder(), folderAsset.getFolName()));

		}
		return folderLinks;

	}

}
