/*
 * Maps Question objects to rows of the SQLite QUESTION table and back, supplying the hooks that
 * greenDAO's AbstractDao calls when it inserts, updates and loads. The static createTable and
 * dropTable manage the schema. bindValues copies an entity into a prepared statement, while
 * readKey and the two readEntity methods copy a cursor row back out. One column order is shared by
 * the Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the cursor
 * positions (offset + ordinal), so all four must change together. A session given to the second
 * constructor is kept and handed to every entity that attachEntity sees.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION".
*/
public class QuestionDao extends AbstractDao<Question, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; only Id has the flag set, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionType = new Property(1, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property Layout = new Property(2, String.class, "layout", false, "LAYOUT");
        public final static Property QueStatementProportion = new Property(3, Integer.class, "queStatementProportion", false, "QUE_STATEMENT_PROPORTION");
        public final static Property MaxNbGoodAnswer = new Property(4, Integer.class, "maxNbGoodAnswer", false, "MAX_NB_GOOD_ANSWER");
        public final static Property MinNbGoodAnswer = new Property(5, Integer.class, "minNbGoodAnswer", false, "MIN_NB_GOOD_ANSWER");
        public final static Property NbAnswer = new Property(6, Integer.class, "nbAnswer", false, "NB_ANSWER");
        public final static Property UniqueChoice = new Property(7, Integer.class, "uniqueChoice", false, "UNIQUE_CHOICE");
        public final static Property QueKeyboard = new Property(8, Integer.class, "queKeyboard", false, "QUE_KEYBOARD");
        /**
         * Besides Id, assDisplayTime is the only Long field. It is bound with bindLong and read
         * with getLong, so values outside the int range survive a round trip, while the Integer
         * fields are read back with getInt.
         */
        public final static Property AssDisplayTime = new Property(9, Long.class, "assDisplayTime", false, "ASS_DISPLAY_TIME");
        public final static Property AssCourseAllowed = new Property(10, Integer.class, "assCourseAllowed", false, "ASS_COURSE_ALLOWED");
    };

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;

    public QuestionDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists; with true it
        // leaves an existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so a row inserted with
        // no id gets one assigned. No column is NOT NULL, which matches the null handling in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'QUESTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'QUESTION_TYPE' TEXT," + // 1: questionType
                "'LAYOUT' TEXT," + // 2: layout
                "'QUE_STATEMENT_PROPORTION' INTEGER," + // 3: queStatementProportion
                "'MAX_NB_GOOD_ANSWER' INTEGER," + // 4: maxNbGoodAnswer
                "'MIN_NB_GOOD_ANSWER' INTEGER," + // 5: minNbGoodAnswer
                "'NB_ANSWER' INTEGER," + // 6: nbAnswer
                "'UNIQUE_CHOICE' INTEGER," + // 7: uniqueChoice
                "'QUE_KEYBOARD' INTEGER," + // 8: queKeyboard
                "'ASS_DISPLAY_TIME' INTEGER," + // 9: assDisplayTime
                "'ASS_COURSE_ALLOWED' INTEGER);"); // 10: assCourseAllowed
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QUESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Question entity) {
        // The statement is reused between entities and a null field skips its bind, so clearing
        // first is what makes a null field store SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id leaves _id NULL, so on insert SQLite picks the next rowid; for
            // example, the first row of an empty table gets 1.
            stmt.bindLong(1, id);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(2, questionType);
        }
 
        String layout = entity.getLayout();
        if (layout != null) {
            stmt.bindString(3, layout);
        }
 
        Integer queStatementProportion = entity.getQueStatementProportion();
        if (queStatementProportion != null) {
            stmt.bindLong(4, queStatementProportion);
        }
 
        Integer maxNbGoodAnswer = entity.getMaxNbGoodAnswer();
        if (maxNbGoodAnswer != null) {
            stmt.bindLong(5, maxNbGoodAnswer);
        }
 
        Integer minNbGoodAnswer = entity.getMinNbGoodAnswer();
        if (minNbGoodAnswer != null) {
            stmt.bindLong(6, minNbGoodAnswer);
        }
 
        Integer nbAnswer = entity.getNbAnswer();
        if (nbAnswer != null) {
            stmt.bindLong(7, nbAnswer);
        }
 
        Integer uniqueChoice = entity.getUniqueChoice();
        if (uniqueChoice != null) {
            stmt.bindLong(8, uniqueChoice);
        }
 
        Integer queKeyboard = entity.getQueKeyboard();
        if (queKeyboard != null) {
            stmt.bindLong(9, queKeyboard);
        }
 
        Long assDisplayTime = entity.getAssDisplayTime();
        if (assDisplayTime != null) {
            stmt.bindLong(10, assDisplayTime);
        }
 
        Integer assCourseAllowed = entity.getAssCourseAllowed();
        if (assCourseAllowed != null) {
            stmt.bindLong(11, assCourseAllowed);
        }
    }

    @Override
    protected void attachEntity(Question entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, then gives the entity the stored
        // session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; offset lets the row's columns start anywhere in the cursor,
        // so offset 3 reads _id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so SQL NULL becomes a Java null
        // rather than whatever getInt or getLong return for a NULL column.
        Question entity = new Question( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // layout
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // queStatementProportion
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // maxNbGoodAnswer
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // minNbGoodAnswer
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // nbAnswer
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // uniqueChoice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // queKeyboard
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // assDisplayTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // assCourseAllowed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same column
        // mapping as the constructor above, so a column that is NULL in the row clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLayout(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQueStatementProportion(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMaxNbGoodAnswer(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMinNbGoodAnswer(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNbAnswer(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUniqueChoice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setQueKeyboard(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAssDisplayTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAssCourseAllowed(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Question entity, long rowId) {
        // Because _id is the rowid, the rowId reported by the insert is the stored key; an entity
        // inserted with a null id and given rowId 42 ends up with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, consistent with updateKeyAfterInsert writing the new key back into the
        // entity.
        return true;
    }

}
