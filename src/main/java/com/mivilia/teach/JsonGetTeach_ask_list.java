/*
 * Parses a question-list response into one Teach. The Teach holds user_money and user_endtime from
 * data.user_info, plus one Ask_line in ask_list for each entry of data.list_data. Missing text
 * fields default to empty strings, and text that does not parse yields null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_ask_list {
    public static Teach getData(String src) throws NetWorkError {
        try {

            JsonGet.general(src);
            Teach teach;
            teach = new Teach();
            JSONObject jsonObject = new JSONObject(src);
            // jsonObject is rebound to data; user_info and list_data are both read at this level.
            jsonObject = jsonObject.optJSONObject("data");

            JSONObject item1 = jsonObject.optJSONObject("user_info");
            teach.user_money = item1.optString("user_money", "");
            teach.user_endtime = item1.optString("user_endtime", "");

            // Created before the lookup, so ask_list is empty, not null, when list_data is missing
            // or is not an array.
            teach.ask_list = new ArrayList<Ask_line>();
            JSONArray jsonArray2 = jsonObject.optJSONArray("list_data");
            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject item2 = jsonArray2.optJSONObject(i);
                    Ask_line line = new Ask_line();
                    line.ask_id = item2.optString("ask_id", "");
                    line.ask_title = item2.optString("ask_title", "");
                    line.ask_file = item2.optString("ask_file", "");
                    line.ask_video_pic = item2.optString("ask_video_pic", "");
                    line.ask_addtime = item2.optString("ask_addtime", "");
                    line.is_show_read = item2.optString("is_show_read", "");
                    // ask_pay_money is copied as text; no number conversion happens here.
                    line.ask_pay_money = item2.optString("ask_pay_money", "");
                    line.is_show_pic = item2.optString("is_show_pic", "");
                    line.realname = item2.optString("realname", "");
                    teach.ask_list.add(line);
                }
            }
            return teach;
        } catch (JSONException exception) {
            // The reads above use opt methods, so this path is reached when src does not parse as
            // a JSON object.
            exception.printStackTrace();
            return null;
        }
    }
}
