/*
 * Parses a data array into a Score whose score_list holds one Score per element, each with par,
 * baofen_id and uid; the outer Score sets nothing else. A JSONException is logged and returns
 * null.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Score;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetParList {
    public static Score get_data(String json) throws NetWorkError {
          try {
                JsonGet.general(json);

                JSONObject dat = new JSONObject(json);
                JSONArray jsonArray=dat.optJSONArray("data");
                Score score=new Score();
                score.score_list=new ArrayList<>();

                for (int i=0;i<jsonArray.length();i++){
                    Score scores=new Score();
                    JSONObject jo=jsonArray.getJSONObject(i);
                    JSONArray parjson=(JSONArray) jo.opt("par");
                    String line=parjson.toString();
                    // Strips the outer brackets and splits on commas: [4,3,5] prints as "[4,3,5]"
                    // and becomes 4, 3, 5. String elements keep their double quotes, [] yields one
                    // empty string, and Arrays.asList gives a fixed-size list.
                    List<String> score1= Arrays.asList(line.substring(1, line.length() - 1).split(","));
                    scores.par=score1;
                    scores.baofen_id=jo.optString("baofen_id");
                    // optInt gives 0 when uid is absent.
                    scores.uid=jo.optInt("uid");
                    score.score_list.add(scores);
                }
                return score;
          } catch (JSONException e) {
                          e.printStackTrace();
                          return null;
                 }
    }
}
