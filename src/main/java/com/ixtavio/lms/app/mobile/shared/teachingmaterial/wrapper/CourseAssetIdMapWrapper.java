/*
 * Bundles a map from string keys to lists of ids, a map from ids to folder assets, a training id,
 * a license folder id and a list of folder rewards. The five-argument constructor delegates to the
 * four-argument one and then sets trainingId, so both constructors build the same base state.
 * Fields left null are omitted from JSON by the NON_NULL rule.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.FolderAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.RewardDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class CourseAssetIdMapWrapper {
	private Map<String,List<Long>> data;
	private Map<Long,FolderAsset> foldersIds;
	private Long trainingId;
	private Long licenseFolderId;
	private List<RewardDTO> folderReward;

	/**
	 * Explicitly nulls three fields. trainingId and folderReward are null by default, so the
	 * result is an instance whose fields are all null.
	 */
	public CourseAssetIdMapWrapper() {
		data=null;
		foldersIds=null;
		licenseFolderId= null;
	}
	public CourseAssetIdMapWrapper(Map<String, List<Long>> data, Map<Long, FolderAsset> foldersIds, Long  licenseFolderId, List<RewardDTO> folderReward) {
		this.data = data;
		this.foldersIds = foldersIds;
		this.licenseFolderId=licenseFolderId;
		this.folderReward = folderReward;
	}
	/**
	 * The parameter order is licenseFolderId then trainingId, and both are Long, so swapping them
	 * still compiles.
	 */
	public CourseAssetIdMapWrapper(Map<String, List<Long>> data, Map<Long, FolderAsset> foldersIds, Long licenseFolderId, Long trainingId, List<RewardDTO> folderReward) {
		this(data, foldersIds, licenseFolderId, folderReward);
		this.trainingId = trainingId;
	}
	public Map<String, List<Long>> getData() {
		return data;
	}
	public void setData(Map<String, List<Long>> data) {
		this.data = data;
	}
	public Map<Long, FolderAsset> getFoldersIds() {
		return foldersIds;
	}

	public void setFoldersIds(Map<Long, FolderAsset> foldersIds) {
		this.foldersIds = foldersIds;
	}

	public Long getTrainingId() {
		return trainingId;
	}

	public void setTrainingId(Long trainingId) {
		this.trainingId = trainingId;
	}
	public Long getLicenseFolderId() {
		return licenseFolderId;
	}

	public void setLicenseFolderId(Long licenseFolderId) {
		this.licenseFolderId = licenseFolderId;
	}
	public List<RewardDTO> getFolderReward() { return folderReward; }
	public void setFolderReward(List<RewardDTO> folderReward) { this.folderReward = folderReward; }


}
