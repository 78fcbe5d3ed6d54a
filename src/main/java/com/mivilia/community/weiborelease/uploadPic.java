/*
 * Uploads queued pictures in the background and stores the pending queue in SharedPreferences, so
 * init can restart unfinished uploads. init replaces the shared static list with the saved entries
 * and starts one upload thread for each. add appends new pictures, saves the whole queue, and
 * starts threads only for the new entries. Each thread retries until the upload succeeds or fails
 * with error 2 or 3. It then deletes the local file, removes its entry from list, and rewrites the
 * saved JSON while holding the class lock.
 */
package com.mivilia.community.weiborelease;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class uploadPic {
	/**
	 * Pending pictures, shared by init, add and every upload thread. add and the finishing threads
	 * change the list while holding the class lock.
	 */
	public static List<pic9> list = new ArrayList<pic9>();
	static final String dir_key = "weibo_upload";
	static final String text_key = "json";
	static final String path_key = "path";
	static final String tid_key = "tid";

	/**
	 * Starts over from what was saved under dir_key and text_key, so any picture that was still
	 * pending gets a new thread.
	 */
	public static void init(Activity activity) {
		list = new ArrayList<pic9>();
		{
			SharedPreferences shared = activity.getSharedPreferences(dir_key,
					Context.MODE_PRIVATE);
			// An empty string gives an empty list in string2list, so nothing is started.
			String json = shared.getString(text_key, "");
			list.addAll(string2list(json));
		}
		if (list.size() > 0) {
			Log.i("uploadPic", "发现未完成微博9图，数量" + list.size());
			for (int i = 0; i < list.size(); i++) {
				new upload(activity, list.get(i)).start();
			}
		}
	}

	public static synchronized void add(Activity activity, List<pic9> list2) {
		if (list == null) {
			init(activity);
		}
		if (list2 == null || list2.size() == 0) {
			return;
		}
		// The old size marks where the appended entries begin, so only those entries get new
		// threads.
		int i = list.size();
		Log.i("uploadPic", "开始新的微博9图，数量" + list2.size());
		list.addAll(list2);
		{
			SharedPreferences shared = activity.getSharedPreferences(dir_key,
					Context.MODE_PRIVATE);
			// The whole queue is saved before any thread starts, so a picture that has not
			// finished by the next init is found and resumed.
			shared.edit().putString(text_key, list2json(list)).commit();
		}
		for (; i < list.size(); i++) {
			new upload(activity, list.get(i)).start();
		}
	}

	static class upload extends Thread {
		pic9 pic;
		Activity activity;

		public upload(Activity activity, pic9 pic) {
			this.pic = pic;
			this.activity = activity;
		}

		@Override
		public void run() {
			super.run();
			Log.i("uoloadPic", "tid：" + pic.tid + "开始上传，位置：" + list.indexOf(pic)
					+ "，路径：" + pic.path);
			boolean flag = true;
			// The loop ends only after a success or an error 2 or 3. Other thrown errors sleep for
			// a minute and try again.
			while (flag) {
				try {
					NetWorkError nwe = NetWorkGetter.upload_pic(pic.tid,
							pic.path);
					// Error "0" means success. The local file is removed and the entry is dropped
					// from both list and the saved JSON.
					if (nwe.error.equalsIgnoreCase("0")) {
						flag = false;
						Log.i("uoloadPic", "tid：" + pic.tid + "完成上传，位置："
								+ list.indexOf(pic) + "，路径：" + pic.path);
						{
							File file = new File(pic.path);
							if (file.exists()) {
								file.delete();
							}
						}
						// This is the same lock that add holds, so removing and saving here never
						// interleave with an add.
						synchronized (uploadPic.class) {
							list.remove(pic);
							SharedPreferences shared = activity
									.getSharedPreferences(dir_key,
											Context.MODE_PRIVATE);
							shared.edit().putString(text_key, list2json(list))
									.commit();
						}
					}
				} catch (NetWorkError e) {
					// errors 2 and 3 end the retries, any other error waits a minute
					if (e.error.equalsIgnoreCase("2")
							|| e.error.equalsIgnoreCase("3")) {
						Log.i("uoloadPic", "tid：" + pic.tid + "完成上传，位置："
								+ list.indexOf(pic) + "，路径：" + pic.path);
						flag = false;
						{
							File file = new File(pic.path);
							if (file.exists()) {
								file.delete();
							}
						}
						synchronized (uploadPic.class) {
							list.remove(pic);
							SharedPreferences shared = activity
									.getSharedPreferences(dir_key,
											Context.MODE_PRIVATE);
							shared.edit().putString(text_key, list2json(list))
									.commit();
						}
					} else {
						try {
							Thread.sleep(1000 * 60);
						} catch (InterruptedException ie) {
							ie.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Only path and tid are written, so img does not survive a restart. A null or empty list gives
	 * "[]".
	 */
	static String list2json(List<pic9> list) {
		JSONArray array = new JSONArray();
		if (list != null && list.size() != 0)
			for (int i = 0; i < list.size(); i++) {
				JSONObject object = new JSONObject();
				pic9 pic = list.get(i);
				try {
					object.put(path_key, pic.path);
					object.put(tid_key, pic.tid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(object);
			}
		return array.toString();
	}

	/**
	 * A missing path becomes "" and a missing tid becomes -1. If the JSON is malformed, the
	 * entries read before the error are still returned.
	 */
	static List<pic9> string2list(String json) {
		List<pic9> list = new ArrayList<pic9>();
		if (tool.isStrEmpty(json))
			return list;
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				pic9 pic = new pic9();
				pic.path = object.optString(path_key, "");
				pic.tid = object.optInt(tid_key, -1);
				list.add(pic);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
