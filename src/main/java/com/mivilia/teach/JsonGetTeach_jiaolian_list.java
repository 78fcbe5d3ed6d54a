/*
 * Parses a list response into one Teach. Its title comes from data.title, and its
 * youxiu_jiaolian_list holds one Teach per entry of data.list_data. Each entry gets uid, touxiang,
 * realname, level_name, level_value, jiaoxue_name, jiaoxue_value and jigou_name as text. The list
 * is created before the guard, so it is empty rather than null when list_data is absent. Text that
 * does not parse gives null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_jiaolian_list {
    public static Teach getData(String src) throws NetWorkError {
        try {
            JsonGet.general(src);
            JSONObject jsonObject;
            jsonObject = new JSONObject(src);
            Teach b = new Teach();
            // The root stays in jsonObject while data is held in jsonObject2; title and list_data
            // are both read from data.
            JSONObject jsonObject2 = jsonObject.optJSONObject("data");
            b.title = jsonObject2.optString("title", "");
            b.youxiu_jiaolian_list = new ArrayList<Teach>();
            // The array is read only when the text form of list_data passes tool.isStrEmpty. An
            // absent key reaches that check as an empty string.
            if (!tool.isStrEmpty(jsonObject2.optString("list_data"))) {
                JSONArray list_data_jiaolian = jsonObject2.optJSONArray("list_data");
                for (int i = 0; i < list_data_jiaolian.length(); i++) {
                    JSONObject item = list_data_jiaolian.optJSONObject(i);
                    // Each row is its own Teach, nested inside the Teach that is returned.
                    Teach teach = new Teach();
                    teach.uid = item.optString("uid", "");
                    teach.touxiang = item.optString("touxiang", "");
                    teach.realname = item.optString("realname", "");
                    teach.level_name = item.optString("level_name", "");
                    teach.level_value = item.optString("level_value", "");
                    teach.jiaoxue_name = item.optString("jiaoxue_name", "");
                    teach.jiaoxue_value = item.optString("jiaoxue_value", "");
                    teach.jigou_name = item.optString("jigou_name", "");

                    b.youxiu_jiaolian_list.add(teach);
                }
            }
            return b;
        } catch (JSONException exception) {
            exception.printStackTrace();
            // A null here signals text that the JSONObject constructor rejected, which differs
            // from a Teach with an empty list.
            return null;
        }
    }
}
