/*
 * Builds a User_info from a login response. message is always filled (default ""), while account
 * fields come from the userinfo object only when it is present, so a reply without userinfo
 * returns a User_info carrying just the message.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.User_info;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetLogin {

	public static User_info getData(String jsonString) throws NetWorkError {

		try {
			JsonGet.general(jsonString);
			User_info user_info = new User_info();
			JSONObject obj = new JSONObject(jsonString);
			user_info.message = obj.optString("message","");
			if (!tool.isStrEmpty(obj.optString("userinfo"))) {
				JSONObject userinfo = obj.optJSONObject("userinfo");
				user_info.uid = userinfo.optInt("uid");
				user_info.username = userinfo.optString("username");
				user_info.password = userinfo.optString("password");
				user_info.email = userinfo.optString("email");
				user_info.touxiangUrl = userinfo.optString("touxiang");
				user_info.chadian = userinfo.optString("chadian");
				user_info.mobile = userinfo.optString("mobile");
				// Only "Y" in any letter case sets is_zimeiti; any other value or a missing key
				// leaves the field untouched.
				if (userinfo.optString("is_zimeiti", "").equalsIgnoreCase("Y")) {
					user_info.is_zimeiti = true;
				}
				user_info.level=userinfo.optInt("level", 0);
			}
			return user_info;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
