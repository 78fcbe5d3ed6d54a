/*
 * Parses a scorecard detail response whose detail_data object nests a second detail_data holding
 * the main record, next to list_data for the group's cards and list_pinglun for comments. The main
 * record's array fields go through stringTool.array2list. Each list_data entry becomes a slimmer
 * Score_list (id, uid, realname, score, color) added to tongzu. Comments come from
 * getWeiboList.getData. JsonGet.general runs first.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.stringTool;
import com.mivilia.vo.Score_list;
import com.mivilia.weibo.getWeiboList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 并记分赛事详细信息
 * 
 */
public class JsonGetScore_detail {

	public static Score_list getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject json = new JSONObject(jsonString);
			Score_list neibu = new Score_list();
			JSONObject data_obj = json.optJSONObject("detail_data");
			// Each nested level is null-checked, so a missing part leaves its fields at their
			// defaults instead of failing.
			if (data_obj != null) {
				JSONObject detail_data_obj = data_obj
						.optJSONObject("detail_data");
				if (detail_data_obj != null) {
					neibu.id = detail_data_obj.optInt("id");
					neibu.uid = detail_data_obj.optInt("uid");
					neibu.fuid = detail_data_obj.optInt("fuid");
					neibu.par = stringTool.array2list(detail_data_obj, "par");
					neibu.pars = stringTool.array2list(detail_data_obj, "pars");
					neibu.score = stringTool
							.array2list(detail_data_obj, "score");
					neibu.color = stringTool
							.array2list(detail_data_obj, "color");
					neibu.dong_names = stringTool.array2list(detail_data_obj,
							"dong_names");
					neibu.sais_id = detail_data_obj.optInt("sais_id");
					neibu.sais_name = detail_data_obj.optString("sais_name");
					neibu.field_name = detail_data_obj.optString("field_name");
					// The dateline key is stored in the datetime field.
					neibu.datetime = detail_data_obj.optString("dateline");
					neibu.uploadimgUrl = detail_data_obj.optString("uploadimg");
					neibu.uploadimg_smallUrl = detail_data_obj
							.optString("uploadimg_small");
					neibu.tuigan = stringTool.array2list(detail_data_obj,
							"tuigan");
					neibu.tongzu_num = detail_data_obj.optInt("tongzu_num");
					// is_edit is set only for "Y" in any case; optString returns "" for a missing
					// key, so the comparison always has a string to work on.
					if (detail_data_obj.optString("is_edit")
							.equalsIgnoreCase("Y")) {
						neibu.is_edit = true;
					}
					neibu.realname = detail_data_obj.optString("realname");
					neibu.tid = detail_data_obj.optInt("tid");
				}
				JSONArray list_data = data_obj.optJSONArray("list_data");
				// tongzu is created even without list_data, so whenever the outer detail_data
				// exists it is non-null, possibly empty.
				neibu.tongzu = new ArrayList<Score_list>();
				if (list_data != null) {
					for (int i = 0; i < list_data.length(); i++) {
						JSONObject array_obj = list_data.optJSONObject(i);
						Score_list list_neibu = new Score_list();
						list_neibu.id = array_obj.optInt("id");
						list_neibu.uid = array_obj.optInt("uid");
						list_neibu.realname = array_obj.optString("realname");
						list_neibu.score = stringTool.array2list(array_obj,
								"score");
						list_neibu.color = stringTool.array2list(array_obj,
								"color");
						neibu.tongzu.add(list_neibu);
					}
				}
				neibu.list_pinglun = getWeiboList.getData(data_obj,
						"list_pinglun");
			}
			return neibu;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
