/*
 * Parses an article list response into a QingshaoXinde whose list holds one QingshaoVote_line per
 * item, with every field defaulting to an empty string. JsonGet.general runs on the raw text
 * first, and any NetWorkError it raises reaches the caller. A missing data object gives an empty
 * list with field_uid unset, while a missing list still reads field_uid. Unparseable text returns
 * null, and so does a list item that is not an object, because optJSONObject gives null and the
 * following optString throws NullPointerException.
 */
package com.mivilia.qingshaovote;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetArc_xinde {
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
					qingshaoVote_line.arc_id = item.optString("arc_id", "");
					qingshaoVote_line.arc_name = item.optString("arc_name", "");
					qingshaoVote_line.arc_pic = item.optString("arc_pic", "");
					qingshaoVote_line.arc_share_total = item.optString("arc_share_total", "");
					qingshaoVote_line.arc_replynum = item.optString("arc_replynum", "");
					qingshaoVote_line.arc_addtime = item.optString("arc_addtime", "");
					qingshaoVote_line.uid = item.optString("uid", "");
					qingshaoVote_line.arc_intro = item.optString("arc_intro", "");
					qingshaoVote_line.realname = item.optString("realname", "");
					qingshaoVote_line.touxiang = item.optString("touxiang", "");
					qingshaoVote_line.collection = item.optString("collection", "");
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
