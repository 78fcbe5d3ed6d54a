/*
 * Parses a response into a Teach whose title comes from data.title and whose teach_xueyuan_list
 * holds one Teach_Line per data.list_data entry, with only uid, touxiang and realname filled. The
 * list is set before the check, so it is empty rather than null when list_data is absent; invalid
 * JSON returns null.
 */
package com.mivilia.teach;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_xueyuan_list {
	public static Teach getData( String data )throws NetWorkError{//解析json

		try {			
			
			JsonGet.general( data );
			JSONObject json = new JSONObject(data);
			Teach teach = new Teach();
			JSONObject xueyuan_list = json.optJSONObject("data");
			teach.title = xueyuan_list.optString("title", "");			
			teach.teach_xueyuan_list = new ArrayList<Teach_Line>();	

			if (!tool.isStrEmpty(xueyuan_list.optString("list_data"))) {
			JSONArray list_data = xueyuan_list.optJSONArray("list_data");
				for (int i=0; i<list_data.length();i++) {
					JSONObject block = list_data.optJSONObject(i);
					Teach_Line teach_line = new Teach_Line();
					teach_line.uid = block.optString("uid", "");
					teach_line.touxiang = block.optString("touxiang", "");
					teach_line.realname = block.optString("realname", "");					
					teach.teach_xueyuan_list.add(teach_line);
					
				}
			}
		return teach;

	} catch (JSONException e) { 
		e.printStackTrace();
	}
		return null;
	}
}
