/*
 * Turns the JSON text of an event scoreboard response into a Laidebei object, or returns null when
 * the response has no list_data. The header fields come from list_data.list_info and the rows from
 * list_data.list. Each row holds its group's members, and each member carries eighteen per-hole
 * strings. Missing keys fall back to empty strings, "0" or 0 through the opt* getters, so a
 * missing field rarely stops parsing.
 */
package com.mivilia.game.laidebei;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetLaidebei {

	/**
	 * JsonGet.general runs on the raw text first, so any NetWorkError from it reaches the caller
	 * before parsing starts. A JSONException is only printed, and whatever ldb holds at that
	 * moment is returned, whether null or partly filled.
	 */
	public static Laidebei getData(String json) throws NetWorkError{
		Laidebei ldb = null;
		try {
			JsonGet.general(json);
			JSONObject jsonObject = new JSONObject(json);
			// ldb stays null, and null is returned, unless tool.isStrEmpty returns false for the
			// list_data text.
			if (!tool.isStrEmpty(jsonObject.optString("list_data"))) {
				 ldb = new Laidebei();
				ldb.list = new ArrayList<Laidebei_line>();
				JSONObject list_data = jsonObject.optJSONObject("list_data");
				if (list_data!=null) {
					JSONObject list_info = list_data.optJSONObject("list_info");
					if (list_info!=null) {
						ldb.event_name       = list_info.optString("event_name","");
						ldb.event_left       = list_info.optString("event_left","");
						ldb.event_left_intro = list_info.optString("event_left_intro","");
						ldb.event_right      = list_info.optString("event_right","");
						ldb.event_right_intro= list_info.optString("event_right_intro","");
						// Both event_logoUrl here and event_logo below are read from the same
						// event_logo key with the same default, so they always hold the same
						// value.
						ldb.event_logoUrl          = list_info.optString("event_logo","");
						ldb.event_left_picUrl      = list_info.optString("event_left_pic","");
						ldb.event_right_picUrl     = list_info.optString("event_right_pic","");
						ldb.event_share_url  = list_info.optString("event_share_url","");
						ldb.baofen_share_url = list_info.optString("baofen_share_url","");
						ldb.shuju_baogao_url = list_info.optString("shuju_baogao_url","");
						ldb.bobao_id         = list_info.optString("bobao_id","");
						ldb.event_logo        = list_info.optString("event_logo","");
						// Only a Y in any case sets the flag; otherwise it keeps its false
						// default, and LaidebeiActivity uses it to pick the share link.
						if (list_info.optString("event_is_start","").equalsIgnoreCase("Y")) {
							ldb.event_is_start = true;
						}
						ldb.fenzhan_list = new ArrayList<Integer>();
						JSONArray fenzhan_list = list_info.optJSONArray("fenzhan_list");
						if (fenzhan_list!=null) {
							int len = fenzhan_list.length();
							for (int i = 0; i < len; i++) {
								JSONObject fenzhan = fenzhan_list.optJSONObject(i);
								// An entry without fenzhan_id adds 0. Position i in this list
								// matches the radio button id i created in LaidebeiActivity.
								ldb.fenzhan_list.add(fenzhan.optInt("fenzhan_id"));
							}
						}
						// Stored zero-based: a fenzhan_lun of 3 becomes 2, the id of the button
						// labelled R3. A missing value gives 1 - 1 = 0, the first round.
						ldb.fenzhan_lun = list_info.optInt("fenzhan_lun",1)-1;
						ldb.event_left_score  = list_info.optString("event_left_score","0");
						ldb.event_right_score = list_info.optString("event_right_score","0");
						// Only N hides the scores; a missing key yields an empty string, which
						// does not match N, so the scores are shown.
						if (list_info.optString("event_is_viewscore").equalsIgnoreCase("N")) {
							ldb.event_is_viewscore = false;
						}else {
							ldb.event_is_viewscore = true;
						}
						ldb.event_content = list_info.optString("event_content");
					}
					// Replaces the list created above, so rows are still parsed and kept when
					// list_info is absent.
					ldb.list = new ArrayList<Laidebei_line>();
					JSONArray array = list_data.optJSONArray("list");
					if (array!=null) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = array.optJSONObject(i);
							Laidebei_line line = new Laidebei_line();
							line.fenzu_id = object.optInt("fenzu_id");
							line.par = new ArrayList<Integer>();
							JSONArray par_array = object.optJSONArray("par");
							if (par_array!=null) {
								for (int j = 0; j < par_array.length(); j++) {
									line.par.add(par_array.optInt(j));
								}
							}
							line.team_num = object.optInt("team_num");
							line.win = object.optString("win","");
							line.status_icoUrl = object.optString("status_ico","");
							line.status_text = object.optString("status_text","");
							line.sub_member = new ArrayList<Laidebei_member>();
							JSONArray sub_member_array = object.optJSONArray("sub_member");
							if (sub_member_array!=null) {
								for (int j = 0; j < sub_member_array.length(); j++) {
									Laidebei_member member = new Laidebei_member();
									JSONObject sub_member_object = sub_member_array.optJSONObject(j);
									member.duiyuan = sub_member_object.optString("duiyuan","");
									member.be_num = sub_member_object.optInt("be_num");
									member.up_total = sub_member_object.optInt("up_total");
									member.defen = sub_member_object.optString("defen","0");
									member.total_text = sub_member_object.optString("total_text","");
									member.up = new ArrayList<String>();
									// Keys up_1 to up_18 land at indices 0 to 17 and are empty
									// when absent, so every member's up list has exactly 18
									// entries.
									for (int k = 1; k <= 18; k++) {
										member.up.add(sub_member_object.optString("up_"+k,""));
									}
									line.sub_member.add(member);
								}
							}
							ldb.list.add(line);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ldb;
	}
}
