/*
 * Extracts data.jifenyuan_id from a response string. A missing or non-object data makes
 * getJSONObject throw, which is logged and returns null; a missing id inside data returns an empty
 * string.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJiFen_id {
    public static String getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject date = new JSONObject(json);
            return date.getJSONObject("data").optString("jifenyuan_id");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
