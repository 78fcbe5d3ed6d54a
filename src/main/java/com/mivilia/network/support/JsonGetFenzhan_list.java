/*
 * Maps each element of a JSONObject's "list_data" array to a Fenzhan, taking an already-parsed
 * object instead of a string, so it neither calls JsonGet.general nor catches JSONException. An
 * absent or empty "list_data" returns an empty list.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Fenzhan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonGetFenzhan_list {
	public static List<Fenzhan> getData(JSONObject jsonObject)
			throws NetWorkError {
		List<Fenzhan> flist = new ArrayList<Fenzhan>();
		if (!tool.isStrEmpty(jsonObject.optString("list_data"))) {
			JSONArray jArray = jsonObject.optJSONArray("list_data");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jo = jArray.optJSONObject(i);
				Fenzhan fenzhan = new Fenzhan();
				fenzhan.fz_id = jo.optInt("fz_id");
				fenzhan.sid=jo.optInt("sid");
				fenzhan.fenz_name = jo.optString("fenz_name");
				fenzhan.starttime = jo.optString("starttime");
				fenzhan.endtime = jo.optString("endtime");
				// The logo is read from the "fenzhan_logo" key into picUrl.
				fenzhan.picUrl = jo.optString("fenzhan_logo");
				fenzhan.field_name = jo.optString("field_name");

				// fenzhan_is_waika becomes true only for "Y" in any case, such as "y"; an absent
				// key defaults to an empty string and leaves the field untouched.
				if (jo.optString("fenzhan_is_waika", "").equalsIgnoreCase("Y"))
					fenzhan.fenzhan_is_waika = true;
				fenzhan.fenzhan_go_action=jo.optString("fenzhan_go_action", "");
				fenzhan.fenzhan_go_value=jo.optString("fenzhan_go_value", "");
				

				flist.add(fenzhan);
			}
		}
		return flist;
	}
}
