/*
 * Maps Resource objects to the SQLite RESOURCE table for greenDAO's AbstractDao, and lists the
 * resources that belong to a given question, answer, puzzle or piece. Row mapping follows one
 * order: Properties ordinals, CREATE TABLE columns, bind indexes (ordinal + 1) and cursor
 * positions (offset + ordinal) all describe the same fourteen columns. Each of the four _query
 * methods selects rows whose foreign-key column (QUESTION_ID, ANSWER_ID, PUZZLE_ID or PIECE_ID)
 * equals its argument. Each query is built once on first use under the DAO's lock and cached in a
 * field. On every call it is then copied for the calling thread, given its parameter and run.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "RESOURCE".
*/
public class ResourceDao extends AbstractDao<Resource, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "RESOURCE";

    /**
     * Properties of entity Resource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 13 are the column positions shared by createTable, bindValues and
         * readEntity; only Id is marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Format = new Property(2, String.class, "format", false, "FORMAT");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property Valign = new Property(4, String.class, "valign", false, "VALIGN");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property RepositorieID = new Property(6, Long.class, "repositorieID", false, "REPOSITORIE_ID");
        public final static Property ResStretch = new Property(7, String.class, "resStretch", false, "RES_STRETCH");
        /**
         * QuestionId, AnswerId, PieceId and PuzzleId are the columns the four _query methods
         * compare against. Each is an independent nullable column, so a resource may carry any mix
         * of them.
         */
        public final static Property QuestionId = new Property(8, Long.class, "questionId", false, "QUESTION_ID");
        public final static Property AnswerId = new Property(9, Long.class, "answerId", false, "ANSWER_ID");
        public final static Property CourseId = new Property(10, Long.class, "courseId", false, "COURSE_ID");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property PieceId = new Property(12, Long.class, "pieceId", false, "PIECE_ID");
        public final static Property PuzzleId = new Property(13, Long.class, "puzzleId", false, "PUZZLE_ID");
    };

    /**
     * Each of these four cached queries is null until its _query method first runs, and is
     * assigned only inside synchronized (this), so it is built at most once.
     */
    private Query<Resource> question_StatementsQuery;
    private Query<Resource> answer_ResourcesQuery;
    private Query<Resource> puzzle_StatementsQuery;
    private Query<Resource> piece_ResourcesQuery;

    public ResourceDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the rowid and every other column accepts NULL. The
        // foreign-key columns have no REFERENCES clause, so the database does not check that the
        // referenced rows exist.
        db.execSQL("CREATE TABLE " + constraint + "'RESOURCE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'UID' TEXT," + // 1: uid
                "'FORMAT' TEXT," + // 2: format
                "'TEXT' TEXT," + // 3: text
                "'VALIGN' TEXT," + // 4: valign
                "'NAME' TEXT," + // 5: name
                "'REPOSITORIE_ID' INTEGER," + // 6: repositorieID
                "'RES_STRETCH' TEXT," + // 7: resStretch
                "'QUESTION_ID' INTEGER," + // 8: questionId
                "'ANSWER_ID' INTEGER," + // 9: answerId
                "'COURSE_ID' INTEGER," + // 10: courseId
                "'URL' TEXT," + // 11: url
                "'PIECE_ID' INTEGER," + // 12: pieceId
                "'PUZZLE_ID' INTEGER);"); // 13: puzzleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true skips a missing table; false makes the drop fail on one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESOURCE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Resource entity) {
        // Clearing first matters because null fields are skipped below; otherwise a reused
        // statement would keep an earlier resource's value, such as an old QUESTION_ID.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns a fresh rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(3, format);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        String valign = entity.getValign();
        if (valign != null) {
            stmt.bindString(5, valign);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        Long repositorieID = entity.getRepositorieID();
        if (repositorieID != null) {
            stmt.bindLong(7, repositorieID);
        }
 
        String resStretch = entity.getResStretch();
        if (resStretch != null) {
            stmt.bindString(8, resStretch);
        }
 
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            // A null questionId is stored as NULL, and SQL equality never matches NULL, so such a
            // row never appears in the results of _queryQuestion_Statements.
            stmt.bindLong(9, questionId);
        }
 
        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(10, answerId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(11, courseId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        Long pieceId = entity.getPieceId();
        if (pieceId != null) {
            stmt.bindLong(13, pieceId);
        }
 
        Long puzzleId = entity.getPuzzleId();
        if (puzzleId != null) {
            stmt.bindLong(14, puzzleId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; offset is where this table's columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Resource readEntity(Cursor cursor, int offset) {
        // Every column is checked for NULL first, so a NULL foreign key such as PIECE_ID becomes a
        // null pieceId rather than whatever getLong returns for NULL.
        Resource entity = new Resource( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // format
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // valign
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // repositorieID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resStretch
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // questionId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // answerId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // courseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // pieceId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // puzzleId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Resource entity, int offset) {
        // Overwrites every field of the given instance in place, id included, using the same
        // positions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRepositorieID(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setResStretch(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAnswerId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCourseId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPieceId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPuzzleId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Resource entity, long rowId) {
        // The rowId of the insert is the new _id; it is written into the entity and returned as
        // the key, so rowId 15 makes getId() return 15.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Resource entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, in line with updateKeyAfterInsert setting the id on the entity.
        return true;
    }
    
    /** Internal query to resolve the "statements" to-many relationship of Question. */
    public List<Resource> _queryQuestion_Statements(Long questionId) {
        // Holds the DAO's lock only while checking and building the cached query, so two threads
        // cannot both build it; the query itself runs outside the lock.
        synchronized (this) {
            if (question_StatementsQuery == null) {
                QueryBuilder<Resource> queryBuilder = queryBuilder();
                // eq(null) puts a placeholder for parameter 0 into the WHERE clause; the real
                // value is set on each call before the query runs.
                queryBuilder.where(Properties.QuestionId.eq(null));
                question_StatementsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by the calling thread, so setting its
        // parameter here cannot change the parameter of a run on another thread that shares the
        // cached query.
        Query<Resource> query = question_StatementsQuery.forCurrentThread();
        // Index 0 is the only parameter, the one created by the eq condition above.
        query.setParameter(0, questionId);
        // Runs the query and turns every matching row into a Resource through readEntity; with no
        // match the list is empty.
        return query.list();
    }
    
    /** Internal query to resolve the "resources" to-many relationship of Answer. */
    public List<Resource> _queryAnswer_Resources(Long answerId) {
        // Same lazy build as _queryQuestion_Statements, guarding answer_ResourcesQuery with the
        // DAO's own lock, which all four methods share.
        synchronized (this) {
            if (answer_ResourcesQuery == null) {
                QueryBuilder<Resource> queryBuilder = queryBuilder();
                // The WHERE clause compares ANSWER_ID with parameter 0.
                queryBuilder.where(Properties.AnswerId.eq(null));
                answer_ResourcesQuery = queryBuilder.build();
            }
        }
        Query<Resource> query = answer_ResourcesQuery.forCurrentThread();
        // The caller's answerId replaces the null placeholder only on this thread's copy of the
        // query.
        query.setParameter(0, answerId);
        return query.list();
    }
    
    /** Internal query to resolve the "statements" to-many relationship of Puzzle. */
    public List<Resource> _queryPuzzle_Statements(Long puzzleId) {
        synchronized (this) {
            if (puzzle_StatementsQuery == null) {
                QueryBuilder<Resource> queryBuilder = queryBuilder();
                // Filters on PUZZLE_ID, so a resource appears in this list only if its puzzleId
                // equals the argument, whatever its other foreign keys hold.
                queryBuilder.where(Properties.PuzzleId.eq(null));
                puzzle_StatementsQuery = queryBuilder.build();
            }
        }
        Query<Resource> query = puzzle_StatementsQuery.forCurrentThread();
        // Parameter 0 is the placeholder from the PuzzleId condition; it is set on the per-thread
        // copy, never on the cached query.
        query.setParameter(0, puzzleId);
        return query.list();
    }
    
    /** Internal query to resolve the "resources" to-many relationship of Piece. */
    public List<Resource> _queryPiece_Resources(Long pieceId) {
        synchronized (this) {
            if (piece_ResourcesQuery == null) {
                QueryBuilder<Resource> queryBuilder = queryBuilder();
                // Filters on PIECE_ID with a placeholder that is replaced on each call.
                queryBuilder.where(Properties.PieceId.eq(null));
                piece_ResourcesQuery = queryBuilder.build();
            }
        }
        Query<Resource> query = piece_ResourcesQuery.forCurrentThread();
        query.setParameter(0, pieceId);
        // Returns a new list of the matching rows, each loaded into a Resource entity.
        return query.list();
    }

}
