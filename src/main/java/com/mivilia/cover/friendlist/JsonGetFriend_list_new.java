/*
 * Parses a reply whose "data" is a flat array of people into Friend objects in server order, with
 * no section header rows. Missing fields become empty strings, and is_guanzhu is kept as its raw
 * text rather than turned into hasFocus.
 */
package com.mivilia.cover.friendlist;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFriend_list_new {

    public static List<Friend> getData(String data) throws NetWorkError {
        List<Friend> list = null;
        try {
            // As in the sectioned parser, a JSON or null-pointer failure returns null, and a reply
            // with no "data" array returns an empty list.
            JsonGet.general(data);
            JSONObject obj = new JSONObject(data);
            list = new ArrayList<Friend>();
            JSONArray arr = obj.optJSONArray("data");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // A non-object element gives null here, and the resulting NullPointerException
                    // makes the whole call return null, not a partial list.
                    JSONObject temp = arr.optJSONObject(i);
                    Friend friend = new Friend();
                    friend.uid = temp.optString("uid", "");
                    friend.friend_uid = temp.optString("friend_uid", "");
                    friend.friend_realname = temp.optString("friend_realname", "");
                    friend.friend_touxiang = temp.optString("friend_touxiang", "");
                    friend.user_type_name = temp.optString("user_type_name", "");
                    friend.is_guanzhu = temp.optString("is_guanzhu", "");
                    friend.space_action = temp.optString("space_action", "");
                    friend.space_action_id = temp.optString("space_action_id", "");
                    friend.space_action_text = temp.optString("space_action_text", "");
                    list.add(friend);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

}
