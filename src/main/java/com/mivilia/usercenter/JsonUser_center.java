/*
 * Parses a user-centre JSON response into one UserCenter object, or returns null when the text is
 * not valid JSON or has no "data" object. Under data.user_data it copies profile strings and fills
 * lists of Medal and Biaoxian records, each list built only when its key is present. The
 * amateur-event fields and the is_show_yeyu flag are read from data itself, even when user_data is
 * absent. Missing string fields inside a record become empty strings through the optString
 * defaults.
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

public class JsonUser_center  {
	public static UserCenter getData(String result) throws NetWorkError{
		try {
			// Only JSONException is caught by this try, so a NetWorkError raised in this call goes
			// straight to the caller, while text that is not JSON at all ends in the null return
			// at the bottom.
			JsonGet.general(result);
			UserCenter mUserCenter = new UserCenter();
			
			JSONObject json = new JSONObject(result);
			// optJSONObject returns null when "data" is missing or not an object, and then there
			// is no user centre to show.
			JSONObject data = json.optJSONObject("data");
			if (data == null)
				return null;
			// Every block below follows one pattern: the key's optString value, which is "" for a
			// missing key, is passed to tool.isStrEmpty before the object or array is fetched, so
			// an absent key leaves the matching field unset.
			if (!tool.isStrEmpty(data.optString("user_data"))) {
				JSONObject user_data = data.optJSONObject("user_data");
				// Both uid and login_uid are filled from the same "login_uid" key.
				mUserCenter.uid = user_data.optString("login_uid");
				mUserCenter.realname = user_data.optString("realname");
				mUserCenter.erweima = user_data.optString("erweima");
				mUserCenter.user_type = user_data.optString("user_type");
				mUserCenter.user_role = user_data.optString("user_role");
				mUserCenter.user_status = user_data.optString("user_status");
				mUserCenter.touxiang = user_data.optString("touxiang");
				mUserCenter.user_type_name = user_data.optString("user_type_name");
				mUserCenter.qingshao_rank_name = user_data.optString("qingshao_rank_name");
				mUserCenter.wap_url = user_data.optString("wap_url");
				mUserCenter.login_uid = user_data.optString("login_uid");
				mUserCenter.is_show_erweima = user_data.optString("is_show_erweima");
				mUserCenter.medal_share_url = user_data.optString("medal_share_url");
				mUserCenter.user_group = user_data.optString("user_group");
				
				//认证数据
				if (!tool.isStrEmpty(user_data.optString("renzheng_list"))) {
					// Medal is shared by all the lists below; each list fills only its own subset
					// of Medal fields and leaves the others at their defaults.
					mUserCenter.renzheng_list = new ArrayList<Medal>();
					JSONArray ja = user_data.optJSONArray("renzheng_list");
					for (int i = 0; i < ja.length(); i++) {
						JSONObject jo3 = ja.optJSONObject(i);
						Medal medal = new Medal();
						medal.renzheng_logo = jo3.optString("renzheng_logo","");
						medal.renzheng_pic = jo3.optString("renzheng_pic","");
						medal.renzheng_name = jo3.optString("renzheng_name","");
						mUserCenter.renzheng_list.add(medal);	
					}
					Log.e("usercenter.renzheng_list", mUserCenter.renzheng_list.size()+"");
					Log.e("usercenter.renzheng_list------------", mUserCenter.renzheng_list.toString());
				}
				//勋章数据
				if (!tool.isStrEmpty(user_data.optString("medal_list"))) {
					mUserCenter.medal_list = new ArrayList<Medal>();
					JSONArray ja5 = user_data.optJSONArray("medal_list");
					for (int i = 0; i < ja5.length(); i++) {
						JSONObject jo5 = ja5.optJSONObject(i);
						Medal medal = new Medal();
						medal.medal_pic = jo5.optString("medal_pic","");
						medal.medal_name = jo5.optString("medal_name","");
						mUserCenter.medal_list.add(medal);	
					}
					Log.e("usercenter.medal_list", mUserCenter.medal_list.size()+"");
					Log.e("usercenter.medal_list------------", mUserCenter.medal_list.toString());
				}
				//监护数据
				if (!tool.isStrEmpty(user_data.optString("jianhu_user_list"))) {
					mUserCenter.jianhu_user_list = new ArrayList<Medal>();
					JSONArray ja1 = user_data.optJSONArray("jianhu_user_list");
					for (int i = 0; i < ja1.length(); i++) {
						JSONObject jo1 = ja1.optJSONObject(i);
						Medal medal = new Medal();
						medal.uid = jo1.optString("uid","");
						medal.realname = jo1.optString("realname","");
						medal.user_role = jo1.optString("user_role","");
						medal.user_status = jo1.optString("user_status","");
						medal.touxiang = jo1.optString("touxiang","");
						medal.user_group = jo1.optString("user_group","");
						medal.rank_order = jo1.optString("rank_order","");
						medal.total_score = jo1.optString("total_score","");
						mUserCenter.jianhu_user_list.add(medal);
					}
					Log.e("usercenter.jianhu_user_list", mUserCenter.jianhu_user_list.size()+"");
					Log.e("usercenter.jianhu_user_list------------", mUserCenter.jianhu_user_list.toString());
				}
				//教练数据
				if (!tool.isStrEmpty(user_data.optString("coach_list"))) {
					mUserCenter.coach_list = new ArrayList<Medal>();
					JSONArray ja2 = user_data.optJSONArray("coach_list");
					for (int i = 0; i < ja2.length(); i++) {
						JSONObject jo2 = ja2.optJSONObject(i);
						Medal medal = new Medal();
						medal.coach_uid = jo2.optString("coach_uid","");
						medal.coach_name = jo2.optString("coach_name","");
						medal.coach_touxiang = jo2.optString("coach_touxiang","");
						mUserCenter.coach_list.add(medal);
					}
					Log.e("usercenter.coach_list", mUserCenter.coach_list.size()+"");
					Log.e("usercenter.coach_list------------", mUserCenter.coach_list.toString());
				}
				//俱乐部数据
				if (!tool.isStrEmpty(user_data.optString("club_list"))) {
					mUserCenter.club_list = new ArrayList<Medal>();
					JSONArray ja3 = user_data.optJSONArray("club_list");
					for (int i = 0; i < ja3.length(); i++) {
						JSONObject jo3 = ja3.optJSONObject(i);
						Medal medal = new Medal();
						medal.fieldname = jo3.optString("fieldname","");
						medal.logoimg = jo3.optString("logoimg","");
						mUserCenter.club_list.add(medal);	
					}
					Log.e("usercenter.club_list", mUserCenter.club_list.size()+"");
					Log.e("usercenter.club_list------------", mUserCenter.club_list.toString());
				}
				//排行榜数据
				if (!tool.isStrEmpty(user_data.optString("jifenbang_rank"))) {
					// The ranking block sets a title in name and, when jifenbang_rank has its own
					// "data" array, a list of ranking rows in mUserCenter.data.
					JSONObject jifenbang_rank = user_data.optJSONObject("jifenbang_rank");
					mUserCenter.name = jifenbang_rank.optString("name","");
					if (!tool.isStrEmpty(jifenbang_rank.optString("data"))) {
						mUserCenter.data = new ArrayList<Medal>();
						JSONArray ja6 = jifenbang_rank.optJSONArray("data");
						for (int i = 0; i < ja6.length(); i++) {
							JSONObject jo6 = ja6.optJSONObject(i);
							Medal medal = new Medal();
							medal.rank_order = jo6.optString("rank_order","");
							medal.rank_total_score = jo6.optString("rank_total_score","");
							medal.rank_number_year = jo6.optString("rank_number_year","");
							medal.rank_number_month = jo6.optString("rank_number_month","");
							medal.rank_group_order = jo6.optString("rank_group_order","");
							mUserCenter.data.add(medal);
						}
						Log.e("usercenter.data", mUserCenter.data.size()+"");
						Log.e("usercenter.data------------", mUserCenter.data.toString());
					}
				}
				//比赛成绩
				if (!tool.isStrEmpty(user_data.optString("biaoxian_data"))) {
					// Biaoxian likewise serves two lists: match results here (name, niandu, total)
					// and statistics in the next block (name, score, rank).
					mUserCenter.biaoxian_data = new ArrayList<Biaoxian>();
					JSONArray ja7 = user_data.optJSONArray("biaoxian_data");
					for (int i = 0; i < ja7.length(); i++) {
						JSONObject jo7 = ja7.optJSONObject(i);
						Biaoxian biaoxian = new Biaoxian();
						biaoxian.name = jo7.optString("name","");
						biaoxian.niandu = jo7.optString("niandu","");
						biaoxian.total = jo7.optString("total","");
						mUserCenter.biaoxian_data.add(biaoxian);
					}
					Log.e("usercenter.biaoxian_data",mUserCenter.biaoxian_data.size()+"");
					Log.e("usercenter.biaoxian_data------------", mUserCenter.biaoxian_data.toString());
				}
				//统计数据
				if (!tool.isStrEmpty(user_data.optString("tongji_data"))) {
					mUserCenter.tongji_data = new ArrayList<Biaoxian>();
					JSONArray ja8 = user_data.optJSONArray("tongji_data");
					for (int i = 0; i < ja8.length(); i++) {
						JSONObject jo8 = ja8.optJSONObject(i);
						Biaoxian biaoxian1 = new Biaoxian();
						biaoxian1.name = jo8.optString("name","");
						biaoxian1.score = jo8.optString("score","");
						biaoxian1.rank = jo8.optString("rank","");
						mUserCenter.tongji_data.add(biaoxian1);
					}
					Log.e("usercenter.tongji_data",mUserCenter.tongji_data.size()+"");
					Log.e("usercenter.tongji_data------------", mUserCenter.tongji_data.toString());
				}
				//照片列表
				mUserCenter.photo_data = new ArrayList<Photo_line>();
				JSONArray ja9 = user_data.optJSONArray("photo_data");
				if (!tool.isStrEmpty(user_data.optString("photo_data"))) {
					for (int i = 0; i < ja9.length(); i++) {
						Photo_line photo_line = new Photo_line();						
						// Each array entry is read as a string with optString(i), e.g.
						// ["a.jpg","b.jpg"] gives two Photo_line rows whose photo_url values are
						// "a.jpg" and "b.jpg".
						photo_line.photo_url = ja9.optString(i);	
						mUserCenter.photo_data.add(photo_line);
					}
					Log.e("usercenter.photo_data",mUserCenter.photo_data.size()+"");
					Log.e("usercenter.photo_data------------", mUserCenter.photo_data.toString());
				}
				//是否有荣耀展示
				if (!tool.isStrEmpty(user_data.optString("rongyu_data"))) {
					JSONObject rongyu_data = user_data.optJSONObject("rongyu_data");
					mUserCenter.rongyu_name = rongyu_data.optString("name","");
	    			mUserCenter.rongyu_pic = rongyu_data.optString("pic","");
				}
				//是否有校园
				if (!tool.isStrEmpty(user_data.optString("school_data")) && user_data.optJSONObject("school_data") != null) {
					JSONObject school_data = user_data.optJSONObject("school_data");
					mUserCenter.school_name = school_data.optString("name","");
	    			mUserCenter.school_pic = school_data.optString("pic","");
				}
			}
			// The flag is only ever set to true here, for "Y" in either case; any other or missing
			// value leaves the object's default. This and the next block read from data, outside
			// the user_data check.
			if (data.optString("is_show_yeyu","").equalsIgnoreCase("Y")) {
				mUserCenter.is_show_yeyu = true; 
			}
			// 业余比赛成绩
			if (!tool.isStrEmpty(data.optString("yeyu_event_data"))) {
				JSONObject jo4 = data.optJSONObject("yeyu_event_data");
				mUserCenter.field_uid = jo4.optString("field_uid","");
				mUserCenter.banner_pic = jo4.optString("banner_pic","");
				mUserCenter.event_jifen = jo4.optString("event_jifen","");
				mUserCenter.total_rank = jo4.optString("total_rank","");
				mUserCenter.avg_score = jo4.optString("avg_score","");
				mUserCenter.city_rank = jo4.optString("city_rank","");
				mUserCenter.city_name = jo4.optString("city_name","");
				Log.e("banner_pic---------",mUserCenter.banner_pic);
			}
			
			// An object is returned even when user_data was absent, in which case only the flag
			// and the amateur-event fields can have been filled.
			return mUserCenter;

		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON gives null, the same result as a missing data object, so callers
			// cannot tell the two cases apart.
			return null;
		}
	}
}
