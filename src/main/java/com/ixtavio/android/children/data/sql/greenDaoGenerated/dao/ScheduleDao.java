/*
 * Maps Schedule objects to rows of the SCHEDULE table through greenDAO's AbstractDao. createTable
 * and dropTable manage the table, bindValues fills insert and update parameters from an entity,
 * and readKey and the two readEntity methods rebuild entities from cursor rows. Properties, the
 * CREATE TABLE columns, the bind indices and the cursor offsets share one order of thirteen
 * columns, so a change to one must be made in all of them. Unlike the other, nullable fields, game
 * is a plain boolean stored in a NOT NULL integer column.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Schedule;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SCHEDULE".
*/
public class ScheduleDao extends AbstractDao<Schedule, Long> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SCHEDULE";

    /**
     * Properties of entity Schedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, used as the cursor offset; bind indices are
         * one higher because SQLite counts parameters from 1. Only Id is a primary key, on column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AssetId = new Property(1, Long.class, "assetId", false, "ASSET_ID");
        public final static Property SynchronizedWithServer = new Property(2, Long.class, "synchronizedWithServer", false, "SYNCHRONIZED_WITH_SERVER");
        public final static Property AssetOrder = new Property(3, Long.class, "assetOrder", false, "ASSET_ORDER");
        public final static Property UserLogin = new Property(4, String.class, "userLogin", false, "USER_LOGIN");
        public final static Property TaskId = new Property(5, Long.class, "taskId", false, "TASK_ID");
        public final static Property TrainingId = new Property(6, Long.class, "trainingId", false, "TRAINING_ID");
        public final static Property AssetType = new Property(7, String.class, "assetType", false, "ASSET_TYPE");
        public final static Property StatementDuration = new Property(8, Long.class, "statementDuration", false, "STATEMENT_DURATION");
        public final static Property DisplayTime = new Property(9, Long.class, "displayTime", false, "DISPLAY_TIME");
        /**
         * Game is the only property of primitive type, so it can never be null; it is stored as
         * the integer 1 or 0.
         */
        public final static Property Game = new Property(10, boolean.class, "game", false, "GAME");
        public final static Property CourseId = new Property(11, Long.class, "courseId", false, "COURSE_ID");
        public final static Property ScheduledFrom = new Property(12, String.class, "scheduledFrom", false, "SCHEDULED_FROM");
    };

    public ScheduleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; this DAO keeps no reference to it and does not
     * override attachEntity.
     */
    public ScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing SCHEDULE table is left untouched; with false the
        // statement fails on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so an insert without an id gets a new
        // one. GAME is NOT NULL to match the primitive boolean; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'SCHEDULE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ASSET_ID' INTEGER," + // 1: assetId
                "'SYNCHRONIZED_WITH_SERVER' INTEGER," + // 2: synchronizedWithServer
                "'ASSET_ORDER' INTEGER," + // 3: assetOrder
                "'USER_LOGIN' TEXT," + // 4: userLogin
                "'TASK_ID' INTEGER," + // 5: taskId
                "'TRAINING_ID' INTEGER," + // 6: trainingId
                "'ASSET_TYPE' TEXT," + // 7: assetType
                "'STATEMENT_DURATION' INTEGER," + // 8: statementDuration
                "'DISPLAY_TIME' INTEGER," + // 9: displayTime
                "'GAME' INTEGER NOT NULL ," + // 10: game
                "'COURSE_ID' INTEGER," + // 11: courseId
                "'SCHEDULED_FROM' TEXT);"); // 12: scheduledFrom
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCHEDULE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Schedule entity) {
        // Clearing comes first because the statement is reused: an unbound parameter must mean
        // NULL, not a value left over from the previous entity.
        stmt.clearBindings();
 
        // A null field stays unbound and is stored as NULL; a null id lets SQLite assign the row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(2, assetId);
        }
 
        Long synchronizedWithServer = entity.getSynchronizedWithServer();
        if (synchronizedWithServer != null) {
            stmt.bindLong(3, synchronizedWithServer);
        }
 
        Long assetOrder = entity.getAssetOrder();
        if (assetOrder != null) {
            stmt.bindLong(4, assetOrder);
        }
 
        // Text columns use bindString; the index is the position plus one, so userLogin at
        // position 4 binds at 5.
        String userLogin = entity.getUserLogin();
        if (userLogin != null) {
            stmt.bindString(5, userLogin);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(6, taskId);
        }
 
        Long trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(7, trainingId);
        }
 
        String assetType = entity.getAssetType();
        if (assetType != null) {
            stmt.bindString(8, assetType);
        }
 
        Long statementDuration = entity.getStatementDuration();
        if (statementDuration != null) {
            stmt.bindLong(9, statementDuration);
        }
 
        Long displayTime = entity.getDisplayTime();
        if (displayTime != null) {
            stmt.bindLong(10, displayTime);
        }
        // game is bound every time, true as 1 and false as 0, so the NOT NULL column is never left
        // empty.
        stmt.bindLong(11, entity.getGame() ? 1L: 0L);
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(12, courseId);
        }
 
        String scheduledFrom = entity.getScheduledFrom();
        if (scheduledFrom != null) {
            stmt.bindString(13, scheduledFrom);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the row's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Schedule readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the row can come after
        // other columns. The isNull checks keep NULL as null, because getLong would return 0. game
        // has no such check: any nonzero value reads as true. Arguments follow the order of the
        // Schedule constructor.
        Schedule entity = new Schedule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // assetId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // synchronizedWithServer
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // assetOrder
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userLogin
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // taskId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // trainingId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // assetType
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // statementDuration
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // displayTime
            cursor.getShort(offset + 10) != 0, // game
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // courseId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // scheduledFrom
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Schedule entity, int offset) {
        // Overwrites every field of an existing Schedule from the row, using the same mapping as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAssetId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSynchronizedWithServer(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAssetOrder(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserLogin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTrainingId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAssetType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatementDuration(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDisplayTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // Any nonzero value reads as true, e.g. a stored 1 gives true and 0 gives false.
        entity.setGame(cursor.getShort(offset + 10) != 0);
        entity.setCourseId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setScheduledFrom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Schedule entity, long rowId) {
        // The insert's rowId equals the new _id, because _id is the row id; it is set on the
        // entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Schedule entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class change the Schedule instances it handles, such as
        // writing the id back after an insert.
        return true;
    }

}
