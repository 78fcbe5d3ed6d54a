package com.mivilia.zimeiti;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetNews_add {

	/**
	 * 处理获取到的json
	 * 
	 * @param s
	 *            json
	 * @return 数据
	 * @throws NetWorkError
	 */
	public static Zimeiti getData(String s) throws NetWorkError {
		Zimeiti zimeiti = null;
		try {

			// An error code other than "0" is a refused article: its message is thrown.
			NetWorkError ne = JsonGet.general(s);
			if (!"0".equals(ne.error)) {
				throw ne;
			}

			JSONObject json = new JSONObject(s);

			zimeiti = new Zimeiti();

			// detail_data is read only when it is present, not empty and a JSON object. Otherwise
			// the result keeps msg null and new_arc_id 0.
			if (!tool.isStrEmpty(json.optString("detail_data")) && json.optJSONObject("detail_data") != null) {
				JSONObject detail = json.optJSONObject("detail_data");
				zimeiti.msg = detail.optString("msg", "");
				zimeiti.new_arc_id = detail.optInt("new_arc_id");
			}
		} catch (JSONException e) {
			// A parse error is only logged, so callers can get a Zimeiti with default fields, or
			// null if the error came before it was built.
			e.printStackTrace();
		}

		return zimeiti;
	}
}
