/*
 * Chooses the rewards that apply to a course or folder and unlocks them from the user's tracked
 * answers. findRewards tries course rewards, then folder rewards, then global defaults.
 * unlockRewards keeps the rewards the user does not own yet and takes the tracking results
 * recorded since the latest reward link. It grades them in consecutive blocks sized by the current
 * reward's task number and records a link for each block that reaches the reward's minimum
 * percentage. saveUserRewardLinks writes those links and skips the ones already stored.
 */
package com.ixtavio.android.children.service;

import android.util.Log;

import com.ixtavio.android.children.data.sql.dao.FolderManager;
import com.ixtavio.android.children.data.sql.dao.RewardManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;
import com.ixtavio.lms.app.mobile.shared.asset.impl.UserRewardLinkDTO;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingParent;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RewardService {

	protected RewardManager rewardDao;

	protected CourseService courseService;

	protected FolderManager folderDao;

	protected TrackingRepository trackingRepository;

	public void saveReward(Reward r) {
		rewardDao.saveReward(r);
	}

	/**
	 * Course rewards win, and folder rewards are read only when the course has none: courseId 7
	 * with no rewards and folderId 3 with two rewards returns folder 3's two. One reward with a
	 * task number below 1 replaces the whole result with the global defaults, as does an empty or
	 * null result.
	 */
	public List<Reward> findRewards(Long courseId, Long folderId) {
		List<Reward> rewards = null;
		if (courseId != null) {
			rewards = rewardDao.getRewardsForCourse(courseId);
			Log.d("RewardService", String.format("Found %1$d rewards associated with courseId %2$d",
					rewards == null ? -1 : rewards.size(), courseId));

			// Search rewards for entire folder
			if (folderId != null && (rewards == null || rewards.isEmpty())) {
				rewards = rewardDao.getRewardsForFolder(folderId);
				Log.d("RewardService", String.format("Found %1$d rewards associated with folderId %2$d",
						rewards != null ? rewards.size() : -1, folderId));
			}

		} else if (folderId != null) {
			// Search rewards for entire folder
			rewards = rewardDao.getRewardsForFolder(folderId);
			Log.d("RewardService", String.format("Found %1$d rewards associated with folderId %2$d",
					rewards != null ? rewards.size() : -1, folderId));
		}

		// Defensive code against invalid rewards
		if (rewards != null) {
			for (Reward rew : rewards) {
				// A task number below 1 would make unlockRewards advance its block start by zero
				// or less, and would make the grading divide by zero.
				if (rew.getTaskNumber() < 1) {
					Log.e("RewardService", "Invalid reward with TskNumber < 1: " + rew);
					return getDefaultRewards();
				}
			}
		}

		// If it's still empty, replace with default rewards
		if (rewards == null || rewards.isEmpty()) {
			Log.d("RewardService", String.format("No rewards found for courseId %1$d and folderId %2$d. "
					+ "Using default rewards", courseId, folderId));

			rewards = getDefaultRewards();
		}

		return rewards;
	}

	/**
	 * Does nothing when both ids are null. Only the first reward not yet owned is tried at a time;
	 * a failed block is still consumed, and the same reward is tried again on the next block.
	 */
	public void unlockRewards(Long courseId, Long folderId) {

		if (folderId != null || courseId != null) {

			// Get live rewards (relevant rewards not owned by user yet)
			List<UserRewardLinkDTO> dtos = new ArrayList<UserRewardLinkDTO>();
			List<Reward> rewards = findRewards(courseId, folderId);

			List<UserRewardLink> currentRewards = rewardDao.getAllUserRewardLinks();

			List<Reward> liveRewards = new ArrayList<Reward>();

			UserRewardLink lastRewardLink = null;
			if (currentRewards != null && !currentRewards.isEmpty()) {
				// The last link in the DAO's list is taken as the latest. Its date is the lower
				// bound for tracking; with no links the bound is 0, which counts every tracked
				// answer.
				lastRewardLink = currentRewards.get(currentRewards.size() - 1);
			}

			// Erase the meaningless rewards
			if (lastRewardLink == null && rewards != null) {
				// With no links at all, every reward is live and the per-reward ownership query is
				// skipped.
				liveRewards.addAll(rewards);
			} else if (rewards != null) {
				for (Reward r : rewards) {
					if (!rewardDao.hasUserRewardLinks(r.getId())) {
						liveRewards.add(r);
					}
				}
			}

			Reward live = liveRewards.isEmpty() ? null : liveRewards.get(0);

			if (live != null) {
				Log.d("RewardService", "Trying to get reward: " + live);

				// Check all entire folder results
				Set<TrackingParent> trackingParents;
				// A reward tied to the requested course is graded on that course's tracking alone;
				// any other reward is graded with both the course and the folder id passed.
				if (courseId != null && courseId.equals(live.getCourseId())) {
					// Rewards are course specific
					trackingParents = trackingRepository.getTrackingParents(courseId, null,
							lastRewardLink == null ? 0 : lastRewardLink.getUserRewardDate().getTime());
				} else {
					// This is a folder reward
					trackingParents = trackingRepository.getTrackingParents(courseId, folderId,
							lastRewardLink == null ? 0 : lastRewardLink.getUserRewardDate().getTime());
				}
				// The list gives a fixed order for the index-based blocks; the set is used only
				// for the emptiness check.
				List<TrackingParent> listTrackingParents = new ArrayList<TrackingParent>(trackingParents);
				Log.d("RewardService", String.format("Tracking parents contain %d elements", listTrackingParents.size()));
				
				// Step through list and unlock any reward possible
				int start = 0;
				// Example: with a task number of 5 and 12 tracked results, blocks 0–4 and 5–9 are
				// graded, then 2 remain and the loop stops. It also stops once no live reward is
				// left.
				while (!trackingParents.isEmpty() && live != null && listTrackingParents.size() - start >= live.getTaskNumber()) {
					Log.d("RewardService", "Tracking size is alright");
					// Create subset list
					List<TrackingParent> subList = listTrackingParents.subList(
							start, Math.min(listTrackingParents.size(), start + live.getTaskNumber()));
					trackingParents.removeAll(subList);
					// Update starting index to remove latest processed tracking parents
					start += live.getTaskNumber();
					// Example: 4 correct out of 5 gives 80 percent, which unlocks a reward whose
					// minimum percentage is 80 or less.
					Float rewardPercent = computeRewardPercent(countCorrectAnswers(subList), live);
					if (rewardPercent != null) {
						// Success!
						Log.d("RewardService", "Reward unlocked!");
						dtos.add(new UserRewardLinkDTO("dma", live.getId(), new Timestamp(
								new Date().getTime() + 1), new BigDecimal(rewardPercent)));
						liveRewards.remove(live);
						live = liveRewards.isEmpty() ? null : liveRewards.get(0);
					}
				}
				// Runs even when nothing was unlocked, in which case an empty set is passed to the
				// replace call.
				saveUserRewardLinks(dtos);

			} else {
				Log.d("RewardService", "Trying to get reward : null... exiting routine");
			}
		}
	}

	/**
	 * Returns the ids of every DTO passed in, including those whose links already existed and were
	 * not written. Duplicates are found with UserRewardLink's equals and hashCode, and a null
	 * percentage is stored as 0.
	 */
	public List<Long> saveUserRewardLinks(List<UserRewardLinkDTO> rewards) {
		Set<UserRewardLink> linksToSave = new HashSet<UserRewardLink>();
		Set<UserRewardLink> currentLinks = new HashSet<UserRewardLink>();
		List<Long> rewardsIds = new ArrayList<Long>();

		currentLinks.addAll(rewardDao.getAllUserRewardLinks());

		UserRewardLink dbUserRewardLink;
		for (UserRewardLinkDTO rewardLite : rewards) {
			dbUserRewardLink = new UserRewardLink("dma", rewardLite.getUsrRewDate(),
					rewardLite.getUsrRewPercent() == null ? 0 : rewardLite.getUsrRewPercent().floatValue(), false,
					rewardLite.getFkRewId());
			linksToSave.add(dbUserRewardLink);
			rewardsIds.add(rewardLite.getFkRewId());
		}

		// Save only rewards that aren't already in db
		linksToSave.removeAll(currentLinks);

		rewardDao.replaceUserRewardLinks(linksToSave);
		return rewardsIds;
	}

	/**
	 * Persists five rewards that differ only in their first two constructor values and returns
	 * that same list; getDefaultRewards reads from the DAO and does not call this.
	 */
	public List<Reward> saveDefaultRewards() {
		Log.d("TOBIAS", "saveDefaultReward");
		List<Reward> defaultRewards = new ArrayList<Reward>();
		
		defaultRewards.add(new Reward(2L, 2, 80, 1, 100, 0, 10, 2, null, null));

		defaultRewards.add(new Reward(3L, 3, 80, 1, 100, 0, 10, 2, null, null));

		defaultRewards.add(new Reward(4L, 4, 80, 1, 100, 0, 10, 2, null, null));

		defaultRewards.add(new Reward(5L, 5, 80, 1, 100, 0, 10, 2, null, null));

		defaultRewards.add(new Reward(6L, 6, 80, 1, 100, 0, 10, 2, null, null));

		rewardDao.saveRewards(defaultRewards);

		return defaultRewards;
	}

	public List<Reward> getDefaultRewards() {
		Log.d("RewardService", "getDefaultReward");
		return rewardDao.getGlobalRewards();
	}

	private Float countCorrectAnswers(List<TrackingParent> trackingParents) {
		Float nbCorrect = 0f;
		for (TrackingParent tp : trackingParents) {
			nbCorrect = tp.isCorrect() ? nbCorrect + 1 : nbCorrect;
		}
		return nbCorrect;
	}

	/**
	 * Compute the percentage this reward unlocks
	 * 
	 * @param correctAnswers
	 * @param reward
	 *            a valid reward
	 * @return the percentage unlocked, null if nothing is unlocked
	 */
	private Float computeRewardPercent(Float correctAnswers, Reward reward) {
		Float percent = null;
		if (reward != null) {
			// correctAnswers is a Float, so the division is floating point: 3 of 4 gives 75.0, not
			// 0.
			percent = (correctAnswers / reward.getTaskNumber()) * 100;
			if (reward.getRewInfPercent() <= percent) {
				// Success!
				return percent;
			} else {
				// No match
				percent = null;
			}
		}
		return percent;
	}
}
