/*
 * Gives each session its own copy of every table's DaoConfig and one DAO per table, all working on
 * the database passed in. The constructor runs in three passes. First it clones each config from
 * the master's map and sets its identity scope. Then it builds each DAO on its cloned config with
 * this session as owner. Finally it registers each DAO under its entity class so the base class
 * can route generic entity calls. Because the configs are clones, entity caches live per session,
 * and clear() empties only this session's caches, not those of other sessions made by the same
 * DaoMaster.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.sqlite.SQLiteDatabase;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.DownloadUrl;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Manual;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PieceLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PuzzleTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * These per-session config copies each carry the identity scope that the matching DAO below
     * uses as its entity cache; clear() reaches the caches through these fields.
     */
    private final DaoConfig questionDaoConfig;
    private final DaoConfig answerDaoConfig;
    private final DaoConfig manualDaoConfig;
    private final DaoConfig resourceDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig pieceDaoConfig;
    private final DaoConfig puzzleDaoConfig;
    private final DaoConfig courseAssetLinkDaoConfig;
    private final DaoConfig folderCourseLinkDaoConfig;
    private final DaoConfig downloadUrlDaoConfig;
    private final DaoConfig scheduleDaoConfig;
    private final DaoConfig folderLinkDaoConfig;
    private final DaoConfig puzzleTrackingDaoConfig;
    private final DaoConfig questionTrackingDaoConfig;
    private final DaoConfig pieceLinkDaoConfig;
    private final DaoConfig rewardDaoConfig;
    private final DaoConfig userRewardLinkDaoConfig;

    /**
     * One DAO per table, built once in the constructor and returned unchanged by the getters, so
     * all callers holding this session share these instances and their caches.
     */
    private final QuestionDao questionDao;
    private final AnswerDao answerDao;
    private final ManualDao manualDao;
    private final ResourceDao resourceDao;
    private final CourseDao courseDao;
    private final PieceDao pieceDao;
    private final PuzzleDao puzzleDao;
    private final CourseAssetLinkDao courseAssetLinkDao;
    private final FolderCourseLinkDao folderCourseLinkDao;
    private final DownloadUrlDao downloadUrlDao;
    private final ScheduleDao scheduleDao;
    private final FolderLinkDao folderLinkDao;
    private final PuzzleTrackingDao puzzleTrackingDao;
    private final QuestionTrackingDao questionTrackingDao;
    private final PieceLinkDao pieceLinkDao;
    private final RewardDao rewardDao;
    private final UserRewardLinkDao userRewardLinkDao;

    /**
     * daoConfigMap comes from DaoMaster.newSession. A DAO class missing from it makes get return
     * null and the clone call fail, so every DAO built here must be registered in the DaoMaster
     * constructor.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db and the entity-to-DAO map that the registerDao calls below fill.
        super(db);

        // clone leaves the master's shared config untouched, so the identity scope set next
        // belongs to this session only. With type Session, two loads of the same question key
        // return the same object until clear() runs.
        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        manualDaoConfig = daoConfigMap.get(ManualDao.class).clone();
        manualDaoConfig.initIdentityScope(type);

        resourceDaoConfig = daoConfigMap.get(ResourceDao.class).clone();
        resourceDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        pieceDaoConfig = daoConfigMap.get(PieceDao.class).clone();
        pieceDaoConfig.initIdentityScope(type);

        puzzleDaoConfig = daoConfigMap.get(PuzzleDao.class).clone();
        puzzleDaoConfig.initIdentityScope(type);

        courseAssetLinkDaoConfig = daoConfigMap.get(CourseAssetLinkDao.class).clone();
        courseAssetLinkDaoConfig.initIdentityScope(type);

        folderCourseLinkDaoConfig = daoConfigMap.get(FolderCourseLinkDao.class).clone();
        folderCourseLinkDaoConfig.initIdentityScope(type);

        downloadUrlDaoConfig = daoConfigMap.get(DownloadUrlDao.class).clone();
        downloadUrlDaoConfig.initIdentityScope(type);

        scheduleDaoConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleDaoConfig.initIdentityScope(type);

        folderLinkDaoConfig = daoConfigMap.get(FolderLinkDao.class).clone();
        folderLinkDaoConfig.initIdentityScope(type);

        puzzleTrackingDaoConfig = daoConfigMap.get(PuzzleTrackingDao.class).clone();
        puzzleTrackingDaoConfig.initIdentityScope(type);

        questionTrackingDaoConfig = daoConfigMap.get(QuestionTrackingDao.class).clone();
        questionTrackingDaoConfig.initIdentityScope(type);

        pieceLinkDaoConfig = daoConfigMap.get(PieceLinkDao.class).clone();
        pieceLinkDaoConfig.initIdentityScope(type);

        rewardDaoConfig = daoConfigMap.get(RewardDao.class).clone();
        rewardDaoConfig.initIdentityScope(type);

        // Each clone-and-scope pair is independent of the others, but all of them must finish
        // before any DAO constructor below runs.
        userRewardLinkDaoConfig = daoConfigMap.get(UserRewardLinkDao.class).clone();
        userRewardLinkDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its config,
        // and with it the cache, at construction; passing this ties each DAO to this session.
        questionDao = new QuestionDao(questionDaoConfig, this);
        answerDao = new AnswerDao(answerDaoConfig, this);
        manualDao = new ManualDao(manualDaoConfig, this);
        resourceDao = new ResourceDao(resourceDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        pieceDao = new PieceDao(pieceDaoConfig, this);
        puzzleDao = new PuzzleDao(puzzleDaoConfig, this);
        courseAssetLinkDao = new CourseAssetLinkDao(courseAssetLinkDaoConfig, this);
        folderCourseLinkDao = new FolderCourseLinkDao(folderCourseLinkDaoConfig, this);
        downloadUrlDao = new DownloadUrlDao(downloadUrlDaoConfig, this);
        scheduleDao = new ScheduleDao(scheduleDaoConfig, this);
        folderLinkDao = new FolderLinkDao(folderLinkDaoConfig, this);
        puzzleTrackingDao = new PuzzleTrackingDao(puzzleTrackingDaoConfig, this);
        questionTrackingDao = new QuestionTrackingDao(questionTrackingDaoConfig, this);
        pieceLinkDao = new PieceLinkDao(pieceLinkDaoConfig, this);
        rewardDao = new RewardDao(rewardDaoConfig, this);
        userRewardLinkDao = new UserRewardLinkDao(userRewardLinkDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls that take an entity or an
        // entity class, such as insert or load, reach the right table without the caller choosing
        // a DAO.
        registerDao(Question.class, questionDao);
        registerDao(Answer.class, answerDao);
        registerDao(Manual.class, manualDao);
        registerDao(Resource.class, resourceDao);
        registerDao(Course.class, courseDao);
        registerDao(Piece.class, pieceDao);
        registerDao(Puzzle.class, puzzleDao);
        registerDao(CourseAssetLink.class, courseAssetLinkDao);
        registerDao(FolderCourseLink.class, folderCourseLinkDao);
        registerDao(DownloadUrl.class, downloadUrlDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(FolderLink.class, folderLinkDao);
        registerDao(PuzzleTracking.class, puzzleTrackingDao);
        registerDao(QuestionTracking.class, questionTrackingDao);
        registerDao(PieceLink.class, pieceLinkDao);
        registerDao(Reward.class, rewardDao);
        registerDao(UserRewardLink.class, userRewardLinkDao);
    }
    
    /**
     * Empties each per-session entity cache without touching the database, so later loads read
     * rows again instead of returning previously cached objects, while other sessions keep their
     * own caches.
     */
    public void clear() {
        questionDaoConfig.getIdentityScope().clear();
        answerDaoConfig.getIdentityScope().clear();
        manualDaoConfig.getIdentityScope().clear();
        resourceDaoConfig.getIdentityScope().clear();
        courseDaoConfig.getIdentityScope().clear();
        pieceDaoConfig.getIdentityScope().clear();
        puzzleDaoConfig.getIdentityScope().clear();
        courseAssetLinkDaoConfig.getIdentityScope().clear();
        folderCourseLinkDaoConfig.getIdentityScope().clear();
        downloadUrlDaoConfig.getIdentityScope().clear();
        scheduleDaoConfig.getIdentityScope().clear();
        folderLinkDaoConfig.getIdentityScope().clear();
        puzzleTrackingDaoConfig.getIdentityScope().clear();
        questionTrackingDaoConfig.getIdentityScope().clear();
        pieceLinkDaoConfig.getIdentityScope().clear();
        rewardDaoConfig.getIdentityScope().clear();
        userRewardLinkDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the final field set in the constructor, so repeated calls give the same
     * DAO bound to this session's cache.
     */
    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public AnswerDao getAnswerDao() {
        return answerDao;
    }

    public ManualDao getManualDao() {
        return manualDao;
    }

    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public PieceDao getPieceDao() {
        return pieceDao;
    }

    public PuzzleDao getPuzzleDao() {
        return puzzleDao;
    }

    public CourseAssetLinkDao getCourseAssetLinkDao() {
        return courseAssetLinkDao;
    }

    public FolderCourseLinkDao getFolderCourseLinkDao() {
        return folderCourseLinkDao;
    }

    public DownloadUrlDao getDownloadUrlDao() {
        return downloadUrlDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public FolderLinkDao getFolderLinkDao() {
        return folderLinkDao;
    }

    public PuzzleTrackingDao getPuzzleTrackingDao() {
        return puzzleTrackingDao;
    }

    public QuestionTrackingDao getQuestionTrackingDao() {
        return questionTrackingDao;
    }

    public PieceLinkDao getPieceLinkDao() {
        return pieceLinkDao;
    }

    public RewardDao getRewardDao() {
        return rewardDao;
    }

    public UserRewardLinkDao getUserRewardLinkDao() {
        return userRewardLinkDao;
    }

}
