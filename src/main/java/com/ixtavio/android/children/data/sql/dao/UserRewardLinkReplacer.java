/*
 * Runnable that RewardManager runs inside a write transaction to store user reward links. For each
 * link whose reward id has no stored links yet, it deletes the rows with that reward id and then
 * inserts the link. Reward ids that already have links are left untouched.
 */
package com.ixtavio.android.children.data.sql.dao;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.UserRewardLinkDao;

import java.util.Set;

class UserRewardLinkReplacer implements Runnable {
    UserRewardLinkReplacer(RewardManager rewardManager, Set<UserRewardLink> userRewardLinks) {
        owner = rewardManager;
        links = userRewardLinks;
    }

    final RewardManager owner;
    final Set<UserRewardLink> links;

    @Override
    public void run() {
        // Links are processed in the Set's own iteration order.
        for (UserRewardLink link : links) {
            if (owner.hasUserRewardLinks(link.getRewardId())) {
                continue;  // Do not replace any links with this Rewards Id
            }

            owner.getWritableSession().getUserRewardLinkDao().queryBuilder().where(
                    UserRewardLinkDao.Properties.RewardId.eq(link.getRewardId())
            ).buildDelete().executeDeleteWithoutDetachingEntities();

            owner.getWritableSession().getUserRewardLinkDao().insert(link);
        }
    }
}
