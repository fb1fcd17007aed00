/*
 * Holds one process-wide RewardService whose reward unlocking runs off the calling thread.
 * getInstance builds it once from the application context, and initialize wires the course
 * service, reward and folder DAOs and tracking repository. unlockRewards queues a
 * RewardUnlockTask, which calls back through callSuperUnlockRewards into the inherited synchronous
 * logic.
 */
package com.ixtavio.android.children.service;

import android.content.Context;

import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CachedRewardService extends RewardService {

    private static CachedRewardService instance;

    private Context context;

    // Lets the background task run the inherited, synchronous unlocking
    static void callSuperUnlockRewards(CachedRewardService service, Long courseId, Long folderId) {
        service.superUnlockRewards(courseId, folderId);
    }

    static public CachedRewardService getInstance(Context ctx) {
        if (instance == null) {
            // Detach the current notifier while the instance is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CachedRewardService(ctx.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private CachedRewardService(Context ctx) {
        context = ctx;
    }

    private void initialize() {
        courseService = CourseServiceProvider.getInstance(context);
        rewardDao = SharedRewardManager.getInstance(context);
        trackingRepository = CachedTrackingRepository.getInstance(context);
        folderDao = SharedFolderManager.getInstance(context);
    }

    @Override
    public void unlockRewards(Long courseId, Long folderId) {
        // Returns at once; the unlocking and the saving of any new reward links happen later on
        // the executor's thread.
        BackgroundExecutor.execute(new RewardUnlockTask(this, "", 0, "", courseId, folderId));
    }

    /**
     * Calls the base implementation directly, so the task does not re-enter the overriding method
     * and queue itself again.
     */
    private void superUnlockRewards(Long courseId, Long folderId) {
        super.unlockRewards(courseId, folderId);
    }

}
