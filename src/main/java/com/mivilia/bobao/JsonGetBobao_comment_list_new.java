package com.mivilia.bobao;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 现评论列表
 * 
 */

public class JsonGetBobao_comment_list_new {
	/**
	 * Shared static listener; it must be set before getData succeeds, or the finish call throws
	 * NPE, which is caught and nothing is notified.
	 */
	static BoBaoGetListener lisetener;
	/**
	 * @param input
	 *            返回json格式的字符串
	 * @return 解析成功返回解析结果,失败返回null;解析完成后通过监听器通知
	 * @throws NetWorkError
	 */
	public static NewBoBao getData(String input, NewBoBao bobao_new)
			throws NetWorkError {

		try {
			JsonGet.general(input);
			// The passed-in object is replaced, so the caller never sees the parsed data through
			// its argument; results are returned to the caller after the listener is notified.
			bobao_new = new NewBoBao();
			JSONObject object = new JSONObject(input);
			// Strict getters: any missing key aborts parsing, and the listener is not called.
			JSONObject object2 = object.getJSONObject("data");
			JSONObject a_data = object2.getJSONObject("arc_data");
			JSONArray l_data = object2.getJSONArray("list_data");

			String comment_count = a_data.getString("comment_count");
			String arc_ding = a_data.getString("arc_ding");
			bobao_new.comment_count = comment_count;
			bobao_new.arc_ding = arc_ding;
			for (int i = 0; i < l_data.length(); i++) {
				JSONObject temp = l_data.getJSONObject(i);
				CommentPerson cp = new CommentPerson();
				cp.comment_content = temp.getString("comment_content");
				cp.comment_time = temp.getString("comment_time");
				cp.touxiang = temp.getString("touxiang");
				cp.realname = temp.getString("realname");
				bobao_new.list_data.add(cp);

			}
			lisetener.finish();
			return bobao_new;
		
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// Null on failure.
		return null;
	}

	public static void setBoBaoGetListener(BoBaoGetListener bobaolistener) {
		lisetener = bobaolistener;
	}
}
