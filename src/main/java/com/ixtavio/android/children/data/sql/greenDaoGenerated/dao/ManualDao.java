/*
 * Maps Manual objects to the MANUAL table, whose primary key is FOLDER_ID rather than an _id
 * column, so readKey, getKey and updateKeyAfterInsert all work on folderId. Each row keeps a name,
 * a ratio, counts of downloaded and total courses, a downloading flag and an order. bindValues and
 * the readEntity pair follow the column positions in Properties, with bind indexes one higher.
 * Entities are not attached to a DaoSession.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Manual;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MANUAL".
*/
public class ManualDao extends AbstractDao<Manual, Long> {

    public static final String TABLENAME = "MANUAL";

    /**
     * Properties of entity Manual.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is folderId itself, so at most one MANUAL row exists for each folder id.
         */
        public final static Property FolderId = new Property(0, Long.class, "folderId", true, "FOLDER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Ratio = new Property(2, Long.class, "ratio", false, "RATIO");
        public final static Property DownloadedCourses = new Property(3, Long.class, "downloadedCourses", false, "DOWNLOADED_COURSES");
        public final static Property TotalCourses = new Property(4, Long.class, "totalCourses", false, "TOTAL_COURSES");
        /**
         * A primitive boolean backed by a NOT NULL column, always written as 1 or 0.
         */
        public final static Property Downloading = new Property(5, boolean.class, "downloading", false, "DOWNLOADING");
        public final static Property Order = new Property(6, Long.class, "order", false, "ORDER");
    };

    public ManualDao(DaoConfig config) {
        super(config);
    }
    
    public ManualDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FOLDER_ID is INTEGER PRIMARY KEY, which makes it the SQLite row id. An insert with no
        // folderId bound lets SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "'MANUAL' (" + //
                "'FOLDER_ID' INTEGER PRIMARY KEY ," + // 0: folderId
                "'NAME' TEXT," + // 1: name
                "'RATIO' INTEGER," + // 2: ratio
                "'DOWNLOADED_COURSES' INTEGER," + // 3: downloadedCourses
                "'TOTAL_COURSES' INTEGER," + // 4: totalCourses
                "'DOWNLOADING' INTEGER NOT NULL ," + // 5: downloading
                "'ORDER' INTEGER);"); // 6: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MANUAL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Manual entity) {
        // Clears bindings from the previous Manual so that each null boxed field is stored as NULL
        // instead of an old value.
        stmt.clearBindings();
 
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(1, folderId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindLong(3, ratio);
        }
 
        Long downloadedCourses = entity.getDownloadedCourses();
        if (downloadedCourses != null) {
            stmt.bindLong(4, downloadedCourses);
        }
 
        Long totalCourses = entity.getTotalCourses();
        if (totalCourses != null) {
            stmt.bindLong(5, totalCourses);
        }
        // downloading is always bound, unlike the boxed fields, because a boolean cannot be null.
        // true becomes 1 and false becomes 0.
        stmt.bindLong(6, entity.getDownloading() ? 1L: 0L);
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(7, order);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Manual readEntity(Cursor cursor, int offset) {
        // Offsets are relative. With offset 0, folderId is column 0, downloading column 5 and
        // order column 6, and a nonzero short in column 5 gives true.
        Manual entity = new Manual( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // folderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ratio
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // downloadedCourses
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // totalCourses
            cursor.getShort(offset + 5) != 0, // downloading
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // order
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Manual entity, int offset) {
        entity.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRatio(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDownloadedCourses(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTotalCourses(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // No null check is needed: the column is NOT NULL, and any nonzero value reads as true.
        entity.setDownloading(cursor.getShort(offset + 5) != 0);
        entity.setOrder(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Manual entity, long rowId) {
        // The assigned row id becomes the folderId. For example, a Manual inserted with no
        // folderId into an empty table gets folderId 1.
        entity.setFolderId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Manual entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one whose folderId is not set yet.
            return entity.getFolderId();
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
