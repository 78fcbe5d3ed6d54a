/*
 * Fills the caller's NewBoBao in place from a comment-list response and reports the outcome
 * through the listener, which may be null, instead of a return value. The header comes from the
 * first element of list_data.arc_data; each entry of the nested list_data is then appended as a
 * CommentPerson. Any exception is printed and passed to listener.error.
 */
package com.mivilia.bobao;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONObject;

/*获取新版播报评论列表*/
public class JsonGetNewBoBao_list {
			public static void getData(String jsonData, NewBoBao bobao,BoBaoGetListener listener) throws NetWorkError{
				try {
					NetWorkError error=JsonGet.generalForComment(jsonData);
					// When the pre-check reports error "1", its message goes to the listener and
					// nothing is parsed.
					if(error.error.equals("1"))
					{
						if(listener!=null)
							listener.error(error.message);
						return;
					}
					// Every field uses a strict getter, so one missing key ends parsing
					// inside the catch, which reports it to the listener as an error.
					JSONObject object=new JSONObject(jsonData).getJSONObject("list_data");
					JSONArray arc_data=object.getJSONArray("arc_data");
					JSONObject arc=arc_data.getJSONObject(0);
					bobao.arc_ding=arc.getString("arc_ding");
					bobao.uid=arc.getString("uid");
					bobao.realname=arc.getString("realname");
					bobao.touxiang=arc.getString("touxiang");
					bobao.bobao_arc_content=arc.getString("bobao_arc_content");
					bobao.bobao_arc_pic=arc.getString("bobao_arc_pic");
					bobao.bobao_arc_addtime=arc.getString("bobao_arc_addtime");
					Log.e("newBoBao.arc_ding", bobao.arc_ding);
					bobao.comment_count=arc.getString("comment_count");
					
					
					// A JSON null list_data reads as the text "null": listNull fires and the
					// header fields already set on bobao stay.
					if(object.getString("list_data").equals("null")){
						if(listener!=null)
							listener.listNull();
						return;
					}
					
					JSONArray array=object.getJSONArray("list_data");
					for(int i=0;i<array.length();i++){
						JSONObject temp=array.getJSONObject(i);
						CommentPerson p=new CommentPerson();
						p.comment_content=temp.getString("bobao_comment_content");
						p.comment_time=temp.getString("bobao_comment_addtime");
						p.realname=temp.getString("realname");
						p.touxiang=temp.getString("touxiang");
						// Comments are appended, so a reused NewBoBao keeps earlier entries.
						bobao.list_data.add(p);
					}
					if(listener!=null)
						listener.finish();
				} catch (Exception e) {
					e.printStackTrace();
					if(listener!=null)
						listener.error(String.valueOf(e.getMessage()));
				}
			
	}
}
