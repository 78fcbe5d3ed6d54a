/*
 * Parses a response into a Tester whose own to_uid and event_id come from data, and whose
 * tester_list holds one Tester per list_data element with uid, realname, touxiang and yanzheng_id.
 * Unlike the other JsonGet parsers here, it declares no NetWorkError. A JSONException is logged
 * and yields null.
 */
package com.mivilia.waika2015;

import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Tester;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTesterList {
    public static Tester getData(String json) {

        try {
            JsonGet.general(json);

            JSONObject dat = new JSONObject(json);
            JSONObject date = dat.optJSONObject("data");
            Tester tester = new Tester();
            tester.to_uid = date.optString("to_uid");
            tester.event_id = date.optString("event_id");
            // Created before list_data is read, so the returned tester_list is never null.
            tester.tester_list = new ArrayList<>();
            // A missing list_data array is null and leaves the list empty.
            JSONArray tester_list = date.optJSONArray("list_data");
            for (int i = 0; tester_list != null && i < tester_list.length(); i++) {
                JSONObject activity_info = tester_list.optJSONObject(i);
                Tester tes=new Tester();
                tes.uid=activity_info.optString("uid");
                tes.realname=activity_info.optString("realname");
                tes.touxiang=activity_info.optString("touxiang");
                tes.yanzheng_id=activity_info.optString("yanzheng_id");
                tester.tester_list.add(tes);
            }

            return tester;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
