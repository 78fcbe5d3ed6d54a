/*
 * Parses a score-live response string into one Scorerank. The "scorerank" object supplies event
 * settings, round counts and share and media URLs. Each entry of its "score_list" array is
 * expanded three ways: a leaderboard row in sl, a per-round totals row in st, and one
 * Scorelive_Round per round slot in the r grid, indexed as r[round][player]. Most missing text
 * fields become "" or "-", so screens reading the result get placeholders rather than nulls. The
 * result is null when the "scorerank" object is absent or a JSONException is raised.
 */
package com.mivilia.game.scorelive;

import com.mivilia.bean.FenZhanParList;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.weibo.getWeiboList;
import com.module.user_space.model.ClubListItBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetRank {
	public static Scorerank getData(String result) throws NetWorkError {
		try {
			// JsonGet.general gets the raw text before it is parsed here; a JSONException from it
			// or from any later step is caught below and yields null.
			JsonGet.general(result);
			JSONObject jo = new JSONObject(result);

			jo = jo.optJSONObject("scorerank");
			if (jo == null)
				return null;
			Scorerank sr = new Scorerank();
			sr.lun_go_text = jo.optString("lun_go_text", "");
			sr.lun_go_action = jo.optString("lun_go_action", "");

			sr.lun_go_value = jo.optString("lun_go_value", "");
			sr.lun_go_logo = jo.optString("lun_go_logo", "");

			sr.bobao_id = jo.optString("bobao_id", "");

			sr.event_banner = jo.optString("event_banner");
			sr.sid = jo.optInt("sid");
			sr.realname = jo.optString("realname");
			sr.lun = jo.optString("lun", "1");
			sr.event_id = jo.optInt("event_id");
			sr.event_fenzhan_id = jo.optInt("event_fenzhan_id");
			sr.event_picUrl = jo.optString("event_pic");
			sr.event_content = jo.optString("event_content");
			sr.event_is_baoming = jo.optString("event_is_baoming");

			sr.event_baoming_state = jo.optInt("event_baoming_state", 0);
			sr.event_baoming_pic = jo.optString("event_baoming_pic");

			sr.event_logo = jo.optString("event_logo");
			sr.view_num = jo.optString("view_num", "");
			sr.shuju_baogao_url = jo.optString("shuju_baogao_url", "");
			sr.intro = jo.optString("intro", "");
			sr.lun_ing = jo.optInt("lun_ing", 1);
			// The round count falls back to 8 when absent and is forced to 8 when outside 1..8, so
			// a value of 0 or 12 both become 8.
			sr.lun_num = jo.optInt("event_lun_num", 8);
			if (sr.lun_num < 1 || sr.lun_num > 8) {
				// 默认8
				sr.lun_num = 8;
			}
			// Score viewing is on unless the field is exactly "N" in any case; a missing field
			// reads as "" and so gives true.
			if (jo.optString("event_is_viewscore").equalsIgnoreCase("N")) {
				sr.event_is_viewscore = false;
			} else {
				sr.event_is_viewscore = true;
			}
			
			// Only "Y" sets these flags; any other value leaves whatever Scorerank starts with.
			if (jo.optString("event_is_start","").equalsIgnoreCase("Y")) {
				sr.event_is_start = true;
			}
			if (jo.optString("event_is_sex","").equalsIgnoreCase("Y")) {
				sr.event_is_sex = true;
			}
			
			sr.topic_id = jo.optString("topic_id", "");
			sr.is_show_fenzu = jo.optString("is_show_fenzu", "");
			
			//球场每洞杆数
			if (!tool.isStrEmpty(jo.optString("fenzhan_par_list"))) {
				// The string check rejects a missing or empty field, and optJSONArray returns null
				// when the value is not an array, so fenzhan_par_list stays unset in both cases.
				// Each entry keeps only its "par" text, "-" when absent.
				JSONArray ja = jo.optJSONArray("fenzhan_par_list");
				if (ja != null) {
					sr.fenzhan_par_list = new ArrayList<FenZhanParList>();
					for (int i = 0; i < ja.length(); i++) {
						JSONObject json = ja.optJSONObject(i);
						FenZhanParList item = new FenZhanParList();
						item.par = json.optString("par", "-");
						sr.fenzhan_par_list.add(item);
					}
				}
			}
			
			

			// st is created even when score_list is missing, so callers get a list either way,
			// while sl stays unset unless score_list is non-empty.
			sr.st = new ArrayList<Scorelive_Total>();
			if (!tool.isStrEmpty(jo.optString("score_list"))) {
				sr.sl = new ArrayList<Scorelive_Leaderboard>();
				// If score_list is present but not an array, sl_array is null and no rows are
				// added.
				JSONArray sl_array = jo.optJSONArray("score_list");
				for (int i = 0; sl_array != null && i < sl_array.length(); i++) {

					JSONObject o = sl_array.optJSONObject(i);
					Scorelive_Leaderboard sl = new Scorelive_Leaderboard();

					sl.jiadong_status = o.optInt("jiadong_status");

					sl.order = stringTool.fallback(o.optString("order"), "-");
					sl.username = o.optString("username");
					sl.pars = stringTool.fallback(o.optString("ju_par_total"),
							"-");
					sl.score_status = stringTool.fallback(
							o.optString("score_status"), "F*");

					sl.total_score = stringTool.fallback(
							o.optString("total_score"), "-");
					sl.uid = o.optInt("uid");
					sl.jigou_uid = o.optString("jigou_uid", "");
					sl.country_icoUrl = o.optString("country_ico", "");
					sl.zanzhu_ico = o.optString("zanzhu_ico", ""); // 赞助ico
					sl.event_user_id = o.optString("event_user_id", "");
					sl.jigou_space_action = o.optString("jigou_space_action",
							"");
					sl.jigou_space_action_id = o.optString(
							"jigou_space_action_id", "");
					sl.jigou_space_action_text = o.optString(
							"jigou_space_action_text", "");
					// Club entries are mapped with Gson. A failure on one entry ends the club loop
					// for this player, but clubs already added are kept and the player row is
					// still added.
					try {
						JSONArray jigou_list_jsonarray = o
								.optJSONArray("jigou_list");
						if (jigou_list_jsonarray != null) {
							sl.jigou_list = new ArrayList<ClubListItBean>();
							for (int j = 0; j < jigou_list_jsonarray.length(); j++) {

								JSONObject jsonObject = jigou_list_jsonarray
										.getJSONObject(j);
								ClubListItBean itembean = GsonUtils.getGson()
										.fromJson(jsonObject.toString(),
												ClubListItBean.class);
								sl.jigou_list.add(itembean);
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					sr.sl.add(sl);

					// The totals row reuses the leaderboard's order, name, status and total, and
					// reads lun_1 to lun_8 separately into r1..r8.
					Scorelive_Total st = new Scorelive_Total();
					st.jiadong = sl.jiadong_status;
					st.order = sl.order;
					st.username = sl.username;
					st.score_status = sl.score_status;
					st.pars = stringTool.fallback(o.optString("ju_par_total"),
							"-");
					st.r1 = stringTool.fallback(o.optString("lun_1"), "-");
					st.r2 = stringTool.fallback(o.optString("lun_2"), "-");
					st.r3 = stringTool.fallback(o.optString("lun_3"), "-");
					st.r4 = stringTool.fallback(o.optString("lun_4"), "-");
					st.r5 = stringTool.fallback(o.optString("lun_5"), "-");
					st.r6 = stringTool.fallback(o.optString("lun_6"), "-");
					st.r7 = stringTool.fallback(o.optString("lun_7"), "-");
					st.r8 = stringTool.fallback(o.optString("lun_8"), "-");
					st.total_score = sl.total_score;
					st.uid = sl.uid;
					st.country_icoUrl = sl.country_icoUrl;
					sr.st.add(st);

					// 每一轮的数据
					for (int j = 0; j < sr.r.length; j++) {
						if (sr.r[j] == null)
							sr.r[j] = new Scorelive_Round[sl_array.length()];
						if (sr.r[j][i] == null)
							sr.r[j][i] = new Scorelive_Round();

						sr.r[j][i].jiadong = sl.jiadong_status;
						sr.r[j][i].order = sl.order;
						sr.r[j][i].usernmae = sl.username;
						sr.r[j][i].event_user_id = sl.event_user_id;

						// 每轮的成绩
						JSONArray lun_score = o.optJSONArray("score_" + (j + 1));

						for (int k = 0; k < sr.r[j][i].score.length; k++) {

							if (lun_score == null || k >= lun_score.length())
								sr.r[j][i].score[k] = "-";
							else {
								sr.r[j][i].score[k] = stringTool.fallback(
										lun_score.optString(k), "-");
							}
						}
						// 每轮成绩的颜色
						JSONArray color_score = o.optJSONArray("color_"
								+ (j + 1));

						// Colour slots missing from color_N are set to 0.
						for (int k = 0; k < sr.r[j][i].color.length; k++) {

							if (color_score == null
									|| k >= color_score.length())
								sr.r[j][i].color[k] = 0;
							else {
								sr.r[j][i].color[k] = color_score.optInt(k);
							}
						}

						// 每轮的杆数
						sr.r[j][i].lun_score = stringTool.fallback(
								o.optString("ju_par_" + (j + 1)), "-");
						// 总杆数
						sr.r[j][i].total = o.optString("ju_par_total");

						sr.r[j][i].uid = sl.uid;
						sr.r[j][i].par = o.optString("par");
						sr.r[j][i].country_icoUrl = sl.country_icoUrl;
					}

					// 没有 score_1 而有 score_sub 时，用 score_sub 填第一轮
					if (tool.isStrEmpty(o.optString("score_1"))
							&& !tool.isStrEmpty(o.optString("score_sub"))) {
						if (sr.r[0] == null)
							sr.r[0] = new Scorelive_Round[sl_array.length()];
						if (sr.r[0][i] == null)
							sr.r[0][i] = new Scorelive_Round();

						sr.r[0][i].order = sl.order;
						sr.r[0][i].usernmae = sl.username;

						// This overwrites every first-round score slot written by the loop above,
						// including its "-" padding. It leaves that row's colours, uid and totals
						// as they were set there.
						JSONArray lun_score = o.optJSONArray("score_sub");

						for (int k = 0; k < sr.r[0][i].score.length; k++) {

							if (lun_score == null || k >= lun_score.length())
								sr.r[0][i].score[k] = "-";
							else {
								sr.r[0][i].score[k] = stringTool.fallback(
										lun_score.optString(k), "-");
							}
						}

						sr.r[0][i].country_icoUrl = sl.country_icoUrl;
					}

				}

			}
			// topic_list and the media and share URLs are read even when score_list is absent.
			sr.topic_list = getWeiboList.getData(jo, "topic_list");
			sr.event_video_url = jo.optString("event_video_url", "");
			sr.event_audio_url = jo.optString("event_audio_url", "");
			sr.event_ad_url = jo.optString("event_ad_url", "");
			sr.event_share_url = jo.optString("event_share_url", "");
			sr.baofen_share_url = jo.optString("baofen_share_url", "");
			return sr;
		} catch (JSONException e) {
			// Only JSONException is caught here; the method then falls through to return null.
			e.printStackTrace();

		}
		return null;
	}
}
