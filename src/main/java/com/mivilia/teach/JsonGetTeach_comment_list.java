/*
 * Parses a comment list response into one Teach per comment, with cid, uid, author, message,
 * dateline and touxiang as text. Here the top-level data value is itself the array. Text that does
 * not parse yields null.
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

public class JsonGetTeach_comment_list {
    public static List<Teach> getData(String src) throws NetWorkError {
        try {
            JsonGet.general(src);
            JSONObject jsonObject;
            jsonObject = new JSONObject(src);
            List<Teach> list = new ArrayList<Teach>();
            // Unlike the nested parsers, data is the array itself rather than an object that wraps
            // it. Its text form is checked first, so an absent key returns the empty list.
            if (!tool.isStrEmpty(jsonObject.optString("data"))) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    Teach b = new Teach();
                    b.cid = item.optString("cid", "");
                    b.uid = item.optString("uid", "");
                    b.author = item.optString("author", "");
                    b.message = item.optString("message", "");
                    b.dateline = item.optString("dateline", "");
                    b.touxiang = item.optString("touxiang", "");
                    list.add(b);
                }
            }
            return list;
        } catch (JSONException exception) {
            exception.printStackTrace();
            // A null here means the text did not parse; an empty list means no comments.
            return null;
        }
    }
}
