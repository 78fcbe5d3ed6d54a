/*
 * Reads a purchase response: the error and message from JsonGet.general's result go into buy_error
 * and message, and data.order_number goes into order_number when data is an object.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_kecheng_buy {
	public static Teach getData(String str_json) throws NetWorkError {
		try {
			NetWorkError error = JsonGet.general(str_json);
			JSONObject jsonobject = new JSONObject(str_json);
			Teach teach = new Teach();
			// If general returns null, this line throws NullPointerException, which the catch
			// below turns into a null return, as it does for unparseable JSON.
			teach.buy_error = error.error;
			teach.message  =  error.message;
			Log.e("teach.buy_error", teach.buy_error);
			JSONObject json_data = jsonobject.optJSONObject("data");
			if (json_data!=null) {
				teach.order_number = json_data.optString("order_number", "");	
			}
			return teach;
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
}
