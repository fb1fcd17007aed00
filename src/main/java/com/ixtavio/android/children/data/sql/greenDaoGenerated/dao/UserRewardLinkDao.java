/*
 * Maps UserRewardLink entities to the USER_REWARD_LINK table for greenDAO and adds deep loading
 * that joins each row with its Reward. The table has no primary key, so the key methods return
 * null. Plain reads and writes go through AbstractDao, which calls bindValues and readEntity. The
 * deep path builds a cached SELECT with a LEFT JOIN, reads the five link columns first and the
 * Reward columns after them, and sets the Reward on the entity. The daoSession field is set only
 * by the two-argument constructor and is needed by attachEntity and every deep method.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.UserRewardLink;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

public class UserRewardLinkDao extends AbstractDao<UserRewardLink, Void> {

    public static final String TABLENAME = "USER_REWARD_LINK";

    /**
     * Properties of entity UserRewardLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match both the column order in createTable and the cursor offsets in
         * readEntity, so changing one means changing all three.
         */
        public final static Property UserLogin = new Property(0, String.class, "userLogin", false, "USER_LOGIN");
        public final static Property UserRewardDate = new Property(1, java.util.Date.class, "userRewardDate", false, "USER_REWARD_DATE");
        public final static Property UserRewardPercent = new Property(2, Float.class, "userRewardPercent", false, "USER_REWARD_PERCENT");
        public final static Property LocalOnly = new Property(3, Boolean.class, "localOnly", false, "LOCAL_ONLY");
        public final static Property RewardId = new Property(4, Long.class, "rewardId", false, "REWARD_ID");
    }

    /**
     * Null when the one-argument constructor was used; getSelectDeep and loadCurrentDeep then
     * throw NullPointerException when they dereference it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to getSelectDeep and reused by every later deep query.
     */
    private String selectDeep;

    public UserRewardLinkDao(DaoConfig config) {
        super(config);
    }

    public UserRewardLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_REWARD_LINK' (" +
                "'USER_LOGIN' TEXT," + // 0: userLogin
                "'USER_REWARD_DATE' INTEGER," + // 1: userRewardDate
                "'USER_REWARD_PERCENT' REAL," + // 2: userRewardPercent
                "'LOCAL_ONLY' INTEGER," + // 3: localOnly
                "'REWARD_ID' INTEGER);"); // 4: rewardId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_REWARD_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserRewardLink entity) {
        // Null fields are skipped below, so clearing first makes those slots bind as SQL NULL
        // instead of keeping a value left over from a previous entity on a reused statement.
        stmt.clearBindings();
 
        String userLogin = entity.getUserLogin();
        if (userLogin != null) {
            stmt.bindString(1, userLogin);
        }
 
        java.util.Date userRewardDate = entity.getUserRewardDate();
        if (userRewardDate != null) {
            // Dates are stored as epoch milliseconds in an INTEGER column and rebuilt with new
            // Date(long) when read.
            stmt.bindLong(2, userRewardDate.getTime());
        }
 
        Float userRewardPercent = entity.getUserRewardPercent();
        if (userRewardPercent != null) {
            stmt.bindDouble(3, userRewardPercent);
        }
 
        Boolean localOnly = entity.getLocalOnly();
        if (localOnly != null) {
            // Booleans are stored as 1 or 0; when read, any non-zero value counts as true.
            stmt.bindLong(4, localOnly ? 1L: 0L);
        }
 
        Long rewardId = entity.getRewardId();
        if (rewardId != null) {
            stmt.bindLong(5, rewardId);
        }
    }

    @Override
    protected void attachEntity(UserRewardLink entity) {
        super.attachEntity(entity);
        // Hands the session to the entity after the base class attaches it; with the one-argument
        // constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key there is no key to read; getKey and updateKeyAfterInsert likewise
        // return null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserRewardLink readEntity(Cursor cursor, int offset) {
        // The offset lets the same reader take these five columns from a wider row, as the deep
        // load does before the Reward columns that follow.
        UserRewardLink entity = new UserRewardLink( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userLogin
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // userRewardDate
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // userRewardPercent
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // localOnly
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // rewardId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserRewardLink entity, int offset) {
        entity.setUserLogin(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserRewardDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setUserRewardPercent(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setLocalOnly(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setRewardId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UserRewardLink entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserRewardLink entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Produces the five link columns aliased T, then every Reward column aliased T0, from
            // the joined tables.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRewardDao().getAllColumns());
            builder.append(" FROM USER_REWARD_LINK T");
            // LEFT JOIN keeps links whose REWARD_ID is null or matches no reward; their Reward
            // columns come back null.
            builder.append(" LEFT JOIN REWARD T0 ON T.'REWARD_ID'=T0.'_id'");
            // The trailing space lets loadDeep and queryDeep append their clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected UserRewardLink loadCurrentDeep(Cursor cursor, boolean lock) {
        UserRewardLink entity = loadCurrent(cursor, 0, lock);
        // Reward columns start right after this DAO's own columns, so the offset here is 5.
        int offset = getAllColumns().length;

        Reward reward = loadCurrentOther(daoSession.getRewardDao(), cursor, offset);
        entity.setReward(reward);

        return entity;
    }
        
    public UserRewardLink loadDeep(Long key) {
        // Checks that the DAO has exactly one primary-key column before a WHERE clause is built
        // from it.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a bound argument rather than concatenated into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result gives null; more than one row is an error that reports the row
            // count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because a single row is loaded without the scope-wide lock that
            // loadAllDeepFromCursor takes.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserRewardLink objects. */
    public List<UserRewardLink> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count so the list does not grow while it is filled.
        List<UserRewardLink> list = new ArrayList<UserRewardLink>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once and reserves room for every row, so each row can
                // be loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally keeps an exception on one row from leaving the scope
                    // locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<UserRewardLink> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserRewardLink> queryDeep(String where, String... selectionArg) {
        // where is appended as-is after the join, so it must carry its own keyword such as WHERE,
        // and columns may need the T or T0 alias.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
