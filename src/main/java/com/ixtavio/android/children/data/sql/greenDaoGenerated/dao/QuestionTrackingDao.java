/*
 * Maps QuestionTracking objects to the SQLite QUESTION_TRACKING table for greenDAO's AbstractDao,
 * with fifteen nullable columns written by bindValues and read back by readKey and the two
 * readEntity methods. Each Properties ordinal is the column's position in the CREATE TABLE list,
 * its bind index minus one and its cursor position minus offset, so these must stay in step. The
 * three Boolean fields are stored as INTEGER 1 or 0, with NULL as a third state. The session given
 * to the second constructor goes only to the base class; nothing here stores it on entities.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.QuestionTracking;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_TRACKING".
*/
public class QuestionTrackingDao extends AbstractDao<QuestionTracking, Long> {

    /**
     * Spelled out again in createTable and dropTable, so a rename must touch all three places.
     */
    public static final String TABLENAME = "QUESTION_TRACKING";

    /**
     * Properties of entity QuestionTracking.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as primary key and mapped to column _id; ordinals 0 to 14 fix the
         * column positions used by every method below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, Long.class, "taskId", false, "TASK_ID");
        public final static Property Start = new Property(2, Long.class, "start", false, "START");
        public final static Property End = new Property(3, Long.class, "end", false, "END");
        public final static Property AssetId = new Property(4, Long.class, "assetId", false, "ASSET_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Displayed = new Property(6, String.class, "displayed", false, "DISPLAYED");
        public final static Property Answered = new Property(7, String.class, "answered", false, "ANSWERED");
        public final static Property CourseId = new Property(8, Long.class, "courseId", false, "COURSE_ID");
        public final static Property UserLogin = new Property(9, String.class, "userLogin", false, "USER_LOGIN");
        public final static Property TrainingId = new Property(10, Long.class, "trainingId", false, "TRAINING_ID");
        public final static Property FolderId = new Property(11, Long.class, "folderId", false, "FOLDER_ID");
        /**
         * The Boolean properties sit on INTEGER columns: they are written as 1 or 0 and read back
         * as true for any non-zero value.
         */
        public final static Property Correct = new Property(12, Boolean.class, "correct", false, "CORRECT");
        public final static Property Uploading = new Property(13, Boolean.class, "uploading", false, "UPLOADING");
        public final static Property Trackable = new Property(14, Boolean.class, "trackable", false, "TRACKABLE");
    };

    /**
     * Passes no session to the base class.
     */
    public QuestionTrackingDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionTrackingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, so inserting with a null id lets SQLite
        // assign the key. START and END are INTEGER columns that go through bindLong and getLong,
        // so any long value fits.
        db.execSQL("CREATE TABLE " + constraint + "'QUESTION_TRACKING' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TASK_ID' INTEGER," + // 1: taskId
                "'START' INTEGER," + // 2: start
                "'END' INTEGER," + // 3: end
                "'ASSET_ID' INTEGER," + // 4: assetId
                "'TYPE' TEXT," + // 5: type
                "'DISPLAYED' TEXT," + // 6: displayed
                "'ANSWERED' TEXT," + // 7: answered
                "'COURSE_ID' INTEGER," + // 8: courseId
                "'USER_LOGIN' TEXT," + // 9: userLogin
                "'TRAINING_ID' INTEGER," + // 10: trainingId
                "'FOLDER_ID' INTEGER," + // 11: folderId
                "'CORRECT' INTEGER," + // 12: correct
                "'UPLOADING' INTEGER," + // 13: uploading
                "'TRACKABLE' INTEGER);"); // 14: trackable
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false the drop fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QUESTION_TRACKING'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QuestionTracking entity) {
        // Needed because unset fields are simply not bound; without clearing, a reused statement
        // would carry the last entity's value into a column that should be NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Skipping the bind for a null id leaves _id NULL, which SQLite replaces with a new
            // rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(3, start);
        }
 
        Long end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(4, end);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(5, assetId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String displayed = entity.getDisplayed();
        if (displayed != null) {
            stmt.bindString(7, displayed);
        }
 
        String answered = entity.getAnswered();
        if (answered != null) {
            stmt.bindString(8, answered);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(9, courseId);
        }
 
        String userLogin = entity.getUserLogin();
        if (userLogin != null) {
            stmt.bindString(10, userLogin);
        }
 
        Long trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(11, trainingId);
        }
 
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(12, folderId);
        }
 
        Boolean correct = entity.getCorrect();
        if (correct != null) {
            // Maps true to 1 and false to 0. A null Boolean is not bound and stays NULL, so the
            // column holds three states; for example, an unset correct is stored as NULL, not 0.
            stmt.bindLong(13, correct ? 1L: 0L);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(14, uploading ? 1L: 0L);
        }
 
        Boolean trackable = entity.getTrackable();
        if (trackable != null) {
            stmt.bindLong(15, trackable ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at the given offset; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionTracking readEntity(Cursor cursor, int offset) {
        // Booleans are decoded as getShort(...) != 0, so a stored 1 reads true, 0 reads false and
        // NULL reads null. Any other non-zero number, such as 2 written by other SQL, also reads
        // true.
        QuestionTracking entity = new QuestionTracking( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // start
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // end
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // assetId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // displayed
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answered
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // courseId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userLogin
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // trainingId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // folderId
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // correct
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // uploading
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // trackable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionTracking entity, int offset) {
        // Refills an existing instance field by field with the same positions and null rules as
        // the constructor path, overwriting id too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStart(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEnd(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAssetId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDisplayed(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswered(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUserLogin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTrainingId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setFolderId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // Same decoding as the constructor path: NULL gives null, 0 gives false and anything else
        // gives true.
        entity.setCorrect(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setUploading(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTrackable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QuestionTracking entity, long rowId) {
        // _id aliases the rowid, so the rowId from the insert is the new key; it is stored in the
        // entity and returned, so rowId 7 makes getId() return 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionTracking entity) {
        // Returns null for a null entity; otherwise returns the id, which is null for an entity
        // built without one and not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, matching updateKeyAfterInsert, which writes the assigned key into the
        // entity.
        return true;
    }

}
