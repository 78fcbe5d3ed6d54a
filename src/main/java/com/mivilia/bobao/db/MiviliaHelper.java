/*
 * Defines the SQLite schema for the cached bobao list and creates or rebuilds that schema through
 * SQLiteOpenHelper. Android calls onCreate when the database file is first made. It calls
 * onUpgrade when the stored version is lower than VERSION.
 */
package com.mivilia.bobao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "mivilia" database, whose version must rise whenever the schema changes.
 */
public class MiviliaHelper extends SQLiteOpenHelper {

	/** 版本号 */
	public static final int VERSION = 8;
	
	/** 数据库名 */
	private static final String DB_NAME = "mivilia";
	
	/**
	 * TAB_NAME_1 is the table that every MiviLiaDb method reads from or writes to.
	 */
	public static final String TAB_NAME_1 = "mivilia_arc_list";
	public static final String TAB_NAME_3 = "mivilia_comment_list";
	
	/** 删除数据库表 */
	private final String DELETE_SQL = "drop table mivilia if exists";
	
    /** 创建表的sql字符串 */
 	public static final String CREATE_SQL_1 ="create table " + TAB_NAME_1
 			+ "(_id integer primary key autoincrement,"
 			+ "bobao_name text, bobao_intro text,"
 			+ "  event_logo text, bobao_arc_share text, bobao_is_fresh text,"
 			+ " uid_is_bobao text,uid_is_voice text, online_count text,"
 			+ "request_time text,online_is_show text,bobao_status text, login_uid text, bobao_banner text,"
 			+ " uid text, bobao_id text, bobao_arc_id text,bobao_comment_id text, bobao_arc_name text,"
 			+ " bobao_arc_content text, bobao_arc_addtime text, bobao_arc_pic text, bobao_arc_pic_big text,"
 			+ "bobao_arc_ding text, bobao_arc_cai text, realname text, touxiang text, bobao_arc_voice text,"
 			+ " bobao_arc_voice_timelong text,bobao_arc_video text, bobao_arc_width text, bobao_arc_height text,"
 			+ " bobao_arc_time text, bobao_arc_wap_url text)";
    /** 创建表的sql字符串 */
 	private final String CRAETE_SQL_3 ="create table " + TAB_NAME_3
 			+ "(_id integer primary key autoincrement,"
 			+ "bobao_id text, bobao_name text,"
 			+ " bobao_intro text, event_logo text, bobao_comment_share text, online_count text, request_time text,"
 			+ " online_is_show text, uid text,bobao_comment_id text, bobao_comment_pid text,"
 			+ " bobao_comment_content text,  bobao_comment_addtime text, realname text, touxiang text, to_uid text,"
 			+ " to_bobao_arc_content text,to_realname text, bobao_comment_cai text, bobao_comment_ding text, "
 			+ "to_bobao_arc_pic text, to_bobao_arc_pic_middle text, to_bobao_arc_pic_big text)";

    
    
    /**
     * The constructor does not open the file. The database is created or upgraded on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public MiviliaHelper(Context context) 
    {   	
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Only TAB_NAME_1 is created. The column names must match the ContentValues keys in
		// MiviLiaDb.
		db.execSQL(CREATE_SQL_1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// On version change this drops TAB_NAME_1 if it exists and creates it again with the
		// current schema.
		db.execSQL("drop table if exists " + TAB_NAME_1);
		// Because the table is dropped and rebuilt, any upgrade discards all rows cached before
		// it.
		db.execSQL(CREATE_SQL_1);
	}
}
