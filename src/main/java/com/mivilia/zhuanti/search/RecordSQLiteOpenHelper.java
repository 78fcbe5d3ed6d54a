/*
 * Opens records.db at version 1 and runs the create statement only on the first open, building a
 * records table with an auto-numbered id and a name column declared varchar(200), a length SQLite
 * does not enforce.
 */
package com.mivilia.zhuanti.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history of the coach and organisation searches: table records(id, name).
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
	private static final String TABLE = "create table records(id integer primary key autoincrement,name varchar(200))";
	private static final String NAME = "records.db";
	private static final int VERSION = 1;

	public RecordSQLiteOpenHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
