/*
 * Parses the home page JSON into a HomePage. After JsonGet.general has seen the raw string, each
 * optional section under "data" (nav_list, news_list, event_list, pic_list, app_list) is filled
 * only when tool.isStrEmpty rejects the key's string form. A skipped section leaves its HomePage
 * field unassigned. pic_list is nested: each group carries a type and its own list of IndexItem.
 * The is_show_field flag and ad_time_length are read last.
 */
package com.mivilia.homepage_new;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 首页的json解析
 */
public class JsonGetIndex {

	/**
	 * 主页json解析
	 */
	public static HomePage getData(String json) throws NetWorkError {

		// A missing or non-object "data" leaves jd null, and the method then returns
		// null.
		try {
			// A NetWorkError from this call is not caught below and propagates.
			JsonGet.general(json);

			HomePage Homepage = new HomePage();
			
			JSONObject ret = new JSONObject(json);
			JSONObject jd = ret.optJSONObject("data");
			if (jd == null) {
				return null;
			}

			// 如果有导航栏--------
			if (!tool.isStrEmpty(jd.optString("nav_list"))) {

				// IndexItem is shared by all sections, and each section fills only its own subset
				// of fields.
				Homepage.nav_list = new ArrayList<IndexItem>();
				JSONArray ja2 = jd.optJSONArray("nav_list");
				for (int y2 = 0; y2 < ja2.length(); y2++) {
					JSONObject jo2 = ja2.optJSONObject(y2);
					IndexItem item = new IndexItem();
					item.index_name = jo2.optString("index_name");
					item.index_pic = jo2.optString("index_pic");
					item.index_go_action = jo2.optString("index_go_action");
					item.index_go_value = jo2.optString("index_go_value");
					item.share_logo = jo2.optString("share_logo");
					// new_num is read only for navigation items. It is "" when absent.
					item.new_num = jo2.optString("new_num", "");
					Homepage.nav_list.add(item);
				}
				Log.e("nav_list", Homepage.nav_list.size() + "");
				Log.e("nav_list---------", Homepage.nav_list.toString());
			}
			// 如果有新闻快讯---------------
			if (!tool.isStrEmpty(jd.optString("news_list"))) {

				Homepage.news_list = new ArrayList<IndexItem>();
				JSONArray ja3 = jd.optJSONArray("news_list");
				for (int y3 = 0; y3 < ja3.length(); y3++) {
					JSONObject jo3 = ja3.optJSONObject(y3);
					IndexItem item3 = new IndexItem();
					item3.index_name = jo3.optString("index_name");
					item3.index_pic = jo3.optString("index_pic");
					item3.index_go_action = jo3.optString("index_go_action");
					item3.index_go_value = jo3.optString("index_go_value");
					item3.share_logo = jo3.optString("share_logo");
					Homepage.news_list.add(item3);
				}

			}
			// 如果有event_list--------
			if (!tool.isStrEmpty(jd.optString("event_list"))) {

				Homepage.event_list = new ArrayList<IndexItem>();
				JSONArray ja2 = jd.optJSONArray("event_list");
				for (int y2 = 0; y2 < ja2.length(); y2++) {
					JSONObject jo2 = ja2.optJSONObject(y2);
					IndexItem item = new IndexItem();
					// Event entries use the event_* fields of IndexItem rather than the index_*
					// ones, except for share_logo.
					item.event_id = jo2.optString("event_id");
					item.event_name = jo2.optString("event_name");
					item.event_index_pic = jo2.optString("event_index_pic");
					item.event_go_action = jo2.optString("event_go_action");
					item.event_go_value = jo2.optString("event_go_value");
					item.share_logo = jo2.optString("share_logo");
					Homepage.event_list.add(item);
				}
				Log.e("event_list", Homepage.event_list.size() + "");
				Log.e("event_list---------", Homepage.event_list.toString());
			}

			if (!tool.isStrEmpty(jd.optString("pic_list"))) {//图片区域

				// Each pic_list element becomes a PicListList group, so nested items sit in
				// pic_list_list rather than directly in HomePage.
				Homepage.pic_list = new ArrayList<PicListList>();
				JSONArray ja1 = jd.optJSONArray("pic_list");
				for (int y1 = 0; y1 < ja1.length(); y1++) {
					JSONObject jo1 = ja1.optJSONObject(y1);
					PicListList pic_list=new PicListList();
					pic_list.type=jo1.optString("type");
					// The inner list is created before "list" is read, so each group has a
					// non-null item list.
					pic_list.pic_list_list=new ArrayList<IndexItem>();
					JSONArray ja33 = jo1.optJSONArray("list");
					if (ja33 == null) {
						ja33 = new JSONArray();
					}
					// A pic_list entry without a "list" array is treated as an empty list.
					android.util.Log.e("ja33.length1111", ja33.length()+"");
					for (int y33 = 0; y33 < ja33.length(); y33++) {

						JSONObject jo4 = ja33.optJSONObject(y33);
						IndexItem picitem = new IndexItem();

						picitem.index_id = jo4.optString("index_id", "");
						picitem.index_name = jo4.optString("index_name", "");
						picitem.share_logo = jo4.optString("share_logo", "");
						picitem.index_pic = jo4.optString("index_pic", "");
						picitem.index_pic_type = jo4.optString("index_pic_type",
								"");
						picitem.index_go_action = jo4.optString(
								"index_go_action", "");
						picitem.index_go_value = jo4
								.optString("index_go_value", "");
						pic_list.pic_list_list.add(picitem);
					}
					Homepage.pic_list.add(pic_list);
				}

			}
			/**
			 * app领域的解析
			 */
			if (!tool.isStrEmpty(jd.optString("app_list"))) {

				Homepage.app_list = new ArrayList<IndexItem>();
				JSONArray ja5 = jd.optJSONArray("app_list");
				for (int y5 = 0; y5 < ja5.length(); y5++) {
					JSONObject jo5 = ja5.optJSONObject(y5);
					IndexItem appitem = new IndexItem();

					// field_id comes from the key "field_uid" via optInt, so a missing or
					// non-numeric value becomes 0.
					appitem.field_id = jo5.optInt("field_uid");
					appitem.field_name = jo5.optString("field_name");
					appitem.field_pic = jo5.optString("field_pic");

					Homepage.app_list.add(appitem);
				}
				Log.e("app_list", Homepage.app_list.size() + "");
				Log.e("app_list---------", Homepage.app_list.toString());
			}

			// Only a case-insensitive "Y" (e.g. "y") sets the flag. Any other value leaves
			// is_show_field as it was, since false is never assigned here.
			if (jd.optString("is_show_field", "").equalsIgnoreCase("Y")) {//是否显示fields栏目
				Homepage.is_show_field = true;
			}
				// optInt gives 0 when ad_time_length is missing.
				Homepage.ad_time_length=jd.optInt("ad_time_length");//广告时长

			return Homepage;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only on a JSONException, such as a malformed string.
		return null;
	}
}
