/*
 * Maps CourseAssetLink objects to the COURSE_ASSET_LINK table, where each row links a course id to
 * an asset id with an order value. bindValues writes the fields into a prepared statement, and the
 * two readEntity methods read them back, all in the column order given by Properties. Adding a
 * column therefore means changing the CREATE TABLE text, Properties, bindValues and both readers
 * together. Entities are not attached to a DaoSession here.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_ASSET_LINK".
*/
public class CourseAssetLinkDao extends AbstractDao<CourseAssetLink, Long> {

    public static final String TABLENAME = "COURSE_ASSET_LINK";

    /**
     * Properties of entity CourseAssetLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, Long.class, "courseId", false, "COURSE_ID");
        public final static Property AssetId = new Property(2, Long.class, "assetId", false, "ASSET_ID");
        /**
         * The column is named ORDER, an SQL keyword, so it only works in SQL while quoted, as
         * createTable quotes it.
         */
        public final static Property Order = new Property(3, Long.class, "order", false, "ORDER");
    };

    public CourseAssetLinkDao(DaoConfig config) {
        super(config);
    }
    
    public CourseAssetLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert binds no
        // id.
        db.execSQL("CREATE TABLE " + constraint + "'COURSE_ASSET_LINK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COURSE_ID' INTEGER," + // 1: courseId
                "'ASSET_ID' INTEGER," + // 2: assetId
                "'ORDER' INTEGER);"); // 3: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COURSE_ASSET_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CourseAssetLink entity) {
        // Clears bindings left from the previous entity. Otherwise a null field, which is not
        // bound below, would reuse the old value instead of storing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes run one above the column positions in Properties because statement
            // binding starts at 1.
            stmt.bindLong(1, id);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(3, assetId);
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
    public CourseAssetLink readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so with offset 4 id comes from column 4 and order from column 7.
        // Every column may be NULL and maps to a null field.
        CourseAssetLink entity = new CourseAssetLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // assetId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // order
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseAssetLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAssetId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CourseAssetLink entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity after insert, so a later update
        // targets the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseAssetLink entity) {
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
