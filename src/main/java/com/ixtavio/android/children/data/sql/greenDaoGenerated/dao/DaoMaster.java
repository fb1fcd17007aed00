/*
 * Ties the table DAOs into one schema at SCHEMA_VERSION. Static helpers create or drop every
 * table, and the OpenHelper classes call them from Android's SQLiteOpenHelper lifecycle. An
 * instance registers each DAO class so it can hand out DaoSession objects. A caller first gets an
 * SQLiteDatabase, usually through an OpenHelper subclass, then builds DaoMaster with it and calls
 * newSession. DaoSession looks up a config for each DAO class by key, so every class it uses must
 * be registered in the constructor.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, so raising it
     * makes the next open call onUpgrade with the old and new numbers.
     */
    public static final int SCHEMA_VERSION = 29;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if a table already exists, so onCreate
        // depends on a fresh database; passing true makes the call repeatable.
        QuestionDao.createTable(db, ifNotExists);
        AnswerDao.createTable(db, ifNotExists);
        ManualDao.createTable(db, ifNotExists);
        ResourceDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        PieceDao.createTable(db, ifNotExists);
        PuzzleDao.createTable(db, ifNotExists);
        CourseAssetLinkDao.createTable(db, ifNotExists);
        FolderCourseLinkDao.createTable(db, ifNotExists);
        DownloadUrlDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        FolderLinkDao.createTable(db, ifNotExists);
        PuzzleTrackingDao.createTable(db, ifNotExists);
        QuestionTrackingDao.createTable(db, ifNotExists);
        PieceLinkDao.createTable(db, ifNotExists);
        RewardDao.createTable(db, ifNotExists);
        UserRewardLinkDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an SQL error, which
        // lets DevOpenHelper drop tables that an older schema never had.
        QuestionDao.dropTable(db, ifExists);
        AnswerDao.dropTable(db, ifExists);
        ManualDao.dropTable(db, ifExists);
        ResourceDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        PieceDao.dropTable(db, ifExists);
        PuzzleDao.dropTable(db, ifExists);
        CourseAssetLinkDao.dropTable(db, ifExists);
        FolderCourseLinkDao.dropTable(db, ifExists);
        DownloadUrlDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        FolderLinkDao.dropTable(db, ifExists);
        PuzzleTrackingDao.dropTable(db, ifExists);
        QuestionTrackingDao.dropTable(db, ifExists);
        PieceLinkDao.dropTable(db, ifExists);
        RewardDao.dropTable(db, ifExists);
        UserRewardLinkDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper requires onUpgrade, so subclasses decide how to
     * migrate; onCreate only runs on a brand-new database file.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The upgrade discards everything: every table and its rows are dropped, then onCreate
            // rebuilds the empty schema, so oldVersion and newVersion are only logged.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * registerDaoClass builds a DaoConfig (table name and columns) for each class and stores it in
     * daoConfigMap, keyed by class, which both newSession overloads pass on.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(AnswerDao.class);
        registerDaoClass(ManualDao.class);
        registerDaoClass(ResourceDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(PieceDao.class);
        registerDaoClass(PuzzleDao.class);
        registerDaoClass(CourseAssetLinkDao.class);
        registerDaoClass(FolderCourseLinkDao.class);
        registerDaoClass(DownloadUrlDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(FolderLinkDao.class);
        registerDaoClass(PuzzleTrackingDao.class);
        registerDaoClass(QuestionTrackingDao.class);
        registerDaoClass(PieceLinkDao.class);
        registerDaoClass(RewardDao.class);
        registerDaoClass(UserRewardLinkDao.class);
    }
    
    /**
     * The default session uses IdentityScopeType.Session, so within one session loading the same
     * key returns the same cached entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
