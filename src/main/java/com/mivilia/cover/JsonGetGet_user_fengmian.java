/*
 * Parses the cover-detail reply into a Cover. The shared JsonGet.general check runs before
 * parsing, and any NetWorkError it raises passes to the caller. Under list_data it reads a follow
 * flag and optional user and cover blocks, plus a list of new-user entries that is always set,
 * even when empty. Malformed JSON or a missing list_data yields null instead of a partial result.
 */
package com.mivilia.cover;

import android.util.Log;

import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetGet_user_fengmian {
	

	public static Cover getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			JSONObject obj = new JSONObject(str);
			
			Cover cover = new Cover();
			
			JSONObject json_list_data=obj.optJSONObject("list_data");
			// Only a case-insensitive Y sets the flag; any other value or a missing key leaves the
			// Cover default.
			if(json_list_data.optString("is_guanzhu","").equalsIgnoreCase("Y")){
				cover.is_guanzhu=true;
			};
			JSONObject json_user_info=json_list_data.optJSONObject("user_info");
			// The user and fengmian fields stay unset when their blocks are absent, so callers
			// must check them.
			if(json_user_info!=null){
				UserInfo user_info = new UserInfo();
				cover.user = user_info;
				user_info.uid=json_user_info.optString("uid","");
				user_info.user_realname=json_user_info.optString("user_realname","");
				user_info.user_touxiang=json_user_info.optString("user_touxiang","");
				user_info.user_type=json_user_info.optString("user_type","");
				user_info.user_level=json_user_info.optString("user_level");
				
				user_info.parent_uid=json_user_info.optString("parent_uid");
				user_info.parent_user_realname=json_user_info.optString("parent_user_realname");
				user_info.parent_touxiang=json_user_info.optString("parent_touxiang");
			}
			
			JSONObject json_fengmian_info=json_list_data.optJSONObject("fengmian_info");
			if(json_fengmian_info != null){
				Fengmian fengmian = new Fengmian();
				cover.fengmian = fengmian;
				fengmian.fengmian_id = json_fengmian_info.optInt("fengmian_id");
				fengmian.fengmian_title = json_fengmian_info.optString("fengmian_title","");
				fengmian.fengmian_content = json_fengmian_info.optString("fengmian_content","");
				fengmian.fengmian_img = json_fengmian_info.optString("fengmian_img","");
				fengmian.fengmian_log_id = json_fengmian_info.optString("fengmian_log_id","");
			}
			
			JSONArray newuserinfos = json_list_data.optJSONArray("new_user_info");
			// The list is attached before filling, so an absent array still gives callers an empty
			// list rather than null.
			List<NewUserInfo> newUserInfos = new ArrayList<NewUserInfo>();
			cover.newuserinfo = newUserInfos;
			if(newuserinfos!=null){
				for (int i = 0; i < newuserinfos.length(); i++) {
					NewUserInfo newUserInfo = new NewUserInfo();
					// A non-object array element gives null here and the resulting
					// NullPointerException makes the whole call return null.
					JSONObject json = newuserinfos.optJSONObject(i);
					newUserInfo.title = json.optString("title");
					Log.e("info_title", newUserInfo.title);
					newUserInfo.content = json.optString("content");
					newUserInfos.add(newUserInfo);
				}
			}
			return cover;
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
