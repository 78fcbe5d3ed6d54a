/*
 * Creates and opens the local SQLite database that BobaoDao reads and writes, defining its single
 * bobao table at schema version 1.
 */
package com.mivilia.bobao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BobaoSQLiteOpenHelper extends SQLiteOpenHelper {
		private static final int version = 1;
		private static final String name = "bobaoDatabase";

		public BobaoSQLiteOpenHelper(Context context) {
			super(context, name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.e("bobaotrace", "--->Sqlite创建成功了");
			// id is the autoincrement key used by getBoBao and update. bobao_arc_time is BIGINT so
			// the DAO can compare and sort it numerically, while every other field is TEXT.
			String sql = "create table bobao(id integer primary key autoincrement, uid TEXT, bobao_arc_id TEXT, bobao_comment_id TEXT, bobao_arc_name TEXT, bobao_arc_content TEXT, bobao_arc_addtime TEXT, bobao_arc_ding TEXT, bobao_arc_cai TEXT, realname TEXT, touxiang TEXT, bobao_arc_voice TEXT, bobao_arc_voice_timelong TEXT , bobao_arc_video TEXT, bobao_arc_width TEXT , bobao_arc_height TEXT , bobao_arc_time BIGINT , request_time TEXT);";
			db.execSQL(sql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
		
		public void deleteSqliteOpenHelp () {
			
		}
}
