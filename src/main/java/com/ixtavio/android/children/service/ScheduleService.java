/*
 * Builds the queue of assets a user works through next, sized and ordered by the first reward the
 * user has not unlocked yet. Both generators clear any existing schedule, ask RewardService for
 * the applicable rewards and keep those the user does not own. The first of those decides how many
 * assets to fetch and in which draw mode; when every reward is owned, ten assets are drawn at
 * random without replacement. Each chosen asset becomes its own schedule entry tagged FOLDER or
 * COURSE, and endSchedule deletes the entry for the asset named in its data.
 */
package com.ixtavio.android.children.service;

import android.content.Context;
import android.util.Log;

import com.ixtavio.android.children.application.ApplicationMode;
import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.model.AssetCourseRef;
import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.CourseAccess;
import com.ixtavio.android.children.data.sql.dao.FolderManager;
import com.ixtavio.android.children.data.sql.dao.RewardManager;
import com.ixtavio.android.children.data.sql.dao.ScheduleManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;
import com.ixtavio.android.children.network.ConnectivityChecker;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TeachingMaterialLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Manage the creation of the schedule according to the selected course.
 * 
 */
public class ScheduleService {

	protected Context context;

	protected FolderManager folderDao;

	protected ScheduleManager scheduleRepository;

	protected CourseAccess courseDao;

	protected RewardManager rewardDao;

	protected AssetDao assetDao;

	protected TrackingRepository trackingRepository;

	protected RewardService rewardService;

	protected CourseService courseService;

	protected AssetPicker assetPicker;

	protected ConnectivityChecker connectivityChecker;

	protected EventBus eventBus;

	public void reset() {
	}

	/**
	 * Creates the schedule for the next reward available inside the selected
	 * folder.
	 * 
	 * @param folderId
	 *            the id of the folder concerned.
	 */
	public void generateFolderSchedule(Long folderId) {

		// Old entries are removed first, so the repository holds only the schedule generated last.
		if (!getSchedules().isEmpty()) {
			Log.d("ScheduleService", "Cleaning current schedule");
			clearSchedule();
		}

		// With no course id, findRewards uses the folder's rewards and falls back to the global
		// defaults.
		List<Reward> rewards = rewardService.findRewards(null, folderId);
		Log.d("ScheduleService", String.format("Found %1$d rewards for folderId %2$d",
				rewards == null ? -1 : rewards.size(), folderId));

		List<UserRewardLink> currentRewards = rewardDao.getAllUserRewardLinks();
		List<Reward> liveRewards = new ArrayList<Reward>();

		UserRewardLink lastRewardLink = null;
		if (currentRewards != null && !currentRewards.isEmpty()) {
			lastRewardLink = currentRewards.get(currentRewards.size() - 1);
		}

		// Erase the meaningless rewards
		if (lastRewardLink == null && rewards != null) {
			// Same ownership filter as RewardService.unlockRewards; here the last link only
			// decides whether any link exists at all.
			liveRewards.addAll(rewards);
		} else if (rewards != null) {
			for (Reward r : rewards) {
				if (!rewardDao.hasUserRewardLinks(r.getId())) {
					liveRewards.add(r);
				}
			}
		}

		Integer assetCountToFetch;
		int drawMode;
		if (liveRewards.isEmpty()) {
			// If all rewards are owned, fetch a default count of assets.
			Log.d("ScheduleService", String.format(
					"User already owns all rewards. Setting assetCountToFetch to %d", 10));
			assetCountToFetch = 10;
			drawMode = Reward.DRAW_MODE_RANDOM_NO_REPLACEMENT;
		} else {
			// For the same reward list, unlockRewards picks this same reward first, so the
			// schedule holds one block of its task number; a task number of 5 fetches 5 assets.
			Reward nextReward = liveRewards.get(0); // Take the first reward in the list
			assetCountToFetch = nextReward.getTaskNumber(); // The task number of the reward
			Log.d("ScheduleService", String.format(
					"Next reward available. Setting assetCountToFetch to %d", assetCountToFetch));
			drawMode = nextReward.getRewDrawMode();
		}

		List<AssetCourseRef> schedulableAssets;

		// An unrecognised draw mode falls back to random drawing without replacement.
		switch (drawMode) {
		case Reward.DRAW_MODE_RANDOM_NO_REPLACEMENT:
			// Draw mode -> random with no replacement
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_RANDOM_NO_REPLACEMENT");
			schedulableAssets = assetPicker.pickRandomNoReplacementInFolder(folderId, assetCountToFetch);
			break;
		case Reward.DRAW_MODE_KEEP_ORDER:
			// Draw mode -> keeping order
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_KEEP_ORDER");
			schedulableAssets = assetPicker.pickInOrderInFolder(folderId, assetCountToFetch);
			break;
		case Reward.DRAW_MODE_RANDOM_WITH_REPLACEMENT:
			// Draw mode -> random with replacement
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_RANDOm_WITH_REPLACEMENT");
			schedulableAssets = assetPicker.pickRandomWithReplacementInFolder(folderId, assetCountToFetch);
			break;
		default:
			// If anything goes wrong, let's go for drawMode = 0
			Log.d("ScheduleService", "Draw mode is : Default");
			schedulableAssets = assetPicker.pickRandomNoReplacementInFolder(folderId, assetCountToFetch);
			break;
		}

		// Every returned asset is scheduled in one pass. If fewer come back than the target, the
		// list is walked again, so 2 assets with a target of 5 are each scheduled three times,
		// giving 6 entries. An empty list schedules nothing.
		int scheduled = 0;

		// Establish schedule for each asset, stopping when nothing can be scheduled
		while (scheduled < assetCountToFetch && !schedulableAssets.isEmpty()) {
			for (AssetCourseRef schedulableAsset : schedulableAssets) {
				Log.d("ScheduleService", String.format(
						"Scheduling assetId %1$d for courseId %2$d",
						schedulableAsset.assetId, schedulableAsset.courseId));

				// Each asset gets its own createSchedules call, with a one-element list and that
				// asset's own course id.
				scheduleRepository.createSchedules(Arrays.asList(schedulableAsset.assetId), 0L, null, 0L, false, schedulableAsset.courseId,
						"FOLDER");
				scheduled++;
			}
		}
	}

	/**
	 * Works only in FOLDER mode; in any other mode it throws UnsupportedOperationException, after
	 * any existing schedule has already been cleared.
	 */
	public void generateCourseSchedule(Long courseId) {

		if (!getSchedules().isEmpty()) {
			Log.d("ScheduleService", "Cleaning current schedule");
			clearSchedule();
		}

		// Using the correct method depending on the current mode.
		if (!ApplicationMode.FOLDER.equals(CapicoMobileApplication.getAppMode())) {
			throw new UnsupportedOperationException("Application can only be generated with a package");
		}

		// Passing the root folder id lets findRewards fall back to root-folder rewards when the
		// course has none.
		Long folderId = folderDao.getRootFolderId();

		// Get the rewards for this course and the root folder
		List<Reward> rewards = rewardService.findRewards(courseId, folderId);
		Log.d("ScheduleService", String.format("Found %1$d rewards for folderId %2$d and courseId %3$d",
				rewards == null ? -1 : rewards.size(), folderId, courseId));

		List<UserRewardLink> currentRewards = rewardDao.getAllUserRewardLinks();
		List<Reward> liveRewards = new ArrayList<Reward>();

		UserRewardLink lastRewardLink = null;
		if (currentRewards != null && !currentRewards.isEmpty()) {
			lastRewardLink = currentRewards.get(currentRewards.size() - 1);
		}

		// Erase the meaningless rewards
		if (lastRewardLink == null && rewards != null) {
			liveRewards.addAll(rewards);
		} else if (rewards != null) {
			for (Reward r : rewards) {
				if (!rewardDao.hasUserRewardLinks(r.getId())) {
					liveRewards.add(r);
				}
			}
		}

		Integer assetCountToFetch;
		int drawMode;
		if (liveRewards.isEmpty()) {
			// If all rewards are owned, fetch a default count of assets.
			Log.d("ScheduleService", String.format(
					"User already owns all rewards. Setting assetCountToFetch to %d", 10));
			assetCountToFetch = 10;
			drawMode = Reward.DRAW_MODE_RANDOM_NO_REPLACEMENT;
		} else {
			Reward nextReward = liveRewards.get(0); // Take the first reward in the list
			assetCountToFetch = nextReward.getTaskNumber(); // The task number of the reward
			Log.d("ScheduleService", String.format(
					"Next reward available. Setting assetCountToFetch to %d", assetCountToFetch));
			drawMode = nextReward.getRewDrawMode();
		}

		List<AssetCourseRef> schedulableAssets;

		switch (drawMode) {
		case Reward.DRAW_MODE_RANDOM_NO_REPLACEMENT:
			// Draw mode -> random with no replacement
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_RANDOM_NO_REPLACEMENT");
			// In this method, random drawing without replacement comes straight from assetDao,
			// while the other modes go through assetPicker.
			schedulableAssets = assetDao.getRandomAssetLinksForCourse(courseId, assetCountToFetch);
			break;
		case Reward.DRAW_MODE_KEEP_ORDER:
			// Draw mode -> keeping order
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_KEEP_ORDER");
			schedulableAssets = assetPicker.pickInOrderInCourse(courseId, assetCountToFetch);
			break;
		case Reward.DRAW_MODE_RANDOM_WITH_REPLACEMENT:
			// Draw mode -> random with replacement
			Log.d("ScheduleService", "Draw mode is : DRAW_MODE_RANDOm_WITH_REPLACEMENT");
			schedulableAssets = assetPicker.pickRandomWithReplacementInCourse(courseId, assetCountToFetch);
			break;
		default:
			// If anything goes wrong, let's go for drawMode = 0
			Log.d("ScheduleService", "Draw mode is : Default");
			schedulableAssets = assetDao.getRandomAssetLinksForCourse(courseId, assetCountToFetch);
			break;
		}

		// Same refill behaviour as the folder version: a short list is scheduled again and again
		// until the count reaches the target.
		int scheduled = 0;

		// Establish schedule for each asset, stopping when nothing can be scheduled
		while (scheduled < assetCountToFetch && !schedulableAssets.isEmpty()) {
			for (AssetCourseRef schedulableAsset : schedulableAssets) {
				Log.d("ScheduleService", String.format(
						"Scheduling assetId %1$d for courseId %2$d",
						schedulableAsset.assetId, schedulableAsset.courseId));

				scheduleRepository.createSchedules(Arrays.asList(schedulableAsset.assetId), 0L, null, 0L, false, schedulableAsset.courseId,
						"COURSE");
				scheduled++;
			}
		}
	}

	public Schedule getActiveSchedule() {
		return scheduleRepository.getFirstSchedule();
	}

	/**
	 * Looks up by the material's id, so a schedule entry is found only if its asset id equals that
	 * id.
	 */
	public Schedule getScheduleFor(TeachingMaterialLite tml) {
		return scheduleRepository.getScheduleForAsset(tml.getId());
	}

	public List<Schedule> getSchedules() {
		return scheduleRepository.getAllSchedules();
	}

	/**
	 * data must hold a TeachingMaterialLite under the key asset; if it is missing, the toString
	 * call fails with a NullPointerException. An asset with no schedule entry is only logged.
	 */
	public void endSchedule(Map<String, Object> data) {

		TeachingMaterialLite tmlite = (TeachingMaterialLite) data.get("asset");
		Log.i("ScheduleService", "endSchedule, tmlite : " + tmlite.toString());

		Schedule schedule = getScheduleFor(tmlite);

		if (schedule == null) {
			Log.w("ScheduleService", "schedule == null");
		} else {
			Log.i("ScheduleService", "endSchedule, schedule : " + schedule.toString());
			scheduleRepository.deleteSchedule(schedule);
		}
	}

	public void clearSchedule() {
		scheduleRepository.clearSchedules();
	}

	public String getScheduleTitle(Long id) {
		return scheduleRepository.getScheduledFromForAsset(id);
	}

}
