/*
 * Parses an expert list response into one Teach per expert, where the top-level data value is the
 * array. Each Teach gets uid, realname, touxiang, expert_level, user_club, answer_price and
 * answer_num as text. Prices and counts stay strings.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_expert_list {
    public static List<Teach> getData(String src) throws NetWorkError {
        try {
            JsonGet.general(src);
            JSONObject jsonObject;
            jsonObject = new JSONObject(src);
            List<Teach> list = new ArrayList<Teach>();
            // Same guard as the comment list: data is checked in its text form before it is read
            // as an array. An absent key therefore returns the empty list.
            if (!tool.isStrEmpty(jsonObject.optString("data"))) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    Teach b = new Teach();
                    b.uid = item.optString("uid", "");
                    b.realname = item.optString("realname", "");
                    b.touxiang = item.optString("touxiang", "");
                    b.expert_level = item.optString("expert_level", "");
                    b.user_club = item.optString("user_club", "");
                    b.answer_price = item.optString("answer_price", "");
                    b.answer_num = item.optString("answer_num", "");
                    list.add(b);
                }
            }
            return list;
        } catch (JSONException exception) {
            exception.printStackTrace();
            // Only reached when the JSONObject constructor rejects src, because every other read
            // uses an opt method.
            return null;
        }
    }
}
