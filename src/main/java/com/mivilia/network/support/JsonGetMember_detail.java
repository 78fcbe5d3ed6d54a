package com.mivilia.network.support;

import com.mivilia.network.NetWorkError;
import com.mivilia.tool.tool;
import com.mivilia.vo.Card;
import com.mivilia.vo.MemberDetail;
import com.mivilia.vo.User_info;
import com.mivilia.weibo.getWeiboList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员详情 接口
 * 
 */
public class JsonGetMember_detail {

	/**
	 * With no "detail_data" this returns a MemberDetail whose info, topic_list and card_info are
	 * never assigned. Returns null on malformed JSON.
	 */
	public static MemberDetail getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject obj = new JSONObject(jsonString);
			MemberDetail memberDetail = new MemberDetail();
			if (!tool.isStrEmpty(obj.optString("detail_data"))) {
				JSONObject obj1 = obj.optJSONObject("detail_data");
				memberDetail.info = new User_info();
				// Assumes "user_info" exists inside detail_data, or the field reads below throw
				// NullPointerException.
				JSONObject obj2 = obj1.optJSONObject("user_info");
				memberDetail.info.uid = obj2.optInt("uid");
				memberDetail.info.username = obj2.optString("username", "");
				memberDetail.info.guanzhu_num = obj2.optInt("guanzhu_num");
				// The JSON key is "fensi_num" while the field is fengsi_num, so keep both
				// spellings when renaming.
				memberDetail.info.fengsi_num = obj2.optInt("fensi_num");
				memberDetail.info.dongtai_num = obj2.optInt("dongtai_num");
				memberDetail.info.is_guanzhu = obj2.optInt("is_guanzhu");
				memberDetail.info.groupid = obj2.optInt("groupid");
				memberDetail.info.touxiangUrl = obj2.optString("touxiang", "");
				memberDetail.info.chadian = obj2.optString("chadian", "");
				memberDetail.info.msg_num = obj2.optInt("msg_num");
				memberDetail.info.content = obj2.optString("content", "");
				memberDetail.topic_list = getWeiboList.getData(obj1, "list_info");
				// card_info is always non-null once detail_data exists, and stays empty when
				// "score_list" is absent.
				memberDetail.card_info = new ArrayList<Card>();
				if (!tool.isStrEmpty(obj1.optString("score_list"))) {
					JSONArray score_list = obj1.optJSONArray("score_list");
					Card card;
					JSONObject obj3;
					for (int i = 0; i < score_list.length(); i++) {
						card = new Card();
						obj3 = score_list.optJSONObject(i);
						card.id = obj3.optInt("id");
						card.uid = obj3.optInt("uid");
						card.fuid = obj3.optInt("fuid");
						card.par = obj3.optString("par", "");
						card.score = obj3.optString("score", "");
						card.pars = obj3.optString("pars", "");
						card.total_score = obj3.optInt("total_score");
						card.dateline = obj3.optString("dateline", "");
						card.event_name = obj3.optString("event_name", "");
						card.iframe_url = obj3.optString("iframe_url", "");
						card.ndid = obj3.optString("ndid", "");
						card.event_logoUrl = obj3.optString("event_logo", "");
						memberDetail.card_info.add(card);
					}
				}
				if (!tool.isStrEmpty(obj1.optString("set_info"))) {
					JSONObject obj4 = obj1.optJSONObject("set_info");
					// is_toupiao is set only when "set_info" exists and holds "Y" in any case;
					// otherwise it is left unchanged.
					if (obj4.optString("is_toupiao", "").equalsIgnoreCase("Y")) {
						memberDetail.is_toupiao = true;
					}
				}

			}
			return memberDetail;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
