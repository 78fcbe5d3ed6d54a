/*
 * Reads the "data" array of a title response into Qingshao_title beans and hands back only the
 * first, or null when there are none.
 */
package com.mivilia.qingshaonian;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQingshaonian_title {
    public static Qingshao_title getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            JSONObject json = new JSONObject(str);
            List<Qingshao_title> list=new ArrayList<>();
            
            JSONArray jsonArr = json.optJSONArray("data");
            if (jsonArr != null) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject json_temp = jsonArr.optJSONObject(i);
                    Qingshao_title bean = new Qingshao_title();
                    
                    bean.title = json_temp.optString("title", "");
                    bean.title_top = json_temp.optString("title_top", "");
                    // task_is_show turns true only for "Y" in any case; anything else leaves it as
                    // initialised.
                    if (json_temp.optString("task_is_show").equalsIgnoreCase("Y")){
                        bean.task_is_show=true;
                    }
                    list.add(bean);
                }
            }
            // Entries after the first are parsed and dropped; an empty or absent array, like
            // malformed JSON, gives null.
            if (list.isEmpty()) return null;
            return list.get(0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
