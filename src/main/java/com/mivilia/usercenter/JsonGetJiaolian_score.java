/*
 * Reads the "data" object of a response into one UserCenter: two totals, two URL strings, and an
 * optional list_data array of MiviliaJifen entries. JsonGet.general validates the string first;
 * NetWorkError propagates and malformed JSON returns null.
 */
package com.mivilia.usercenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJiaolian_score {
	public static UserCenter getData(String n) throws NetWorkError {
		try {
			try {
				// 网络异常
				JsonGet.general(n);
			} catch (NetWorkError e) {
				throw e;
			}
			JSONObject jb = new JSONObject(n);
			UserCenter userCenter = new UserCenter();
			// The response must contain a data object, since jbd is used without a null check.
			JSONObject jbd = jb.optJSONObject("data");

			// optString without a fallback also yields "" for a missing key.
			userCenter.total_score = jbd.optString("total_score");
			userCenter.total_rank = jbd.optString("total_rank");
			userCenter.wap_url_rule = jbd.optString("wap_url_rule");
			// The "wap_url" key is stored as jifen_wap_url, kept apart from wap_url_rule.
			userCenter.jifen_wap_url = jbd.optString("wap_url");

			// mivilia_jifen_list stays null when "list_data" is absent, so callers must check it
			// before use.
			if (!tool.isStrEmpty(jbd.optString("list_data"))) {
				userCenter.mivilia_jifen_list = new ArrayList<MiviliaJifen>();
				JSONArray mivilia_jifen_lists = jbd.optJSONArray("list_data");

				for (int i = 0; i < mivilia_jifen_lists.length(); i++) {
					JSONObject mivilia_jifen_list = mivilia_jifen_lists.optJSONObject(i);
					MiviliaJifen mivilia_jifen_bean = new MiviliaJifen();
					mivilia_jifen_bean.name = mivilia_jifen_list.optString("name");
					mivilia_jifen_bean.score = mivilia_jifen_list.optString("score");
					mivilia_jifen_bean.note = mivilia_jifen_list.optString("note");

					userCenter.mivilia_jifen_list.add(mivilia_jifen_bean);
				}
			}
			return userCenter;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

}
