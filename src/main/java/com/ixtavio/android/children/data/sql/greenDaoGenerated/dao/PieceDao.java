/*
 * Maps Piece objects to rows of the PIECE table on top of greenDAO's AbstractDao, which drives
 * inserts, loads and updates and calls back into the methods here. Each column has one position
 * that is shared by four things: the Properties ordinals, the CREATE TABLE column order, the
 * 1-based statement indexes in bindValues, and the cursor offsets in both readEntity methods. A
 * column that is added or moved must therefore change in all four places together. The session
 * passed to the second constructor is kept and handed to every entity this DAO attaches.
 * _queryPuzzle_Pieces returns the pieces that belong to one puzzle by filtering on PUZZLE_ID.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "PIECE".
*/
public class PieceDao extends AbstractDao<Piece, Long> {

    /**
     * Must stay equal to the table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "PIECE";

    /**
     * Properties of entity Piece.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the cursor offset of the column and one
         * less than its bind index in bindValues. The true flag marks this property as the primary
         * key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Abscissa = new Property(1, Double.class, "abscissa", false, "ABSCISSA");
        public final static Property Ordinate = new Property(2, Double.class, "ordinate", false, "ORDINATE");
        public final static Property Width = new Property(3, Double.class, "width", false, "WIDTH");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property Height = new Property(5, Double.class, "height", false, "HEIGHT");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        /**
         * Stored and read back as an opaque string; nothing here parses its content.
         */
        public final static Property LinkedPieces = new Property(7, String.class, "linkedPieces", false, "LINKED_PIECES");
        /**
         * Boolean properties are held in INTEGER columns as 1 or 0, or NULL when unset.
         */
        public final static Property RotateAllowed = new Property(8, Boolean.class, "rotateAllowed", false, "ROTATE_ALLOWED");
        public final static Property MoveAllowed = new Property(9, Boolean.class, "moveAllowed", false, "MOVE_ALLOWED");
        public final static Property Angle = new Property(10, Double.class, "angle", false, "ANGLE");
        public final static Property BorderStyle = new Property(11, Integer.class, "borderStyle", false, "BORDER_STYLE");
        public final static Property Shape = new Property(12, Integer.class, "shape", false, "SHAPE");
        public final static Property Weight = new Property(13, Integer.class, "weight", false, "WEIGHT");
        public final static Property RandomPosition = new Property(14, Boolean.class, "randomPosition", false, "RANDOM_POSITION");
        public final static Property DepthOrder = new Property(15, Integer.class, "depthOrder", false, "DEPTH_ORDER");
        public final static Property BorderWeight = new Property(16, Integer.class, "borderWeight", false, "BORDER_WEIGHT");
        public final static Property BorderColor = new Property(17, String.class, "borderColor", false, "BORDER_COLOR");
        public final static Property Color = new Property(18, String.class, "color", false, "COLOR");
        public final static Property Alpha = new Property(19, Double.class, "alpha", false, "ALPHA");
        public final static Property PointCloud = new Property(20, String.class, "pointCloud", false, "POINT_CLOUD");
        /**
         * The column matched by _queryPuzzle_Pieces; the table definition has no foreign key, so
         * nothing here enforces that it names an existing PUZZLE row.
         */
        public final static Property PuzzleId = new Property(21, Long.class, "puzzleId", false, "PUZZLE_ID");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _queryPuzzle_Pieces and reused afterwards; its null check
     * runs under this DAO's monitor.
     */
    private Query<Piece> puzzle_PiecesQuery;

    public PieceDao(DaoConfig config) {
        super(config);
    }
    
    public PieceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix the statement fails when the table already exists, while IF NOT
        // EXISTS makes a repeated call a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes the column an alias of the SQLite rowid, so an insert
        // that leaves it unbound gets a fresh id from SQLite. No column is NOT NULL, so every
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'PIECE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ABSCISSA' REAL," + // 1: abscissa
                "'ORDINATE' REAL," + // 2: ordinate
                "'WIDTH' REAL," + // 3: width
                "'TYPE' INTEGER," + // 4: type
                "'HEIGHT' REAL," + // 5: height
                "'NAME' TEXT," + // 6: name
                "'LINKED_PIECES' TEXT," + // 7: linkedPieces
                "'ROTATE_ALLOWED' INTEGER," + // 8: rotateAllowed
                "'MOVE_ALLOWED' INTEGER," + // 9: moveAllowed
                "'ANGLE' REAL," + // 10: angle
                "'BORDER_STYLE' INTEGER," + // 11: borderStyle
                "'SHAPE' INTEGER," + // 12: shape
                "'WEIGHT' INTEGER," + // 13: weight
                "'RANDOM_POSITION' INTEGER," + // 14: randomPosition
                "'DEPTH_ORDER' INTEGER," + // 15: depthOrder
                "'BORDER_WEIGHT' INTEGER," + // 16: borderWeight
                "'BORDER_COLOR' TEXT," + // 17: borderColor
                "'COLOR' TEXT," + // 18: color
                "'ALPHA' REAL," + // 19: alpha
                "'POINT_CLOUD' TEXT," + // 20: pointCloud
                "'PUZZLE_ID' INTEGER);"); // 21: puzzleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PIECE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Piece entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without this clear, a column left null would keep the value bound for the
        // previous entity; after clearing, unbound parameters are inserted as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the row gets a new rowid, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double abscissa = entity.getAbscissa();
        if (abscissa != null) {
            // The bind index is the ordinal plus one: abscissa has ordinal 1 and binds at index 2.
            stmt.bindDouble(2, abscissa);
        }
 
        Double ordinate = entity.getOrdinate();
        if (ordinate != null) {
            stmt.bindDouble(3, ordinate);
        }
 
        Double width = entity.getWidth();
        if (width != null) {
            stmt.bindDouble(4, width);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer widens to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(5, type);
        }
 
        Double height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(6, height);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String linkedPieces = entity.getLinkedPieces();
        if (linkedPieces != null) {
            stmt.bindString(8, linkedPieces);
        }
 
        Boolean rotateAllowed = entity.getRotateAllowed();
        if (rotateAllowed != null) {
            // true is stored as 1 and false as 0, while null stays NULL, giving three distinct
            // stored states.
            stmt.bindLong(9, rotateAllowed ? 1L: 0L);
        }
 
        Boolean moveAllowed = entity.getMoveAllowed();
        if (moveAllowed != null) {
            stmt.bindLong(10, moveAllowed ? 1L: 0L);
        }
 
        Double angle = entity.getAngle();
        if (angle != null) {
            stmt.bindDouble(11, angle);
        }
 
        Integer borderStyle = entity.getBorderStyle();
        if (borderStyle != null) {
            stmt.bindLong(12, borderStyle);
        }
 
        Integer shape = entity.getShape();
        if (shape != null) {
            stmt.bindLong(13, shape);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(14, weight);
        }
 
        Boolean randomPosition = entity.getRandomPosition();
        if (randomPosition != null) {
            stmt.bindLong(15, randomPosition ? 1L: 0L);
        }
 
        Integer depthOrder = entity.getDepthOrder();
        if (depthOrder != null) {
            stmt.bindLong(16, depthOrder);
        }
 
        Integer borderWeight = entity.getBorderWeight();
        if (borderWeight != null) {
            stmt.bindLong(17, borderWeight);
        }
 
        String borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindString(18, borderColor);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(19, color);
        }
 
        Double alpha = entity.getAlpha();
        if (alpha != null) {
            stmt.bindDouble(20, alpha);
        }
 
        String pointCloud = entity.getPointCloud();
        if (pointCloud != null) {
            stmt.bindString(21, pointCloud);
        }
 
        Long puzzleId = entity.getPuzzleId();
        if (puzzleId != null) {
            // The last parameter, index 22, matches ordinal 21 and the 22nd column in createTable.
            stmt.bindLong(22, puzzleId);
        }
    }

    /**
     * Runs when the AbstractDao base attaches a loaded or inserted entity. The super call comes
     * first, so the base class handles the entity before it receives this DAO's session.
     */
    @Override
    protected void attachEntity(Piece entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the given offset, so the same code works for a plain row and for a
        // row where these columns start after others in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Piece readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, because getLong or getDouble on a NULL column
        // returns 0 and would turn a missing value into a real one. The boolean columns decode any
        // nonzero value as true, so a stored 2 gives true and 0 gives false.
        Piece entity = new Piece( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // abscissa
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // ordinate
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // width
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // height
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // linkedPieces
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // rotateAllowed
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // moveAllowed
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // angle
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // borderStyle
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // shape
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // weight
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // randomPosition
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // depthOrder
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // borderWeight
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // borderColor
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // color
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // alpha
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pointCloud
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // puzzleId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Piece entity, int offset) {
        // Overwrites every field of an existing instance in place, setting fields to null where
        // the column is NULL, so nothing from the entity's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAbscissa(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setOrdinate(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setWidth(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLinkedPieces(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Same 1/0 decoding as the constructor path: any nonzero value gives true.
        entity.setRotateAllowed(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setMoveAllowed(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setAngle(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setBorderStyle(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setShape(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setWeight(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setRandomPosition(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setDepthOrder(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setBorderWeight(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBorderColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setColor(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAlpha(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setPointCloud(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Reads offset + 21, the last of the 22 columns, matching bind index 22 in bindValues.
        entity.setPuzzleId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Piece entity, long rowId) {
        // rowId is the value SQLite assigned to the inserted row. Writing it back means a later
        // update of the same object targets this row: inserting a Piece with a null id into an
        // empty table gives rowId 1, and getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Piece entity) {
        // A null entity yields a null key instead of throwing, and a non-null entity that has no
        // id also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing rows of this table.
        return true;
    }
    
    /** Internal query to resolve the "pieces" to-many relationship of Puzzle. */
    public List<Piece> _queryPuzzle_Pieces(Long puzzleId) {
        // Locking on this DAO ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (puzzle_PiecesQuery == null) {
                QueryBuilder<Piece> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0; every call replaces it with the
                // requested puzzleId before running the query.
                queryBuilder.where(Properties.PuzzleId.eq(null));
                puzzle_PiecesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting the parameter
        // here does not change the value seen by another thread using the shared query.
        Query<Piece> query = puzzle_PiecesQuery.forCurrentThread();
        query.setParameter(0, puzzleId);
        // Returns every piece whose PUZZLE_ID equals puzzleId, in no order set here; when nothing
        // matches, the list is empty.
        return query.list();
    }

}
