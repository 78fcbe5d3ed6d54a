/*
 * Turns a JSON response string into an EventNew holding events, categories, years and menu
 * entries. The string first goes to JsonGet.general, then list_data is read and each of its four
 * arrays is mapped to its own list only when that key has content. Null comes back when list_data
 * is empty or the JSON cannot be parsed, and a NetWorkError from anywhere in the call reaches the
 * caller because only JSONException is caught.
 */
package com.mivilia.text;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.MenuListItemBean;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMathcenter_list {
	private static final String TAG = "JsonGetMathcenter_list";

	public static EventNew getData(String str) throws NetWorkError{

		try
		{
			// Runs before any parsing; any NetWorkError thrown here leaves getData without
			// building an EventNew.
			JsonGet.general(str);
			EventNew evetnlist = new EventNew();
			JSONObject my=new JSONObject(str);
			 String 	listData_str = my.optString("list_data");
			 // optString gives the string form of the list_data object, or "" when the key is
			 // missing, so this test decides between a filled result and the final null.
			 if (!tool.isStrEmpty(listData_str))
			 {
				 JSONObject listData_obj=my.optJSONObject("list_data");

				 evetnlist.event_list = new ArrayList<Event>();  //一级信息赛事

			 	// Each section follows the same guard: its list is assigned only when the key has
			 	// content, otherwise it stays as EventNew left it.
			 	if(!tool.isStrEmpty(listData_obj.optString("event_data")))
			 	{
					JSONArray rankingJson = listData_obj.optJSONArray("event_data");
					for (int i = 0; i < rankingJson.length(); i++) {
						JSONObject eventsJson = rankingJson.optJSONObject(i);
						Event  temp  = new Event();
						temp.name=eventsJson.optString("name", "");  ///title
						JSONObject infoJson = eventsJson.optJSONObject("info");
						temp.event_id = infoJson.optInt("event_id");
						temp.event_name = infoJson.optString("event_name", "");
						// The flag becomes true only for "Y" in either case; any other value or a
						// missing key leaves Event's own default.
						if (infoJson.optString("event_is_zhutui").equalsIgnoreCase("Y")) {
							temp.event_is_zhutui=true;
						}
						temp.event_content = infoJson.optString("event_content", "");
						temp.event_url = infoJson.optString("event_url", "");
						temp.event_type = infoJson.optString("event_type", "");
						temp.event_cate = infoJson.optString("event_cate", "");
						 temp.event_logo=infoJson.optString("event_logo", "");
						temp.event_banner=infoJson.optString("event_banner", "");
						temp.event_starttime=infoJson.optString("event_starttime", "");
						temp.event_endtime=infoJson.optString("event_endtime", "");
						temp.event_video_url=infoJson.optString("event_video_url", "");
						temp.event_audio_url=infoJson.optString("event_audio_url", "");
						temp.event_city=infoJson.optString("event_city", "");
						temp.event_year=infoJson.optString("event_year", "");
						temp.event_go_action=infoJson.optString("event_go_action", "");
						temp.event_go_value=infoJson.optString("event_go_value", "");
						temp.event_group=infoJson.optString("event_group", "");

						temp.event_picUrl =infoJson.optString("event_pic", "");
						temp.uid =infoJson.optInt("uid");

						if (infoJson.optString("event_is_bobao").equalsIgnoreCase("Y")) {
							temp.event_is_bobao=true;
						}
						temp.bobao_id=infoJson.optString("bobao_id", "");
						temp.event_club=infoJson.optString("event_club", "");
						temp.event_status=infoJson.optString("event_status", "");


						// 赛事权限列表
						temp.event_auth_list = new ArrayList<Event>();
						// Each string in event_auth_list becomes an Event with only name set, so
						// ["a","b"] gives two entries named a and b; a missing or empty array
						// leaves an empty list rather than null.
						JSONArray authJsonArray = infoJson.optJSONArray("event_auth_list");
						if (authJsonArray!=null&&authJsonArray.length()!=0) {

							for (int j = 0; j <authJsonArray.length(); j++) {
								Event tempAuth = new Event();
								tempAuth.name =authJsonArray.optString(j);
								temp.event_auth_list.add(tempAuth);
							}

						}
						Log.e(TAG,"temp.event_auth_list"+ temp.event_auth_list.size());
						evetnlist.event_list.add(temp);
					}
					Log.e(TAG, "evetnlist.event_list.size_jdoe111111111111"+ evetnlist.event_list.size());
			 	}




			 	// Category entries reuse Event, filling only the cate fields and event_ing from
			 	// name, id, tag and event_ing.
			 	if (!tool.isStrEmpty(listData_obj.optString("cate_list")) ) {

					evetnlist.cate_list=new ArrayList<Event>();
					JSONArray cate_listJson = listData_obj.optJSONArray("cate_list");
					for (int i = 0; i < cate_listJson.length(); i++) {
						JSONObject cate_jsonOBJ=cate_listJson.optJSONObject(i);
						Event temp=new Event();
						temp.cate_name=cate_jsonOBJ.optString("name", "");
						temp.cate_id=cate_jsonOBJ.optString("id", "");
						temp.cate_tag=cate_jsonOBJ.optString("tag", "");
						temp.event_ing=cate_jsonOBJ.optString("event_ing", "");
						evetnlist.cate_list.add(temp);
					}

				}

			 	if (!tool.isStrEmpty(listData_obj.optString("year_list")) ) {
					evetnlist.year_list=new ArrayList<Event>();
					JSONArray rankingJson = listData_obj.optJSONArray("year_list");
					for (int i = 0; i < rankingJson.length(); i++) {
						JSONObject my4=rankingJson.optJSONObject(i);
						Event temp=new Event();
						temp.name_cn=my4.optString("name_cn", "");
						temp.name_en=my4.optString("name_en", "");
						temp.value=my4.optString("value", "");
						evetnlist.year_list.add(temp);
					}
				}

			 	if (!tool.isStrEmpty(listData_obj.optString("menu_list")) ) {

					// menu_status is read only when menu_list has content, so it stays unset
					// whenever menu_list is missing.
					evetnlist.menu_status=listData_obj.optString("menu_status");
					evetnlist.menu_list = new ArrayList<MenuListItemBean>();
					JSONArray rankingJson = listData_obj.optJSONArray("menu_list");
					for (int i = 0; i < rankingJson.length(); i++) {
						JSONObject my4=rankingJson.optJSONObject(i);

						// Only the first and sixth constructor arguments carry data, taken from
						// name and value; the other five are passed as empty strings.
						MenuListItemBean line=new MenuListItemBean(
								my4.optString("name", ""),
								"",
								"",
								"",
								"",
								my4.optString("value", ""),"");

						evetnlist.menu_list.add(line);
					}
				}

			 	// These two fields are set whenever list_data exists, even if every list section
			 	// was skipped; optInt yields 0 when ad_time_length is missing.
			 	evetnlist.cate_list_banner=listData_obj.optString("cate_list_banner","");
			 	evetnlist.ad_time_length=listData_obj.optInt("ad_time_length");
			 	return evetnlist;

			 }

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Reached both when list_data is empty and after a JSONException, so a null result does
		// not tell the caller which case occurred.
		return null;
	}


}
