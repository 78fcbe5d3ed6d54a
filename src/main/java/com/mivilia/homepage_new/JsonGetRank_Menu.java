/*
 * Parses a ranking menu response into an Event_menu, reusing the event menu types. Each object in
 * data.rank_list becomes an Event_menu_item with tag, name, id, action_text, sub_name and icon.
 * Banner width, height, banner and wap_url come straight from "data". Missing optional keys become
 * empty strings. A missing sub_name or icon, or a list entry that is not an object, makes the
 * whole call return null. JsonGet.general sees the raw string first, and a NetWorkError it throws
 * is passed to the caller.
 */
package com.mivilia.homepage_new;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行Menu
 */
public class JsonGetRank_Menu {

    /**
     * Returns a menu whose data_info is never null, or null after a JSON or null-pointer failure.
     */
    public static Event_menu getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject ret = new JSONObject(json);
            Event_menu event_menu=new Event_menu();
            //menu
            event_menu.data_info=new ArrayList<Event_menu_item>();

            JSONObject jd = ret.optJSONObject("data");
            // Without a "data" object, the result holds only the empty list and no banner fields.
            if(jd!=null){

                JSONArray ja = jd.optJSONArray("rank_list");
                if(ja!=null){
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        Event_menu_item event_meuu_item=new Event_menu_item();

                        event_meuu_item.tag=jo.optString("tag", "");
                        event_meuu_item.name=jo.optString("name", "");
                        event_meuu_item.id=jo.optString("id", "");
                        event_meuu_item.action_text = jo.optString("action_text", "");
                        // getString, unlike the optString calls above, throws when the key is
                        // absent, so one incomplete entry discards the whole menu.
                        event_meuu_item.sub_name = jo.getString("sub_name");
                        event_meuu_item.icon = jo.getString("icon");
                        event_menu.data_info.add(event_meuu_item);
                    }
                    Log.e("event_menu.data_info", event_menu.data_info.size()+"");
                }

                event_menu.banner_width = jd.optString("banner_width", "");
                event_menu.banner_height = jd.optString("banner_height", "");
                event_menu.banner = jd.optString("banner", "");
                // "banner" fills both banner and event_banner, so screens written for the event
                // menu find the image in event_banner too.
                event_menu.event_banner = jd.optString("banner", "");
                event_menu.wap_url = jd.optString("wap_url", "");
            }
            return event_menu;
        }  catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
