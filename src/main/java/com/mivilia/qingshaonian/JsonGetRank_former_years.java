/*
 * Maps every entry of the "data" array to a QingshaoFormer holding its year and rank name, each
 * defaulting to an empty string.
 */
package com.mivilia.qingshaonian;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetRank_former_years {
    public static List<QingshaoFormer> getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            JSONObject json = new JSONObject(str);
            List<QingshaoFormer> list=new ArrayList<>();
            
            JSONArray jsonArr = json.optJSONArray("data");
            if (jsonArr != null) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject json_temp = jsonArr.optJSONObject(i);
                    QingshaoFormer bean = new QingshaoFormer();
                    
                    bean.year = json_temp.optString("year", "");
                    bean.rnak_name = json_temp.optString("rnak_name", "");
                    list.add(bean);
                }
            }
            // An absent or empty "data" gives an empty list, while malformed JSON gives null, so
            // callers must handle both.
            return list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
