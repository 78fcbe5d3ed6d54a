/*
 * Opens or creates search.db at version 1 and, only when the file is first created, builds a
 * search table that pairs an autoincrement id with a name.
 */
package com.mivilia.zhuanti.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 表格助手类
 */
 public class BaoMingHistorySQLiteOpenHelper extends SQLiteOpenHelper {
	// 创建表格sql语句
	private static final String TABLE = "create table search(id integer primary key autoincrement,name varchar(200))";
	// 数据库名称
	private static String name = "search.db";
	// 数据库版本号
	private static Integer version = 1;

	/**
	 * Passes a null cursor factory, so queries return the default cursor type.
	 */
	public BaoMingHistorySQLiteOpenHelper(Context context) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
