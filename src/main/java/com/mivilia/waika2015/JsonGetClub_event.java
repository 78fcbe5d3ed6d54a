/*
 * Parses a response into one Club_Event from its data object: menu_data strings, an optional
 * YueQiu_Item list from list_data, then the event name, banners and rule text. A JSONException is
 * logged and turns into a null result, while NetWorkError is left for the caller.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetClub_event {
    public static Club_Event getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            Club_Event zoos=new Club_Event();
            JSONObject date = new JSONObject(json);
            JSONObject zoo=date.optJSONObject("data");

            zoos.menu_data = new ArrayList<>();
            JSONArray menu_data = zoo.optJSONArray("menu_data");
            // Copies each menu_data element as text; optString(i) turns numbers or objects into
            // their string form, so 3 becomes "3".
            for (int i = 0; i < menu_data.length(); i++) {
                String item = new String();
                item = menu_data.optString(i);
                zoos.menu_data.add(item);
            }
            // When list_data is absent, optString returns an empty string, so yueqiu_list stays
            // null rather than empty and callers must check for null.
            if (!tool.isStrEmpty(zoo.optString("list_data"))) {
                zoos.yueqiu_list = new ArrayList<>();
                JSONArray yueqiu_list = zoo.optJSONArray("list_data");

                for(int i=0;i<yueqiu_list.length();i++){
                    JSONObject yueqiu =  yueqiu_list.optJSONObject(i);
                    YueQiu_Item yueq=new YueQiu_Item();
                    // Each field falls back to an empty string when its key is absent.
                    yueq.field_uid=yueqiu.optString("field_uid","");
                    yueq.club_type=yueqiu.optString("club_type","");
                    yueq.field_name=yueqiu.optString("field_name","");
                    yueq.field_logo=yueqiu.optString("field_logo","");
                    yueq.renzheng_name=yueqiu.optString("renzheng_name","");
                    yueq.renzheng_pic=yueqiu.optString("renzheng_pic","");
                    zoos.yueqiu_list.add(yueq);
                }
            }
            zoos.event_name=zoo.optString("event_name","");
            // These three use the one-argument optString, which also defaults to an empty string.
            zoos.banner_top=zoo.optString("banner_top");
            zoos.banner_bottom=zoo.optString("banner_bottom");
            zoos.banner_bottom_url=zoo.optString("banner_bottom_url");
            zoos.rule_text=zoo.optString("rule_text","");
            return zoos;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
