/*
 * Maps Reward objects to rows of the REWARD table for greenDAO's AbstractDao. createTable and
 * dropTable manage the table, bindValues turns an entity into insert or update parameters, and
 * readKey and the two readEntity methods turn cursor rows back into entities. Properties, the
 * CREATE TABLE columns, the bind indices and the cursor offsets all follow one column order, so
 * adding or moving a column means changing all four together. Every entity passed to attachEntity
 * gets the DaoSession this DAO was built with.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "REWARD".
*/
public class RewardDao extends AbstractDao<Reward, Long> {

    /**
     * Must match the table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "REWARD";

    /**
     * Properties of entity Reward.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, used as the cursor offset in readEntity.
         * bindValues binds each column at its position plus one, because SQLite parameters are
         * counted from 1. Id is the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property RewInfPercent = new Property(2, Integer.class, "rewInfPercent", false, "REW_INF_PERCENT");
        public final static Property RewInfPercentOp = new Property(3, Integer.class, "rewInfPercentOp", false, "REW_INF_PERCENT_OP");
        public final static Property RewSupPercent = new Property(4, Integer.class, "rewSupPercent", false, "REW_SUP_PERCENT");
        public final static Property RewSupPercentOp = new Property(5, Integer.class, "rewSupPercentOp", false, "REW_SUP_PERCENT_OP");
        public final static Property TaskNumber = new Property(6, Integer.class, "taskNumber", false, "TASK_NUMBER");
        public final static Property RewDrawMode = new Property(7, Integer.class, "rewDrawMode", false, "REW_DRAW_MODE");
        public final static Property CourseId = new Property(8, Long.class, "courseId", false, "COURSE_ID");
        public final static Property FolderId = new Property(9, Long.class, "folderId", false, "FOLDER_ID");
    };

    /**
     * Given to every entity passed to attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    public RewardDao(DaoConfig config) {
        super(config);
    }
    
    public RewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with false
        // it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so a row inserted without an id gets the
        // next free one. Every other column accepts NULL, to match the nullable fields.
        db.execSQL("CREATE TABLE " + constraint + "'REWARD' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TYPE' INTEGER," + // 1: type
                "'REW_INF_PERCENT' INTEGER," + // 2: rewInfPercent
                "'REW_INF_PERCENT_OP' INTEGER," + // 3: rewInfPercentOp
                "'REW_SUP_PERCENT' INTEGER," + // 4: rewSupPercent
                "'REW_SUP_PERCENT_OP' INTEGER," + // 5: rewSupPercentOp
                "'TASK_NUMBER' INTEGER," + // 6: taskNumber
                "'REW_DRAW_MODE' INTEGER," + // 7: rewDrawMode
                "'COURSE_ID' INTEGER," + // 8: courseId
                "'FOLDER_ID' INTEGER);"); // 9: folderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REWARD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Reward entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null field is left unbound and so stored as NULL; an unbound id lets SQLite choose the
        // row id, which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        // The parameter index is the Property position plus one, e.g. RewInfPercent at position 2
        // binds at 3; Integer values are widened to long for bindLong.
        Integer rewInfPercent = entity.getRewInfPercent();
        if (rewInfPercent != null) {
            stmt.bindLong(3, rewInfPercent);
        }
 
        Integer rewInfPercentOp = entity.getRewInfPercentOp();
        if (rewInfPercentOp != null) {
            stmt.bindLong(4, rewInfPercentOp);
        }
 
        Integer rewSupPercent = entity.getRewSupPercent();
        if (rewSupPercent != null) {
            stmt.bindLong(5, rewSupPercent);
        }
 
        Integer rewSupPercentOp = entity.getRewSupPercentOp();
        if (rewSupPercentOp != null) {
            stmt.bindLong(6, rewSupPercentOp);
        }
 
        Integer taskNumber = entity.getTaskNumber();
        if (taskNumber != null) {
            stmt.bindLong(7, taskNumber);
        }
 
        Integer rewDrawMode = entity.getRewDrawMode();
        if (rewDrawMode != null) {
            stmt.bindLong(8, rewDrawMode);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(9, courseId);
        }
 
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(10, folderId);
        }
    }

    @Override
    protected void attachEntity(Reward entity) {
        // super runs first, then the entity receives daoSession, which is null for a DAO built
        // without a session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, at offset; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reward readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so a row can be read
        // after other columns. The isNull checks keep NULL columns as null, since getInt and
        // getLong would return 0. Arguments follow the order of the Reward constructor.
        Reward entity = new Reward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // rewInfPercent
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // rewInfPercentOp
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rewSupPercent
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // rewSupPercentOp
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // taskNumber
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // rewDrawMode
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // courseId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // folderId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reward entity, int offset) {
        // Overwrites every field of an existing Reward, nulls included, using the same column
        // mapping as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRewInfPercent(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRewInfPercentOp(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRewSupPercent(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRewSupPercentOp(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTaskNumber(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRewDrawMode(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCourseId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFolderId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Reward entity, long rowId) {
        // The insert's rowId is the new _id, because _id is the row id; it is stored on the entity
        // and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reward entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class change the Reward instances it handles, such as
        // writing the id back after an insert.
        return true;
    }

}
