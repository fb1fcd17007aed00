/*
 * Maps Puzzle objects to rows of PUZZLE on top of greenDAO's AbstractDao. The Properties ordinals,
 * the CREATE TABLE order, the bind indexes one higher and the cursor offsets share each column's
 * position, so all of them must move together. The session given to the two-argument constructor
 * is handed to each attached Puzzle. A puzzle's pieces are found by PieceDao through its PUZZLE_ID
 * column, not through any column here.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PUZZLE".
*/
public class PuzzleDao extends AbstractDao<Puzzle, Long> {

    public static final String TABLENAME = "PUZZLE";

    /**
     * Properties of entity Puzzle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Alpha is a Float here, while PieceDao keeps its alpha as a Double; the column is REAL in
         * both tables.
         */
        public final static Property Alpha = new Property(1, Float.class, "alpha", false, "ALPHA");
        public final static Property TryNumber = new Property(2, Integer.class, "tryNumber", false, "TRY_NUMBER");
        /**
         * Stored as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property FreePlacement = new Property(3, Boolean.class, "freePlacement", false, "FREE_PLACEMENT");
        public final static Property AnglePrecision = new Property(4, Double.class, "anglePrecision", false, "ANGLE_PRECISION");
        public final static Property PuzKeyboard = new Property(5, Integer.class, "puzKeyboard", false, "PUZ_KEYBOARD");
        /**
         * Declared Long and bound with bindLong, so the full 64-bit range round-trips.
         */
        public final static Property AssDisplayTime = new Property(6, Long.class, "assDisplayTime", false, "ASS_DISPLAY_TIME");
        public final static Property AssCourseAllowed = new Property(7, Integer.class, "assCourseAllowed", false, "ASS_COURSE_ALLOWED");
        public final static Property PuzType = new Property(8, Integer.class, "puzType", false, "PUZ_TYPE");
    };

    /**
     * Null when the one-argument constructor was used; each attached Puzzle then receives null.
     */
    private DaoSession daoSession;

    public PuzzleDao(DaoConfig config) {
        super(config);
    }
    
    public PuzzleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no column for pieces; each piece points back to its puzzle through
        // PIECE.PUZZLE_ID.
        db.execSQL("CREATE TABLE " + constraint + "'PUZZLE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ALPHA' REAL," + // 1: alpha
                "'TRY_NUMBER' INTEGER," + // 2: tryNumber
                "'FREE_PLACEMENT' INTEGER," + // 3: freePlacement
                "'ANGLE_PRECISION' REAL," + // 4: anglePrecision
                "'PUZ_KEYBOARD' INTEGER," + // 5: puzKeyboard
                "'ASS_DISPLAY_TIME' INTEGER," + // 6: assDisplayTime
                "'ASS_COURSE_ALLOWED' INTEGER," + // 7: assCourseAllowed
                "'PUZ_TYPE' INTEGER);"); // 8: puzType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUZZLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Puzzle entity) {
        // Null fields below are skipped rather than bound, so clearing first stops the previous
        // puzzle's values from leaking into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float alpha = entity.getAlpha();
        if (alpha != null) {
            // The Float widens to double for bindDouble and is read back with getFloat. A value
            // such as 0.5f round-trips exactly, while 0.1f is stored as a double of about
            // 0.10000000149 and narrows back to 0.1f on reading.
            stmt.bindDouble(2, alpha);
        }
 
        Integer tryNumber = entity.getTryNumber();
        if (tryNumber != null) {
            stmt.bindLong(3, tryNumber);
        }
 
        Boolean freePlacement = entity.getFreePlacement();
        if (freePlacement != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(4, freePlacement ? 1L: 0L);
        }
 
        Double anglePrecision = entity.getAnglePrecision();
        if (anglePrecision != null) {
            stmt.bindDouble(5, anglePrecision);
        }
 
        Integer puzKeyboard = entity.getPuzKeyboard();
        if (puzKeyboard != null) {
            stmt.bindLong(6, puzKeyboard);
        }
 
        Long assDisplayTime = entity.getAssDisplayTime();
        if (assDisplayTime != null) {
            stmt.bindLong(7, assDisplayTime);
        }
 
        Integer assCourseAllowed = entity.getAssCourseAllowed();
        if (assCourseAllowed != null) {
            stmt.bindLong(8, assCourseAllowed);
        }
 
        Integer puzType = entity.getPuzType();
        if (puzType != null) {
            stmt.bindLong(9, puzType);
        }
    }

    @Override
    protected void attachEntity(Puzzle entity) {
        // The base class runs first, then the entity is given this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Puzzle readEntity(Cursor cursor, int offset) {
        // The isNull guards stop NULL columns from arriving as 0 or false. A stored 0 in
        // FREE_PLACEMENT reads as false, and any nonzero value reads as true.
        Puzzle entity = new Puzzle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // alpha
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tryNumber
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // freePlacement
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // anglePrecision
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // puzKeyboard
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // assDisplayTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // assCourseAllowed
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // puzType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Puzzle entity, int offset) {
        // Refreshes an existing instance by writing every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlpha(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setTryNumber(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFreePlacement(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setAnglePrecision(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPuzKeyboard(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAssDisplayTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAssCourseAllowed(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPuzType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Puzzle entity, long rowId) {
        // The SQLite rowid becomes the entity's id, so the DAO knows the object by this key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Puzzle entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows updates and refreshes of existing PUZZLE rows.
        return true;
    }

}
