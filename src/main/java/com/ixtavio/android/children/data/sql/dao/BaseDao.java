/*
 * Opens the "capico-db" database with greenDAO's DevOpenHelper and keeps one DaoMaster over a
 * readable handle and one over a writable handle. Subclasses get their sessions from these
 * masters, a read session or a write session as the operation needs.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DaoMaster;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DaoSession;

/**
 * Base for the DAOs. The context must be set before initDatabase, and sessions are unusable until
 * initDatabase has run.
 */
public class BaseDao {

	static DaoMaster.DevOpenHelper devOpenHelper;

	SQLiteDatabase writableDb;

	Context context;
	DaoMaster readableMaster;
	DaoMaster writableMaster;
	protected void initDatabase(){
		Log.d("AbstractDAO", "Context: " + context);
		// The helper is static, so each subclass initialisation replaces the shared helper for
		// "capico-db". Each instance keeps its own database handles.
		devOpenHelper = new DaoMaster.DevOpenHelper(context, "capico-db", null);
		writableDb = devOpenHelper.getWritableDatabase();
		// Both handles come from the same helper; the readable master is used only by
		// getReadableSession.
		readableMaster = new DaoMaster(devOpenHelper.getReadableDatabase());
		writableMaster = new DaoMaster(writableDb);
		Log.d("AbstractDAO", "db not null : "+writableDb.toString());
	}

	/**
	 * Every call creates a new session, so entities are not shared between calls.
	 */
	protected DaoSession getWritableSession(){
		return writableMaster.newSession();
	}

	protected DaoSession getReadableSession(){
		return readableMaster.newSession();
	}
}
