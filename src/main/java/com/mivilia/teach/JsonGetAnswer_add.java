/*
 * Parses a server response into a Teach. message and error come from JsonGet.general, and id and
 * type come from an optional "data" object. Malformed JSON makes the method return null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAnswer_add {
	public static Teach getData(String passage) throws NetWorkError{
		try {
			NetWorkError error = JsonGet.general(passage);	
			Teach teach = new Teach();
			teach.message = error.message;
			teach.error =  error.error;
			JSONObject person = new JSONObject(passage);
			//data里的数据
			if (person.has("data")) {
				// optJSONObject returns null when "data" is not an object, which leaves id and
				// type unset. Missing keys give "".
				JSONObject objectOfUser = person.optJSONObject("data");
				if (objectOfUser != null) {
					teach.id = objectOfUser.optString("id", "");
					teach.type = objectOfUser.optString("type", "");
				}
			}
			return teach;
		} catch (JSONException e){
			e.printStackTrace();
		}
		return null;
	}
}
