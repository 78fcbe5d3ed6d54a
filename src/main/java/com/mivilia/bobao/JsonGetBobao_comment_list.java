/*
 * Parses a reply-list response into a BoBao: each entry of list_data.list_data becomes a BoBao
 * holding the reply plus the to_ fields of what it replies to, and list_data.bobao_data fills the
 * header. JsonGet.general checks the raw input first and its NetWorkError is not caught. A
 * JSONException or NullPointerException is printed and yields null.
 */
package com.mivilia.bobao;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*播报回复列表*/
public class JsonGetBobao_comment_list {
	/**
	 * @param input 返回json格式的字符串
	 * @return null表示 失败  有数据表示成功  成功时可能list.size()==0
	 * @throws NetWorkError 
	 */
	public static BoBao getData(String input) throws NetWorkError{
		
			try {
				JsonGet.general(input);
				JSONObject jsonObject = new JSONObject(input);

				BoBao bobao = new BoBao();
				// Created up front so a successful result always carries a list, empty when
				// list_data is absent.
				bobao.list=new ArrayList<BoBao>();
				
				
				JSONObject object = jsonObject.optJSONObject("list_data");
				if (object != null) {
					// 解析list_data列表
					JSONArray array = object.optJSONArray("list_data");
					if (array != null) {
						

						for (int i = 0; i < array.length(); i++) {
							// A non-object entry gives null and the next line's
							// NullPointerException makes the whole call return null.
							JSONObject object3 = array.optJSONObject(i);
							BoBao temp = new BoBao();
							temp.uid = object3.optString("uid", "");
							temp.bobao_comment_id = object3.optString(
									"bobao_comment_id", "");
							temp.bobao_comment_pid = object3.optString(
									"bobao_comment_pid", "");
							Log.e("bobao_pid--------", temp.bobao_comment_pid);
							temp.bobao_comment_content = object3
									.optString("bobao_comment_content", "");
							temp.bobao_comment_addtime = object3
									.optString("bobao_comment_addtime", "");
							temp.realname = object3.optString("realname", "");
							temp.touxiang = object3.optString("touxiang", "");
							temp.to_touxiang = object3
									.optString("to_touxiang", "");
							temp.to_bobao_arc_time = object3.optString(
									"to_bobao_arc_time", "");
							temp.to_uid = object3.optString("to_uid", "");
							temp.to_bobao_arc_content = object3.optString(
									"to_bobao_arc_content", "");
							temp.to_realname = object3.optString("to_realname",
									"");
							// Reply vote counts land in the article fields: bobao_comment_cai goes
							// to bobao_arc_cai and bobao_comment_ding to bobao_arc_ding.
							temp.bobao_arc_cai = object3.optString(
									"bobao_comment_cai", "");
							temp.bobao_arc_ding = object3.optString(
									"bobao_comment_ding", "");
							temp.to_bobao_arc_pic = object3.optString(
									"to_bobao_arc_pic", "");
							temp.to_bobao_arc_pic_middle = object3.optString(
									"to_bobao_arc_pic_middle", "");
							temp.to_bobao_arc_pic_big = object3.optString(
									"to_bobao_arc_pic_big", "");
							temp.bobao_id = object3.optString("bobao_id", "");
							temp.bobao_arc_id = object3
									.optString("bobao_arc_id", "");
							bobao.list.add(temp);
						}
					}
					// Not null-checked: a missing bobao_data makes the next line throw
					// NullPointerException, so the result is null even with a parsed list.
					JSONObject object_temp = object
							.optJSONObject("bobao_data");
					bobao.bobao_id = object_temp.optString("bobao_id", "");
					bobao.bobao_name = object_temp
							.optString("bobao_name", "");
					Log.e("bobao_name", bobao.bobao_name);
					bobao.bobao_intro = object_temp
							.optString("bobao_intro", "");
					bobao.event_logo = object_temp
							.optString("event_logo", "");
					bobao.bobao_comment_share = object_temp
							.optString("bobao_comment_share", "");
					// A missing count defaults to "0".
					bobao.online_count = object_temp
							.optString("online_count", "0");
					bobao.request_time = object_temp.optString(
							"request_time", "");
					// True only for a case-insensitive "Y"; missing or other values give false.
					if (object_temp.optString("online_is_show", "")
							.equalsIgnoreCase("Y"))
						bobao.online_is_show = true;
					else
						bobao.online_is_show = false;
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
