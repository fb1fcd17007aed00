/*
 * Stores rewards and the links between users and rewards, and looks them up by course, folder or
 * reward id. Rewards tied to a course or folder come sorted by Type, while global rewards have
 * neither. Link replacement is handed to UserRewardLinkReplacer, which runs inside one write
 * transaction so its deletes and inserts commit together.
 */
package com.ixtavio.android.children.data.sql.dao;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.RewardDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.UserRewardLinkDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RewardManager extends BaseDao {

    public void saveReward(Reward reward) {
        getWritableSession().getRewardDao().insertOrReplace(reward);
    }

    public void saveRewards(List<Reward> rewards) { getWritableSession().getRewardDao().insertOrReplaceInTx(rewards); }

    public List<Reward> getGlobalRewards() {
        return getReadableSession().getRewardDao().queryBuilder().where(
                RewardDao.Properties.CourseId.isNull(),
                RewardDao.Properties.FolderId.isNull()
        ).list();
    }

    public void replaceUserRewardLinks(Set<UserRewardLink> userRewardLinks) {
        // runInTx commits when run() returns normally and rolls back if it throws.
        getWritableSession().runInTx(new UserRewardLinkReplacer(this, userRewardLinks));
    }

    public boolean hasUserRewardLinks(Long rewardId) {
        List<UserRewardLink> links = getReadableSession().getUserRewardLinkDao().queryBuilder().where(
                UserRewardLinkDao.Properties.RewardId.eq(rewardId)
        ).list();
        // Every matching link is loaded only to test whether there is at least one.
        return links != null && links.size() > 0;
    }

    public List<UserRewardLink> getAllUserRewardLinks() {
        return getReadableSession().getUserRewardLinkDao().loadAll();
    }

    public List<Reward> getRewardsForCourse(Long courseId) {
        return getReadableSession().getRewardDao().queryBuilder().where(
                RewardDao.Properties.CourseId.eq(courseId)
        ).orderAsc(RewardDao.Properties.Type).list();
    }

    public List<Reward> getRewardsForFolder(Long folderId) {
        return getReadableSession().getRewardDao().queryBuilder().where(
                RewardDao.Properties.FolderId.eq(folderId)
        ).orderAsc(RewardDao.Properties.Type).list();
    }

    public List<UserRewardLink> getUserRewardLinksForRewards(List<Long> rewardIds) {
        List<UserRewardLink> userRewardLinkList = new ArrayList<>();
        // Each id becomes one bound parameter of the IN clause, and SQLite by default allows at
        // most 999 per statement. Larger lists are therefore split into chunks of 990 and the
        // results joined in chunk order. Example: 2000 ids give 990, then 1010, which splits into
        // 990 and 20, so three queries run.
        if (rewardIds.size() > 990) {
            userRewardLinkList.addAll(getUserRewardLinksForRewards(rewardIds.subList(0, 990)));
            userRewardLinkList.addAll(getUserRewardLinksForRewards(rewardIds.subList(990, rewardIds.size())));
        } else {
            userRewardLinkList = getReadableSession().getUserRewardLinkDao().queryBuilder().where(
                    UserRewardLinkDao.Properties.RewardId.in(rewardIds)
            ).list();
        }
        return userRewardLinkList;
    }

}
