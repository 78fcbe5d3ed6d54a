/*
 * Wraps DownLoadData.get with a fallback cache in a private SharedPreferences file. A successful
 * download is stored with its timestamp, and a failed one returns the last stored body for that
 * URL. deleteOldCache prunes entries older than five days, except the two keys that needDelete
 * excludes.
 */
package com.mivilia.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;

/**
 * 带缓存的数据下载工具
 *
 */
public class DownLoadDataWithCache {

	static final String time_key="time";
	static final String json_key="json";
	static final String dir="news_cache";//使用SharedPreferences，但名字上和目录统一
	/**
	 * 此方法，直接返回字符串。
	 * 但是，由于有缓存的因素，需要context.
	 * @param url 下载地址
	 */
	public static String get(String url,Context context){
		String json = DownLoadData.get(url);
		
		SharedPreferences sp = context.getSharedPreferences(dir, Context.MODE_PRIVATE);
		// The key is the MD5 of the URL with the token removed, so the same entry is found
		// whatever token the URL carries.
		String key = stringTool.MD5(url.replace(stringTool.getToken(), ""));
		
		if(!tool.isStrEmpty(json)){//有数据，更新缓存
			try {
				JSONObject jo = new JSONObject();
				// Stored as a JSON object with the body under json and the save time in
				// milliseconds under time; deleteOldCache reads that time back.
				jo.put(json_key, json);
				jo.put(time_key, Calendar.getInstance().getTimeInMillis());//time类型是long
				
				sp.edit().putString(key, jo.toString()).commit();
			} catch (JSONException e) {
				e.printStackTrace();
				json = null;
			}
		}else{//没有数据，需要读取缓存
			
			try{
				String _json = sp.getString(key, null);
				if(tool.isStrEmpty(_json)){
					Log.e("cache", "不存在缓存");
				}else{
					JSONObject jo = new JSONObject(_json);
					json = jo.optString(json_key, null);
				}
			}catch(JSONException e){
				e.printStackTrace();
				json = null;
			}
		}
		// Null when both the download and the cache give nothing.
		return json;
	}
	
	/**
	 * 删除老缓存
	 */
	public static void deleteOldCache(Context context){
		long current = Calendar.getInstance().getTimeInMillis();//long类型
		SharedPreferences sp = context.getSharedPreferences(dir, Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		SharedPreferences.Editor e = sp.edit();
		try {
			for (String k : map.keySet()) {
				if(!needDelete(k)){
					continue;
				}
				String json = (String) map.get(k);
				JSONObject jo = new JSONObject(json);
				long t = jo.optLong(time_key, 0);
				// 1000*60*60*24*5 = 432,000,000 ms, which fits in an int. An entry with no time
				// reads as 0, so it is always removed.
				if(current - t >= 1000*60*60*24*5)//删除5天前
					e.remove(k);
			}
			// Removals take effect only here, so a JSONException on any entry skips the commit and
			// nothing is deleted.
			e.commit();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 除了新闻列表第1页和欢迎广告以外的缓存
	 */
	static boolean needDelete(String k) {
		// Keys are rebuilt the same way get builds them (token stripped, then MD5), so the
		// comparison matches stored keys.
		Method m = new Method();
		return (!k.equalsIgnoreCase(stringTool.MD5(m.golf_news.replace("%_PAGE_%", "1").replace(stringTool.getToken(), "")))) && 
				(!k.equalsIgnoreCase(stringTool.MD5(m.ad_welcome.replace(stringTool.getToken(), ""))));
	}
}
