/*
 * Parses a scorecard list response. JsonGet.general runs first, then each element of the top-level
 * data array becomes a Score_list with ids, names, score, time, image URLs and rank.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.Score_list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 并记分赛事列表
 * 
 */
public class JsonGetScore_list {

	public static List<Score_list> getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject obj = new JSONObject(jsonString);
			List<Score_list> list = new ArrayList<Score_list>();
			JSONArray data_arr = obj.optJSONArray("data");
			// A missing or non-array data key leaves the list empty; null is returned only on a
			// JSON parse error.
			if (data_arr != null) {
				for (int i = 0; i < data_arr.length(); i++) {
					Score_list info = new Score_list();
					JSONObject opt = data_arr.optJSONObject(i);
					info.id = opt.optInt("id");
					info.uid = opt.optInt("uid");
					info.sais_id = opt.optInt("sais_id");
					info.sais_name = opt.optString("sais_name");
					info.fuid = opt.optInt("fuid");
					info.field_name = opt.optString("field_name");
					info.event_id = opt.optString("event_id", "");
					info.realname = opt.optString("realname");
					info.groupid = opt.optString("group_id");
					info.total_score = opt.optString("total_score");
					info.addtime = opt.optString("addtime");
					// The small image URL comes from the icon key here, whereas the detail parser
					// reads it from uploadimg_small.
					info.uploadimg_smallUrl = opt.optString("icon");
					info.uploadimg = opt.optString("uploadimg");
					info.rank_num = opt.optString("rank_num");
					list.add(info);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
