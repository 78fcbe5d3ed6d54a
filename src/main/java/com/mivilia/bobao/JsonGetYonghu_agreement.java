package com.mivilia.bobao;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

//获取用户协议
public class JsonGetYonghu_agreement {
	/**
	 * @param input 返回json格式的字符串
	 * @return null表示 失败  有数据表示成功  返回String
	 * @throws NetWorkError 
	 */
	public static String getData(String input) throws NetWorkError{
			try {
				JsonGet.general(input);
				JSONObject jsonObject = new JSONObject(input);
				String agreement_content="";
				// optString is "" for a missing key, so the nested lookup only runs when "data" is
				// present.
				if(!tool.isStrEmpty(jsonObject.optString("data")))
				{
					// If "data" is a non-object value, dataOj is null and the content stays
					// empty.
					JSONObject dataOj=jsonObject.optJSONObject("data");
					if(dataOj!=null)
						agreement_content=dataOj.optString("agreement_content","");
				}
				return agreement_content;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
}
	
}
