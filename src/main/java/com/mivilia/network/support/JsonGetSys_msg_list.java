/*
 * Turns the list_data array into Sys_msg_list_line rows, reading id, picture and send time from
 * each entry, and title, content and a deeper extras layer from its nested message_info object. A
 * missing nested object just leaves its fields unset; a JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Sys_msg_list_line;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSys_msg_list {
	public static List<Sys_msg_list_line> getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			List<Sys_msg_list_line> mList=new ArrayList<Sys_msg_list_line>();
			if (!tool.isStrEmpty(json.optString("list_data"))) {
				JSONArray json_list=json.optJSONArray("list_data");
				for (int i = 0; i < json_list.length(); i++) {
					JSONObject json_json_list=json_list.optJSONObject(i);
					Sys_msg_list_line list=new Sys_msg_list_line();
					list.message_id=json_json_list.optInt("message_id");
					list.message_picUrl=json_json_list.optString("message_pic");
					// message_info is read only when its string form is non-empty per
					// tool.isStrEmpty, and n_extras inside it only under the same check.
					if (!tool.isStrEmpty(json_json_list.optString("message_info"))) {
						JSONObject message_info=json_json_list.optJSONObject("message_info");
						list.n_title=message_info.optString("n_title");
						list.n_content=message_info.optString("n_content");
						if (!tool.isStrEmpty(message_info.optString("n_extras"))) {
							JSONObject n_extras=message_info.optJSONObject("n_extras");
							// action, id and title come from the innermost n_extras object, so a
							// row can hold a title here without an n_title, or the reverse.
							list.action=n_extras.optString("action");
							list.id=n_extras.optInt("id");
							list.title=n_extras.optString("title");
						}
					}
					list.message_sendtime=json_json_list.optString("message_sendtime");
					mList.add(list);
				}
			}
			return mList;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
