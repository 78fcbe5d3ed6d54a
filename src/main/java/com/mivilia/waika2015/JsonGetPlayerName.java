/*
 * Reads one player from a response's data object into a Score, setting name from realname plus
 * baofen_id and uid; other Score fields keep their defaults. Missing strings read as empty and a
 * missing uid as 0, while a JSONException is logged and yields null.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Score;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPlayerName {

    public static Score getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject date = new JSONObject(json);
            JSONObject zoo = date.optJSONObject("data");
            Score score=new Score();
          score.name=zoo.optString("realname");
          score.baofen_id=zoo.optString("baofen_id");
          score.uid=zoo.optInt("uid");
            return score;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
