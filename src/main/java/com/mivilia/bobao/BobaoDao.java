/*
 * Stores live-report entries in a local SQLite table and reads them back as BoBao objects. One
 * shared instance, built on the first getInstance call, holds the open helper; every data method
 * is synchronized on it, opens a database from the helper and closes it before returning. insert
 * skips any entry whose bobao_arc_time is already stored, getAll and getBoBao read every row or
 * one row by its autoincrement id, getAfterBoBao pages backward by time, and update rewrites one
 * row by id. bobao_arc_time is a long in the table and a string on BoBao.
 */
package com.mivilia.bobao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BobaoDao {
		
		/**
		 * Created once per instance, from the context passed to the first getInstance call.
		 */
		private  BobaoSQLiteOpenHelper openHelper;
		private static BobaoDao boDao;
		private static final String table = "bobao";
		
		private BobaoDao(Context context){
			openHelper = new BobaoSQLiteOpenHelper(context);
		}
		/**
		 * Lazily creates the single instance; later calls return it and ignore their context
		 * argument.
		 */
		public static BobaoDao getInstance (Context context) {
			if (boDao == null) {
				boDao = new BobaoDao(context);
			}
			return boDao;
		}
		
		/**
		 * Each entry becomes one row unless a row with the same bobao_arc_time already exists. The
		 * check runs one entry at a time, so duplicates inside the list are caught too: times 100,
		 * 100, 200 against an empty table insert two rows. request_time is not written here.
		 */
		public synchronized void insert (List<BoBao> bobBaos) {
			SQLiteDatabase db = openHelper.getWritableDatabase();
			
			int length =  bobBaos.size();
			for (int i = 0; i < length; i++) {
				ContentValues cv = new ContentValues();
				cv.put("uid", bobBaos.get(i).uid);
				cv.put("bobao_arc_id", bobBaos.get(i).bobao_arc_id);
				cv.put("bobao_comment_id", bobBaos.get(i).bobao_comment_id);
				cv.put("bobao_arc_name", bobBaos.get(i).bobao_arc_name);
				cv.put("bobao_arc_content", bobBaos.get(i).bobao_arc_content);
				cv.put("bobao_arc_addtime", bobBaos.get(i).bobao_arc_addtime);
				cv.put("bobao_arc_ding", bobBaos.get(i).bobao_arc_ding);
				cv.put("bobao_arc_cai", bobBaos.get(i).bobao_arc_cai);
				cv.put("realname", bobBaos.get(i).realname);
				cv.put("touxiang", bobBaos.get(i).touxiang);
				cv.put("bobao_arc_voice", bobBaos.get(i).bobao_arc_voice);
				cv.put("bobao_arc_voice_timelong", bobBaos.get(i).bobao_arc_voice_timelong);
				cv.put("bobao_arc_video", bobBaos.get(i).bobao_arc_video);
				cv.put("bobao_arc_width", bobBaos.get(i).bobao_arc_width);
				cv.put("bobao_arc_height", bobBaos.get(i).bobao_arc_height);
				// Long.parseLong throws NumberFormatException when bobao_arc_time is null or not a
				// whole number, which stops the loop for the rest of the list.
				cv.put("bobao_arc_time", Long.parseLong(bobBaos.get(i).bobao_arc_time));//以时间去重，避免插入重复数据
				// Looks for an existing row with the same time; only the count of matches decides
				// whether to insert.
				Cursor cursor =	db.query(table, null, " bobao_arc_time = ?", new String[]{String.valueOf(cv.get("bobao_arc_time"))}, null, null, null);
				if (cursor.getCount() == 0) {//表示该时间的数据不存在，需要添加
					// db.insert returns the new row id, or -1 when the insert fails; the value is
					// only logged.
					Log.e("bobaotrace", "this--->Sqlite,insert" + db.insert(table, null, cv));
					Log.e("bobaotrace", "this--->Sqlite,bobao_arc_id--->" + cv.get("bobao_arc_id"));
				}
				// Closed on every pass, whether or not a row was added.
				cursor.close();
			}
			db.close();
		}
		
		/**
		 * Reads every row without an ORDER BY, so this query does not fix the list order; an empty
		 * table gives an empty list.
		 */
		public synchronized ArrayList<BoBao> getAll () {
			SQLiteDatabase db = openHelper.getReadableDatabase();
			Cursor cursor = db.query(table, null, null, null, null, null, null);
			ArrayList<BoBao> list = new ArrayList<BoBao>();
			while (cursor.moveToNext()) {
				BoBao picDown = new BoBao();
				picDown.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				picDown.setBobao_arc_id(cursor.getString(cursor.getColumnIndex("bobao_arc_id")));
				picDown.setBobao_comment_id(cursor.getString(cursor.getColumnIndex("bobao_comment_id")));
				picDown.setBobao_arc_name(cursor.getString(cursor.getColumnIndex("bobao_arc_name")));
				picDown.setBobao_arc_content(cursor.getString(cursor.getColumnIndex("bobao_arc_content")));
				picDown.setBobao_arc_addtime(cursor.getString(cursor.getColumnIndex("bobao_arc_addtime")));
				picDown.setBobao_arc_ding(cursor.getString(cursor.getColumnIndex("bobao_arc_ding")));
				picDown.setBobao_arc_cai(cursor.getString(cursor.getColumnIndex("bobao_arc_cai")));
				picDown.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
				picDown.setTouxiang(cursor.getString(cursor.getColumnIndex("touxiang")));
				picDown.setBobao_arc_voice(cursor.getString(cursor.getColumnIndex("bobao_arc_voice")));
				picDown.setBobao_arc_voice_timelong(cursor.getString(cursor.getColumnIndex("bobao_arc_voice_timelong")));
				picDown.setBobao_arc_video(cursor.getString(cursor.getColumnIndex("bobao_arc_video")));
				picDown.setBobao_arc_width(cursor.getString(cursor.getColumnIndex("bobao_arc_width")));
				picDown.setBobao_arc_height(cursor.getString(cursor.getColumnIndex("bobao_arc_height")));
				// The BIGINT column is read as a long and stored on BoBao as its decimal string.
				picDown.setBobao_arc_time(String.valueOf(cursor.getLong(cursor.getColumnIndex("bobao_arc_time"))));
				// Rows added by insert have no request_time, so this can be null.
				picDown.setRequest_time(cursor.getString(cursor.getColumnIndex("request_time")));
				list.add(picDown);
			}
			cursor.close();
			db.close();
			return list;
		}
		
		/**
		 * id is the table's autoincrement key, not bobao_arc_id. When no row matches, the result
		 * is a fresh BoBao whose setters never ran, not null.
		 */
		public synchronized BoBao getBoBao (int id) {
			SQLiteDatabase db = openHelper.getReadableDatabase();
			String where = "id=?";
			String[] arrs = new String[]{String.valueOf(id)};
			Cursor cursor = db.query(table, null, where, arrs, null, null, null);
			
			BoBao picDown = new BoBao();
			if (cursor.moveToFirst()) {
				picDown.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				picDown.setBobao_arc_id(cursor.getString(cursor.getColumnIndex("bobao_arc_id")));
				picDown.setBobao_comment_id(cursor.getString(cursor.getColumnIndex("bobao_comment_id")));
				picDown.setBobao_arc_name(cursor.getString(cursor.getColumnIndex("bobao_arc_name")));
				picDown.setBobao_arc_content(cursor.getString(cursor.getColumnIndex("bobao_arc_content")));
				picDown.setBobao_arc_addtime(cursor.getString(cursor.getColumnIndex("bobao_arc_addtime")));
				picDown.setBobao_arc_ding(cursor.getString(cursor.getColumnIndex("bobao_arc_ding")));
				picDown.setBobao_arc_cai(cursor.getString(cursor.getColumnIndex("bobao_arc_cai")));
				picDown.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
				picDown.setTouxiang(cursor.getString(cursor.getColumnIndex("touxiang")));
				picDown.setBobao_arc_voice(cursor.getString(cursor.getColumnIndex("bobao_arc_voice")));
				picDown.setBobao_arc_voice_timelong(cursor.getString(cursor.getColumnIndex("bobao_arc_voice_timelong")));
				picDown.setBobao_arc_video(cursor.getString(cursor.getColumnIndex("bobao_arc_video")));
				picDown.setBobao_arc_width(cursor.getString(cursor.getColumnIndex("bobao_arc_width")));
				picDown.setBobao_arc_height(cursor.getString(cursor.getColumnIndex("bobao_arc_height")));
				picDown.setBobao_arc_time(String.valueOf(cursor.getLong(cursor.getColumnIndex("bobao_arc_time"))));
				picDown.setRequest_time(cursor.getString(cursor.getColumnIndex("request_time")));
			}
			cursor.close();
			db.close();
			
			return picDown;
		}
		
/**
 * Returns the 10 newest rows older than time, newest first.
 */
public synchronized ArrayList<BoBao> getAfterBoBao (long time) {//返回bobao_arc_time小于time的最多10条数据
	SQLiteDatabase db = openHelper.getReadableDatabase();
	// Strict less-than leaves out a row whose time equals the argument. Passing the oldest time of
	// the current page therefore yields the next older page without repeats, and Long.MAX_VALUE
	// gives the newest ten rows.
	Cursor cursor = db.rawQuery("select * from "+table+" where bobao_arc_time < "+time+" order by bobao_arc_time desc limit 10", null);
	ArrayList<BoBao> list = new ArrayList<BoBao>();
	while (cursor.moveToNext()) {
		BoBao picDown = new BoBao();
		picDown.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		picDown.setBobao_arc_id(cursor.getString(cursor.getColumnIndex("bobao_arc_id")));
		picDown.setBobao_comment_id(cursor.getString(cursor.getColumnIndex("bobao_comment_id")));
		picDown.setBobao_arc_name(cursor.getString(cursor.getColumnIndex("bobao_arc_name")));
		picDown.setBobao_arc_content(cursor.getString(cursor.getColumnIndex("bobao_arc_content")));
		picDown.setBobao_arc_addtime(cursor.getString(cursor.getColumnIndex("bobao_arc_addtime")));
		picDown.setBobao_arc_ding(cursor.getString(cursor.getColumnIndex("bobao_arc_ding")));
		picDown.setBobao_arc_cai(cursor.getString(cursor.getColumnIndex("bobao_arc_cai")));
		picDown.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
		picDown.setTouxiang(cursor.getString(cursor.getColumnIndex("touxiang")));
		picDown.setBobao_arc_voice(cursor.getString(cursor.getColumnIndex("bobao_arc_voice")));
		picDown.setBobao_arc_voice_timelong(cursor.getString(cursor.getColumnIndex("bobao_arc_voice_timelong")));
		picDown.setBobao_arc_video(cursor.getString(cursor.getColumnIndex("bobao_arc_video")));
		picDown.setBobao_arc_width(cursor.getString(cursor.getColumnIndex("bobao_arc_width")));
		picDown.setBobao_arc_height(cursor.getString(cursor.getColumnIndex("bobao_arc_height")));
		picDown.setBobao_arc_time(String.valueOf(cursor.getLong(cursor.getColumnIndex("bobao_arc_time"))));
		picDown.setRequest_time(cursor.getString(cursor.getColumnIndex("request_time")));
		list.add(picDown);
	}
	cursor.close();
	db.close();
	
	return list;
}
		
		/**
		 * Writes one set of column values to the row with the given id and returns the number of
		 * rows changed, which is 0 when no row has that id. Unlike insert, it also writes
		 * request_time.
		 */
		public synchronized int update (int id, List<BoBao> bobBaos) {
			SQLiteDatabase db = openHelper.getWritableDatabase();
			
			ContentValues cv = new ContentValues();
			// An empty list leaves cv without values, and SQLiteDatabase.update rejects that with
			// an IllegalArgumentException.
			int length =  bobBaos.size();
			for (int i = 0; i < length; i++) {
				cv.put("uid", bobBaos.get(i).uid);
				cv.put("bobao_arc_id", bobBaos.get(i).bobao_arc_id);
				cv.put("bobao_comment_id", bobBaos.get(i).bobao_comment_id);
				cv.put("bobao_arc_name", bobBaos.get(i).bobao_arc_name);
				cv.put("bobao_arc_content", bobBaos.get(i).bobao_arc_content);
				cv.put("bobao_arc_addtime", bobBaos.get(i).bobao_arc_addtime);
				cv.put("bobao_arc_ding", bobBaos.get(i).bobao_arc_ding);
				cv.put("bobao_arc_cai", bobBaos.get(i).bobao_arc_cai);
				cv.put("realname", bobBaos.get(i).realname);
				cv.put("touxiang", bobBaos.get(i).touxiang);
				cv.put("bobao_arc_voice", bobBaos.get(i).bobao_arc_voice);
				cv.put("bobao_arc_voice_timelong", bobBaos.get(i).bobao_arc_voice_timelong);
				cv.put("bobao_arc_video", bobBaos.get(i).bobao_arc_video);
				cv.put("bobao_arc_width", bobBaos.get(i).bobao_arc_width);
				cv.put("bobao_arc_height", bobBaos.get(i).bobao_arc_height);
				// Same parse as in insert: a null or non-numeric time throws
				// NumberFormatException.
				cv.put("bobao_arc_time", Long.parseLong(bobBaos.get(i).bobao_arc_time));
				cv.put("request_time", bobBaos.get(i).request_time);
			}
			String where = "id=?";
			String[] arrs = new String[]{String.valueOf(id)};
			int length1 = db.update(table, cv, where, arrs);
			db.close();
			
			return length1;
		}
		
}
