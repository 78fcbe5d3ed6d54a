/*
 * Turns the applicant-list response text into an Activity_apply_list. It reads list_data, takes
 * the uid_is_activity flag from login_data, and builds one UserInfo per apply_data element, with
 * missing strings read as empty. Missing sections give an empty list and a false flag rather than
 * an error. Malformed JSON returns null after printing the stack trace.
 */
package com.mivilia.task;

import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetActivity_apply_list {
    public static Activity_apply_list getData(String data) throws NetWorkError {
        try {
            // The raw text goes to JsonGet.general first; a NetWorkError from it passes to the
            // caller, since only JSONException is caught here.
            JsonGet.general(data);
            JSONObject json = new JSONObject(data);
            Activity_apply_list ret = new Activity_apply_list();
            // Starting with an empty list means a response without list_data or apply_data still
            // yields a list, never null.
            ret.list = new ArrayList<>();
            JSONObject jsonObject = json.optJSONObject("list_data");
            if(jsonObject != null){
                JSONObject jsonObject1 = jsonObject.optJSONObject("login_data");
                // Matched without regard to case, so "y" also counts; a missing key reads as ""
                // and leaves the flag false.
                if(jsonObject1 != null && jsonObject1.optString("uid_is_activity", "").equalsIgnoreCase("Y")){
                    ret.uid_is_activity = true;
                }
                JSONArray jsonArray = jsonObject.optJSONArray("apply_data");
                if(jsonArray != null){
                    for(int i=0; i < jsonArray.length(); i++){
                        JSONObject j = jsonArray.optJSONObject(i);
                        UserInfo userInfo = new UserInfo();
                        userInfo.uid = j.optString("uid", "");
                        userInfo.user_realname = j.optString("realname", "");
                        userInfo.user_touxiang = j.optString("touxiang", "");
                        // Only status 1 sets HasApply; any other value, or a missing key read as 0
                        // by optInt, keeps the UserInfo default.
                        if(j.optInt("activity_apply_status") == 1){//1签到
                            userInfo.activity_apply_statuStatus = UserInfo.ApplyStatus.HasApply;
                        }
                        userInfo.activity_apply_statustime = j.optString("activity_apply_statustime", "");
                        userInfo.activity_apply_addtime = j.optString("activity_apply_addtime", "");
                        ret.list.add(userInfo);
                    }
                }
            }

            return  ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
