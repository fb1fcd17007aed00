/*
 * Represents a reward rule stored through greenDAO, with rewInfPercent and rewSupPercent values
 * and their Op counterparts, a task count, a draw mode, and links to a course and a folder link.
 * Once __setDaoSession attaches a session, getCourse and getFolder load their targets lazily and
 * cache each one with the key it was loaded for. setCourse and setFolder update the id and the
 * cache together. The delete, update and refresh calls forward to the RewardDao taken from that
 * session, and compareTo sorts rewards by type, highest first.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.CourseDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DaoSession;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.FolderLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.RewardDao;

import de.greenrobot.dao.DaoException;

public class Reward implements Comparable<Reward> {

    public final static int DRAW_MODE_RANDOM_NO_REPLACEMENT = 0;
    public final static int DRAW_MODE_KEEP_ORDER = 1;
    public final static int DRAW_MODE_RANDOM_WITH_REPLACEMENT = 2;

    private Long id;
    private Integer type;
    private Integer rewInfPercent;
    private Integer rewInfPercentOp;
    private Integer rewSupPercent;
    private Integer rewSupPercentOp;
    private Integer taskNumber;
    private Integer rewDrawMode;

    /**
     * Foreign key read by getCourse. Changing it here instead of through setCourse makes the
     * cached course stale, so the next getCourse reloads it.
     */
    private Long courseId;
    private Long folderId;

    /**
     * Cached course, valid only while course__resolvedKey equals courseId.
     */
    private Course course;
    private FolderLink folder;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RewardDao myDao;

    /**
     * Key that course was last loaded or set for; null means nothing is cached. Example: if it was
     * resolved for 5 and setCourseId(7) is called, getCourse sees 5 differ from 7 and loads course
     * 7.
     */
    private Long course__resolvedKey;

    /**
     * Same role as course__resolvedKey, for folder and folderId.
     */
    private Long folder__resolvedKey;

    public Reward() {
    }

    public Reward(Long id) {
        this.id = id;
    }

    public Reward(Long id, Integer type, Integer rewInfPercent, Integer rewInfPercentOp, Integer rewSupPercent, Integer rewSupPercentOp, Integer taskNumber, Integer rewDrawMode, Long courseId, Long folderId) {
        this.id = id;
        this.type = type;
        this.rewInfPercent = rewInfPercent;
        this.rewInfPercentOp = rewInfPercentOp;
        this.rewSupPercent = rewSupPercent;
        this.rewSupPercentOp = rewSupPercentOp;
        this.taskNumber = taskNumber;
        this.rewDrawMode = rewDrawMode;
        this.courseId = courseId;
        this.folderId = folderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw, and the relation getters throw as soon as they need a load.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRewardDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRewInfPercent() {
        return rewInfPercent;
    }

    public void setRewInfPercent(Integer rewInfPercent) {
        this.rewInfPercent = rewInfPercent;
    }

    public Integer getRewInfPercentOp() {
        return rewInfPercentOp;
    }

    public void setRewInfPercentOp(Integer rewInfPercentOp) {
        this.rewInfPercentOp = rewInfPercentOp;
    }

    public Integer getRewSupPercent() {
        return rewSupPercent;
    }

    public void setRewSupPercent(Integer rewSupPercent) {
        this.rewSupPercent = rewSupPercent;
    }

    public Integer getRewSupPercentOp() {
        return rewSupPercentOp;
    }

    public void setRewSupPercentOp(Integer rewSupPercentOp) {
        this.rewSupPercentOp = rewSupPercentOp;
    }

    public Integer getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(Integer taskNumber) {
        this.taskNumber = taskNumber;
    }

    public Integer getRewDrawMode() {
        return rewDrawMode;
    }

    public void setRewDrawMode(Integer rewDrawMode) {
        this.rewDrawMode = rewDrawMode;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    /** To-one relationship, resolved on first access. */
    public Course getCourse() {
        // Reads courseId once so the load and the cached key use the same value. When courseId is
        // null the cached key is also set to null, so every later call goes back to the DAO.
        Long __key = this.courseId;
        if (course__resolvedKey == null || !course__resolvedKey.equals(__key)) {
            // A detached entity throws only when a load is needed; a course already cached for the
            // current key is still returned.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CourseDao targetDao = daoSession.getCourseDao();
            Course courseNew = targetDao.load(__key);
            // The load runs outside the lock, and only the pair of writes is locked, so setCourse
            // cannot leave course and course__resolvedKey from two different updates.
            synchronized (this) {
                course = courseNew;
            	course__resolvedKey = __key;
            }
        }
        return course;
    }

    /**
     * Takes courseId from the given course and marks it resolved, so the next getCourse returns it
     * without a DAO load. Null clears the link, and because the key then becomes null, a later
     * getCourse loads again.
     */
    public void setCourse(Course course) {
        synchronized (this) {
            this.course = course;
            courseId = course == null ? null : course.getId();
            course__resolvedKey = courseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FolderLink getFolder() {
        // Uses the same lazy load and caching as getCourse, with folderId, folder__resolvedKey and
        // the FolderLinkDao.
        Long __key = this.folderId;
        if (folder__resolvedKey == null || !folder__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FolderLinkDao targetDao = daoSession.getFolderLinkDao();
            FolderLink folderNew = targetDao.load(__key);
            synchronized (this) {
                folder = folderNew;
            	folder__resolvedKey = __key;
            }
        }
        return folder;
    }

    /**
     * Mirrors setCourse for the folder link.
     */
    public void setFolder(FolderLink folder) {
        synchronized (this) {
            this.folder = folder;
            folderId = folder == null ? null : folder.getId();
            folder__resolvedKey = folderId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws DaoException unless __setDaoSession was given a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Descending by type: with this.type 1 and another.type 3 the result is 2, so this sorts later.
     * Both types must be non-null, since unboxing null throws NullPointerException.
     */
    @Override
    public int compareTo(Reward another) {
        // Equal types give 0, so a stable sort keeps rewards of the same type in their earlier
        // order.
        return another.getType() - this.type;
    }

    @Override
    public String toString() {
        // Reads fields directly, so printing never triggers a lazy load; the percent, Op and
        // draw-mode values are not shown.
        return "Reward{" +
                "id=" + id +
                ", type=" + type +
                ", courseId=" + courseId +
                ", folderId=" + folderId +
                ", taskNumber=" + taskNumber +
                '}';
    }
}
