/*
 * Builds a Parse for score analysis: a line series from fenxi_data.lv_list with each point's date
 * and pingjun_num, and seven segments from fenxi_data.total_data, each built by
 * stringTool.getParseImg from a label and a count and rate key pair. JsonGet.general runs first;
 * without fenxi_data an empty Parse comes back, and a JSONException gives null.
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

public class JsonGetFenxi_chengji {
	public static Parse getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);// 验证是否有异常
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			Parse item = new Parse();
			if (!tool.isStrEmpty(jsonObject.optString("fenxi_data"))) {
				JSONObject jssObject = jsonObject.optJSONObject("fenxi_data");
				JSONArray line = jssObject.optJSONArray("lv_list");
				// item.line is created before the null check, so a missing lv_list gives an empty
				// series; optDouble yields NaN for a missing pingjun_num.
				item.line = new ArrayList<ParseLine>();
				if (line != null) {
					for (int i = 0; i < line.length(); i++) {
						JSONObject jo = line.optJSONObject(i);
						ParseLine pl = new ParseLine();
						pl.dateline = jo.optString("dateline");
						pl.num = jo.optDouble("pingjun_num");
						item.line.add(pl);
					}
				}
				if(!tool.isStrEmpty(jssObject.optString("total_data"))){
					JSONObject total_object = jssObject.optJSONObject("total_data");
					// item.img is only created when total_data is present, and the seven segments
					// are always appended in the order written, from "老鹰球" to "其他", so each label
					// keeps the same index.
					item.img = new ArrayList<>();
					if (total_object != null) {
						item.img.add(stringTool.getParseImg("老鹰球", "laoying_num", "laoying_lv", total_object));
						item.img.add(stringTool.getParseImg("小鸟球", "xiaoniao_num", "xiaoniao_lv", total_object));
						item.img.add(stringTool.getParseImg("标准杆", "biaozhungan_num", "biaozhungan_lv", total_object));
						item.img.add(stringTool.getParseImg("柏忌", "boji_1_num", "boji_1_lv", total_object));
						item.img.add(stringTool.getParseImg("双柏忌", "boji_2_num", "boji_2_lv", total_object));
						item.img.add(stringTool.getParseImg("三柏忌", "boji_3_num", "boji_3_lv", total_object));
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
