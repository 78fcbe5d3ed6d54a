/*
 * Parses a match-ranking response from its scorerank object into a Scorerank. Event fields and the
 * round count lun_num are read first. Each score_list entry then becomes a Score whose shibadong
 * list holds one display row. Finally, topic_list is handed to getWeiboList.getData. The row
 * layout depends on lun_num, so lun_num must be set before the loop.
 */
package com.mivilia.network.support;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Score;
import com.mivilia.vo.Scorerank;
import com.mivilia.weibo.getWeiboList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比赛排名结果
 * 
 */
public class JsonGetRank {

	public static Scorerank getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			Scorerank scorerank = new Scorerank();
			// Everything below reads from the scorerank object, not from the top level.
			JSONObject obj = new JSONObject(jsonString).optJSONObject("scorerank");
			scorerank.sid = obj.optInt("sid");
			scorerank.realname = obj.optString("realname");
			scorerank.lun = obj.optString("lun", "1");
			scorerank.event_id = obj.optInt("event_id");
			scorerank.event_picUrl = obj.optString("event_pic");
			scorerank.event_content = obj.optString("event_content");
			scorerank.event_is_baoming = obj.optString("event_is_baoming");
			scorerank.event_baoming_state = obj
					.optString("event_baoming_state");
			scorerank.event_baoming_pic = obj.optString("event_baoming_pic");
			scorerank.event_logo = obj.optString("event_logo");
			// lun_num defaults to 1 when absent. It decides whether the score_sub row layout can
			// apply and how many lun_ columns the other layout gets.
			scorerank.lun_num = obj.optInt("lun_num", 1);
			if (!tool.isStrEmpty(obj.optString("score_list"))) {
				scorerank.score_list = new ArrayList<Score>();
				JSONArray score_list_arr = obj.optJSONArray("score_list");
				for (int i = 0; i < score_list_arr.length(); i++) {
					JSONObject opt = score_list_arr.optJSONObject(i);
					Score score = new Score();
					score.id = opt.optInt("id");
					score.uid = opt.optInt("uid");
					// Double-quote characters are stripped from total_score here and from
					// today_score below.
					score.total_score = opt.optString("total_score", "0")
							.replace("\"", "");
					score.tianshu = opt.optString("tianshu");
					score.today_score = opt.optString("today_score").replace(
							"\"", "");
					score.score_status = opt.optString("score_status");
					score.username = opt.optString("username");
					score.order = opt.optString("order");
					// With one round and a score_sub value, the row is order, username, each
					// score_sub entry in turn, then total_score.
					if(scorerank.lun_num==1&&!tool.isStrEmpty(opt.optString("score_sub"))){
						score.shibadong=new ArrayList<String>();
						score.shibadong.add(score.order);
						score.shibadong.add(score.username);
						JSONArray score_sub = opt.optJSONArray("score_sub");
						// par is split on "|" and the pieces at indices 9, 19 and 20 are dropped.
						// For example, 21 pieces leave 18 entries.
						String par[]=opt.optString("par").split("\\|");
						score.par=new ArrayList<String>();
						for (int j = 0; j < par.length; j++) {
							if(j!=9&&j!=19&&j!=20){
								score.par.add(par[j]);
								Log.e(j+"",par[j]);
							}
							
						}
						for (int j = 0; j < score_sub.length(); j++) {

								score.shibadong.add(score_sub.optString(j));

						}
						score.shibadong.add(score.total_score);
					}else{
						// Otherwise the row is order, username, today_score, score_status,
						// zongbiaogan (default "0"), one lun_N value per round with literal "null"
						// text turned into "-", then zong_score. With lun_num 3 the row has 9
						// entries.
						score.shibadong=new ArrayList<String>();
						score.shibadong.add(score.order);
						score.shibadong.add(score.username);
						score.shibadong.add(score.today_score);
						score.shibadong.add(score.score_status);
						score.shibadong.add(opt.optString("zongbiaogan","0"));
						for (int j = 0; j < scorerank.lun_num; j++) {
							score.shibadong.add(opt.optString("lun_"+(j+1),"").replace("null", "-"));
						}
						score.shibadong.add(opt.optString("zong_score",""));
					}
					scorerank.score_list.add(score);
				}
			}
			scorerank.topic_list = getWeiboList.getData(obj, "topic_list");
			return scorerank;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
