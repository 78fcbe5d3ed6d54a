/*
 * Parses an event category response into an Event_menu. Each object in data.cate_list becomes an
 * Event_menu_item with tag, name, id, event_ing, sub_name and icon, and the banner size, banner
 * and wap_url come from "data" itself. Missing optional keys become empty strings. A missing
 * sub_name or icon, or a list entry that is not an object, makes the whole call return null.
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
 * 活动分类
 */
public class JsonGetEvent_cate {

    public static Event_menu getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject ret = new JSONObject(json);
            Event_menu event_menu=new Event_menu();
            //menu
            event_menu.data_info=new ArrayList<Event_menu_item>();

            JSONObject jd = ret.optJSONObject("data");
            if(jd!=null){

                JSONArray ja = jd.optJSONArray("cate_list");
                if(ja!=null){
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.optJSONObject(i);
                    Event_menu_item event_meuu_item=new Event_menu_item();

                    event_meuu_item.tag=jo.optString("tag", "");
                    event_meuu_item.name=jo.optString("name", "");
                    event_meuu_item.id=jo.optString("id", "");
                    // optString without a default yields "" when the key is absent.
                    event_meuu_item.event_ing = jo.optString("event_ing");
                    // getString throws a JSONException when sub_name or icon is absent, which
                    // abandons every item and returns null.
                    event_meuu_item.sub_name = jo.getString("sub_name");
                    event_meuu_item.icon = jo.getString("icon");
                    event_menu.data_info.add(event_meuu_item);
                }
                Log.e("event_menu.data_info", event_menu.data_info.size()+"");
            }

               event_menu.banner_width = jd.optString("banner_width", "");
               event_menu.banner_height = jd.optString("banner_height", "");
               event_menu.banner = jd.optString("banner", "");
                // The same "banner" value is stored in both banner and event_banner, so code
                // reading either field sees it.
                event_menu.event_banner = jd.optString("banner", "");
                event_menu.wap_url = jd.optString("wap_url", "");
            }
            return event_menu;
        }  catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        // Reached after a JSONException or NullPointerException. A NetWorkError from
        // JsonGet.general is not caught and reaches the caller instead.
        return null;
    }
}
