/*
 * Parses the club vote page response into one QingshaoVote. The club_info object supplies the club
 * uid, name, banner, the flag that shows the vote gallery and toupiao_list, and the data object's
 * own jiaolian_list, xueyuan_list, jiaoxue_list, xuexi_list and comment_list fill the matching
 * lists. Each list is created only when its key also holds a JSON array, so an absent list keeps
 * whatever the QingshaoVote constructor gave it. JsonGet.general checks the raw text first, and
 * its NetWorkError reaches the caller; a JSONException, including one from a missing data object,
 * makes the method return null.
 */
package com.mivilia.qingshaovote;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQingshao_vote {

	public static QingshaoVote getData(String content)  throws NetWorkError {
		try {
			JsonGet.general(content);
			QingshaoVote jo = new QingshaoVote();
			JSONObject json = new JSONObject(content);
			// A missing "data" throws JSONException, which is caught below.
			json = json.getJSONObject("data");
			// optString returns the JSON text of club_info when it is an object and an empty
			// string when the key is absent, and the club fields are read only when
			// tool.isStrEmpty rejects that text.
			if (!tool.isStrEmpty(json.optString("club_info"))) {
				JSONObject club = json.optJSONObject("club_info");
				jo.uid = club.optString("uid", "");
				jo.realname = club.optString("realname", "");
				jo.club_banner = club.optString("club_banner", "");
				// Only Y, in either case, sets the flag; any other value or a missing key leaves
				// is_show_toupiao unchanged.
				if (club.optString("is_show_toupiao", "").equalsIgnoreCase("Y"))
					jo.is_show_toupiao = true;
				if (!tool.isStrEmpty(club.optString("toupiao_list")) && club.optJSONArray("toupiao_list") != null) {
					jo.toupiao_list = new ArrayList<QingshaoVote_line>();
					// A toupiao_list that is present but is not an array is skipped by the check above.
					JSONArray toupiao = club.optJSONArray("toupiao_list");
					for (int i = 0; i < toupiao.length(); i++) {
						JSONObject jsonobj = toupiao.optJSONObject(i);
						QingshaoVote_line toupiao_line = new QingshaoVote_line();
						// Fields missing from an entry default to an empty string.
						// ClubVoteActivity sends toupiao_id with a vote and opens toupiao_wap when
						// the entry is clicked.
						toupiao_line.toupiao_id = jsonobj.optString("toupiao_id", "");
						toupiao_line.toupiao_name = jsonobj.optString("toupiao_name", "");
						toupiao_line.toupiao_note = jsonobj.optString("toupiao_note", "");
						toupiao_line.toupiao_wap = jsonobj.optString("toupiao_wap", "");
						jo.toupiao_list.add(toupiao_line);
					}
					// Each list parsed here is logged at error level, first its size and then its
					// toString.
					Log.e("toupiao_list", "" + jo.toupiao_list.size());
					Log.e("toupiao_list------------", "" + jo.toupiao_list.toString());
				}
			}
			// 附属教练
			
			if (!tool.isStrEmpty(json.optString("jiaolian_list")) && json.optJSONArray("jiaolian_list") != null) {
				jo.jiaolian_list = new ArrayList<QingshaoVote_line>();
				JSONArray jiaolian = json.optJSONArray("jiaolian_list");
				for (int i = 0; i < jiaolian.length(); i++) {
					JSONObject jsonobj = jiaolian.optJSONObject(i);
					QingshaoVote_line jiaolian_line = new QingshaoVote_line();
					// Coach and student entries carry only uid, realname and touxiang.
					jiaolian_line.uid = jsonobj.optString("uid", "");
					jiaolian_line.realname = jsonobj.optString("realname", "");
					Log.e("jsonget_name", jiaolian_line.realname);
					jiaolian_line.touxiang = jsonobj.optString("touxiang", "");
					Log.e("jsonget_touxiang", jiaolian_line.touxiang);
					
					jo.jiaolian_list.add(jiaolian_line);
				}
				Log.e("jiaolian_list", "" + jo.jiaolian_list.size());
				Log.e("jiaolian_list------------", "" + jo.jiaolian_list.toString());
			}
			// 优秀学员
			if (!tool.isStrEmpty(json.optString("xueyuan_list")) && json.optJSONArray("xueyuan_list") != null) {
				jo.xueyuan_list = new ArrayList<QingshaoVote_line>();
				JSONArray xueyuan = json.optJSONArray("xueyuan_list");
				for (int i = 0; i < xueyuan.length(); i++) {
					JSONObject jsonobj = xueyuan.optJSONObject(i);
					QingshaoVote_line xueyuan_line = new QingshaoVote_line();
					xueyuan_line.uid = jsonobj.optString("uid", "");
					xueyuan_line.realname = jsonobj.optString("realname", "");
					xueyuan_line.touxiang = jsonobj.optString("touxiang", "");
					jo.xueyuan_list.add(xueyuan_line);
				}
				Log.e("xueyuan_list", "" + jo.xueyuan_list.size());
				Log.e("xueyuan_list------------", "" + jo.xueyuan_list.toString());
			}
			// 教学心得
			if (!tool.isStrEmpty(json.optString("jiaoxue_list")) && json.optJSONArray("jiaoxue_list") != null) {
				jo.jiaoxue_list = new ArrayList<QingshaoVote_line>();
				JSONArray jiaoxue = json.optJSONArray("jiaoxue_list");
				for (int i = 0; i < jiaoxue.length(); i++) {
					JSONObject jsonobj = jiaoxue.optJSONObject(i);
					QingshaoVote_line jiaoxue_line = new QingshaoVote_line();
					// arc_id is kept as a string, and ClubVoteActivity parses it to an int when
					// the article is clicked.
					jiaoxue_line.arc_id = jsonobj.optString("arc_id", "");
					jiaoxue_line.arc_name = jsonobj.optString("arc_name", "");
					jiaoxue_line.arc_intro = jsonobj.optString("arc_intro", "");
					jiaoxue_line.uid = jsonobj.optString("uid", "");
					jiaoxue_line.realname = jsonobj.optString("realname", "");
					jiaoxue_line.touxiang = jsonobj.optString("touxiang", "");
					jo.jiaoxue_list.add(jiaoxue_line);
				}
				Log.e("jiaoxue_list", "" + jo.jiaoxue_list.size());
				Log.e("jiaoxue_list------------", "" + jo.jiaoxue_list.toString());
			}
			// 学习心得
			if (!tool.isStrEmpty(json.optString("xuexi_list")) && json.optJSONArray("xuexi_list") != null) {
				jo.xuexi_list = new ArrayList<QingshaoVote_line>();
				JSONArray xuexi = json.optJSONArray("xuexi_list");
				for (int i = 0; i < xuexi.length(); i++) {
					JSONObject jsonobj = xuexi.optJSONObject(i);
					QingshaoVote_line xuexi_line = new QingshaoVote_line();
					xuexi_line.arc_id = jsonobj.optString("arc_id", "");
					xuexi_line.arc_name = jsonobj.optString("arc_name", "");
					xuexi_line.arc_intro = jsonobj.optString("arc_intro", "");
					xuexi_line.uid = jsonobj.optString("uid", "");
					xuexi_line.realname = jsonobj.optString("realname", "");
					xuexi_line.touxiang = jsonobj.optString("touxiang", "");
					jo.xuexi_list.add(xuexi_line);
				}
				Log.e("xuexi_list", "" + jo.xuexi_list.size());
				Log.e("xuexi_list------------", "" + jo.xuexi_list.toString());
			}
			// 评论
			if (!tool.isStrEmpty(json.optString("comment_list")) && json.optJSONArray("comment_list") != null) {
				jo.comment_list = new ArrayList<QingshaoVote_line>();
				JSONArray comment = json.optJSONArray("comment_list");
				for (int i = 0; i < comment.length(); i++) {
					JSONObject jsonobj = comment.optJSONObject(i);
					QingshaoVote_line comment_line = new QingshaoVote_line();
					// These entries use comment_* keys, not the club_comment_* keys read by
					// JsonGetClub_comment.
					comment_line.comment_id = jsonobj.optString("comment_id", "");
					comment_line.comment_content = jsonobj.optString("comment_content", "");
					comment_line.comment_addtime = jsonobj.optString("comment_addtime", "");
					comment_line.uid = jsonobj.optString("uid", "");
					comment_line.realname = jsonobj.optString("realname", "");
					comment_line.touxiang = jsonobj.optString("touxiang", "");
					jo.comment_list.add(comment_line);
				}
				Log.e("comment_list", "" + jo.comment_list.size());
				Log.e("comment_list------------", "" + jo.comment_list.toString());
			}
			
			// The object is returned even when no section was present, so callers get an object
			// whose lists may be unset instead of a null result.
			return jo;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
