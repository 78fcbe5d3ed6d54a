/*
 * Turns an ad response into a list of Ad objects, in the order of the "data" array. Each element's
 * fields are copied by key: the two size fields are parsed as int and the two flags are read as
 * booleans. BidongGroupListActivity shows only the first ad in the result.
 */
package com.mivilia.game.bidong;

import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比洞广告的JSON数据解析
 */

public class JsonGetBidongAd {
    /**
     * Returns an empty list when "data" is empty and null on a JSON or number format error.
     */
    public static List<Ad> getData(String str) {
        try {
            JsonGet.general(str);
            JSONObject jPrimary = new JSONObject(str);
            List<Ad> list_father = new ArrayList<Ad>();
            // getString throws JSONException when "data" is absent, so a missing key gives null
            // rather than an empty list.
            if (!tool.isStrEmpty(jPrimary.getString("data"))) {
                // If "data" is present but not an array, jArr is null and length() throws
                // NullPointerException, which these catches do not handle.
                JSONArray jArr = jPrimary.optJSONArray("data");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject inner = jArr.optJSONObject(i);
                    Ad inner_data = new Ad();
                    inner_data.ad_file = inner.optString("ad_file");
                    // A missing or non-numeric width ends in NumberFormatException, which is
                    // caught below and fails the whole list with null.
                    inner_data.ad_width = Integer.parseInt(inner.optString("ad_width"));
                    inner_data.ad_height = Integer.parseInt(inner.optString("ad_height"));
                    inner_data.ad_action = inner.optString("ad_action");
                    inner_data.ad_action_id = inner.optString("ad_action_id");
                    inner_data.ad_action_text = inner.optString("ad_action_text");
                    // optBoolean gives false when the key is missing.
                    inner_data.ad_is_close = inner.optBoolean("ad_is_close");
                    inner_data.is_neice = inner.optBoolean("is_neice");
                    inner_data.ad_show_type = inner.optString("ad_show_type");
                    inner_data.jiance_code = inner.optString("jiance_code");

                    list_father.add(inner_data);
                }
            }
            return list_father;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }
}
