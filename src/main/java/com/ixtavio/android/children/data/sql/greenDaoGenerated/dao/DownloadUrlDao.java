/*
 * Maps DownloadUrl objects to rows of the DOWNLOAD_URL table, keyed by the URL string. Properties
 * gives each column its index and name, and createTable and dropTable manage the table itself.
 * bindValues writes an entity into an insert or update statement, while readKey and the two
 * readEntity methods turn a cursor row back into a key or an object. The column order in
 * createTable, the Property indexes, the bind positions and the cursor offsets all follow one
 * sequence, so a column that is added or moved must change in all four places.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.DownloadUrl;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_URL".
*/
public class DownloadUrlDao extends AbstractDao<DownloadUrl, String> {

    public static final String TABLENAME = "DOWNLOAD_URL";

    /**
     * Properties of entity DownloadUrl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index matched by the readEntity offsets; Url alone is
         * marked as primary key, which makes the URL string this DAO's key type.
         */
        public static final Property Url = new Property(0, String.class, "url", true, "URL");
        public static final Property Failed = new Property(1, Boolean.class, "failed", false, "FAILED");
        /**
         * Downloaded uses primitive boolean, matching its NOT NULL column, while the boxed Boolean
         * and Long properties may hold null.
         */
        public static final Property Downloaded = new Property(2, boolean.class, "downloaded", false, "DOWNLOADED");
        public static final Property LicenceId = new Property(3, Long.class, "licenceId", false, "LICENCE_ID");
        public static final Property CourseId = new Property(4, Long.class, "courseId", false, "COURSE_ID");
        public static final Property Downloading = new Property(5, Boolean.class, "downloading", false, "DOWNLOADING");
        public static final Property NumberOfUse = new Property(6, Long.class, "numberOfUse", false, "NUMBER_OF_USE");
    }


    public DownloadUrlDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_URL' (" + //
                "'URL' TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "'FAILED' INTEGER," + // 1: failed
                "'DOWNLOADED' INTEGER NOT NULL ," + // 2: downloaded
                "'LICENCE_ID' INTEGER," + // 3: licenceId
                "'COURSE_ID' INTEGER," + // 4: courseId
                "'DOWNLOADING' INTEGER," + // 5: downloading
                "'NUMBER_OF_USE' INTEGER);"); // 6: numberOfUse
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_URL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadUrl entity) {
        // clearBindings resets every slot to NULL, so a field left unbound below is stored as NULL
        // instead of keeping a value from an earlier entity. Example: url "a", failed null,
        // downloaded true binds slot 1 to "a" and slot 3 to 1, leaving slots 2 and 4 to 7 NULL.
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        Boolean failed = entity.getFailed();
        if (failed != null) {
            stmt.bindLong(2, failed ? 1L: 0L);
        }
        // Always bound, with no null check, since DOWNLOADED is NOT NULL; true and false become 1
        // and 0, as for the other flags.
        stmt.bindLong(3, entity.getDownloaded() ? 1L: 0L);
 
        Long licenceId = entity.getLicenceId();
        if (licenceId != null) {
            stmt.bindLong(4, licenceId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(5, courseId);
        }
 
        Boolean downloading = entity.getDownloading();
        if (downloading != null) {
            stmt.bindLong(6, downloading ? 1L: 0L);
        }
 
        Long numberOfUse = entity.getNumberOfUse();
        if (numberOfUse != null) {
            stmt.bindLong(7, numberOfUse);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the same code read a row whose columns for this table start after index 0,
        // as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DownloadUrl readEntity(Cursor cursor, int offset) {
        // A nonzero integer becomes true, and NULL stays null for the boxed columns: FAILED 2
        // gives true, while FAILED NULL gives null. DOWNLOADED is read with no null check,
        // matching its column.
        DownloadUrl entity = new DownloadUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // failed
            cursor.getShort(offset + 2) != 0, // downloaded
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // licenceId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // courseId
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // downloading
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // numberOfUse
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadUrl entity, int offset) {
        // Refills an existing object field by field instead of creating one, using the same
        // conversions as the constructor form.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFailed(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDownloaded(cursor.getShort(offset + 2) != 0);
        entity.setLicenceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCourseId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDownloading(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setNumberOfUse(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected String updateKeyAfterInsert(DownloadUrl entity, long rowId) {
        // The key is the URL the entity already holds, so the SQLite rowId returned by the insert
        // is ignored.
        return entity.getUrl();
    }
    
    @Override
    public String getKey(DownloadUrl entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
