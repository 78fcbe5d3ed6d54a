/*
 * Parses a shared-question list response into a list of Teach objects, one for each entry of
 * data.list_data. Each carries ask_id, ask_title, ask_file, ask_video_pic, ask_addtime, name_text
 * and realname as text. If the list is absent, the result is an empty list; text that does not
 * parse gives null.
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

public class JsonGetTeach_ask_share_list {
    public static List<Teach> getData(String src) throws NetWorkError {
        try {
            JsonGet.general(src);
            JSONObject jsonObject = new JSONObject(src);
            jsonObject = jsonObject.optJSONObject("data");
            List<Teach> list = new ArrayList<Teach>();
            // The guard passes the text form of list_data to tool.isStrEmpty. When the key is
            // absent, optString hands that check an empty string.
            if (!tool.isStrEmpty(jsonObject.optString("list_data"))) {
                JSONArray jsonArray2 = jsonObject.optJSONArray("list_data");
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject item2 = jsonArray2.optJSONObject(i);
                    Teach teach = new Teach();
                    teach.ask_id = item2.optString("ask_id", "");
                    teach.ask_title = item2.optString("ask_title", "");
                    teach.ask_file = item2.optString("ask_file", "");
                    teach.ask_video_pic = item2.optString("ask_video_pic", "");
                    teach.ask_addtime = item2.optString("ask_addtime", "");
                    teach.name_text = item2.optString("name_text", "");
                    teach.realname = item2.optString("realname", "");
                    list.add(teach);
                }
            }
            return list;
        } catch (JSONException exception) {
            exception.printStackTrace();
            // Only the JSONObject constructor can throw here. Callers must tell this null apart
            // from an empty list.
            return null;
        }
    }
}
