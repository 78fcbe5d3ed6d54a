/*
 * Builds a Parse for putting analysis in the same way as the score parser: a line series of
 * pingjun_tuigan per date from fenxi_data.lv_list, and six segments from total_data labelled "0推杆"
 * to "4推杆" and "其他", each from a count and rate key pair via stringTool.getParseImg.
 * JsonGet.general runs first; missing fenxi_data returns an empty Parse, and a JSONException
 * returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Parse;
import com.mivilia.vo.ParseLine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFenxi_tuigan {
	public static Parse getData(String json_str) throws NetWorkError {
		try {
			JsonGet.general(json_str);// 验证是否有异常
			JSONObject j = new JSONObject(json_str);// 转JSON对象
			Parse item = new Parse();
			if (!tool.isStrEmpty(j.optString("fenxi_data"))) {
				JSONObject ja = j.optJSONObject("fenxi_data");
				JSONArray line = ja.optJSONArray("lv_list");
				item.line = new ArrayList<ParseLine>();
				if (line != null) {
					for (int i = 0; i < line.length(); i++) {
						JSONObject jo = line.optJSONObject(i);
						ParseLine pl = new ParseLine();
						pl.dateline = jo.optString("dateline");
						pl.num = jo.optDouble("pingjun_tuigan");
						item.line.add(pl);
					}
				}
				// Segments are appended gan_0 to gan_4 then qita, so index n holds the gan_n pair
				// for n from 0 to 4 and index 5 the qita pair; item.img stays unset when
				// total_data is absent.
				if(!tool.isStrEmpty(ja.optString("total_data"))){
					JSONObject total_object = ja.optJSONObject("total_data");
					item.img = new ArrayList<>();
					if (total_object != null) {
						item.img.add(stringTool.getParseImg("0推杆", "gan_0_num", "gan_0_lv", total_object));
						item.img.add(stringTool.getParseImg("1推杆", "gan_1_num", "gan_1_lv", total_object));
						item.img.add(stringTool.getParseImg("2推杆", "gan_2_num", "gan_2_lv", total_object));
						item.img.add(stringTool.getParseImg("3推杆", "gan_3_num", "gan_3_lv", total_object));
						item.img.add(stringTool.getParseImg("4推杆", "gan_4_num", "gan_4_lv", total_object));
						item.img.add(stringTool.getParseImg("其他", "qita_num", "qita_lv", total_object));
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
