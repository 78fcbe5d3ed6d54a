/*
 * Maps a response's data object to an App_version. An empty data returns an App_version with no
 * fields filled.
 */
package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.App_version;

import org.json.JSONObject;

public class JsonGetApp_version {
	public static App_version getData(String json) throws NetWorkError{
		try {
			JsonGet.general(json);
			App_version t = new App_version();
			if(tool.isStrEmpty(new JSONObject(json).optString("data"))){
				
			}else{
				JSONObject jo = new JSONObject(json).optJSONObject("data");
				t.app_version_type = jo.optString("app_version_type");
				t.app_version_number = jo.optInt("app_version_number");
				t.app_version_name = jo.optString("app_version_name");
				t.app_version_content = jo.optString("app_version_content");
				t.app_version_file = jo.optString("app_version_file");
				// The flag becomes true only for Y, in any letter case; otherwise it keeps its
				// default.
				if(jo.optString("app_version_is_important").equalsIgnoreCase("Y")){
					t.app_version_is_important = true;
				}
				t.app_version_addtime = jo.optString("app_version_addtime");
			}

			return t;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
