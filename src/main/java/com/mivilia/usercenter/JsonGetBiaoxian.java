/*
 * Parses a response into one Medal: the uid from data.user_data, then two optional arrays under
 * data. "biaoxian_data" supplies name, niandu and total, and "tongji_data" supplies name, score
 * and rank. Both are mapped into Biaoxian beans. JsonGet.general runs first and its NetWorkError
 * passes through; invalid JSON returns null.
 */
package com.mivilia.usercenter;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetBiaoxian {
    public static Medal getData(String n) throws NetWorkError  {
        try {
            try {
                // 网络异常
                JsonGet.general(n);
            } catch (NetWorkError e) {
                throw e;
            }
            JSONObject jb = new JSONObject(n);
            Medal medal = new Medal();
            JSONObject data = jb.optJSONObject("data");
            // The response must contain a data object holding a user_data object, since both are
            // read without a null check.
            JSONObject user_data =  data.optJSONObject("user_data");
            medal.uid = user_data.optString("uid", "");
            Log.e("uid_JSONGET", medal.uid);

            // The biaoxian list is built only when tool.isStrEmpty rejects the raw value of
            // biaoxian_data. Otherwise medal.biaoxian keeps whatever Medal sets by default.
            if (!tool.isStrEmpty(data.optString("biaoxian_data"))) {
                medal.biaoxian = new ArrayList<Biaoxian>();
                JSONArray biaoxian_data_list = data.optJSONArray("biaoxian_data");

                // When biaoxian_data is present it must be an array, because optJSONArray returns
                // null for any other type.
                for (int j = 0; j < biaoxian_data_list.length(); j++) {
                    JSONObject biaoxian_data_json = biaoxian_data_list.optJSONObject(j);
                    Biaoxian biaoxian_bean = new Biaoxian();
                    biaoxian_bean.name = biaoxian_data_json.optString("name");
                    biaoxian_bean.niandu = biaoxian_data_json.optString("niandu");
                    biaoxian_bean.total = biaoxian_data_json.optString("total");

                    medal.biaoxian.add(biaoxian_bean);
                }
                Log.e("medal.biaoxian", medal.biaoxian.size() + "");
            }

            // tongji_data reuses the Biaoxian type but fills score and rank instead of niandu and
            // total, so readers must use the fields that match the list.
            if (!tool.isStrEmpty(data.optString("tongji_data"))) {
                medal.tongji_data = new ArrayList<>();
                JSONArray tongji_data_list = data.optJSONArray("tongji_data");
                for (int j = 0; j < tongji_data_list.length(); j++) {
                    JSONObject tongji_data_json = tongji_data_list.optJSONObject(j);
                    Biaoxian biaoxian1_bean = new Biaoxian();
                    biaoxian1_bean.name = tongji_data_json.optString("name");
                    biaoxian1_bean.score = tongji_data_json.optString("score");
                    biaoxian1_bean.rank = tongji_data_json.optString("rank");

                    medal.tongji_data.add(biaoxian1_bean);
                }
                Log.e("medal.tongji_data", medal.tongji_data.size()+"");
            }

            return medal;
        } catch (JSONException e) {
            e.printStackTrace();
        }return null;
    }

}
