/*
 * Parses a server reply into a list of Zuji points summaries, one for each object in "list_data",
 * after passing the raw text to JsonGet.general. Only JSONException is caught here, so a
 * NetWorkError goes on to the caller.
 */
package com.mivilia.cover.zuji;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**   
 * 解析该用户的积分汇总信息
 *   
 */
public class JsonGetZuji {

	public static List<Zuji> getData(String json) throws NetWorkError {
		try { 
			JsonGet.general(json);
			JSONObject jo = new JSONObject(json) ;
			List<Zuji> list = new ArrayList<Zuji>();
			JSONArray ja = jo.optJSONArray("list_data") ;
			// A missing or non-array "list_data" gives an empty list rather than null; null is
			// returned when the text is not valid JSON.
			if(ja != null){
				for (int i = 0; i < ja.length(); i++) {
					jo = ja.optJSONObject(i) ;
					Zuji z = new Zuji() ;
					// Every key falls back to "", so no Zuji field is left null even when the
					// server leaves it out.
					z.total_jifen = jo.optString("total_jifen","");
					z.total_rank = jo.optString("total_rank","");
					z.week_jinbu = jo.optString("week_jinbu","");
					z.week_jinbu_jifen = jo.optString("week_jinbu_jifen","");
					z.youth_jifen = jo.optString("youth_jifen","");
					z.youth_jifen_rank = jo.optString("youth_jifen_rank","");
					z.dz_renzheng = jo.optString("dz_renzheng","");
					z.chengjika = jo.optString("chengjika","");
					z.peixun = jo.optString("peixun","");
					z.lianxichang = jo.optString("lianxichang","");
					z.coach_haoping = jo.optString("coach_haoping","");
					z.guansai = jo.optString("guansai","");
					z.others = jo.optString("others","");
					z.youth_pingjunjifen = jo.optString("youth_pingjunjifen","");
					z.jiangli_score = jo.optString("jiangli_score","");
					list.add(z); 
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	} 
}
