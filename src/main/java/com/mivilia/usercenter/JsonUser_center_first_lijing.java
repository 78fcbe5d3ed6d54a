/*
 * Turns a user-center JSON response into one UserCenter object. The raw text first goes to
 * JsonGet.general, then the "data" object is read section by section: the user profile with its
 * medal and certification lists, the amateur-event flag and summary, and two lists of Biaoxian
 * rows. Each section is filled only when its key has non-empty text, so absent sections leave
 * their fields unassigned. A JSONException prints its stack trace and makes the method return null
 * instead of a partial object.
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

public class JsonUser_center_first_lijing
{

	public static UserCenter getData( String json ) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);

			UserCenter usercenter = new UserCenter();
			JSONObject obj = new JSONObject(json);
			// "data" must be a JSON object. If it is missing, optJSONObject gives null and the
			// next dereference throws NullPointerException, which the JSONException catch does not
			// handle.
			JSONObject datas = obj.optJSONObject("data");

			// optString yields the object's text form, or "" when the key is absent, so this is a
			// presence test. For example, {"data":{"is_show_yeyu":"y"}} skips this block and only
			// sets is_show_yeyu.
			if( !tool.isStrEmpty(datas.optString("user_data")) )
			{
				JSONObject user_data = datas.optJSONObject("user_data");
				usercenter.uid = user_data.optString("login_uid");
				usercenter.realname = user_data.optString("realname");
				usercenter.erweima = user_data.optString("erweima");
				usercenter.user_type = user_data.optString("user_type");
				usercenter.user_role = user_data.optString("user_role");
				usercenter.user_role_name = user_data
						.optString("user_role_name");
				usercenter.user_group = user_data.optString("user_group");
				usercenter.rank_order = user_data.optString("rank_order");
				usercenter.city = user_data.optString("user_city");
				usercenter.club = user_data.optString("user_club");
				usercenter.touxiang = user_data.optString("touxiang");
				usercenter.user_show = user_data.optString("user_show");
				usercenter.zanzhushang = user_data.optString("zanzhushang");
				
				usercenter.user_type_name = user_data.optString("user_type_name");
				usercenter.qingshao_rank_name = user_data.optString("qingshao_rank_name");
				usercenter.user_center_wap_url = user_data.optString("wap_url");
				usercenter.medal_share_url = user_data.optString("medal_share_url");

				String is_show_all_medal = user_data.optString("is_show_all_medal", "");
				// Only "Y" or "y" sets the flag; any other value, or a missing key read as "",
				// leaves it unassigned.
				if( is_show_all_medal.equalsIgnoreCase("Y") )
					usercenter.is_show_all_medal = true;

				//勋章list
				if( !tool.isStrEmpty(user_data.optString("medal_list")) )
				{
					usercenter.medal_list = new ArrayList<Medal>();
					// The gate only checks for non-empty text, so the value must be a JSON array.
					// A plain string would make optJSONArray return null and length() throw.
					JSONArray arr_ = user_data.optJSONArray("medal_list");
					for( int i_=0; i_<arr_.length(); i_++ )
					{
						// Each element must be an object; optJSONObject returns null for anything
						// else, and the optString calls below would then throw.
						JSONObject obj_ = arr_.optJSONObject(i_);

						Medal item_ = new Medal();

						item_.medal_pic = obj_.optString("medal_pic", "");
						item_.medal_name = obj_.optString("medal_name", "");

						usercenter.medal_list.add(item_);
					}
					// Logs the parsed count and the list's toString at error level on every
					// successful parse.
					Log.e("usercenter.medal_list", usercenter.medal_list.size()+"");
					Log.e("usercenter.medal_list------------", usercenter.medal_list.toString());
				}
				

				//认证list
				if( !tool.isStrEmpty(user_data.optString("renzheng_list")) )
				{
					// Certification entries reuse Medal but fill only its renzheng_* fields,
					// leaving medal_pic and medal_name unset.
					usercenter.renzheng_list = new ArrayList<Medal>();
					JSONArray arr_ = user_data.optJSONArray("renzheng_list");
					for( int i_=0; i_<arr_.length(); i_++ )
					{
						JSONObject obj_ = arr_.optJSONObject(i_);

						Medal item_ = new Medal();
						item_.renzheng_logo = obj_.optString("renzheng_logo", "");
						item_.renzheng_pic = obj_.optString("renzheng_pic", "");
						item_.renzheng_name = obj_.optString("renzheng_name", "");

						usercenter.renzheng_list.add(item_);
					}
					Log.e("usercenter.renzheng_list", usercenter.renzheng_list.size()+"");
					Log.e("usercenter.renzheng_list------------", usercenter.renzheng_list.toString());
				}
			}

			//是否显示业余赛事成绩
			if( datas.optString("is_show_yeyu", "").equalsIgnoreCase("Y") )
				usercenter.is_show_yeyu = true;

			// Every amateur-event field falls back to "" when its key is missing inside the block.
			if( !tool.isStrEmpty(datas.optString("yeyu_event_data")) )
			{
				JSONObject yeyu_event_data = datas.optJSONObject("yeyu_event_data");

				usercenter.field_uid = yeyu_event_data.optString("field_uid", "");
				usercenter.banner_pic = yeyu_event_data.optString("banner_pic", "");
				usercenter.event_jifen = yeyu_event_data.optString("event_jifen", "");
				usercenter.total_rank = yeyu_event_data.optString("total_rank", "");
				usercenter.avg_score = yeyu_event_data.optString("avg_score", "");
				usercenter.city_rank = yeyu_event_data.optString("city_rank", "");
				usercenter.city_name = yeyu_event_data.optString("city_name", "");
			}

			// 表现数据-------
			if( !tool.isStrEmpty(datas.optString("biaoxian_data")) )
			{
				usercenter.biaoxian_data = new ArrayList<Biaoxian>();
				JSONArray arr = datas.optJSONArray("biaoxian_data");
				for( int i=0; i<arr.length(); i++ )
				{

					JSONObject obj_ = arr.optJSONObject(i);
					Biaoxian item = new Biaoxian();

					item.name = obj_.optString("name", "");
					// Logs each row's name as it is read.
					Log.e("yyyyyyyyyyyyyyyyyyyy", item.name);
					item.niandu = obj_.optString("niandu", "");
					item.total = obj_.optString("total", "");

					usercenter.biaoxian_data.add(item);
				}
				Log.e(" usercenter.biaoxian_data", usercenter.biaoxian_data.size()
						+ "");
				Log.e(" usercenter.biaoxian_data---------", usercenter.biaoxian_data.toString());
			}

			// 排位积分统计-------
			if( !tool.isStrEmpty(datas.optString("tongji_data")) )
			{
				// Ranking rows reuse Biaoxian with name, score and rank, while the rows above use
				// name, niandu and total. One-argument optString still returns "" for a missing
				// key.
				usercenter.tongji_data = new ArrayList<Biaoxian>();
				JSONArray arr1 = datas.optJSONArray("tongji_data");
				for( int j = 0; j < arr1.length(); j++ )
				{

					JSONObject obj_ = arr1.optJSONObject(j);
					Biaoxian item1 = new Biaoxian();
					item1.name = obj_.optString("name");
					item1.score = obj_.optString("score");
					item1.rank = obj_.optString("rank");
					usercenter.tongji_data.add(item1);
				}
				Log.e("usercenter.tongji_data", usercenter.tongji_data.size() + "");
				Log.e("usercenter.tongji_data---------", usercenter.tongji_data.toString());
			}

			// Sections are independent, so any mix of present and absent blocks still yields an
			// object.
			return usercenter;

		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
