/*
 * Reads the rule string from the first object of the "list_data" array in a server reply, or
 * returns null.
 */
package com.mivilia.cover.zuji;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**   
 * 解析积分规则
 *   
 */
public class JsonGetJife_rule {

	public static String getData(String json) throws NetWorkError {
		try { 
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json) ;
			JSONArray ja = jo.optJSONArray("list_data");
			if(ja != null ){
				// An empty array makes getJSONObject(0) throw JSONException, which is caught and
				// ends in null; a missing "rule" key gives "".
				jo = ja.getJSONObject(0) ;
				return jo.optString("rule","") ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	} 
	
}
