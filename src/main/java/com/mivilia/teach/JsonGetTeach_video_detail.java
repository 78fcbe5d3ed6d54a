/*
 * Turns the JSON text of one video's detail response into a Teach. The video's own fields come
 * from data.video_data. Each entry of data.comment_list becomes a TeachComment_line with its own
 * nested picture list, and each entry of data.alike_list becomes a Type_line. JsonGet.general runs
 * on the raw text first, so anything it raises reaches the caller before parsing starts. Missing
 * string keys become empty strings, and a missing array leaves its list empty but not null. Text
 * that is not valid JSON prints a stack trace and yields null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_video_detail {
	public static Teach getData( String data )throws NetWorkError{
		try {

			JsonGet.general( data );
			Teach teach = new Teach();
			JSONObject jo = new JSONObject(data);
			// Only the video's own fields sit under video_data; comment_list and alike_list are
			// read from data itself (datajo), not from video_data.
			JSONObject datajo = jo.optJSONObject("data");
			JSONObject datajo2 = datajo.optJSONObject("video_data");
			teach.video_id = datajo2.optString("video_id", "");		
			teach.video_name = datajo2.optString("video_name", "");	
			teach.video_teach_expert = datajo2.optString("video_teach_expert", "");	
			teach.uid = datajo2.optString("uid", "");			
			teach.video_file = datajo2.optString("video_file", "");	
			teach.video_pic  = datajo2.optString("video_pic", "");	
			teach.video_intro  = datajo2.optString("video_intro", "");	
			teach.video_is_free  = datajo2.optString("video_is_free", "");			
			teach.video_money  = datajo2.optString("video_money", "");	
			teach.video_viewnum  = datajo2.optString("video_viewnum", "");	
			teach.video_addtime  = datajo2.optString("video_addtime", "");	
			teach.realname  = datajo2.optString("realname", "");
			teach.comment_list = new ArrayList<TeachComment_line>();
			JSONArray comment_listjs = datajo.optJSONArray("comment_list");
			if (comment_listjs!=null) {			
			for (int i=0; i<comment_listjs.length();i++ ) {
				JSONObject comment_list = comment_listjs.optJSONObject(i);
				TeachComment_line comment_line = new TeachComment_line();
				comment_line.comment_id = comment_list.optString("comment_id", "");
				comment_line.comment_pid = comment_list.optString("comment_pid", "");
				comment_line.video_id = comment_list.optString("video_id", "");
				comment_line.comment_content = comment_list.optString("comment_content", "");
				// Logs every comment's content at error level under this tag; it is a diagnostic
				// only and does not change the result.
				Log.e("commenbt_line.comment_content------------",comment_line.comment_content );
				comment_line.comment_addtime = comment_list.optString("comment_addtime", "");
				comment_line.uid = comment_list.optString("uid", "");
				comment_line.realname = comment_list.optString("realname", "");
				comment_line.touxiang = comment_list.optString("touxiang", "");
				// Each comment carries its own picture list. For example, a comment whose
				// file_pic_list has two objects ends with two TeachComment_line_piclist_line
				// entries, each holding video_file, pic_small and pic_big.
				comment_line.file_pic_list = new ArrayList<TeachComment_line_piclist_line>();
				
				JSONArray file_pic_listjs  = comment_list.optJSONArray("file_pic_list");
				if (file_pic_listjs!=null) {				
					for (int j=0; j<file_pic_listjs.length();j++ ){
						JSONObject file_pic_list = file_pic_listjs .optJSONObject(j);
						TeachComment_line_piclist_line line = new TeachComment_line_piclist_line();
							line.video_file = file_pic_list.optString("video_file", "");
							line.pic_small = file_pic_list.optString("pic_small", "");
							line.pic_big = file_pic_list.optString("pic_big", "");								
						comment_line.file_pic_list.add(line);
					}									
					Log.e("commenbt_line.file_pic_list.size-------",comment_line.file_pic_list.size()+ "");
				   }
				  
				teach.comment_list.add(comment_line);
			   }
			}			
			teach.alike_list = new ArrayList<Type_line>();
			JSONArray alike_listjs  = datajo.optJSONArray("alike_list");
			if (alike_listjs!=null) { 
			for (int i=0; i<alike_listjs.length();i++ ) {
				JSONObject alike_list = alike_listjs.optJSONObject(i);
				Type_line type_line = new Type_line();
				type_line.video_id = alike_list.optString("video_id", "");
				type_line.video_name = alike_list.optString("video_name", "");
				type_line.video_file = alike_list.optString("video_file", "");
				type_line.video_pic = alike_list.optString("video_pic", "");
				type_line.video_date = alike_list.optString("video_date", "");
				type_line.video_time = alike_list.optString("video_time", "");
				teach.alike_list.add(type_line);
			   	 }
		    }
			return teach;

		} catch (JSONException e) { 
			e.printStackTrace();
		}
		return null;
	}
}
