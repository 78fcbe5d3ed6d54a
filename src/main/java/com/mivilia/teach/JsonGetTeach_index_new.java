/*
 * Parses the newer home-page response into one Teach built from five sections of data, read in a
 * fixed order: nav_list, event_list, video_list, jigou_list and jiaolian_list. Each section
 * becomes a list of IndexItem objects. The later sections also get text fields from data, such as
 * names, icons and actions. nav_list and event_list are assigned only when their arrays are
 * present. video_list, jigou_list and jiaolian_list are always created and stay empty without
 * data. jigou_list entries also carry a tag_list of strings. Text that does not parse gives null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.homepage_new.IndexItem;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_index_new {
    public static Teach getData(String src) throws NetWorkError {
        try {

            // Runs on the raw text before parsing; a NetWorkError from it propagates, since only
            // JSONException is caught.
            JsonGet.general(src);
            Teach b = new Teach();
            JSONObject jsonObject = new JSONObject(src);
            jsonObject = jsonObject.optJSONObject("data");
            // nav_list is allocated only inside this branch. When the guard fails, this method
            // does not assign b.nav_list at all.
            if(!tool.isStrEmpty(jsonObject.optString("nav_list"))){
                b.nav_list = new ArrayList<IndexItem>();

                JSONArray nav_list_array = jsonObject.optJSONArray("nav_list");
                for (int i = 0; i < nav_list_array.length(); i++) {

                    JSONObject jsonObject2 = nav_list_array.optJSONObject(i);
                    IndexItem item = new IndexItem();
                    // optString without a default returns an empty string for a missing key. That
                    // is the same result as the explicit "" default used for new_num.
                    item.index_name = jsonObject2.optString("index_name");
                    item.index_pic = jsonObject2.optString("index_pic");
                    item.index_go_action = jsonObject2.optString("index_go_action");
                    item.index_go_value = jsonObject2.optString("index_go_value");
                    item.share_logo = jsonObject2.optString("share_logo");
                    // Only nav_list entries read new_num; the event and video entries leave it
                    // unset.
                    item.new_num = jsonObject2.optString("new_num", "");
                    b.nav_list.add(item);
                }
                // These two logs write the count and the toString of the list at error level; they
                // do not affect the result.
                Log.e("nav_list",b.nav_list.size()+"");
                Log.e("nav_list---------",b.nav_list.toString());
            }

            // The three event text fields are copied even when event_list is absent, and each
            // defaults to an empty string.
            b.event_temp = jsonObject.optString("event_temp", "");
            b.event_name = jsonObject.optString("event_name", "");
            b.event_icon = jsonObject.optString("event_icon", "");
            if(!tool.isStrEmpty(jsonObject.optString("event_list"))){
                // As with nav_list, b.event_list is assigned only when the guard passes.
                b.event_list= new ArrayList<IndexItem>();

                JSONArray event_list_array = jsonObject.optJSONArray("event_list");
                for (int i = 0; i < event_list_array.length(); i++) {

                    JSONObject jsonObject2 = event_list_array.optJSONObject(i);
                    IndexItem item = new IndexItem();
                    item.share_logo = jsonObject2.optString("share_logo");
                    item.index_name = jsonObject2.optString("index_name");
                    item.index_pic = jsonObject2.optString("index_pic");
                    item.index_go_action = jsonObject2.optString("index_go_action");
                    item.index_go_value = jsonObject2.optString("index_go_value");
                    b.event_list.add(item);
                }
                Log.e("event_list",b.event_list.size()+"");
                Log.e("event_list---------",b.event_list.toString());
            }

            b.video_name = jsonObject.optString("video_name", "");
            b.video_icon = jsonObject.optString("video_icon", "");
            b.video_action = jsonObject.optString("video_action", "");
            b.video_action_id = jsonObject.optString("video_action_id", "");
            // From this section on, each list is created before its guard. A missing array
            // therefore leaves an empty list here, unlike nav_list and event_list above.
            b.video_list= new ArrayList<IndexItem>();
            if(!tool.isStrEmpty(jsonObject.optString("video_list"))){



                JSONArray video_list_array = jsonObject.optJSONArray("video_list");
                for (int i = 0; i < video_list_array.length(); i++) {

                    JSONObject jsonObject2 = video_list_array.optJSONObject(i);
                    IndexItem item = new IndexItem();
                    // Video entries take the same five fields as event entries: share_logo,
                    // index_name, index_pic, index_go_action and index_go_value.
                    item.share_logo = jsonObject2.optString("share_logo");
                    item.index_name = jsonObject2.optString("index_name");
                    item.index_pic = jsonObject2.optString("index_pic");
                    item.index_go_action = jsonObject2.optString("index_go_action");
                    item.index_go_value = jsonObject2.optString("index_go_value");
                    b.video_list.add(item);
                }
                Log.e("video_list",b.video_list.size()+"");
                Log.e("video_list---------",b.video_list.toString());
            }

            b.jigou_name = jsonObject.optString("jigou_name", "");
            b.jigou_icon = jsonObject.optString("jigou_icon", "");
            b.jigou_action = jsonObject.optString("jigou_action", "");
            b.jigou_action_id = jsonObject.optString("jigou_action_id", "");
            b.jigou_list= new ArrayList<IndexItem>();
            if(!tool.isStrEmpty(jsonObject.optString("jigou_list"))){

                JSONArray jigou_list_array = jsonObject.optJSONArray("jigou_list");
                for (int i = 0; i < jigou_list_array.length(); i++) {

                    JSONObject jsonObject2 = jigou_list_array.optJSONObject(i);
                    IndexItem item = new IndexItem();
                    // jigou_list entries fill a different set of IndexItem fields from the other
                    // sections: jidi_id, name, logo, icon, jiaolian_num and the tags.
                    item.jidi_id = jsonObject2.optString("jidi_id", "");
                    item.name = jsonObject2.optString("name", "");
                    item.logo = jsonObject2.optString("logo", "");
                    item.icon = jsonObject2.optString("icon", "");
                    item.jiaolian_num = jsonObject2.optString("jiaolian_num", "");
                    // tag_list is created for every jigou_list entry, so an entry without tag
                    // still has an empty list.
                    item.tag_list = new ArrayList<String>();
                    if(!tool.isStrEmpty(jsonObject2.optString("tag"))){
                        String string;
                        JSONArray jigou_list_array2 = jsonObject2.optJSONArray("tag");
                        for (int j = 0; j < jigou_list_array2.length(); j++) {
                            string = new String();
                            // Each tag element is read as text, numbers included, and is appended
                            // in array order.
                            string = jigou_list_array2.optString(j);
                            item.tag_list.add(string);
                        }
                        Log.e("uuuuuuuuuuuuuuuuuuuuu", item.tag_list.size() + "");
                        Log.e("uuuuuuuuuuuuuuuuuuuuuu------------", item.tag_list.toString());
                        }
                    b.jigou_list.add(item);

                }
                Log.e("jigou_list",b.jigou_list.size()+"");
                Log.e("jigou_list---------",b.jigou_list.toString());
            }

            b.jiaolian_name = jsonObject.optString("jiaolian_name", "");
            b.jiaolian_icon = jsonObject.optString("jiaolian_icon", "");
            b.jiaolian_action = jsonObject.optString("jiaolian_action", "");
            b.jiaolian_action_id = jsonObject.optString("jiaolian_action_id", "");
            // Like video_list and jigou_list, this list exists even when jiaolian_list is absent.
            b.jiaolian_list= new ArrayList<IndexItem>();
            if(!tool.isStrEmpty(jsonObject.optString("jiaolian_list"))){

                JSONArray jiaolian_list_array = jsonObject.optJSONArray("jiaolian_list");
                for (int i = 0; i < jiaolian_list_array.length(); i++) {

                    JSONObject jsonObject2 = jiaolian_list_array.optJSONObject(i);
                    IndexItem item = new IndexItem();
                    // These reads use optString without a default, which still yields empty
                    // strings for missing keys; level_value and jiaoxue_value stay text.
                    item.uid = jsonObject2.optString("uid");
                    item.touxiang = jsonObject2.optString("touxiang");
                    item.realname = jsonObject2.optString("realname");
                    item.level_name = jsonObject2.optString("level_name");
                    item.level_value=jsonObject2.optString("level_value");
                    item.jiaoxue_name = jsonObject2.optString("jiaoxue_name");
                    item.jiaoxue_value=jsonObject2.optString("jiaoxue_value");
                    item.jigou_name = jsonObject2.optString("jigou_name");
                    b.jiaolian_list.add(item);
                }
                Log.e("jiaolian_list",b.jiaolian_list.size()+"");
                Log.e("jiaolian_list---------",b.jiaolian_list.toString());
            }
            return b;
        } catch (JSONException exception) {
            exception.printStackTrace();
            // Only the JSONObject constructor throws here. So a partly filled Teach never leaves
            // through this path; null is returned instead.
            return null;
        }
    }
}
