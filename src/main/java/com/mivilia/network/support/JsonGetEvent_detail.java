/*
 * Parses an event's detail into DetailData: id, name, uid, content and picture from
 * detail_data.detail_info, and its topics through getWeiboList.getData on detail_data with key
 * "topic_list". After JsonGet.general, a missing detail_data, detail_info or getString key throws
 * JSONException, which is printed and gives null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.DetailData;
import com.mivilia.weibo.getWeiboList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_detail {
	public static DetailData getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject jsonObject = new JSONObject(json);// 转JSON对象
			DetailData item = new DetailData();
			if (!tool.isStrEmpty(jsonObject.getString("detail_data"))) {
				JSONObject jssObject = jsonObject.getJSONObject("detail_data");
				JSONObject jssInfo = jssObject.getJSONObject("detail_info");
				item.event_id = jssInfo.optInt("event_id");
				item.event_name = jssInfo.getString("event_name");
				item.uid=jssInfo.optInt("uid");
				item.event_content = jssInfo.getString("event_content");
				item.event_picUrl = jssInfo.getString("event_pic");
				item.topic_list = getWeiboList.getData(jssObject, "topic_list");
			}
			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
