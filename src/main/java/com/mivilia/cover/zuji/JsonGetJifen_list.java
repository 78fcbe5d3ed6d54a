/*
 * Turns a server reply into a list of JiFen, one for each object in "list_data", after passing the
 * raw text to JsonGet.general. Only JSONException is caught, so a NetWorkError reaches the caller.
 */
package com.mivilia.cover.zuji;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**   
 * 解析该用户的积分明细列表
 *   
 */
public class JsonGetJifen_list {

	public static List<JiFen> getData(String json) throws NetWorkError {
		try { 
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json) ;
			List<JiFen> list = new ArrayList<JiFen>();
			// When "list_data" reads as empty the result is an empty list; null comes back only
			// when the JSON fails to parse.
			if(!tool.isStrEmpty(jo.optString("list_data"))){//有数据
				JSONArray ja = jo.optJSONArray("list_data") ;
				for (int i = 0; i < ja.length(); i++) {
					// jo is reused for each element because the outer object is not needed once ja
					// is read; optString without a default gives "" for a missing key.
					jo = ja.optJSONObject(i) ;
					JiFen jf = new JiFen() ;
					jf.uid = jo.optString("uid") ;
					jf.jifen_mingxi_id = jo.optString("jifen_mingxi_id") ;
					jf.jifen_mingxi_name= jo.optString("jifen_mingxi_name") ;
					jf.jifen_mingxi_content= jo.optString("jifen_mingxi_content") ;
					jf.time_ri= jo.optString("time_ri") ;
					jf.time_nianyue= jo.optString("time_nianyue") ;
					jf.jifen_mingxi_num= jo.optString("jifen_mingxi_num") ;
					jf.jifen_mingxi_score= jo.optString("jifen_mingxi_score") ;
					jf.user_realname= jo.optString("user_realname") ;
					jf.time_yueri_shifen= jo.optString("time_yueri_shifen") ;
					jf.touxiang= jo.optString("touxiang") ;
					list.add(jf) ;
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	} 
	
}
