/*
 * Parses a JSON reply into a Waika_list whose score_list and event_list are filled from the arrays
 * of the same names inside "list_data". Both arrays map to Score_list with identical keys, and the
 * "icon" key lands in uploadimg_smallUrl. JsonGet.general(data) runs before parsing and its
 * NetWorkError propagates; malformed JSON is printed and returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.Score_list;
import com.mivilia.vo.Waika_list;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetWaika_list {

	public static Waika_list getData(String data) throws NetWorkError {
		try {
			JsonGet.general(data);

			JSONObject json = new JSONObject(data);
			json = json.optJSONObject("list_data");
			// A missing "list_data" object is swapped for an empty one, so the lookups below find
			// no arrays and both lists come back empty rather than null.
			if (json == null) {
				json = new JSONObject();
			}

			Waika_list waikar = new Waika_list();

			JSONArray json_list = json.optJSONArray("score_list");
			// Each list is created before its null check, so a returned Waika_list always holds
			// two non-null lists; missing numeric keys read as 0 and missing strings as "".
			waikar.score_list = new ArrayList<Score_list>();
			if (json_list != null) {

				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_record = json_list.optJSONObject(i);

					Score_list sl = new Score_list();
					sl.id = json_record.optInt("id");
					sl.uid = json_record.optInt("uid");
					sl.sais_id = json_record.optInt("sais_id");
					sl.sais_name = json_record.optString("sais_name");
					sl.fuid = json_record.optInt("fuid");
					sl.field_name = json_record.optString("field_name");
					sl.addtime = json_record.optString("addtime");
					sl.total_score = json_record.optString("total_score");
					sl.uploadimg_smallUrl = json_record.optString("icon");

					waikar.score_list.add(sl);
				}
			}

			json_list = json.optJSONArray("event_list");
			waikar.event_list = new ArrayList<Score_list>();
			if (json_list != null) {
				for (int i = 0; i < json_list.length(); i++) {
					Score_list sl = new Score_list();
					JSONObject json_record = json_list.optJSONObject(i);
					sl.id = json_record.optInt("id");
					sl.uid = json_record.optInt("uid");
					sl.sais_id = json_record.optInt("sais_id");
					sl.sais_name = json_record.optString("sais_name");
					sl.fuid = json_record.optInt("fuid");
					sl.field_name = json_record.optString("field_name");
					sl.addtime = json_record.optString("addtime");
					sl.total_score = json_record.optString("total_score");
					sl.uploadimg_smallUrl = json_record.optString("icon");
					waikar.event_list.add(sl);
				}
			}
			return waikar;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
