package com.mivilia.bobao;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取首页数字
public class JsonGetBobao_new_content {
	/**
	 * @param input 返回json格式的字符串
	 * @return null表示 失败  有数据表示成功  返回数String为两个(1.观点数量 2.评论数量)
	 * @throws NetWorkError 
	 */
	public static Object getData(String input) throws NetWorkError{
			try {
				JsonGet.general(input);
				JSONObject jsonObject = new JSONObject(input);
				String arc_count = "";
				String comment_count = "";
				// Both slots stay "" when "data" is absent, empty or has a non-object first
				// element, so callers get a two-element array of empty counts rather than null.
				String[] c_a_count=new String[2];
				JSONArray array = jsonObject.optJSONArray("data");
				if (array != null && array.optJSONObject(0) != null) {
					arc_count = array.optJSONObject(0).optString("arc_count","");
					comment_count = array.optJSONObject(0).optString("comment_count", "");	
				}
				c_a_count[0]=arc_count;
				c_a_count[1]=comment_count;
				return c_a_count;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
}
	
}
