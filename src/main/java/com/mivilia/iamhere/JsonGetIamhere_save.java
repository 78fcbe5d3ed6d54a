/*
 * Parses a save response into IAmHereSave, keeping the status from LijingBaomingJsonGet.general
 * and the top-level "erweima" object. That call throws for error "1", so a returned result always
 * holds some other error value. When "erweima" is absent, both t and qingshao stay null.
 */
package com.mivilia.iamhere;

import android.util.Log;

import com.mivilia.network.NetWorkError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetIamhere_save {
	public static IAmHereSave getData(String jsonData) throws NetWorkError {
		try {
			IAmHereSave iAmHereSave = new IAmHereSave();
			// Unlike JsonGet.general in the other parsers, this one returns the status object,
			// which is kept as e.
			NetWorkError netWorkError = LijingBaomingJsonGet.general(jsonData);
			iAmHereSave.e = netWorkError;
			JSONObject dataAllObject = new JSONObject(jsonData);
			// Read from the top level, not from under "data".
			JSONObject jsonData2 = dataAllObject.optJSONObject("erweima");
			TipInfo tipInfo = null ;
			if(jsonData2 != null){
				tipInfo = new TipInfo();
				tipInfo.ticket_name = jsonData2.optString("ticket_name", "");
				
				tipInfo.apply_status = jsonData2.optInt("apply_status", -2);
				tipInfo.apply_message = jsonData2.optString("apply_message", "");
				// 0 when "user_ticket_id" is missing, as with "uid" below.
				tipInfo.user_ticket_id = jsonData2.optInt("user_ticket_id");
				
				iAmHereSave.qingshao = new Qingshao_add();
				iAmHereSave.qingshao.user_status =  jsonData2.optInt("user_status", 0);
				iAmHereSave.qingshao.user_status_message=  jsonData2.optString("user_status_message","");
				Log.e("user_status_message=================", ""+iAmHereSave.qingshao.user_status_message);
				iAmHereSave.qingshao.uid =  jsonData2.optInt("uid");
			}
			// Null unless "erweima" was an object.
			iAmHereSave.t = tipInfo;
			return iAmHereSave;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
