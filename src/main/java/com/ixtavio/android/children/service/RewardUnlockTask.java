/*
 * Background-executor task that runs the synchronous reward unlocking of a CachedRewardService for
 * the stored course and folder ids. Anything thrown goes to the thread's default
 * uncaught-exception handler instead of propagating out of execute.
 */
package com.ixtavio.android.children.service;

import org.androidannotations.api.BackgroundExecutor;

class RewardUnlockTask extends BackgroundExecutor.Task {

	final CachedRewardService rewardService;
	final Long courseId;
	final Long folderId;

	RewardUnlockTask(CachedRewardService service, String id, int delay, String serial, Long courseId, Long folderId) {
		super(id, delay, serial);
		rewardService = service;
		this.courseId = courseId;
		this.folderId = folderId;
	}

	@Override
	public void execute() {
		try {
			CachedRewardService.callSuperUnlockRewards(rewardService, courseId, folderId);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
