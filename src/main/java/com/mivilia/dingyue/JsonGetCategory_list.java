/*
 * Parses the category_list reply's "list_data" array into ChannelItems after the reply passes
 * JsonGet.general.
 */
package com.mivilia.dingyue;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The portal's category list ("list_data": id, name) as channels, in the reply's order.
 */
public class JsonGetCategory_list {

	public static List<ChannelItem> getData(String json) throws NetWorkError {
		// Runs before any parsing; it may throw the declared NetWorkError.
		JsonGet.general(json);
		try {
			List<ChannelItem> list = new ArrayList<ChannelItem>();
			JSONArray array = new JSONObject(json).optJSONArray("list_data");
			// A missing array yields an empty list, not null.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				ChannelItem item = new ChannelItem();
				item.id = o.optInt("id");
				item.name = o.optString("name");
				// orderId is the entry's index, so the third entry gets 2.
				item.orderId = i;
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			// Unparsable JSON returns null instead of a list.
			return null;
		}
	}
}
