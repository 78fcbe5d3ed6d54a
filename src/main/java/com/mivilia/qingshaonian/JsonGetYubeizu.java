/*
 * Fills a Jifenbang with a page name, two links, a bottom ad and a ranked list of QingshaoYubeizu
 * entries read from the "data" object. The ad fields of Jifenbang stay at their defaults here, so
 * which fields are set depends on which parser built the bean.
 */
package com.mivilia.qingshaonian;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetYubeizu {
    public static Jifenbang getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            Jifenbang bean = new Jifenbang();
            JSONObject json = new JSONObject(str);
            // A missing "data" makes json_temp null.
            JSONObject json_temp = json.optJSONObject("data");
            // A missing "data" or an empty "rank_list" returns a bean with only defaults and yubeizu_list unset.
            if (json_temp == null || tool.isStrEmpty(json_temp.optString("rank_list"))) return bean;
            // Top-level strings default to empty when absent.
            bean.name=json_temp.optString("name","");
            bean.wap_url=json_temp.optString("wap_url","");
            bean.wap_url_logo=json_temp.optString("wap_url_logo","");
            bean.bottom_ad=json_temp.optString("bottom_ad","");
            bean.bottom_ad_url=json_temp.optString("bottom_ad_url","");
            JSONArray json_rank_list = json_temp.optJSONArray("rank_list");
            // Logs the entry count at error level under a fixed tag on each parse that reaches
            // here.
            Log.e("yubeizuJsonGet_Size",""+json_rank_list.length());
            // yubeizu_list is created only past the early return, so a null list means there was
            // no ranking data.
            bean.yubeizu_list=new ArrayList<>();
            for (int i = 0; i < json_rank_list.length(); i++) {
                // json_temp is reused for each ranking entry; every field read from it is a string
                // defaulting to empty, uid included.
                json_temp=json_rank_list.optJSONObject(i);
                QingshaoYubeizu bean_temp=new QingshaoYubeizu();
                bean_temp.rank_order=json_temp.optString("rank_order","");
                bean_temp.realname=json_temp.optString("realname","");
                bean_temp.event_score=json_temp.optString("event_score","");
                bean_temp.mivilia_score=json_temp.optString("mivilia_score","");
                bean_temp.total_score=json_temp.optString("total_score","");
                bean_temp.uid=json_temp.optString("uid","");
                bean.yubeizu_list.add(bean_temp);
            }
            return bean;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON yields null, distinct from the defaults-only bean returned when "data" is
        // missing.
        return null;
    }

}
