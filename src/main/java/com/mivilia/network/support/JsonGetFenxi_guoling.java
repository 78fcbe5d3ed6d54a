/*
 * Parses the same fenxi_data.lv_list layout as the other analysis parsers, but each point's value
 * comes from guoling_lv and no total_data segments are read, so item.img is never set here.
 * JsonGet.general runs first; missing fenxi_data gives an empty Parse, missing lv_list an empty
 * line, and a JSONException null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Parse;
import com.mivilia.vo.ParseLine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFenxi_guoling {
	public static Parse getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);// 验证是否有异常
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			Parse item = new Parse();
			if (!tool.isStrEmpty(jsonObject.optString("fenxi_data"))) {
				JSONObject jssObject = jsonObject.optJSONObject("fenxi_data");
				JSONArray line = jssObject.optJSONArray("lv_list");
				item.line = new ArrayList<ParseLine>();
				if (line != null) {
					for (int i = 0; i < line.length(); i++) {
						JSONObject jo = line.optJSONObject(i);
						ParseLine pl = new ParseLine();
						pl.dateline = jo.optString("dateline");
						pl.num = jo.optDouble("guoling_lv");
						item.line.add(pl);
					}
				}
			}
			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
