/*
 * Turns the comment-list JSON into a Coach_comment_list, or into null when parsing fails.
 */
package com.mivilia.cover.coachevaluate;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetCoach_comment_list {
	public static Coach_comment_list getData(String json) throws NetWorkError {
		try {
			// Runs the shared check first; a NetWorkError it throws is not caught here and reaches
			// the caller.
			JsonGet.general(json);
			JSONObject jsonObject = new JSONObject(json);
			
			Coach_comment_list coachList = new Coach_comment_list();

			coachList.list = new ArrayList<Evaluate>();

			// Rows and counts sit under a "list_data" object that holds a "list_data" array;
			// without that object the result has an empty list and null counts.
			JSONObject res_data = jsonObject.optJSONObject("list_data");
			if (res_data != null) {
				JSONArray array = res_data.optJSONArray("list_data");
				if (array != null)
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject2 = array.optJSONObject(i);
						Evaluate evaluate = new Evaluate();

						evaluate.coach_touxiang = jsonObject2.optString("touxiang","");
						evaluate.coach_name = jsonObject2.optString("user_realname","");
						evaluate.coach_content = jsonObject2.optString("jifen_mingxi_content","");
						evaluate.coach_time = jsonObject2.optString("time_yueri_shifen","");

						coachList.list.add(evaluate);
					}
				
				// Missing counts default to "0", and missing row fields default to empty strings.
				coachList.comment_num = res_data.optString("comment_num","0");
				coachList.ding_num = res_data.optString("ding_num","0");
				coachList.cai_num = res_data.optString("cai_num","0");
			}
			return coachList;
			
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Malformed JSON or a null array entry ends here as null rather than a partial list.
		return null;
	}
}
