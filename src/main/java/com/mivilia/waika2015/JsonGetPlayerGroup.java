/*
 * Returns data.club_event_user_id from a response as a string, an empty string when the key is
 * absent, or null after a logged JSONException.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPlayerGroup {

    public static String get_data(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject date = new JSONObject(json);
            JSONObject zoo = date.optJSONObject("data");
            String group_id = zoo.optString("club_event_user_id");

        return group_id;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
