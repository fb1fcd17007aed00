/*
 * Carries a list of UserRewardLinkDTO objects in one mutable bean. The list stays null after the
 * empty constructor and is otherwise stored by reference.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.UserRewardLinkDTO;

import java.util.List;

public class RewardWrapper {

	List<UserRewardLinkDTO> userRewardLinkDTOList;
	
	public RewardWrapper() {
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through the getter.
	 */
	public RewardWrapper(List<UserRewardLinkDTO> userRewardLinkDTOList) {
		this.userRewardLinkDTOList = userRewardLinkDTOList;
	}

	public List<UserRewardLinkDTO> getUserRewardLinkDTOList() {
		return userRewardLinkDTOList;
	}

	public void setUserRewardLinkDTOList(List<UserRewardLinkDTO> userRewardLinkDTOList) {
		this.userRewardLinkDTOList = userRewardLinkDTOList;
	}
}
