/*
 * Runs JsonGet.general on the reply, letting any NetWorkError reach the caller, then builds one
 * VoteType per element of the top-level list_data array.
 */
package com.mivilia.cover.vote;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the vote categories (list_data array); null when the answer can't be read.
 */
public class JsonGetVote_type_list {

	public static List<VoteType> getData(String str) throws NetWorkError {
		JsonGet.general(str);
		try {
			List<VoteType> list = new ArrayList<VoteType>();
			JSONArray array = new JSONObject(str).optJSONArray("list_data");
			// A missing list_data array yields an empty list; null comes back only when the text
			// doesn't parse as a JSON object.
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.optJSONObject(i);
					VoteType type = new VoteType();
					// optInt gives 0 when the id is absent or not a number, and reads a numeric
					// string such as "12" as 12.
					type.vote_type_id = o.optInt("vote_type_id");
					type.vote_type_img = o.optString("vote_type_img", "");
					type.vote_type_name = o.optString("vote_type_name", "");
					type.vote_type_key = o.optString("vote_type_key", "");
					list.add(type);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
