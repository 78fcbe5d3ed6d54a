package com.mivilia.cover.systemsetting;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the introduction and statement pages: the text in list_data; null when the answer can't
 * be read.
 */
public class JsonGetGet_app_introduce {

	public static CoverSystemSettingAbout getData(String str) throws NetWorkError {
		JsonGet.general(str);
		try {
			CoverSystemSettingAbout about = new CoverSystemSettingAbout();
			about.list_data = new JSONObject(str).optString("list_data", "");
			return about;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
