/*
 * Parses a member-detail response into a MemberDetail. From detail_data it reads the user_info
 * profile and counters, hands list_info to getWeiboList.getData for the topic list, turns
 * score_list into Card objects and reads is_toupiao from set_info. Without detail_data, the
 * MemberDetail comes back with none of these set. JsonGet.general runs on the raw text before any
 * parsing.
 */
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

	public static MemberDetail getData(String jsonString) throws NetWorkError {
		try {
			JsonGet.general(jsonString);
			JSONObject obj = new JSONObject(jsonString);
			MemberDetail memberDetail = new MemberDetail();
			if (!tool.isStrEmpty(obj.optString("detail_data"))) {
				JSONObject detailData = obj.optJSONObject("detail_data");
				memberDetail.info = new User_info();
				// user_info is read without a presence check, so detail_data is expected to carry
				// it whenever detail_data itself is present.
				JSONObject userInfo = detailData.optJSONObject("user_info");
				memberDetail.info.uid = userInfo.optInt("uid");
				memberDetail.info.username = userInfo.optString("username", "");
				memberDetail.info.guanzhu_num = userInfo.optInt("guanzhu_num");
				// The fensi_num key feeds the fengsi_num field.
				memberDetail.info.fengsi_num = userInfo.optInt("fensi_num");
				memberDetail.info.dongtai_num = userInfo.optInt("dongtai_num");
				memberDetail.info.is_guanzhu = userInfo.optInt("is_guanzhu");
				memberDetail.info.groupid = userInfo.optInt("groupid");
				memberDetail.info.touxiangUrl = userInfo.optString("touxiang", "");
				memberDetail.info.chadian = userInfo.optString("chadian", "");
				memberDetail.info.msg_num = userInfo.optInt("msg_num");
				memberDetail.info.content = userInfo.optString("content", "");
				memberDetail.topic_list = getWeiboList.getData(detailData, "list_info");
				// card_info is created even when score_list is missing, so a filled detail always
				// has a list here, possibly an empty one, rather than null.
				memberDetail.card_info = new ArrayList<Card>();
				if (!tool.isStrEmpty(detailData.optString("score_list"))) {
					JSONArray score_list = detailData.optJSONArray("score_list");
					Card card;
					JSONObject scoreItem;
					for (int i = 0; i < score_list.length(); i++) {
						card = new Card();
						scoreItem = score_list.optJSONObject(i);
						card.id = scoreItem.optInt("id");
						card.uid = scoreItem.optInt("uid");
						card.fuid = scoreItem.optInt("fuid");
						card.par = scoreItem.optString("par", "");
						card.score = scoreItem.optString("score", "");
						card.pars = scoreItem.optString("pars", "");
						card.total_score = scoreItem.optInt("total_score");
						card.dateline = scoreItem.optString("dateline", "");
						card.event_name = scoreItem.optString("event_name", "");
						card.iframe_url = scoreItem.optString("iframe_url", "");
						card.ndid = scoreItem.optString("ndid", "");
						card.event_logoUrl = scoreItem.optString("event_logo", "");
						memberDetail.card_info.add(card);
					}
				}
				if (!tool.isStrEmpty(detailData.optString("set_info"))) {
					JSONObject setInfo = detailData.optJSONObject("set_info");
					// is_toupiao becomes true only for "Y" in any case; a missing set_info or any
					// other value leaves it untouched.
					if (setInfo.optString("is_toupiao", "").equalsIgnoreCase("Y")) {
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
