/*
 * Reads a topic's replies from the detail object into a Topic, one Reply per reply_list element
 * with ids, author, content, reply and forward counts, date, type and photo URL. Only reply_list
 * is taken from detail, so other Topic fields are not assigned here; a JSONException returns null.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Reply;
import com.mivilia.vo.Topic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTopic_detail {
	public static Topic getData (String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			JSONObject json=new JSONObject(response);
			Topic list = new Topic();
			{
				JSONObject json_detail=json.optJSONObject("detail");
				{
					// reply_list is created before the check, so a topic without replies yields an
					// empty list.
					list.reply_list=new ArrayList<Reply>();
					if (!tool.isStrEmpty(json_detail.optString("reply_list"))) {
						JSONArray json_reply=json_detail.optJSONArray("reply_list");
						for (int j = 0; j < json_reply.length(); j++) {
							Reply reply=new Reply();
							JSONObject json_regly_1 = json_reply.optJSONObject(j);
							reply.tid=json_regly_1.optInt("tid"); 
							reply.uid=json_regly_1.optInt("uid"); 
							reply.username=json_regly_1.optString("username");
							reply.content=json_regly_1.optString("content");
							reply.replys=json_regly_1.optInt("replys");
							reply.forwards=json_regly_1.optInt("forwards");
							reply.dateline=json_regly_1.optString("dateline");
							reply.type=json_regly_1.optString("type");
							reply.photoUrl=json_regly_1.optString("photo");
							list.reply_list.add(reply);
						}
					}
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
