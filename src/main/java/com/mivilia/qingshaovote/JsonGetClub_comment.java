/*
 * Parses a club comment list into a QingshaoXinde, one QingshaoVote_line per item, holding the
 * comment id, content and add time plus the author's uid, realname and touxiang, each defaulting
 * to an empty string. Any NetWorkError from JsonGet.general reaches the caller. No data object
 * gives an empty list, and a missing list still reads field_uid. Unparseable text returns null,
 * and so does a list item that is not an object, through the caught NullPointerException.
 */
package com.mivilia.qingshaovote;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetClub_comment {
	public static QingshaoXinde getData(String json)  throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json);
			QingshaoXinde data = new QingshaoXinde();
			data.list = new ArrayList<QingshaoVote_line>();
			JSONObject temp = jo.optJSONObject("data");
			if (temp == null)
				return data;
			JSONArray array = temp.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.optJSONObject(i);
					QingshaoVote_line qingshaoVote_line = new QingshaoVote_line();
					qingshaoVote_line.club_comment_id = item.optString("club_comment_id", "");
					qingshaoVote_line.club_comment_content = item.optString("club_comment_content", "");
					qingshaoVote_line.club_comment_addtime = item.optString("club_comment_addtime", "");
					qingshaoVote_line.uid = item.optString("uid", "");
					qingshaoVote_line.realname = item.optString("realname", "");
					qingshaoVote_line.touxiang = item.optString("touxiang", "");
					data.list.add(qingshaoVote_line);
				}
			}
			data.field_uid = temp.optString("field_uid", "");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
