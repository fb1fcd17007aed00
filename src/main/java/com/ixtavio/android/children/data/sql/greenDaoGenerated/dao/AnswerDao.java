/*
 * Maps Answer objects to the ANSWER table. createTable and dropTable manage the schema. bindValues
 * writes an entity into an insert or update statement, and readKey and the readEntity pair rebuild
 * entities from cursor columns. Column positions 0 to 4 must match across Properties, the CREATE
 * TABLE text, the cursor offsets and the bind indexes, which run one higher. Loaded answers are
 * attached to the DaoSession, and _queryQuestion_Answers lists the answers for one QUESTION_ID by
 * reusing one prepared query.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "ANSWER".
*/
public class AnswerDao extends AbstractDao<Answer, Long> {

    public static final String TABLENAME = "ANSWER";

    /**
     * Properties of entity Answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Correct = new Property(1, boolean.class, "correct", false, "CORRECT");
        public final static Property Displayed = new Property(2, String.class, "displayed", false, "DISPLAYED");
        public final static Property Pattern = new Property(3, String.class, "pattern", false, "PATTERN");
        public final static Property QuestionId = new Property(4, Long.class, "questionId", false, "QUESTION_ID");
    };

    /**
     * Kept only to hand to each loaded Answer in attachEntity. It stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    private Query<Answer> question_AnswersQuery;

    public AnswerDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ANSWER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CORRECT' INTEGER NOT NULL ," + // 1: correct
                "'DISPLAYED' TEXT," + // 2: displayed
                "'PATTERN' TEXT," + // 3: pattern
                "'QUESTION_ID' INTEGER);"); // 4: questionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ANSWER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Answer entity) {
        // The statement is reused, and a null field skips its bind. Without clearing, the value
        // bound for the previous entity would be written instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null the key stays unbound, so SQLite assigns a new row id, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCorrect() ? 1L: 0L);
 
        String displayed = entity.getDisplayed();
        if (displayed != null) {
            stmt.bindString(3, displayed);
        }
 
        String pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindString(4, pattern);
        }
 
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(5, questionId);
        }
    }

    @Override
    protected void attachEntity(Answer entity) {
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
    public Answer readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where the ANSWER columns start in the cursor row. With offset 3,
        // id is read from column 3 and questionId from column 7. Only correct is read without a
        // null check, because its column is NOT NULL.
        Answer entity = new Answer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // correct
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayed
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pattern
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // questionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Answer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorrect(cursor.getShort(offset + 1) != 0);
        entity.setDisplayed(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPattern(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Answer entity, long rowId) {
        // The caller's object receives the row id SQLite assigned, which is returned as the key.
        // For example, the first insert into an empty table with no id bound gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Answer entity) {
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
    
    /** Internal query to resolve the "answers" to-many relationship of Question. */
    public List<Answer> _queryQuestion_Answers(Long questionId) {
        synchronized (this) {
            if (question_AnswersQuery == null) {
                QueryBuilder<Answer> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot. The real question id is set on each
                // call through setParameter(0, ...).
                queryBuilder.where(Properties.QuestionId.eq(null));
                question_AnswersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not disturb a call running on another thread.
        Query<Answer> query = question_AnswersQuery.forCurrentThread();
        query.setParameter(0, questionId);
        // Returns an empty list when no answer has that QUESTION_ID.
        return query.list();
    }

}
