/*
 * Maps FolderCourseLink objects to the FOLDER_COURSE_LINK table, one row per course placed in a
 * folder at a given order. Every column except the key is a nullable integer. bindValues and both
 * readers handle each one with the same null check. Properties, the CREATE TABLE text, the bind
 * indexes (one higher) and the cursor offsets must list the columns in the same order. No
 * DaoSession is kept, and loaded links are not attached to one.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FOLDER_COURSE_LINK".
*/
public class FolderCourseLinkDao extends AbstractDao<FolderCourseLink, Long> {

    public static final String TABLENAME = "FOLDER_COURSE_LINK";

    /**
     * Properties of entity FolderCourseLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FolderId = new Property(1, Long.class, "folderId", false, "FOLDER_ID");
        public final static Property CourseId = new Property(2, Long.class, "courseId", false, "COURSE_ID");
        /**
         * ORDER is an SQL keyword, so this column name only works while quoted, as in createTable
         * and dropTable.
         */
        public final static Property Order = new Property(3, Long.class, "order", false, "ORDER");
    };

    public FolderCourseLinkDao(DaoConfig config) {
        super(config);
    }
    
    public FolderCourseLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so a link inserted without an id
        // receives one.
        db.execSQL("CREATE TABLE " + constraint + "'FOLDER_COURSE_LINK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FOLDER_ID' INTEGER," + // 1: folderId
                "'COURSE_ID' INTEGER," + // 2: courseId
                "'ORDER' INTEGER);"); // 3: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, this fails when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FOLDER_COURSE_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FolderCourseLink entity) {
        // The statement is reused across entities, and null fields are skipped below. Clearing
        // makes a skipped field store NULL instead of the value from the previous link.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index 1 matches Properties position 0. Each later field follows the same
            // one-higher rule.
            stmt.bindLong(1, id);
        }
 
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(2, folderId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(4, order);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FolderCourseLink readEntity(Cursor cursor, int offset) {
        // Reads columns relative to offset. With offset 5, folderId is column 6 and order column
        // 8, and a NULL in any of them gives a null field.
        FolderCourseLink entity = new FolderCourseLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // folderId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // courseId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // order
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FolderCourseLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FolderCourseLink entity, long rowId) {
        // The new row id is written back into the link, so the same object can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FolderCourseLink entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
