/*
 * Polls a server for a user's push message list and raises notifications for messages newer than
 * the last one seen. chech_push drives it: push_message puts the uid into the URL template, get
 * downloads the reply as UTF-8 text, and JsonGet parses it into PushMessage objects. chech_push
 * then drops old entries, notifies the rest through PushNotif and returns the highest message_id,
 * which the caller passes back on the next poll.
 */
package com.lornenex.push;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Push_Network {

	
	private static final String url = "http://www.sampleclub.example/bw_api.php?mod=club&ac=push_msg_list&uid=%_UID_%&field_uid=0&type=android&no_token=1";
	/**
	 * Placeholder in url that push_message replaces with the decimal uid.
	 */
	private static final String uid_key = "%_UID_%";
	

	/**
	 * 获取网络信息
	 * @param url
	 * @return	接口返回的json
	 */
	public static String get(String url) {
		// Stays null when the URL is malformed or any read fails, so callers get null rather than
		// an exception.
		String string = null;
		URL CONSTANT_URL;
		InputStream is = null;
		URLConnection connection = null;
		try {
			CONSTANT_URL = new URL(url);
			connection = CONSTANT_URL.openConnection();
			connection.setConnectTimeout(60000);
			is = connection.getInputStream();
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			// Reads one byte at a time into a growable buffer that starts at 50 bytes; decoding
			// only after the whole body is in avoids splitting multi-byte UTF-8 characters.
			while ((current = is.read()) != -1) {
				baf.append((byte) current);
			}
			string = EncodingUtils.getString(baf.toByteArray(), "UTF-8");

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection instanceof HttpURLConnection) {
				((HttpURLConnection) connection).disconnect();
			}
		}
		return string;

	}
	
	private static List<PushMessage> push_message(int uid) {
		// 加载通知栏的列表
		String json = get(url.replace(uid_key, uid+""));
		List<PushMessage> list = JsonGet(json);

		return list;
	}
	
	
	
	
	private static List<PushMessage>JsonGet(String json){
		// Null or unusable input yields null, which chech_push treats the same as an empty list.
		if(json == null || json == "" || json.equalsIgnoreCase("null")){
			return null;
		}
		List<PushMessage> list= null;
		
		try {
			JSONObject j = new JSONObject(json);
			// A nonzero error field gives null, not an empty list.
			if(j.optInt("error", 0) != 0) return null;
			list= new ArrayList<PushMessage>();
			String temp_ja = j.optString("list_data");
			// A missing or null list_data means no messages, so an empty list is returned.
			if(temp_ja == null || temp_ja == "" || temp_ja.equalsIgnoreCase("null")) return list;
			JSONArray ja = j.optJSONArray("list_data");
			if(ja == null) return null;
			
			for(int i = 0,length = ja.length(); i< length; i++){
				JSONObject jo = ja.optJSONObject(i);
				if(jo == null) continue;
				
				PushMessage temp = new PushMessage();
				// Missing fields fall back to 0 or empty strings. An entry without message_info is
				// still added, with only its message_id set here.
				temp.message_id = jo.optInt("message_id");
				
				String temp_message_info= jo.optString("message_info");
				if(temp_message_info != null && temp_message_info != "" && !temp_message_info.equalsIgnoreCase("null")) {
					JSONObject message_info = jo.optJSONObject("message_info");
					if(message_info != null) {
						temp.n_title = message_info.optString("n_title","");
						temp.n_content = message_info.optString("n_content","");
						if(message_info.optJSONObject("n_extras") != null){
							temp.action = message_info.optJSONObject("n_extras").optString("action",""); 
							temp.id = message_info.optJSONObject("n_extras").optInt("id",0);
							temp.title = message_info.optJSONObject("n_extras").optString("title", "");
						}
					}
				}
				
				list.add(temp);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	
	public static int chech_push(Context context,int uid,int message_id) {
		List<PushMessage> list = push_message(uid);
		if(list == null || list.size() == 0) return message_id;
		//判断哪些未推送
		int i;
		// A message_id of 0 means nothing has been seen yet: nothing is filtered and no
		// notifications are shown, so the first poll only records the newest id.
		if(message_id != 0){
			// Walking backwards keeps the indexes valid while removing. For example, with ids 5,
			// 7, 9 and message_id 7, ids 5 and 7 are removed and 9 remains.
			for(i = list.size() -1; i >=0 ; i--){
				if(list.get(i).message_id <= message_id){
					list.remove(i);
				}
			}
		}
		
		//创建通知
		if(message_id != 0){
			for(i=0; i<list.size();i++){
				PushNotif.notif(context, list.get(i));
			}
		}
		
		//判断最新标识符
		for(i=0; i<list.size();i++){
			// Keeps the largest id still in the list, or the passed id if none is larger; with 9
			// left and 7 passed, 9 is returned.
			if(list.get(i).message_id > message_id){
				message_id = list.get(i).message_id;
			}
		}
		return message_id;
	}
	
}
