/*
 * Returns the top-level integer error field after JsonGet.general checks the input; a missing or
 * unparsable field returns 0, indistinguishable from an actual 0.
 */
package com.mivilia.bobao;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/*注销*/
public class JsonGetZhuXiao {
	/**
	 * @param input 返回json格式的字符串
	 * @return 返回error字段的值  解析失败时返回0
	 * @throws NetWorkError 
	 */
	public static int getData(String input) throws NetWorkError{
			try {
				JsonGet.general(input);
				JSONObject jsonObject = new JSONObject(input);
				int code=0;
				code=jsonObject.getInt("error");
				return code;
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return 0;
}
	
}
