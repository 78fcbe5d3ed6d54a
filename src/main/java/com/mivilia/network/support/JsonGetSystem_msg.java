/*
 * Copies the comment_new, fans_new, at_new and topic_new counters from detail_data into a
 * system_msg. Absent detail_data leaves them unset, a missing counter reads as 0, and a
 * JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.system_msg;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSystem_msg {
	public static system_msg getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			system_msg mList=new system_msg();
			JSONObject json=new JSONObject(response);
			if (!tool.isStrEmpty(json.optString("detail_data"))) {
				JSONObject json_detail=json.optJSONObject("detail_data");
				mList.comment_new=json_detail.optInt("comment_new");
				mList.fans_new=json_detail.optInt("fans_new");
				mList.at_new=json_detail.optInt("at_new");
				mList.topic_new=json_detail.optInt("topic_new");
			}
			return mList;
		} 
		catch (JSONException e) 
		{ 
			e.printStackTrace();
			return null;
		}
	}

}
