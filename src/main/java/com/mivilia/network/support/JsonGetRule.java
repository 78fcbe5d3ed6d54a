/*
 * Parses a rule-detail response into a Jianghu. When detail_data is present, its detail_info
 * supplies the tag id, name, logo URL and content, and its topic_list is handed to
 * getWeiboList.getData. Without detail_data an empty Jianghu is returned; null is returned only on
 * a JSON parse error.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Jianghu;
import com.mivilia.weibo.getWeiboList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规则详情
 * 
 */
public class JsonGetRule {
	public static Jianghu getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			Jianghu jianghu = new Jianghu();
			JSONObject obj = new JSONObject(json);
			if (!tool.isStrEmpty(obj.optString("detail_data"))) {
				JSONObject detailData = obj.optJSONObject("detail_data");
				JSONObject detailInfo = detailData.optJSONObject("detail_info");
				jianghu.rule_tag_id = detailInfo.optInt("rule_tag_id");
				jianghu.rule_tag_name = detailInfo.optString("rule_tag_name");
				jianghu.rule_tag_logoUrl = detailInfo.optString("rule_tag_logo");
				jianghu.rule_tag_content = detailInfo.optString("rule_tag_content");
				jianghu.topic_list = getWeiboList.getData(detailData, "topic_list");

			}
			return jianghu;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
