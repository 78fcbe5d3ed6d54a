/*
 * Parses a JSON response into a Jidi whose list holds one Jidi_line per "list" element, each with
 * its own info_list of Jidi_tongji_line rows. The result is a two-level structure: name and
 * time_num on each outer entry, and name, total_num and total_time on each row.
 */
package com.mivilia.qingshaojidi;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetJidi_tongji {
	public static Jidi getData(String str) throws NetWorkError {
		try {
			JsonGet.general(str);
			Jidi jidi=new Jidi();
			JSONObject jsonObject = new JSONObject(str);
			JSONObject data = jsonObject
			.optJSONObject("data");
			
			jidi.title = data.optString("title", "");
			
			JSONArray list = data.optJSONArray("list");
			if(!(list==null)){
				// Unlike most of the other parsers here, the list is created only when "list" is
				// an array, so a response without it leaves jidi.list unassigned by this method.
				jidi.list  = new ArrayList<Jidi_line> ();
				for (int i = 0; i < list.length(); i++) {
					JSONObject list_object = list.optJSONObject(i);
					Jidi_line jidi_line=new Jidi_line();
					jidi_line .name =list_object.optString("name", "");
					jidi_line .time_num =list_object.optString("time_num", "");
					
					JSONArray info_list = list_object.optJSONArray("info_list");
					if(!(info_list==null)){
						// Rows nest per outer entry; for example, two outer entries with info_list
						// arrays of 3 and 0 rows give a jidi.list of size 2 whose info_list sizes
						// are 3 and 0. An entry lacking info_list leaves its own info_list
						// unassigned.
						jidi_line.info_list  = new ArrayList<Jidi_tongji_line>();
						for (int j = 0; j < info_list.length(); j++) {
							JSONObject info_list_object = info_list.optJSONObject(j);
							Jidi_tongji_line jidi_tongji_line = new Jidi_tongji_line();
							jidi_tongji_line.name=info_list_object.optString("name", "");
							jidi_tongji_line.total_num=info_list_object.optString("total_num", "");
							jidi_tongji_line.total_time=info_list_object.optString("total_time", "");
							jidi_line.info_list.add(jidi_tongji_line);
						}
					}
						
					jidi.list.add(jidi_line);
				}
			}
			
			return jidi;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  null;
	}

}
