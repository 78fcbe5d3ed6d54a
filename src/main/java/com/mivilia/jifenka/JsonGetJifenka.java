/*
 * Turns the scorecard response text into a Jifenka, or null when the text cannot be parsed as
 * JSON. The raw text first goes to JsonGet.general, and then the data object is read.
 * is_show_tongji is copied whenever data is present. Player fields, rank, the stage list, both
 * nines and the statistics table are read only when user_data is non-empty. List sections that are
 * absent leave their fields null rather than empty, and every value is stored as a string whatever
 * its JSON type.
 */
package com.mivilia.jifenka;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.scorelive.fenzu.Fenzu_line;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJifenka {

	/**
	 * When data is empty, this returns a Jifenka with none of its fields set here, so callers
	 * cannot assume any field is filled.
	 */
	public static Jifenka getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			Jifenka jifenka = new Jifenka();
			JSONObject jsonobj = new JSONObject(json);
			// data is read as text only to test that it is present. When present it must be an
			// object, because optJSONObject returns null otherwise and the next read uses the
			// result without a check.
			String datadata = jsonobj.optString("data");
			if (!tool.isStrEmpty(datadata)) {
				JSONObject datadata_JSONobj = jsonobj.optJSONObject("data");
				String is_show_tongji = datadata_JSONobj.optString("is_show_tongji");
				jifenka.is_show_tongji = is_show_tongji;
				String user_data = datadata_JSONobj.optString("user_data");
				if (!tool.isStrEmpty(user_data)) {
					JSONObject user_data_JSONobj = datadata_JSONobj.optJSONObject("user_data");
					jifenka.uid = user_data_JSONobj.optString("uid");
					jifenka.event_user_id= user_data_JSONobj.optString("event_user_id");
					jifenka.touxiang= user_data_JSONobj.optString("touxiang");
					jifenka.realname= user_data_JSONobj.optString("realname");
					jifenka.country= user_data_JSONobj.optString("country");
					jifenka.zanzhushang_logo= user_data_JSONobj.optString("zanzhushang_logo");
					jifenka.zanzhushang_name= user_data_JSONobj.optString("zanzhushang_name");
					jifenka.jidi_logo= user_data_JSONobj.optString("jidi_logo");
					jifenka.jidi_name= user_data_JSONobj.optString("jidi_name");
					jifenka.now_fenzhan_id= user_data_JSONobj.optString("now_fenzhan_id");
					jifenka.total_lun= user_data_JSONobj.optString("total_lun");
					jifenka.now_lun= user_data_JSONobj.optString("now_lun");
					jifenka.lun_score= user_data_JSONobj.optString("lun_score");
					jifenka.tee= user_data_JSONobj.optString("tee");
					jifenka.jigou_uid= user_data_JSONobj.optString("jigou_uid");
					jifenka.space_action = user_data_JSONobj.optString("space_action");
					jifenka.space_action_id = user_data_JSONobj.optString("space_action_id");
					jifenka.space_action_text=user_data_JSONobj.optString("space_action_text");
					jifenka.jigou_space_action = user_data_JSONobj.optString("jigou_space_action");//机构空间行为
					jifenka.jigou_space_action_id = user_data_JSONobj.optString("jigou_space_action_id");//机构行为参数
					jifenka.jigou_space_action_text=user_data_JSONobj.optString("jigou_space_action_text");//机构行为文字
					// rank_data, score_a9 and score_b9 are used without null checks, so a response
					// that has user_data must carry all three objects.
					JSONObject rank_data = datadata_JSONobj.optJSONObject("rank_data");
					jifenka.position = rank_data.optString("position");
					jifenka.topar = rank_data.optString("topar");
					jifenka.thru = rank_data.optString("thru");
					jifenka.total = rank_data.optString("total");
					// fenzhan_info stays null when missing. Each entry keeps its array order, and
					// a missing id or round is stored as an empty string.
					if (!tool.isStrEmpty(datadata_JSONobj.optString("fenzhan_info"))) {
						jifenka.fenzhan_info = new ArrayList<>();
						JSONArray fenzhan_info = datadata_JSONobj.optJSONArray("fenzhan_info");
						for (int i = 0; i < fenzhan_info.length(); i++) {
							JSONObject fenzhan_JSONobj = fenzhan_info.optJSONObject(i);
							Fenzu_line fenzu_line = new Fenzu_line();
							fenzu_line.fenzhan_id = fenzhan_JSONobj.optString("fenzhan_id", "");
							fenzu_line.fenzhan_lun = fenzhan_JSONobj.optString("fenzhan_lun", "");
							jifenka.fenzhan_info.add(fenzu_line);
						}
					}
					// front nine
					JSONObject score_a9 = datadata_JSONobj.optJSONObject("score_a9");
					// Each of the five per-hole arrays is built only when its key is non-empty.
					// optString(i) turns numbers into text, so a par of 4 is stored as "4".
					if (!tool.isStrEmpty(score_a9.optString("hole"))) {
						jifenka.holes = new ArrayList<>();
						JSONArray hole = score_a9.optJSONArray("hole");
						for (int i = 0; i < hole.length(); i++) {
							jifenka.holes.add(hole.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_a9.optString("par"))) {
						jifenka.pars = new ArrayList<>();
						JSONArray par = score_a9.optJSONArray("par");
						for (int i = 0; i < par.length(); i++) {
							jifenka.pars.add(par.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_a9.optString("score"))) {
						jifenka.scores = new ArrayList<>();
						JSONArray score = score_a9.optJSONArray("score");
						for (int i = 0; i < score.length(); i++) {
							jifenka.scores.add(score.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_a9.optString("score_color"))) {
						jifenka.score_colors = new ArrayList<>();
						JSONArray score_color = score_a9.optJSONArray("score_color");
						for (int i = 0; i < score_color.length(); i++) {
							jifenka.score_colors.add(score_color.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_a9.optString("topar"))) {
						jifenka.topars = new ArrayList<>();
						JSONArray topar = score_a9.optJSONArray("topar");
						for (int i = 0; i < topar.length(); i++) {
							jifenka.topars.add(topar.optString(i));
						}
					}
					// back nine
					JSONObject score_b9 = datadata_JSONobj.optJSONObject("score_b9");
					if (!tool.isStrEmpty(score_b9.optString("hole"))) {
						jifenka.holes_b = new ArrayList<>();
						JSONArray hole = score_b9.optJSONArray("hole");
						for (int i = 0; i < hole.length(); i++) {
							jifenka.holes_b.add(hole.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_b9.optString("par"))) {
						jifenka.pars_b = new ArrayList<>();
						JSONArray par = score_b9.optJSONArray("par");
						for (int i = 0; i < par.length(); i++) {
							jifenka.pars_b.add(par.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_b9.optString("score"))) {
						jifenka.scores_b = new ArrayList<>();
						JSONArray score = score_b9.optJSONArray("score");
						for (int i = 0; i < score.length(); i++) {
							jifenka.scores_b.add(score.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_b9.optString("score_color"))) {
						jifenka.score_colors_b = new ArrayList<>();
						JSONArray score_color = score_b9.optJSONArray("score_color");
						for (int i = 0; i < score_color.length(); i++) {
							jifenka.score_colors_b.add(score_color.optString(i));
						}
					}
					if (!tool.isStrEmpty(score_b9.optString("topar"))) {
						jifenka.topars_b = new ArrayList<>();
						JSONArray topar = score_b9.optJSONArray("topar");
						for (int i = 0; i < topar.length(); i++) {
							jifenka.topars_b.add(topar.optString(i));
						}
					}
					JSONObject tongji = datadata_JSONobj.optJSONObject("tongji");
					// Statistics are optional, unlike the two nines. Once tongji exists, both
					// tongji_title and tongji_list are expected to be arrays.
					if (tongji != null) {
						jifenka.tongji_title_name = tongji.optString("tongji_title_name");
						jifenka.tongji_title = new ArrayList<>();
						JSONArray tongji_title = tongji.optJSONArray("tongji_title");
						for (int i = 0; i < tongji_title.length(); i++) {
							jifenka.tongji_title.add(tongji_title.optString(i));
						}
						jifenka.tongji_list = new ArrayList<>();
						JSONArray tongji_list = tongji.optJSONArray("tongji_list");
						for (int i = 0; i < tongji_list.length(); i++) {
							List<String> row = new ArrayList<>();
							// each row is sent as a JSON array string
							String rowJson = tongji_list.optString(i);
							JSONArray row_JSONarr = new JSONArray(rowJson);
							for (int j = 0; j < row_JSONarr.length(); j++) {
								row.add(row_JSONarr.optString(j));
							}
							jifenka.tongji_list.add(row);
						}
					}
				}
			}
			return jifenka;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
