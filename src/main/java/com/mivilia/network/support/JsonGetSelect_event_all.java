/*
 * Converts the list_data array into Fieldevent items carrying id, name, start time, logo and one
 * advertising file URL. On a JSONException the class string and message also go to
 * mDebugTool.write before null is returned; a response with no list_data gives an empty list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.mDebugTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Fieldevent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_event_all {
	public static List<Fieldevent> getData(String response) throws NetWorkError {
		try {
			JsonGet.general(response);
			List<Fieldevent> mList=new ArrayList<Fieldevent>();
			JSONObject json=new JSONObject(response);
			if (!tool.isStrEmpty(json.optString("list_data")) ) {
				JSONArray json_list=json.optJSONArray("list_data");
				for (int i = 0; i < json_list.length(); i++) {
					Fieldevent a_list=new Fieldevent();
					JSONObject json_a=json_list.optJSONObject(i);
					a_list.field_event_id=json_a.optInt("event_id");
					a_list.field_event_name=json_a.optString("event_name");
					a_list.field_event_date=json_a.optString("event_starttime");
					a_list.field_event_logoUrl=json_a.optString("event_logo");
					// Only the first ad_list entry is used; when the array is missing or its first
					// element is not an object, ad_fileUrl is set to "", so this branch always
					// assigns it.
					if(json_a.optJSONArray("ad_list")!=null&&json_a.optJSONArray("ad_list").optJSONObject(0)!=null)
						a_list.ad_fileUrl=json_a.optJSONArray("ad_list").optJSONObject(0).optString("ad_file");
					else 	a_list.ad_fileUrl="";
					mList.add(a_list);
				}
			}
			return mList;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetSelect_event_all.class.toString(), e.getMessage());
			return null;
		}
	}
}
