/*
 * Turns a response JSON string into a list of Club objects, one per element of its data array,
 * copying field_name and field_uid. JsonGet.general runs on the raw text first; a NetWorkError
 * passes to the caller, while a JSONException is logged and yields null.
 */
package com.mivilia.waika2015;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.vo.Club;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetClub {
    public static ArrayList<Club> getData(String json) throws NetWorkError {
        try {
            JsonGet.general(json);
            JSONObject date = new JSONObject(json);
            JSONArray zoo = date.optJSONArray("data");

            {
                ArrayList<Club> zoos = new ArrayList<>();
                for (int i = 0; i < zoo.length(); i++) {
                    JSONObject zo = zoo.getJSONObject(i);
                    Club club = new Club();
                    // optString gives an empty string when the key is absent.
                    club.field_name=zo.optString("field_name");
                    club.field_uid=zo.optString("field_uid");
                    zoos.add(club);
                }
                return zoos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
