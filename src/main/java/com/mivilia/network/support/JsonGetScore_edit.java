/*
 * Builds the list of editable score rows. The main record from detail_data.detail_data comes
 * first, with its score, par and dong_names arrays, followed by one row per list_data entry
 * carrying only id, uid and score. Rows whose uid equals User.getUid() are labelled "我" instead of
 * the realname.
 */
package com.mivilia.network.support;

import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.tool.stringTool;
import com.mivilia.vo.Score;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 并记分赛事详细信息
 * 
 */
public class JsonGetScore_edit {

	public static List<Score> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			List<Score> list = new ArrayList<Score>();
			JSONObject json = new JSONObject(jsonString);
			JSONObject json1 = json.optJSONObject("detail_data");
			if (json1 != null) {
				JSONObject data = json1.optJSONObject("detail_data");
				if (data != null) {
					Score score = new Score();
					score.id = data.optInt("id");
					score.shibadong = stringTool
							.array2list(data, "score");
					score.par = stringTool.array2list(data,
							"par");
					score.dong_name = stringTool.array2list(data,
							"dong_names");
					// The assignment stores uid before comparing, so uid is kept whichever label
					// is chosen.
					if ((score.uid = data.optInt("uid")) == User.getUid()) {
						score.username = "我";
					} else {
						score.username = data
								.optString("realname");
					}
					list.add(score);
				}
				// list_data rows get no par or dong_name, so only the main row carries them.
				JSONArray data1 = json1.optJSONArray("list_data");
				if (data1 != null) {
					for (int i = 0; i < data1.length(); i++) {
						Score score = new Score();
						JSONObject data2 = data1.optJSONObject(i);
						score.id = data2.optInt("id");
						score.shibadong = stringTool
								.array2list(data2, "score");
						if ((score.uid = data2.optInt("uid")) == User.getUid()) {
							score.username = "我";
						} else {
							score.username = data2
									.optString("realname");
						}
						list.add(score);
					}
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
