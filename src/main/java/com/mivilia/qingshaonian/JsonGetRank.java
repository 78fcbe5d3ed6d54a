/*
 * Parses a ranking JSON response into a Rank object. JsonGet.general first runs on the raw string.
 * The "data" object then supplies the title, share and logo strings, an optional banner, three
 * lists of Type entries and the RankLine rows. Missing string keys become empty strings, and
 * missing arrays become empty lists rather than null. A JSONException is printed and turned into a
 * null result, so callers must handle null.
 */
package com.mivilia.qingshaonian;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分排行
 */
public class JsonGetRank {
	/**
	 * NetWorkError can propagate from JsonGet.general; a JSONException is caught below, and the
	 * method then returns null.
	 */
	public static Rank getData(String json) throws NetWorkError {

		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			JSONObject jo1 = jo.optJSONObject("data");


			Rank rank = new Rank();

			rank.title_name = jo1.optString("title_name", "");
			rank.share_url = jo1.optString("share_url", "");
			rank.share_logo = jo1.optString("share_logo", "");
			rank.logo = jo1.optString("logo", "");



			// rank.banner is assigned only when a banner object is present, so unlike the list
			// fields it may be left unset.
			JSONObject joba = jo1.optJSONObject("banner");
			if(joba!=null){
				rank.banner = new Banner();
				rank.banner.banner = joba.optString("banner","");
				Log.e("banner.banner", rank.banner.banner);
				rank.banner.banner_width = joba.optString("banner_width","");
				rank.banner.banner_height = joba.optString("banner_height","");
				rank.banner.ad_action = joba.optString("ad_action","");
				rank.banner.ad_action_id = joba.optString("ad_action_id","");
				rank.banner.ad_action_text = joba.optString("ad_action_text","");
			}
 
			JSONArray key_value_list = jo1.optJSONArray("rank_type_list");
			// The list is created before the null check, so a missing array leaves an empty list.
			// The same pattern is repeated for each list below.
			rank.rank_type_list = new ArrayList<Type>();
			if(key_value_list!=null){
				for(int i = 0;i < key_value_list.length();i++){
					JSONObject jo2 = key_value_list.optJSONObject(i);
					Type temp = new Type();
					temp.key_value = jo2.optString("key_value","");
					temp.key_name = jo2.optString("key_name","");
					Log.e("temp.key_value", temp.key_value);
					rank.rank_type_list.add(temp);
				}
			}
			
			// Entries of rank_type fill rank_type_value and the user group pair, not the key_value
			// and key_name fields used by the other two Type lists.
			JSONArray rank_type = jo1.optJSONArray("rank_type");
			rank.rank_type = new ArrayList<Type>();
			if(rank_type!=null){
				for(int i = 0;i < rank_type.length();i++){
					JSONObject jo2 = rank_type.optJSONObject(i);
					Type temp = new Type();
					temp.rank_type_value = jo2.optString("rank_type_value","");
					temp.user_group_name = jo2.optString("user_group_name","");
					temp.user_group_value = jo2.optString("user_group_value","");
					rank.rank_type.add(temp);
				}
			}
			
			
			JSONArray rank_group_list = jo1.optJSONArray("rank_group_list");
			rank.rank_group_list = new ArrayList<Type>();
			if(rank_group_list!=null){
				for(int i = 0;i < rank_group_list.length();i++){
					JSONObject jo2 = rank_group_list.optJSONObject(i);
					Type temp = new Type();
					temp.key_value = jo2.optString("key_value","");
					temp.key_name = jo2.optString("key_name","");
					rank.rank_group_list.add(temp);
				}
			}
			
			
			
			JSONArray rank_list = jo1.optJSONArray("rank_list");
			rank.rank_list = new ArrayList<RankLine>();
			if (rank_list != null) {
				for (int i = 0; i < rank_list.length(); i++) {
					JSONObject rank_list_line = rank_list.optJSONObject(i);
					RankLine rank_line = new RankLine();
					// uid is read as an int and then turned into a string, so a missing uid gives
					// "0".
					rank_line.uid = "" + rank_list_line.optInt("uid");
					rank_line.realname = rank_list_line.optString("realname","");
					
					rank_line.rank_order = rank_list_line.optString("rank_order","");
					rank_line.rank_score = rank_list_line.optString("rank_score","");
					// rank_change defaults to 0 and is stored as a decimal string, which
					// RankAdapter later parses with Integer.parseInt; for example, -3 becomes
					// "-3".
					rank_line.rank_change = "" + rank_list_line.optInt("rank_change",0);
					rank_line.event_num = rank_list_line.optString("event_num","");
					rank_line.rank_total_score = rank_list_line.optString("rank_total_score","");
					rank_line.user_status_color = rank_list_line.optString("user_status_color","");
					rank_line.zanzhu_ico = rank_list_line.optString("zanzhu_ico","");
					rank_line.jidi_short_name = rank_list_line.optString("jidi_short_name","");

					rank.rank_list.add(rank_line);

				}
			}

			return rank;

		} catch (JSONException e) {
			e.printStackTrace();

		}
		return null;
	}

}
