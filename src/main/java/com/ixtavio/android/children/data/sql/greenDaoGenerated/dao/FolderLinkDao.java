/*
 * Maps FolderLink objects, each with a parentId, an order and a name, to the FOLDER_LINK table.
 * createTable and dropTable manage the schema. bindValues writes a folder into a statement, and
 * readKey and the two readEntity methods rebuild it from cursor columns, all in the column order
 * of Properties. Unlike the Long order of the other link tables, order here is an Integer.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FOLDER_LINK".
*/
public class FolderLinkDao extends AbstractDao<FolderLink, Long> {

    public static final String TABLENAME = "FOLDER_LINK";

    /**
     * Properties of entity FolderLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PARENT_ID is a plain integer column with no foreign key constraint, so nothing here
         * checks that the parent row exists.
         */
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Order = new Property(2, Integer.class, "order", false, "ORDER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    };

    public FolderLinkDao(DaoConfig config) {
        super(config);
    }
    
    public FolderLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted, which lets ORDER, an SQL keyword, serve as a name. With
        // ifNotExists true, an existing table is left untouched.
        db.execSQL("CREATE TABLE " + constraint + "'FOLDER_LINK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PARENT_ID' INTEGER," + // 1: parentId
                "'ORDER' INTEGER," + // 2: order
                "'NAME' TEXT);"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FOLDER_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FolderLink entity) {
        // Clears the previous entity's bindings so that null fields, which are skipped below, are
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            // The Integer unboxes and widens to long for binding. Values written this way always
            // fit the getInt used to read them back.
            stmt.bindLong(3, order);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FolderLink readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where these columns begin. With offset 1, id is column 1, order
        // column 3 and name column 4, each giving null when the stored value is NULL.
        FolderLink entity = new FolderLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FolderLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FolderLink entity, long rowId) {
        // Gives the folder the row id SQLite assigned when no id was bound, so later updates and
        // lookups use it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FolderLink entity) {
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
