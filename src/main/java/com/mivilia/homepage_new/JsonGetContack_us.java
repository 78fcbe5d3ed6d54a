/*
 * Parses the contact-us JSON response into a ContactUs holding a title, a picture and a list of
 * ContacUs_line entries. The raw string first goes to JsonGet.general, then "data" and its "list"
 * array are read.
 */
package com.mivilia.homepage_new;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 联系我们额json解析
 */
public class JsonGetContack_us  {

	/**
	 * 获取通讯录数
	 */
    public static ContactUs getData(String json) throws NetWorkError {

        try {
            // This runs before any parsing. A NetWorkError is not caught here, so one thrown by
            // this call reaches the caller.
            JsonGet.general(json);
            ContactUs  contactUs=new ContactUs();
            JSONObject ret = new JSONObject(json);
            JSONObject jd = ret.optJSONObject("data");
            // When "data" is absent or empty, the ContactUs comes back with none of its fields
            // set.
            if (!tool.isStrEmpty(ret.optString("data"))) {
                contactUs.title = jd.optString("title");
                contactUs.pic=jd.optString("pic");
                // contactUs.list is created only when "list" is non-empty, so callers can get a
                // ContactUs whose list was never assigned.
                if (!tool.isStrEmpty(jd.optString("list"))) {
                    contactUs.list= new ArrayList<>();
                    JSONArray ja11 = jd.optJSONArray("list");
                    for (int y1 = 0; y1 < ja11.length(); y1++) {
                        JSONObject jo11 = ja11.optJSONObject(y1);
                        ContacUs_line  line =new  ContacUs_line();
                        line.icon = jo11.optString("icon", "");
                        line.name=jo11.optString("name","");
                        line.realname=jo11.optString("realname","");
                        line.contact_tel=jo11.optString("contact_tel","");
                        // The JSON key "tel_value" is stored in the field spelled tel_vlaue.
                        line.tel_vlaue=jo11.optString("tel_value","");
                        line.contact_email=jo11.optString("contact_email","");
                        line.email_value=jo11.optString("email_value","");
                        Log.e("line.tel_vlaueJSONGET", line.contact_tel);
                        contactUs.list.add(line);
                    }
                }
            }
            return contactUs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only on a JSONException, such as malformed input, so callers must handle null as
        // well as a partly filled ContactUs.
        return null;
    }
}
