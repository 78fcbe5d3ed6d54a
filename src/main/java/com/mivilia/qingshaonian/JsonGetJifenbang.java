/*
 * Parses a response whose "data" array holds ad entries into Jifenbang beans and returns only the
 * first, with every string field defaulting to empty.
 */
package com.mivilia.qingshaonian;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJifenbang {
    public static Jifenbang getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            JSONObject json = new JSONObject(str);
            List<Jifenbang> list=new ArrayList<>();
            
            JSONArray jsonArr = json.optJSONArray("data");
            if (jsonArr != null) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject json_temp = jsonArr.optJSONObject(i);
                    Jifenbang bean = new Jifenbang();
                    
                    bean.ad_file = json_temp.optString("ad_file", "");
                    bean.ad_action_id = json_temp.optString("ad_action_id", "");
                    bean.ad_jifenbang_type = json_temp.optString("ad_jifenbang_type", "");
                    bean.ad_width = json_temp.optString("ad_width", "");
                    bean.ad_height = json_temp.optString("ad_height", "");
                    // Only "N", in any case, keeps the ad open; a missing key reads as "" and so
                    // sets the close flag to true.
                    if (json_temp.optString("ad_jifenbang_is_close").equalsIgnoreCase("N")) {
                        bean.ad_jifenbang_is_close = false;
                    } else {
                        bean.ad_jifenbang_is_close = true;
                    }
                    list.add(bean);
                }
            }
            // Later entries are parsed but dropped; a missing or empty "data" array yields null.
            if (list.isEmpty()) return null;
            return list.get(0);

        } catch (JSONException e) {
            // Malformed JSON is printed and falls through to the null return.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

}
