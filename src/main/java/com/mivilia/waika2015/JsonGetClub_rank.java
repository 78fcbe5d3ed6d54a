/*
 * Builds a ClubRank from a response's data object: club logo, banner fields, wap_url and a list of
 * UserRank groups, each holding its UserRankItem rows. When tool.isStrEmpty reports rank_list's
 * text as empty (an absent key reads as an empty string), every ClubRank field stays null. Log.e
 * writes the group count and each group name while parsing. A JSONException is logged and gives
 * null; NetWorkError goes to the caller.
 */
package com.mivilia.waika2015;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetClub_rank {

    public static ClubRank getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            ClubRank zoos=new ClubRank();
            JSONObject date = new JSONObject(json);
            JSONObject zoo=date.optJSONObject("data");
            // For example, data {"rank_list":[{"group_name":"A"}]} passes this check and yields
            // one UserRank named A with an empty sub_list.
            if (!tool.isStrEmpty(zoo.optString("rank_list"))) {
                zoos.club_logo=zoo.optString("club_logo","");
                zoos.banner_bottom = zoo.optString("banner_bottom","");
                zoos.banner_bottom_url=zoo.optString("banner_bottom_url","");
                zoos.wap_url=zoo.optString("wap_url","");

                zoos.rank_list = new ArrayList<>();
                JSONArray rank_list = zoo.optJSONArray("rank_list");

                Log.e("aaaaaaaaaaaa",""+rank_list.length());
                for(int i=0;i<rank_list.length();i++){
                    UserRank eventnew = new UserRank();
                    JSONObject rank =  rank_list.optJSONObject(i);
                    // rank_list on each UserRank is set to an empty list and nothing here adds to
                    // it; only sub_list receives rows.
                    eventnew.rank_list = new ArrayList<>();
                    JSONArray sub_list = rank.optJSONArray("sub_list");
                    eventnew.group_name=rank.optString("group_name","");
                    Log.e("eventnew.name_year",eventnew.group_name);
                    eventnew.sub_list=new ArrayList<>();
                    // A group with no sub_list array keeps an empty, non-null sub_list.
                    if (sub_list!=null) {
                        for (int j = 0; j < sub_list.length(); j++) {
                            JSONObject event = sub_list.optJSONObject(j);
                            UserRankItem eve=new UserRankItem();
                            // Every item field defaults to an empty string when its key is absent.
                            eve.uid=event.optString("uid","");
                            eve.realname=event.optString("realname","");
                            eve.sex=event.optString("sex","");
                            eve.ico=event.optString("ico","");
                            eve.best_scoring_avg=event.optString("best_scoring_avg","");
                            eve.scoring_avg=event.optString("scoring_avg","");
                            eve.events=event.optString("events","");
                            eve.true_order=event.optString("true_order","");
                            eve.order=event.optString("order","");
                            eventnew.sub_list.add(eve);

                        }
                    }
                    zoos.rank_list.add(eventnew);

                }
            }
            return zoos;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
