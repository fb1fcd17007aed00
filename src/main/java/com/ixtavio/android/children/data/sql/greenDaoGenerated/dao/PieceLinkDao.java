/*
 * Maps PieceLink objects to rows of PIECE_LINK, a table holding a SQLite-assigned id and two piece
 * ids, through the same AbstractDao callbacks as the other DAOs here. The Properties ordinals, the
 * CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor offsets all share each
 * column's position. Unlike PieceDao, it keeps no session and does not override attachEntity.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.PieceLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PIECE_LINK".
*/
public class PieceLinkDao extends AbstractDao<PieceLink, Long> {

    public static final String TABLENAME = "PIECE_LINK";

    /**
     * Properties of entity PieceLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both piece ids are plain INTEGER columns with no foreign key or uniqueness rule, so the
         * same pair may be stored more than once and in either order.
         */
        public final static Property Piece1Id = new Property(1, Long.class, "piece1Id", false, "PIECE1_ID");
        public final static Property Piece2Id = new Property(2, Long.class, "piece2Id", false, "PIECE2_ID");
    };

    public PieceLinkDao(DaoConfig config) {
        super(config);
    }
    
    public PieceLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a key; neither piece column is indexed or constrained.
        db.execSQL("CREATE TABLE " + constraint + "'PIECE_LINK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PIECE1_ID' INTEGER," + // 1: piece1Id
                "'PIECE2_ID' INTEGER);"); // 2: piece2Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PIECE_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PieceLink entity) {
        // Null ids below are skipped rather than bound, so without this clear a reused statement
        // would carry the previous link's values into those columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long piece1Id = entity.getPiece1Id();
        if (piece1Id != null) {
            stmt.bindLong(2, piece1Id);
        }
 
        Long piece2Id = entity.getPiece2Id();
        if (piece2Id != null) {
            stmt.bindLong(3, piece2Id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PieceLink readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null Long instead of the 0 that getLong would return.
        PieceLink entity = new PieceLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // piece1Id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // piece2Id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PieceLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPiece1Id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPiece2Id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PieceLink entity, long rowId) {
        // Copies the SQLite-assigned rowid into the entity, so a link inserted with a null id can
        // later be updated or deleted by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PieceLink entity) {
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
