/*
 * Parses a people list response into a QingshaoVote. It reads field_uid from the data object and
 * puts each list item's uid, realname and touxiang, defaulting to empty strings, into
 * jiaolian_list. Any NetWorkError from JsonGet.general reaches the caller, and a JSONException
 * returns null.
 */
package com.mivilia.qingshaovote;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQingshao_vote_more {
	public static QingshaoVote getData(String content)  throws NetWorkError {
		try {
			JsonGet.general(content);
			QingshaoVote jo = new QingshaoVote();
			JSONObject json = new JSONObject(content);
			json = json.optJSONObject("data");
			jo.field_uid = json.optString("field_uid", "");
			// The list is built when tool.isStrEmpty rejects the string form of list; the entries
			// then come from optJSONArray on the same key.
			if (!tool.isStrEmpty(json.optString("list"))) {
				jo.jiaolian_list = new ArrayList<QingshaoVote_line>();
				JSONArray jiaolian = json.optJSONArray("list");
				for (int i = 0; i < jiaolian.length(); i++) {
					JSONObject jsonobj = jiaolian.optJSONObject(i);
					QingshaoVote_line jiaolian_line = new QingshaoVote_line();
					jiaolian_line.uid = jsonobj.optString("uid", "");
					jiaolian_line.realname = jsonobj.optString("realname", "");
					Log.e("jsonget_name", jiaolian_line.realname);
					jiaolian_line.touxiang = jsonobj.optString("touxiang", "");
					Log.e("jsonget_touxiang", jiaolian_line.touxiang);
					
					jo.jiaolian_list.add(jiaolian_line);
				}
				Log.e("jiaolian_list", "" + jo.jiaolian_list.size());
				Log.e("jiaolian_list------------", "" + jo.jiaolian_list.toString());
			}
			// When list is absent, jiaolian_list keeps the value the constructor gave it, and only
			// field_uid is filled.
			return jo;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
