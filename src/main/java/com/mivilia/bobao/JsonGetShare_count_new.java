/*
 * Parses a share-info response into a BoBao carrying the error code returned by JsonGet.general
 * plus title, intro and code from data. A missing data object leaves only the error set;
 * JSONException or NullPointerException yields null.
 */
package com.mivilia.bobao;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/***************************************************************************
 * 获得新转发统计
 ***************************************************************************/

public class JsonGetShare_count_new {
	/**
	 * @param input
	 *            返回json格式的字符串
	 * @return null表示 失败 有数据表示成功
	 * @throws NetWorkError
	 */
	public static BoBao getData(String input) throws NetWorkError {
		try {
			NetWorkError networkError = JsonGet.general(input);
			JSONObject jsonObject = new JSONObject(input);
			BoBao bobao = new BoBao();
			// The error comes from the pre-check result rather than the parsed JSON, so it is set
			// even when data is absent.
			bobao.error=networkError.error;
			Log.e("bobao.error", bobao.error);
			JSONObject temp = jsonObject.optJSONObject("data");
			if (temp != null) {
				bobao.title=temp.optString("title", "");
				bobao.intro=temp.optString("intro", "");
				bobao.code=temp.optString("code", "");
				Log.e("JsonGetShare_count_newtitle",bobao.title );
				Log.e("JsonGetShare_count_newintro",bobao.intro );
			}
			return bobao;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;

	}
}
