/*
 * Parses the reply to a school-add request into a UserCenter that carries the general message from
 * JsonGet.general and the "id" inside "list_data". A JSONException is printed and the method
 * returns null.
 */
package com.mivilia.usercenter;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析添加学校接口返回的数据
 */
public class JsonGetUsercenter_school_add {
	public static UserCenter getData(String json) throws NetWorkError{
		try {
			NetWorkError general = JsonGet.general(json);
			UserCenter centers=new UserCenter();
			centers.message=general.message;
			JSONObject obj = new JSONObject(json);
			JSONObject data = obj.optJSONObject("list_data");
			// optString with "" as fallback gives an empty id, not null, when the key is absent.
			centers.id=data.optString("id", "");
			return centers;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
