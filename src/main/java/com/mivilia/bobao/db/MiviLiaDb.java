/*
 * Caches parsed BoBao entries in the local SQLite table TAB_NAME_1 and reads them back page by
 * page. Callers get the shared instance from getDBInstance, and most methods reopen a handle from
 * MiviliaHelper into the shared db field before they use it. insert_arc and insert_comment count
 * the rows already stored and write a page only when the table does not yet seem to hold it. The
 * page sizing is 20 rows for the first page and 10 for each later one, which matches the limit and
 * offset that query_arc reads with. insert_arc also keeps a per-bobao row count in
 * DBConstants.boBaoHashMap. Each stored row flattens one list item together with its parent
 * BoBao's shared fields, and query_arc rebuilds that parent from the first row of a page.
 */
package com.mivilia.bobao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivilia.bobao.BoBao;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper and one database handle are shared by every method of the single instance.
 */
public class MiviLiaDb {
	
    private final static String TAG = "MiviLiaDb";
    private MiviliaHelper helper;
    /**
     * This is the handle most recently opened by any method. insert writes through it without
     * opening one itself, so a caller must have set it first.
     */
    private SQLiteDatabase db;
    
	/************************************************** 单例模式  *******************************************************/
	private static MiviLiaDb instance = null;
	/**
	 * The instance is created on the first call, and the context given then is the one kept.
	 * Contexts passed on later calls are ignored.
	 */
	public static MiviLiaDb getDBInstance(Context context)
	{
		if(instance == null) instance = new MiviLiaDb(context);
		return instance;
	}
	private MiviLiaDb(Context context)
	{
		// Building the helper does not open the database yet. Each method opens it later through
		// getWritableDatabase or getReadableDatabase.
		helper = new MiviliaHelper(context);
	}

 	
/******************************************************** clear **********************************************************/
    public void clearTables() {
		// Removes every row of TAB_NAME_1 for all users and bobao ids. The table itself and its
		// schema are kept.
		db = helper.getWritableDatabase();
		db.execSQL("delete from " + MiviliaHelper.TAB_NAME_1);
	}
    
/**
 * 将解析的bobao实体，存入表中（bobao和bobaoArc编写在同一行中）
 */
    public void insert(String login_uid, BoBao bobao ,String bobao_id) {

 	   // Writes one row per element of bobao.list. Item fields come from the element, while
 	   // bobao_id, login_uid and the parent's shared fields repeat on every row. A null bobao
 	   // inserts nothing.
 	   if (bobao != null) {
	     // The cast needs bobao.list to really be an ArrayList. Any other List implementation
	     // throws ClassCastException here.
	     ArrayList<BoBao> bobaoList= (ArrayList<BoBao>) bobao.list;
         // One ContentValues is reused for every row. The same keys are put on each pass, so no
         // value from an earlier element is carried into the next row.
         ContentValues values = new ContentValues();        
		  for (BoBao bobaoArc : bobaoList) {
			    values.put("uid", bobaoArc.uid);  
			    // bobao_id is taken from the argument and not from the element. Rows are therefore
			    // grouped under the id that insert_arc deletes and counts by.
			    values.put("bobao_id", bobao_id);  
			    values.put("bobao_arc_id", bobaoArc.bobao_arc_id);
			    values.put("bobao_comment_id", bobaoArc.bobao_comment_id);  		     
			    values.put("bobao_arc_name", bobaoArc.bobao_arc_name);				    
			    values.put("bobao_arc_content", bobaoArc.bobao_arc_content);  
			    values.put("bobao_arc_addtime", bobaoArc.bobao_arc_addtime);  
			    values.put("bobao_arc_pic", bobaoArc.bobao_arc_pic);				    
			    values.put("bobao_arc_pic_big", bobaoArc.bobao_arc_pic_big);  		     
			    values.put("bobao_arc_ding", bobaoArc.bobao_arc_ding);				    
			    values.put("bobao_arc_cai", bobaoArc.bobao_arc_cai);  
			    values.put("realname", bobaoArc.realname);  	
			    values.put("touxiang", bobaoArc.touxiang);	
			    
			    values.put("bobao_arc_voice", bobaoArc.bobao_arc_voice);  
			    values.put("bobao_arc_voice_timelong", bobaoArc.bobao_arc_voice_timelong);  
			    values.put("bobao_arc_video", bobaoArc.bobao_arc_video);
			    values.put("bobao_arc_width", bobaoArc.bobao_arc_width);
			    values.put("bobao_arc_height", bobaoArc.bobao_arc_height);	
			    
			    values.put("bobao_arc_time", bobaoArc.bobao_arc_time);
			    values.put("bobao_arc_wap_url", bobaoArc.bobao_arc_wap_url);
			    // From here on, the values come from the parent bobao and are the same for every
			    // row in this call.
			    values.put("bobao_name", bobao.bobao_name);
			    values.put("bobao_intro", bobao.bobao_intro);		    
			    values.put("event_logo", bobao.event_logo);
			    values.put("bobao_arc_share", bobao.bobao_arc_share);
			    values.put("bobao_is_fresh", bobao.bobao_is_fresh);
			    values.put("uid_is_bobao", bobao.uid_is_bobao);
			    values.put("uid_is_voice", bobao.uid_is_voice);
			    values.put("online_count", bobao.online_count);				    
			    values.put("request_time", bobao.request_time);				    
			    values.put("online_is_show", bobao.online_is_show);
			    values.put("bobao_status", bobao.bobao_status);
			    
			    values.put("login_uid", login_uid);
			    values.put("bobao_banner", bobao.bobao_banner);
				db.insert(MiviliaHelper.TAB_NAME_1, null, values);
				Log.e(TAG, "db 插入了一条bobao_id为"+bobaoArc.bobao_id+"记录.");
			} 
		  
		}      
	}
/**
 * 向表中插入数据
 */
    public boolean insert_arc(String login_uid, BoBao bobao ,String bobao_id, int page, boolean is_clear) {
    	// is_clear marks a refresh. When DBConstants.is_clear is also set, the cached rows of this
    	// user and bobao are replaced; otherwise the page is appended. When is_clear is false,
    	// this is a load-more page, which is stored only if it is not cached yet.
    	if (is_clear) {
    		// 如果执行清空表的方法
    		if(DBConstants.is_clear){
    			// Opens the writable database before deleting.
    			db = helper.getWritableDatabase();
    			// The delete is limited to login_uid and bobao_id, so rows of other users and
    			// other bobao ids stay.
    			db.delete(MiviliaHelper.TAB_NAME_1,
        				  "login_uid = ? and bobao_id = ?",
        				  new String[]{ login_uid, bobao_id}); 
        		Log.e(TAG,"table->clear");
        		
        		// 清空后重置这个微报下面的数据条数
        		DBConstants.boBaoHashMap.put(bobao_id, 0);
        		// After clearing, the rows are inserted and the count in boBaoHashMap is set to
        		// the list size.
        		insert(login_uid, bobao, bobao_id);
        		if (bobao != null) DBConstants.boBaoHashMap.put(bobao_id, bobao.list.size());
        		// Returning here keeps the append path below from inserting the same page a second
        		// time.
        		return false;
    		}
    		
    		// 不清空表时，直接插入数据
    		insert(login_uid, bobao, bobao_id);
    		// This adds the new page's size to the running count. get returns null for a bobao_id
    		// that was never put, and unboxing it throws, so the map must already hold an entry.
    		// bobao must also be non-null on this path.
    		int i = DBConstants.boBaoHashMap.get(bobao_id) + bobao.list.size();
    		DBConstants.boBaoHashMap.put(bobao_id, i);
    	} else {
    		// 如果是加载更多后，调用此插入数据的方法
    		db = helper.getReadableDatabase();
    		// 判断数据库中表存不存在这么多条数据
        	Cursor cursor = db.rawQuery("select count(*) from "+MiviliaHelper.TAB_NAME_1+
        									" where login_uid= ? and bobao_id= ?",
        									new String[]{ String.valueOf(login_uid), String.valueOf(bobao_id)});
        	// count(*) always yields exactly one row, so moveToFirst followed by getLong(0) reads
        	// the count.
        	cursor.moveToFirst();
        	Long count = cursor.getLong(0);
        	cursor.close();
        	int index = 0;// 第一次加载的数据
        	// index is the row count at or below which this page is stored. Pages 1 and 2 give 20,
        	// page 3 gives 20+10=30 and page 4 gives 40. A page of 0 or below keeps 0, so the page
        	// is stored only when nothing is cached yet.
        	if (page > 1) {
        		index = 20 + (page - 2)*10;
			}else if(page == 1){
				index = 20;
			}
			
    		// Rows are inserted only when the cache holds no more than index rows for this user
    		// and bobao. This stops a reloaded page from being stored twice.
    		if (count <= (0 + index)) {
    			// 如果数据库中没有这么多数据,插入数据
    			db = helper.getWritableDatabase();
        		insert(login_uid, bobao, bobao_id);
			}
		}

		// Every path returns false, so the result carries no information for callers.
		return false;
	}
    
/**
 * 向表中插入数据
 */
    public boolean insert_comment(String uid, BoBao bobao , int page) {
    	// 如果是加载更多后，调用此插入数据的方法
		db = helper.getReadableDatabase();
    	// This counts every row in TAB_NAME_1 without a uid or bobao filter, unlike the count in
    	// insert_arc.
    	Cursor cursor = db.rawQuery("select count(*) from "+MiviliaHelper.TAB_NAME_1, null);
    	cursor.moveToFirst();
    	Long count = cursor.getLong(0);
    	cursor.close();
    	// The sizing is the same as in insert_arc: pages 1 and 2 give 20, page 3 gives 30, and a
    	// page of 0 or below gives 0.
    	int index = 0;// 第一次加载的数据
    	if (page > 1) {
    		index = 20 + (page - 2)*10;
		}else if(page == 1){
			index = 20;
		}
		
		if (count <= index) {
			// 如果数据库中没有这么多数据,插入数据
			db = helper.getWritableDatabase();  
			// A null bobao leaves the table unchanged even when the count check passed.
			if (bobao != null) {
				ArrayList<BoBao> bobaoList= (ArrayList<BoBao>) bobao.list;
		         ContentValues values = new ContentValues();        
				  for (BoBao bobaoArc : bobaoList) {
					// Each comment row takes its bobao_id and bobao fields from its own element.
					// Only online_count, request_time and online_is_show come from the parent.
					values.put("uid", bobaoArc.uid);
					
				    values.put("bobao_comment_id", bobaoArc.bobao_comment_id);
				    values.put("bobao_comment_pid", bobaoArc.bobao_comment_pid);
				    values.put("bobao_comment_content", bobaoArc.bobao_comment_content);
				     
				    values.put("bobao_arc_addtime", bobaoArc.bobao_arc_addtime);
				    values.put("realname", bobaoArc.realname);				    
				    values.put("touxiang", bobaoArc.touxiang);  		     
				    values.put("to_uid", bobaoArc.to_uid);				    
				    values.put("to_bobao_arc_content", bobaoArc.to_bobao_arc_content);
				    
				    values.put("to_realname", bobaoArc.to_realname); 	
				    values.put("bobao_comment_cai", bobaoArc.bobao_comment_cai);
				    values.put("bobao_comment_ding", bobaoArc.bobao_comment_ding);   
				 
				    values.put("to_bobao_arc_pic", bobaoArc.to_bobao_arc_pic);  
				    values.put("to_bobao_arc_pic_middle", bobaoArc.to_bobao_arc_pic_middle);
				    values.put("to_bobao_arc_pic_big", bobaoArc.to_bobao_arc_pic_big);   
				    
				    
				    values.put("bobao_id", bobaoArc.bobao_id);	    
				    values.put("bobao_name", bobaoArc.bobao_name);
				    values.put("bobao_intro", bobaoArc.bobao_intro);		    
				    values.put("event_logo", bobaoArc.event_logo);
				    values.put("bobao_comment_share", bobaoArc.bobao_comment_share);
					    
				    values.put("online_count", bobao.online_count);				    
				    values.put("request_time", bobao.request_time);				    
				    values.put("online_is_show", bobao.online_is_show);
				    db.insert(MiviliaHelper.TAB_NAME_1, null, values);
		 		} 
			}
		} 

		// The result is always false, whether or not any rows were written.
		return false;
	}
    
    
    
/**
 * 记录查询
 */
 	public BoBao query_arc(String uid, int page, String bobao_id) {
	 		// Returns one page of this user's rows for bobao_id, newest bobao_arc_time first. The
	 		// result is a parent BoBao whose list holds one BoBao per row, or null when the page
	 		// is empty.
	 		Cursor cursor = null;
	 		db = helper.getReadableDatabase();
	 		// This count is used only for logging.
	 		Cursor cursor_temp = db.rawQuery("select count(*) from "+MiviliaHelper.TAB_NAME_1, null);
	    	cursor_temp.moveToFirst();
	    	Long count = cursor_temp.getLong(0);
	    	cursor_temp.close();
	    	Log.e(TAG, "现在表记录共有"+ count+"条");
	 		// Page 1 reads 20 rows from offset 0. Any other page reads 10 rows from
	 		// 20+(page-2)*10: page 2 starts at 20 and page 3 at 30. Page 0 gives 20+(-2)*10, which
	 		// is offset 0.
	 		int row_index = 0;
	 		int row_number = 20;
			
        	if (page != 1 ) {
         		row_index = 20 + (page - 2)*10;
         		row_number = 10;
	 		} 

    	    // 分页查询
         	db = helper.getReadableDatabase();
    	    // limit and offset are appended to the order clause. bobao_arc_time is a text column,
    	    // so the rows are sorted as strings.
    	    cursor = db.query(MiviliaHelper.TAB_NAME_1, null, 
    	    		"login_uid=? and bobao_id=?",
    	    		new String[] { uid, bobao_id }, null, null,
    	    		" bobao_arc_time desc  limit "+ row_number +" offset "+ row_index);	  
         		List<BoBao> bobaoArcList = new ArrayList<BoBao>();
         		BoBao bobaoArc = null;
         		BoBao bobao = new BoBao();
         		// This flag makes the parent's shared fields be copied from the first row only.
         		// Those fields are the same on every row written by insert.
         		boolean is_setParameter = true;
         		// 封装数据
         		while (cursor.moveToNext()) {
         			bobaoArc = new BoBao();
         			bobaoArc.bobao_name = cursor.getString(cursor.getColumnIndex("bobao_name"));
         			bobaoArc.bobao_intro = cursor.getString(cursor.getColumnIndex("bobao_intro"));
         			bobaoArc.event_logo = cursor.getString(cursor.getColumnIndex("event_logo"));
         			bobaoArc.bobao_arc_share = cursor.getString(cursor.getColumnIndex("bobao_arc_share"));
         			bobaoArc.bobao_is_fresh = cursor.getString(cursor.getColumnIndex("bobao_is_fresh"));

         			// parseBoolean returns true only for the text "true", ignoring case. Any other
         			// stored text, or null, gives false.
         			bobaoArc.uid_is_bobao = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("uid_is_bobao")));
         			bobaoArc.uid_is_voice = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("uid_is_voice")));
         			bobaoArc.online_count = cursor.getString(cursor.getColumnIndex("online_count"));
         			bobaoArc.request_time = cursor.getString(cursor.getColumnIndex("request_time"));
         			bobaoArc.online_is_show = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("online_is_show")));
         			bobaoArc.bobao_status = cursor.getString(cursor.getColumnIndex("bobao_status"));
         			bobaoArc.login_uid = cursor.getString(cursor.getColumnIndex("login_uid"));
         			bobaoArc.bobao_banner = cursor.getString(cursor.getColumnIndex("bobao_banner"));

         			bobaoArc.uid = cursor.getString(cursor.getColumnIndex("uid"));
         			bobaoArc.bobao_id = cursor.getString(cursor.getColumnIndex("bobao_id"));
         			bobaoArc.bobao_arc_id = cursor.getString(cursor.getColumnIndex("bobao_arc_id"));
         			bobaoArc.bobao_comment_id = cursor.getString(cursor.getColumnIndex("bobao_comment_id"));
         			bobaoArc.bobao_arc_name = cursor.getString(cursor.getColumnIndex("bobao_arc_name"));
         			bobaoArc.bobao_arc_content = cursor.getString(cursor.getColumnIndex("bobao_arc_content"));
         			bobaoArc.bobao_arc_addtime = cursor.getString(cursor.getColumnIndex("bobao_arc_addtime"));
         			bobaoArc.bobao_arc_pic = cursor.getString(cursor.getColumnIndex("bobao_arc_pic"));
         			bobaoArc.bobao_arc_pic_big = cursor.getString(cursor.getColumnIndex("bobao_arc_pic_big"));
         			bobaoArc.bobao_arc_ding = cursor.getString(cursor.getColumnIndex("bobao_arc_ding"));
         			
         			bobaoArc.bobao_arc_cai = cursor.getString(cursor.getColumnIndex("bobao_arc_cai"));
         			bobaoArc.realname = cursor.getString(cursor.getColumnIndex("realname"));
         			bobaoArc.touxiang = cursor.getString(cursor.getColumnIndex("touxiang"));
         			bobaoArc.bobao_arc_voice = cursor.getString(cursor.getColumnIndex("bobao_arc_voice"));
         			bobaoArc.bobao_arc_voice_timelong = cursor.getString(cursor.getColumnIndex("bobao_arc_voice_timelong"));
         			bobaoArc.bobao_arc_video = cursor.getString(cursor.getColumnIndex("bobao_arc_video"));
         			
         			bobaoArc.bobao_arc_width = cursor.getString(cursor.getColumnIndex("bobao_arc_width"));
         			bobaoArc.bobao_arc_height = cursor.getString(cursor.getColumnIndex("bobao_arc_height"));
         			bobaoArc.bobao_arc_time = cursor.getString(cursor.getColumnIndex("bobao_arc_time"));
         			bobaoArc.bobao_arc_wap_url = cursor.getString(cursor.getColumnIndex("bobao_arc_wap_url"));

         			bobaoArcList.add(bobaoArc);
					if (is_setParameter) {// 所有的实体共用一个bobao实体的数据
	         			bobao.bobao_name = cursor.getString(cursor.getColumnIndex("bobao_name"));
	         			bobao.bobao_intro = cursor.getString(cursor.getColumnIndex("bobao_intro"));
	         			bobao.event_logo = cursor.getString(cursor.getColumnIndex("event_logo"));
	         			bobao.bobao_arc_share = cursor.getString(cursor.getColumnIndex("bobao_arc_share"));
	         			bobao.bobao_is_fresh = cursor.getString(cursor.getColumnIndex("bobao_is_fresh"));

	         			bobao.uid_is_bobao = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("uid_is_bobao")));
	         			bobao.uid_is_voice = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("uid_is_voice")));
	         			bobao.online_count = cursor.getString(cursor.getColumnIndex("online_count"));
	         			bobao.request_time = cursor.getString(cursor.getColumnIndex("request_time"));
	         			bobao.online_is_show = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("online_is_show")));
	         			bobao.bobao_status = cursor.getString(cursor.getColumnIndex("bobao_status"));
	         			bobao.login_uid = cursor.getString(cursor.getColumnIndex("login_uid"));
	         			bobao.bobao_banner = cursor.getString(cursor.getColumnIndex("bobao_banner"));
	         			
	         			is_setParameter = false;
					}
		
				}
				cursor.close();
				bobao.list = bobaoArcList; // 封装数据至bobaoList
				// An empty page returns null and not a parent with an empty list, so callers must
				// check for null.
				if (bobao.list.size() > 0 ) {
					Log.e(TAG, "boBaoId为" + bobao_id + "的" + row_number + "条记录被查询出来");
					return bobao;
				}
				else return null;
 	}
 	
/**
 * 记录查询
 */
  	public BoBao query_comment(String uid, int page, String bobao_id, int number_page) {
    	// Reads rows with the given uid and bobao_id, in ascending bobao_arc_time, in pages of 20.
    	// The offset is (page-1)*20, so page 1 starts at 0 and page 3 at 40.
    	Cursor cursor = null;
    	int row_index = (page - 1) * 20;
 		int row_number = 20;

 		// 分页查询
      	db = helper.getReadableDatabase();
 	    cursor = db.query(MiviliaHelper.TAB_NAME_1, null,
 	    		"uid=? and bobao_id=?",
 	    		new String[] { uid, bobao_id }, null, null,
 	    		" bobao_arc_time limit "+ row_number +" offset "+ row_index);	
 	    
      	// 查询数据是否成功
      	if (cursor.moveToFirst()) {
      			// 查询数据成功，继续封装数据
         		List<BoBao> bobaoArcList = new ArrayList<BoBao>();
         		BoBao bobaoArc = null;
         		BoBao bobao = new BoBao();
         		// 封装数据
         		cursor.moveToPosition(-1);
         		while (cursor.moveToNext()) {
         			bobaoArc = new BoBao();
         			bobaoArc.uid = cursor.getString(cursor.getColumnIndex("uid"));
     				
         			bobaoArc.bobao_comment_id = cursor.getString(cursor.getColumnIndex("bobao_comment_id"));
         			bobaoArc.bobao_comment_pid = cursor.getString(cursor.getColumnIndex("bobao_comment_pid"));
     			    bobaoArc.bobao_comment_content = cursor.getString(cursor.getColumnIndex("bobao_comment_content"));
     			     
     			    bobaoArc.bobao_arc_addtime = cursor.getString(cursor.getColumnIndex("bobao_arc_addtime"));
     			    bobaoArc.realname = cursor.getString(cursor.getColumnIndex("realname"));				    
     			    bobaoArc.touxiang = cursor.getString(cursor.getColumnIndex("touxiang"));  		     
     			    bobaoArc.to_uid = cursor.getString(cursor.getColumnIndex("to_uid"));		
     			    bobaoArc.to_bobao_arc_content = cursor.getString(cursor.getColumnIndex("to_bobao_arc_content"));
 				    
     			    bobaoArc.to_realname = cursor.getString(cursor.getColumnIndex("to_realname")); 	
     			    bobaoArc.bobao_comment_cai = cursor.getString(cursor.getColumnIndex("bobao_comment_cai"));
     			    bobaoArc.bobao_comment_ding = cursor.getString(cursor.getColumnIndex("bobao_comment_ding"));   
 				 
     			    bobaoArc.to_bobao_arc_pic = cursor.getString(cursor.getColumnIndex("to_bobao_arc_pic"));  
     			    bobaoArc.to_bobao_arc_pic_middle = cursor.getString(cursor.getColumnIndex("to_bobao_arc_pic_middle"));
     			    bobaoArc.to_bobao_arc_pic_big = cursor.getString(cursor.getColumnIndex("to_bobao_arc_pic_big"));   
         			    
     			    bobaoArc.bobao_id = cursor.getString(cursor.getColumnIndex("bobao_id"));	    
     			    bobaoArc.bobao_name = cursor.getString(cursor.getColumnIndex("bobao_name"));
     			    bobaoArc.bobao_intro = cursor.getString(cursor.getColumnIndex("bobao_intro"));		    
     			    bobaoArc.event_logo = cursor.getString(cursor.getColumnIndex("event_logo"));
     			    bobaoArc.bobao_comment_share = cursor.getString(cursor.getColumnIndex("bobao_comment_share"));
 					    
         			bobaoArc.online_is_show = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("online_is_show")));


         			bobaoArcList.add(bobaoArc);
         			Log.e(TAG, "数据被获取了");
       
					
				}
				cursor.close();
				// Unlike query_arc, the parent returned here only has its list set. Its shared
				// fields stay at their BoBao defaults.
				bobao.list = bobaoArcList;
				return bobao;
			}
			// The cursor is also closed when no rows matched, before null is returned.
			cursor.close();
			return null;	   
 	}
}
