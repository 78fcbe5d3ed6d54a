/*
 * Parses a JSON response into a BoBao whose list holds one BoBao per entry of list_data.list_data,
 * with header fields and a category list taken from list_data.bobao_data. JsonGet.general runs on
 * the raw input first, and any NetWorkError it throws is not caught here. A JSONException or
 * NullPointerException anywhere is printed and turns the whole result into null, so no partly
 * filled object is returned. When the top-level list_data is absent, an empty BoBao with an empty
 * list is returned.
 */
package com.mivilia.bobao;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 播报观点列表 */
public class JsonGetBobao_arc_list {
	/**
	 * @param input
	 *            返回json格式的字符串
	 * @return null表示 失败 有数据表示成功 成功时可能list.size()==0
	 * @throws NetWorkError
	 */
	public static BoBao getData(String input) throws NetWorkError {

		
			try {
				JsonGet.general(input);
				JSONObject jsonObject = new JSONObject(input);

				BoBao bobao = new BoBao();
				// The list is created before any check, so a non-null result always has a non-null
				// list, empty when list_data or its inner array is missing.
				bobao.list = new ArrayList<BoBao>();
				JSONObject object = jsonObject.optJSONObject("list_data");
				if (object != null) {
					
					JSONArray object2 = object.optJSONArray("list_data");
					if (object2 != null) {
						
						
						for (int i = 0; i < object2.length(); i++) {
							// A non-object element gives null here; the next optString then throws
							// NullPointerException and the whole call returns null.
							JSONObject object3 = object2.optJSONObject(i);
							BoBao temp = new BoBao();
							temp.uid = object3.optString("uid", "");
							temp.bobao_arc_id = object3.optString(
									"bobao_arc_id", "");
							temp.bobao_id = object3.optString("bobao_id", "");
							temp.bobao_comment_id = object3.optString(
									"bobao_comment_id", "");
							temp.bobao_arc_name = object3.optString(
									"bobao_arc_name", "");
							temp.bobao_arc_content = object3.optString(
									"bobao_arc_content", "");
							temp.bobao_arc_addtime = object3.optString(
									"bobao_arc_addtime", "");
							temp.bobao_arc_pic = object3.optString(
									"bobao_arc_pic", "");
							temp.bobao_arc_pic_big = object3.optString(
									"bobao_arc_pic_big", "");
							temp.bobao_arc_ding = object3.optString(
									"bobao_arc_ding", "");
							temp.bobao_arc_cai = object3.optString(
									"bobao_arc_cai", "");
							temp.realname = object3.optString("realname", "");
							temp.touxiang = object3.optString("touxiang", "");
							temp.bobao_arc_voice = object3.optString(
									"bobao_arc_voice", "");
							temp.bobao_arc_voice_timelong = object3.optString(
									"bobao_arc_voice_timelong", "");
							temp.bobao_arc_video = object3.optString(
									"bobao_arc_video", "");
							temp.bobao_arc_width = object3.optString(
									"bobao_arc_width", "");
							temp.bobao_arc_height = object3.optString(
									"bobao_arc_height", "");
							temp.bobao_arc_time = object3.optString(
									"bobao_arc_time", "");
							// These keys use the one-argument optString, which also gives an empty
							// string for a missing key.
							temp.bobao_arc_wap_url=object3.optString("bobao_arc_wap_url");
							temp.bobao_arc_wap_logo=object3.optString("bobao_arc_wap_logo");
							temp.comment_count=object3.optString("comment_count");
							temp.action=object3.optString("action");
							temp.action_id=object3.optString("action_id");
							temp.action_text=object3.optString("action_text");
							
							temp.jiance_code=object3.optString("jiance_code");
							bobao.list.add(temp);
						}

					}
					
					// bobao_data is not null-checked: if it is missing, the next line throws
					// NullPointerException and the result is null even though the list was already
					// built.
					JSONObject obj = object.optJSONObject("bobao_data");
					bobao.bobao_name = obj.optString("bobao_name", "");
					Log.e("bobao_name", bobao.bobao_name);
					bobao.bobao_intro = obj.optString("bobao_intro", "");
					bobao.event_logo = obj.optString("event_logo", "");
					bobao.bobao_arc_share = obj.optString("bobao_arc_share", "");
					bobao.bobao_is_fresh = obj.optString("bobao_is_fresh", "");
					// These three flags are only ever set to true here, on a case-insensitive "Y";
					// any other value leaves the BoBao default in place.
					if(obj.optString("uid_is_bobao", "").equalsIgnoreCase("Y")){
						bobao.uid_is_bobao =true;
					}
					if(obj.optString("uid_is_voice", "").equalsIgnoreCase("Y")){
						bobao.uid_is_voice =true;
					}
					if(obj.optString("uid_is_video", "").equalsIgnoreCase("Y")){
						bobao.uid_is_video =true;
					}
					// A missing online count defaults to "0" rather than an empty string.
					bobao.online_count = obj.optString("online_count", "0");
					bobao.request_time = obj.optString("request_time", "");
					Log.e("test", obj.optString("online_is_show", ""));
					// Unlike the flags above, this one is assigned in both branches, so any value
					// but "Y" in any case sets it false.
					if (obj.optString("online_is_show", "").equalsIgnoreCase(
							"Y"))
						bobao.online_is_show = true;
					else
						bobao.online_is_show = false;
					bobao.bobao_status = obj.optString("bobao_status", "");
					bobao.login_uid = obj.optString("login_uid", "");
					bobao.bobao_banner = obj.optString("bobao_banner", "");
					bobao.view_num = obj.optString("view_num");
					bobao.shuju_baogao_url=obj.optString("shuju_baogao_url");
					JSONArray arrayCategory = obj.optJSONArray("category_list");
					// category_list is always replaced by a new list, left empty when
					// category_list is absent, not an array or empty.
					bobao.category_list = new ArrayList<BoBaoCategory>();
					if (arrayCategory != null
							&& arrayCategory.length() != 0) {
						for (int i = 0; i < arrayCategory.length(); i++) {
							// A non-object entry yields null and the next line throws
							// NullPointerException, nulling the whole result.
							JSONObject temp = arrayCategory.optJSONObject(i);
							BoBaoCategory category = new BoBaoCategory();
							category.cid = temp.optString("cid", "");
							category.category_name = temp.optString(
									"category_name", "");
							Log.e("temp.category_name", category.category_name);
							bobao.category_list.add(category);
						}
						Log.e("bobao.category_list.size",
								"" + bobao.category_list.size());
					}
				}
				return bobao;

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		
		return null;
	}
}
