/*
 * Turns a score-detail JSON response into a Score_list: header fields, a scorecard list of rows
 * and, optionally, statistics titles and rows. The text first goes to JsonGet.general, and then
 * everything is read from its detail_data object, with missing keys falling back to the
 * optInt/optString defaults. getData is static and keeps no state. It returns null on a
 * JSONException and declares NetWorkError.
 */
package com.mivilia.cover.card;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Score_list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQiuyuanScore_detail {
	public static Score_list getData(String data) throws NetWorkError {
		List<String> list;
		try {
			JsonGet.general(data);
			JSONObject j = new JSONObject(data);
			Score_list temp = new Score_list();
			// optString gives an empty string for a missing key, so without detail_data none of
			// the fields below are filled and temp keeps its defaults.
			if(!tool.isStrEmpty(j.optString("detail_data"))){
			JSONObject temp_data = j.optJSONObject("detail_data");
			if(temp_data!=null){
				temp.uid = temp_data.optInt("uid");
				temp.realname = temp_data.optString("realname");
				temp.event_name = temp_data.optString("event_name");
				temp.fuid = temp_data.optInt("fuid");
				temp.total_score = temp_data.optString("total_score", "");
				temp.start_date = temp_data.optString("start_date","");
					// The scorecard list always starts with the par_title row and the par row,
					// which carry no colours. After them comes one row per score_list entry, each
					// taking its score and color arrays.
					temp.score_list = new ArrayList<Score_list>();
					// 第一行是标题
					Score_list temp_Score = new Score_list();
					temp_Score.score = stringTool.array2list(temp_data, "par_title");
					temp.score_list.add(temp_Score);
					// 第二行是标准杆
					temp_Score = new Score_list();
					temp_Score.score = stringTool.array2list(temp_data, "par");
					temp.score_list.add(temp_Score);
					JSONArray temp_score_list = temp_data
							.optJSONArray("score_list");
					if (temp_score_list != null) {
						for (int i = 0; i < temp_score_list.length(); i++) {
							JSONObject temp_json = temp_score_list
									.optJSONObject(i);
							temp_Score = new Score_list();
							temp_Score.score = stringTool.array2list(temp_json,
									"score");
							Log.e("temp_Score", temp_Score.score.get(0));
							temp_Score.color = stringTool.array2list(temp_json,
									"color");
							Log.e("temp_Score", temp_Score.color.get(0));
							temp.score_list.add(temp_Score);
						}
					}

				// Read even when no tongji object exists. The activity shows statistics only for
				// the exact value "Y".
				temp.is_show_tongji = temp_data.optString("is_show_tongji");
				if (!tool.isStrEmpty(temp_data.optString("tongji"))) {
					JSONObject temp_tongji = temp_data.optJSONObject("tongji");
					if (temp_tongji != null) {
						temp.tongji_title_name = temp_tongji
								.optString("tongji_title_name");
						JSONArray temp_tongji_title = temp_tongji
								.optJSONArray("tongji_title");
						// Both lists are created before they are filled, so a tongji object
						// without titles or rows still gives non-null, empty lists.
						temp.tongji_title = new ArrayList<String>();
						if (temp_tongji_title != null
								&& temp_tongji_title.length() != 0) {
							for (int i = 0; i < temp_tongji_title.length(); i++) {
								temp.tongji_title.add(temp_tongji_title
										.optString(i));
							}
						}
						JSONArray temp_tongji_list = temp_tongji
								.optJSONArray("tongji_list");
						temp.tongji_list = new ArrayList<List<String>>();
						if (temp_tongji_list != null
								&& temp_tongji_list.length() != 0) {
							for (int i = 0; i < temp_tongji_list.length(); i++) {
								list = new ArrayList<String>();
								// Each row is read as a string and parsed again as a JSONArray, so
								// a row ["A","72/3","70"] becomes a list of three strings. A row
								// that is not an array throws JSONException, and then the whole
								// parse returns null.
								JSONArray temp_tongji_list_item = new JSONArray(temp_tongji_list.optString(i));
								for (int k = 0; k < temp_tongji_list_item.length(); k++) {
									list.add(temp_tongji_list_item.optString(k));
								}
								temp.tongji_list.add(list);
							}
						}
					}
				}
			}
			}
			Log.e("temp.score_list_Size", "" + temp.score_list.size() + "");
			return temp;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
