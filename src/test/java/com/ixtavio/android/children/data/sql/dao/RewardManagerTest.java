/*
 * Tests that SharedRewardManager splits rewards by scope and keeps won rewards. A reward with no
 * course and no folder (the last two constructor arguments) is global; the others belong to a
 * course or a folder. The second test walks through the filtering that runs before won links are
 * saved, so that a reward already won keeps its first link.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Rewards of the whole manual, a course or a folder, and the rewards the child has won. */
@RunWith(RobolectricTestRunner.class)
public class RewardManagerTest {

	private RewardManager rewardManager;

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		rewardManager = SharedRewardManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void rewardsOfTheManualACourseAndAFolder() {
		// Reward 2 has neither a course nor a folder; 10 and 11 are in course 5; 12 is in folder
		// 7.
		rewardManager.saveRewards(Arrays.asList(new Reward(2L, 2, 80, 1, 100, 0, 10, 2, null, null),
				new Reward(10L, 4, 80, 1, 100, 0, 5, 1, 5L, null), new Reward(11L, 1, 80, 1, 100, 0, 5, 1, 5L, null),
				new Reward(12L, 3, 80, 1, 100, 0, 5, 0, null, 7L)));

		List<Reward> global = rewardManager.getGlobalRewards();
		assertEquals(1, global.size());
		assertEquals(Long.valueOf(2L), global.get(0).getId());
		// The course rewards come back ordered by their second constructor value, 11 (value 1)
		// before 10 (value 4), the reverse of the order they were saved in.
		List<Reward> course = rewardManager.getRewardsForCourse(5L);
		assertEquals(Long.valueOf(11L), course.get(0).getId());
		assertEquals(Long.valueOf(10L), course.get(1).getId());
		assertEquals(Long.valueOf(12L), rewardManager.getRewardsForFolder(7L).get(0).getId());
	}

	@Test
	public void aRewardIsWonOnce() {
		// Reward 2 is won at time 1000 with a score of 90.
		rewardManager.replaceUserRewardLinks(new HashSet<>(Arrays.asList(new UserRewardLink("dma", new Date(1000L), 90f, false, 2L))));
		assertTrue(rewardManager.hasUserRewardLinks(2L));
		assertFalse(rewardManager.hasUserRewardLinks(3L));

		// As RewardService.saveUserRewardLinks does: a new link for a reward already won is dropped.
		Set<UserRewardLink> toSave = new HashSet<>(Arrays.asList(new UserRewardLink("dma", new Date(5000L), 100f, false, 2L),
				new UserRewardLink("dma", new Date(5000L), 100f, false, 3L)));
		// The new link for reward 2 has a different date and score, yet removeAll drops it, so
		// link equality ignores those two fields; only reward 3's link remains.
		toSave.removeAll(rewardManager.getAllUserRewardLinks());
		assertEquals(1, toSave.size());
		// Only reward 3's link is passed here, yet the two links read back below show that reward
		// 2's earlier link survives this call.
		rewardManager.replaceUserRewardLinks(toSave);

		List<UserRewardLink> won = rewardManager.getUserRewardLinksForRewards(Arrays.asList(2L, 3L));
		assertEquals(2, won.size());
		// The link for reward 2 keeps its first date, 1000, not 5000.
		assertEquals(1000L, won.get(0).getUserRewardDate().getTime());
	}
}
