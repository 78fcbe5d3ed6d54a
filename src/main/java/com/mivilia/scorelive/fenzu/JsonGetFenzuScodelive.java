/*
 * Turns the raw grouping response into a Fenzu object. getData passes the text to JsonGet.general,
 * then reads the "data" object: event_info fills the scalar fields, fenzhan_info the stage list,
 * and fenzu_list the groups with their FenzuInfo entries and player details. Absent sections leave
 * their fields unset. A JSONException anywhere makes it return null, while NetWorkError is not
 * caught here.
 */
package com.mivilia.scorelive.fenzu;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.google.gson.Gson;
import com.module.user_space.model.ClubListItBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFenzuScodelive {

	public static Fenzu getData(String back) throws NetWorkError {

		try {
			JsonGet.general(back);
			Fenzu fenzu = new Fenzu();
			JSONObject root = new JSONObject(back).optJSONObject("data");
			// Without a data object, the caller gets an empty Fenzu rather than null, with both
			// lists left null.
			if(root==null){
				return fenzu;
			}
			// optString returns an empty string for a missing key, so this skips an absent
			// event_info; each field then defaults to "".
			if (!tool.isStrEmpty(root.optString("event_info"))) {
				JSONObject event_info = root.optJSONObject("event_info");
				if(event_info!=null){
					fenzu.event_id=event_info.optString("event_id", "");
					fenzu.event_name=event_info.optString("event_name", "");
					fenzu.event_logo=event_info.optString("event_logo", "");
					fenzu.event_banner=event_info.optString("event_banner", "");
					fenzu.now_fenzhan_lun=event_info.optString("now_fenzhan_lun", "");
					fenzu.wap_share_url=event_info.optString("wap_share_url", "");
					fenzu.view_num=event_info.optString("view_num", "");
					fenzu.shuju_baogao_url=event_info.optString("shuju_baogao_url", "");
				}
			}

			// If fenzhan_info is absent or not an array, the list stays null, which the activity
			// checks before building tabs.
			if (!tool.isStrEmpty(root.optString("fenzhan_info"))) {
				JSONArray game_list= root.optJSONArray("fenzhan_info");
				if(game_list!=null){
					fenzu.fenzhan_info=new ArrayList<Fenzu_line>();
					for (int i = 0; i < game_list.length(); i++) {

						JSONObject optJSONObject = game_list.optJSONObject(i);
						
						Fenzu_line line=new Fenzu_line();
						line.fenzhan_id=optJSONObject.optString("fenzhan_id", "");
						line.fenzhan_lun=optJSONObject.optString("fenzhan_lun", "");
						fenzu.fenzhan_info.add(line);
					}
				}
			}
			
			if (!tool.isStrEmpty(root.optString("fenzu_list"))) {
				JSONArray fenzu_list = root.optJSONArray("fenzu_list");
				// The list is created before the emptiness check, so a present but empty
				// fenzu_list gives an empty list, not null.
				fenzu.fenzu_list=new ArrayList<Fenzu_line>();
				if(fenzu_list==null||fenzu_list.length()==0){return fenzu;}
				for (int i = 0; i < fenzu_list.length(); i++) {

					JSONObject optJSONObject = fenzu_list.optJSONObject(i);

					Fenzu_line line=new Fenzu_line();
					line.group=optJSONObject.optString("group", "");
					// Unlike the opt calls, getJSONArray and getJSONObject below throw when the
					// key is missing.
					JSONArray fenzu_info = optJSONObject.getJSONArray("fenzu_info");
					line.fenzu_info=new ArrayList<FenzuInfo>();
					// Every group is expected to carry a fenzu_info array and every entry a player
					// object. A missing one throws a JSONException, which ends the parse.
					for (int j = 0; j < fenzu_info.length(); j++) {

						JSONObject json = fenzu_info.optJSONObject(j);
						FenzuInfo info=new FenzuInfo();
						info.start_time=json.optString("start_time", "");
						info.tee=json.optString("tee", "");
						info.fenzu_id=json.optString("fenzu_id", "");

						Log.e("tee",info.tee);
						JSONObject player = json.getJSONObject("player");
						info.zanzhu_ico=player.optString("zanzhu_ico", "");
						info.country_ico=player.optString("country_ico", "");
						info.realname=player.optString("realname", "");
						info.uid=player.optString("uid", "");
						info.jigou_uid=player.optString("jigou_uid", "");

						// Club parsing has its own catch, so a bad entry stops only this club
						// list; entries added before it are kept, and the player is still
						// recorded.
						try {
							JSONArray jigou_list = player.optJSONArray("jigou_list");
							if(jigou_list!=null){
								info.jigou_list=new ArrayList<ClubListItBean>();
								for (int m = 0; m <jigou_list.length(); m++) {
									Log.e("JsonGetFenzuScodelive","有机构"+info.uid);
									JSONObject jgjson = jigou_list.getJSONObject(m);
									Gson gson= GsonUtils.getGson();
									// Each club object is written back to a string and mapped onto
									// ClubListItBean by Gson.
									ClubListItBean listjizhu=gson.fromJson(jgjson.toString(), ClubListItBean.class);
									info.jigou_list.add(listjizhu);
								}
							}
						}catch (Exception e){
							e.printStackTrace();
						}

						info.jigou_space_action=player.optString("jigou_space_action", "");
						info.jigou_space_action_id=player.optString("jigou_space_action_id", "");
						info.jigou_space_action_text=player.optString("jigou_space_action_text", "");
						info.space_action=player.optString("space_action", "");
						info.space_action_id=player.optString("space_action_id", "");
						info.space_action_text=player.optString("space_action_text", "");
						line.fenzu_info.add(info);
					}
					fenzu.fenzu_list.add(line);
				}
			}
	

			return fenzu;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, so null here means parsing failed.
		return null;
	}
}
