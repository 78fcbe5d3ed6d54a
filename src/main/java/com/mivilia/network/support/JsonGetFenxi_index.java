/*
 * Copies four summary strings from detail_data into a Fenxi_index after JsonGet.general has run.
 * Without detail_data the object comes back with those fields untouched; a JSONException gives
 * null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Fenxi_index;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFenxi_index {
	public static Fenxi_index getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);// 验证是否有异常
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			Fenxi_index item = new Fenxi_index();
			if (!tool.isStrEmpty(jsonObject.optString("detail_data"))) {
				JSONObject jssObject = jsonObject.optJSONObject("detail_data");
				// optString stores an empty string for each key absent from detail_data.
				item.chadian=jssObject.optString("chadian");
				item.rank=jssObject.optString("rank");
				item.guolinglv=jssObject.optString("guolinglv");
				item.pingjun_tuigan=jssObject.optString("pingjun_tuigan");
			}
			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
