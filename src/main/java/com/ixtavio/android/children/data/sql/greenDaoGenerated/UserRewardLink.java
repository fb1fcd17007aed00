/*
 * Holds one USER_REWARD_LINK row and loads the Reward it points to on demand, through the
 * DaoSession set by __setDaoSession. rewardId is the stored foreign key. reward and
 * reward__resolvedKey cache the loaded object and the key it was loaded for, so getReward queries
 * again only when rewardId has changed since the last load. setReward updates all three together.
 * Equality and hashing use only userLogin and rewardId, so sets and maps treat two links for the
 * same user and reward as one.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DaoSession;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.RewardDao;

import de.greenrobot.dao.DaoException;

import java.util.Objects;

/**
 * Entity mapped to table USER_REWARD_LINK: a reward won by a user. Two links are the same link
 * when they join the same user to the same reward, whatever their date or percent.
 */
public class UserRewardLink {

    private String userLogin;
    private java.util.Date userRewardDate;
    private Float userRewardPercent;
    private Boolean localOnly;
    private Long rewardId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Reward reward;
    /**
     * Key that the cached reward was loaded for. Null means nothing has been resolved yet, so the
     * first getReward call always queries.
     */
    private Long reward__resolvedKey;

    public UserRewardLink() {
    }

    public UserRewardLink(String userLogin, java.util.Date userRewardDate, Float userRewardPercent, Boolean localOnly, Long rewardId) {
        this.userLogin = userLogin;
        this.userRewardDate = userRewardDate;
        this.userRewardPercent = userRewardPercent;
        this.localOnly = localOnly;
        this.rewardId = rewardId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public java.util.Date getUserRewardDate() {
        return userRewardDate;
    }

    public void setUserRewardDate(java.util.Date userRewardDate) {
        this.userRewardDate = userRewardDate;
    }

    public Float getUserRewardPercent() {
        return userRewardPercent;
    }

    public void setUserRewardPercent(Float userRewardPercent) {
        this.userRewardPercent = userRewardPercent;
    }

    public Boolean getLocalOnly() {
        return localOnly;
    }

    public void setLocalOnly(Boolean localOnly) {
        this.localOnly = localOnly;
    }

    public Long getRewardId() {
        return rewardId;
    }

    public void setRewardId(Long rewardId) {
        this.rewardId = rewardId;
    }

    /** To-one relationship, resolved on first access. */
    public Reward getReward() {
        Long __key = this.rewardId;
        // Reloads when nothing is cached or rewardId has changed. For example, after
        // setRewardId(7) with a reward cached for key 5, 5 differs from 7, so the reward for 7 is
        // loaded.
        if (reward__resolvedKey == null || !reward__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                // A link created with new and never passed to __setDaoSession has no RewardDao to
                // load from, so it ends here on its first lookup.
                throw new DaoException("Entity is detached from DAO context");
            }
            RewardDao targetDao = daoSession.getRewardDao();
            Reward rewardNew = targetDao.load(__key);
            synchronized (this) {
                reward = rewardNew;
            	reward__resolvedKey = __key;
            }
        }
        return reward;
    }

    public void setReward(Reward reward) {
        synchronized (this) {
            this.reward = reward;
            // Setting null clears the foreign key too. Marking the key as resolved stops the next
            // getReward from reloading and replacing the object passed in.
            rewardId = reward == null ? null : reward.getId();
            reward__resolvedKey = rewardId;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRewardLink other = (UserRewardLink) o;
        return Objects.equals(userLogin, other.userLogin) && Objects.equals(rewardId, other.rewardId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userLogin, rewardId);
    }
}
