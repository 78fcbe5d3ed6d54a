/*
 * Parses the grouped ranking response into a GerenHole that carries only title, is_show_sex and
 * list. data.group_list becomes BidongGroup objects, and each group's "list" array becomes
 * BidongGroupItem rows whose string fields default to "". A missing array at either level gives an
 * empty list, but a malformed element or a missing "data" object makes the whole result null.
 */
package com.mivilia.game.bidong;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 毕东分组的数据解析
 */
public class JsonGetBidong_group {
    public static GerenHole getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            JSONObject jo = new JSONObject(str);
            GerenHole gerenhole = new GerenHole();
            // When "data" is absent or not an object, jo_data is null; the next call throws
            // NullPointerException, which is caught, and the method returns null.
            JSONObject jo_data = jo.optJSONObject("data");
            gerenhole.title = jo_data.optString("title", "");
            gerenhole.is_show_sex = jo_data.optString("is_show_sex", "");
            gerenhole.list = new ArrayList<BidongGroup>();
            // A missing group_list leaves gerenhole.list empty but not null.
            JSONArray jsonArray1 = jo_data.optJSONArray("group_list");
            if (jsonArray1 != null) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    // An element that is not an object comes back null, so reading from it throws
                    // and the whole parse ends in null.
                    JSONObject JSONObject2 = jsonArray1.optJSONObject(i);
                    BidongGroup bidongGroup = new BidongGroup();
                    bidongGroup.name = JSONObject2.optString("name", "");
                    bidongGroup.group_list = new ArrayList<BidongGroupItem>();
                    JSONArray jsonArray2 = JSONObject2.optJSONArray("list");
                    if (jsonArray2 != null) {
                        for (int z = 0; z < jsonArray2.length(); z++) {
                            JSONObject JSONObject3 = jsonArray2.optJSONObject(z);
                            BidongGroupItem bidongGroupData = new BidongGroupItem();
                            bidongGroupData.rank = JSONObject3.optString("rank", "");
                            bidongGroupData.name = JSONObject3.optString("name", "");
                            // optString's default makes the logged message non-null.
                            Log.e("item.name", bidongGroupData.name);
                            bidongGroupData.sheng = JSONObject3.optString("sheng", "");
                            bidongGroupData.he = JSONObject3.optString("he", "");
                            bidongGroupData.fu = JSONObject3.optString("fu", "");
                            bidongGroupData.total_score = JSONObject3.optString("total_score", "");
                            bidongGroupData.shengdong_num = JSONObject3.optString("shengdong_num", "");
                            bidongGroupData.fudong_num = JSONObject3.optString("fudong_num", "");
                            bidongGroupData.dong_score = JSONObject3.optString("dong_score", "");

                            bidongGroup.group_list.add(bidongGroupData);
                        }
                    }
                    gerenhole.list.add(bidongGroup);
                }
            }
            return gerenhole;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after one of the two caught exceptions.
        return null;
    }
}
