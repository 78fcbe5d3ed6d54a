/*
 * Parses a response string into an EventNew tree. JsonGet.general checks the string first and may
 * throw NetWorkError. Under "list_data", each "event_data" entry becomes a named group of Event
 * objects. "cate_list" becomes a list of categories, and "cate_list_banner" becomes a string.
 * Malformed JSON is printed and null is returned.
 */
package com.mivilia.math;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMathCenter_2beifen{
	public static EventNew  getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			EventNew en = new EventNew();
			JSONObject j = new JSONObject(str);
			JSONObject listdata = j.optJSONObject("list_data");
			// optString gives "" for a missing key, so without event_data the field en.event_data
			// is never assigned.
			if(!tool.isStrEmpty(listdata.optString("event_data"))){
				en.event_data = new ArrayList<EventNew>();
				JSONArray ja0 = listdata.optJSONArray("event_data");
				for(int s=0;s<ja0.length();s++){
					EventNew evetnlist = new EventNew();
					JSONObject jo = ja0.optJSONObject(s);
					evetnlist.event_data = new ArrayList<EventNew>();
					JSONArray ja1 = jo.optJSONArray("event_list");
					evetnlist.name = jo.optString("name","");
					Log.e("eventnew.name_year", evetnlist.name);
						
						evetnlist.event_list = new ArrayList<Event>();
						for(int i=0;i<ja1.length();i++)
						{
							JSONObject jo1 = ja1.optJSONObject(i);
							Event temp = new Event();
							temp.event_id = jo1.optInt("event_id");
							temp.event_name = jo1.optString("event_name","");
							
							// Only "Y", in any letter case, sets the flag; other values leave the
							// field's default.
							if(jo1.optString("event_is_zhutui").equalsIgnoreCase("Y"))temp.event_is_zhutui = true;
							temp.event_content = jo1.optString("event_content","");
							temp.event_url = jo1.optString("event_url","");
							temp.event_type = jo1.optString("event_type","");
							temp.event_cate = jo1.optString("event_cate","");
							temp.event_logo = jo1.optString("event_logo","");
							temp.event_banner = jo1.optString("event_banner","");
							temp.event_starttime = jo1.optString("event_starttime","");
							temp.event_endtime = jo1.optString("event_endtime","");
							temp.event_video_url = jo1.optString("event_video_url","");
					
							temp.event_audio_url = jo1.optString("event_audio_url","");
							temp.event_city = jo1.optString("event_city","");
							temp.event_year = jo1.optString("event_year","");
							temp.event_go_action = jo1.optString("event_go_action","");
							temp.event_go_value = jo1.optString("event_go_value","");
							temp.event_group = jo1.optString("event_group","");
							temp.event_picUrl = jo1.optString("event_pic","");
							// optInt gives 0 when uid is missing or not a number.
							temp.uid = jo1.optInt("uid");
							if(jo1.optString("event_is_bobao").equalsIgnoreCase("Y"))temp.event_is_bobao = true;
							temp.bobao_id = jo1.optString("bobao_id","");
							temp.event_auth_list = new ArrayList<Event>();
							// The authors come as plain strings, each wrapped in an Event with
							// only name set, e.g. ["a","b"] gives two Events.
							JSONArray jo4 = jo1.optJSONArray("event_auth_list");
							if(jo4!= null){
							for(int l =0;l<jo4.length();l++){
								Event temp2 = new Event();
								temp2.name = jo4.optString(l);
								temp.event_auth_list.add(temp2);
							}
							}
							evetnlist.event_list.add(temp);
						}
					en.event_data.add(evetnlist);
				}
			}
			
			
		
			// Categories use the same empty-string test, so a missing cate_list leaves
			// en.cate_list unassigned.
			if(!tool.isStrEmpty(listdata.optString("cate_list"))){
				en.cate_list = new ArrayList<Event>();
				JSONArray ja2 = listdata.optJSONArray("cate_list");
				for(int i=0;i<ja2.length();i++)
				{
					JSONObject jo3 = ja2.optJSONObject(i);
					Event temp = new Event();
					temp.cate_name = jo3.optString("name","");
					temp.cate_id = jo3.optString("id","");
					temp.cate_tag = jo3.optString("tag","");
					temp.event_ing = jo3.optString("event_ing","");
					en.cate_list.add(temp);
				}
			}
			// Set to "" when the key is absent.
			en.cate_list_banner = listdata.optString("cate_list_banner","");
			return en;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
		
	}

}
