/*
 * Parses a coach QR-scan response into com.mivilia.vo.Coach, a different class from this package's
 * Coach, filling the name, uid and mobile.
 */
package com.mivilia.cover.coach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码二维码获得教师信息
 *
 */
public class JsonGet_coach_erweima {
	public static com.mivilia.vo.Coach getData(String jsonstr)
			throws NetWorkError {

		// Called outside the try, so anything it throws reaches the caller unchanged.
		JsonGet.general(jsonstr);
		try {
			JSONObject jsonObj = new JSONObject(jsonstr);

			// A non-zero error field becomes a thrown NetWorkError carrying the message and the
			// code as a string. A missing error field reads as 0.
			if (jsonObj.optInt("error") != 0) {
				NetWorkError error = new NetWorkError();
				error.message = jsonObj.optString("message");
				error.error =jsonObj.optInt("error")+"";
				throw error;
			}

			JSONObject data = jsonObj.optJSONObject("data");
			com.mivilia.vo.Coach coach = new com.mivilia.vo.Coach();
 
			coach.coach_name = data.optString("coach_name");
			coach.coach_uid = data.optString("coach_uid");
			coach.coach_mobile = data.optString("coach_mobile");

			return coach;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
