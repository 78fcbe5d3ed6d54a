/*
 * Parses the bidong score response into one GerenHole tree. The header and the par array come from
 * list_data.event_info, which also holds fenzhan_list; score_list sits beside it under list_data.
 * Each score_list entry becomes a GerenHole whose sub_member holds pairs. Each pair holds a left
 * and a right GerenHole with eighteen cavs and eighteen ups values, plus tongji text and colour
 * entries. Because the same class is used at every level, which fields mean something depends on
 * depth: header fields on the root, status fields on score_list entries and per-side fields on
 * left and right.
 */
package com.mivilia.game.bidong;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比洞数据的网络解析类
 */
public class JsonGetGerenHole {
    /**
     * Returns null only on JSONException. NullPointerException and ArrayIndexOutOfBoundsException
     * from missing or oversized parts reach the caller, because nothing here catches them.
     */
    public static GerenHole getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            JSONObject jo = new JSONObject(str);
            // "list_data" and its "event_info" must both be objects; otherwise the next
            // dereference throws NullPointerException.
            JSONObject object = jo.optJSONObject("list_data");
            JSONObject jo_activity_info = object.optJSONObject("event_info");
            // Read now but parsed last, after score_list; the key may be absent.
            JSONArray Jar_fanzhan = jo_activity_info.optJSONArray("fenzhan_list");
            // "par" must be an array here, because the loop below calls length() on it without a
            // null check.
            JSONArray array = jo_activity_info.optJSONArray("par");


            // optString without a default returns "" for a missing key, so every header field is
            // non-null; the explicit "" defaults on intro and the following fields give the same
            // result.
            GerenHole father = new GerenHole();
            father.event_banner = jo_activity_info.optString("event_banner");
            father.event_name = jo_activity_info.optString("event_name");
            father.event_logo = jo_activity_info.optString("event_logo");
            father.event_share_url = jo_activity_info.optString("event_share_url");
            father.baofen_share_url = jo_activity_info.optString("baofen_share_url");
            father.event_is_start = jo_activity_info.optString("event_is_start");
            father.event_is_sex = jo_activity_info.optString("event_is_sex");
            father.event_content = jo_activity_info.optString("event_content");
            father.fenzhan_lun = jo_activity_info.optString("fenzhan_lun");
            father.event_video_url = jo_activity_info.optString("event_video_url");
            father.event_audio_url = jo_activity_info.optString("event_audio_url");
            father.bobao_id = jo_activity_info.optString("bobao_id");
            father.is_show_group_rank = jo_activity_info.optString("is_show_group_rank");
            father.intro = jo_activity_info.optString("intro","");
            father.view_num=jo_activity_info.optString("view_num","");
            father.shuju_baogao_url=jo_activity_info.optString("shuju_baogao_url","");

            // fenzhan_lun is never null here, so the log call always gets a message.
            Log.e("fenzhang_lun_JSON_Anon", father.fenzhan_lun);


            // 各洞标准杆
            for (int i = 0; i < array.length(); i++) {
                father.par[i] = array.optString(i).toString();
            }

            // All four lists are created before parsing, so callers always get non-null lists; the
            // root's list_data and sub_member are never filled and stay empty.
            father.list_data = new ArrayList<GerenHole>();
            father.fenzhan_list = new ArrayList<FenZhan>();
            father.sub_member = new ArrayList<GerenHole>();
            father.score_list = new ArrayList<GerenHole>();

            // The brace-less if guards only the for loop. An array whose text is 20 characters or
            // fewer, such as "[]" with 2, is skipped, and score_list stays empty.
            JSONArray score_list = object.optJSONArray("score_list");
            if(score_list!=null && score_list.toString().length()>20)
                for (int x = 0; x < score_list.length(); x++) {
                    // Each element must be an object; a null element throws on the next line.
                    JSONObject teammate = score_list.optJSONObject(x);
                    GerenHole inner_data = new GerenHole();
                    inner_data.final_type = teammate.optString("final_type");
                    inner_data.fenzhan_id = teammate.optString("fenzu_id");
                    inner_data.win = teammate.optString("win");
                    inner_data.status_text = teammate.optString("status_text");
                    inner_data.holes = teammate.optString("holes");
                    inner_data.fenzu_ing_status = teammate.optString("fenzu_ing_status");
                    inner_data.start_time = teammate.optString("start_time");

                    // Allocated before parsing, so an entry whose pairs are all skipped still has
                    // an empty, non-null list.
                    inner_data.sub_member = new ArrayList<GerenHole>();

                    // Each score_list element must have a "sub_member" array, or length() throws
                    // NullPointerException.
                    JSONArray jArr_teammate = teammate.optJSONArray("sub_member");
                    for (int z = 0; z < jArr_teammate.length(); z++) {
                        JSONObject object2 = jArr_teammate.optJSONObject(z);
                        // The same 20-character test drops null or near-empty pairs such as {}, so
                        // inner_data.sub_member can be shorter than the JSON array.
                        if(object2!=null && object2.toString().length()>20){
                            GerenHole inner_data2 = new GerenHole();
                            inner_data2.left = new GerenHole();
                            inner_data2.right = new GerenHole();
                            JSONObject ob_left = object2.optJSONObject("left");
                            JSONObject ob_right = object2.optJSONObject("right");
                            // The substitute empty object makes every right-side string read as
                            // "", never null.
                            if (ob_right == null) ob_right = new JSONObject();

                            // "tongji" is required in every kept pair, and each of its elements
                            // must be an object; the text and colour entries keep their JSON
                            // order.
                            JSONArray tongji = object2.optJSONArray("tongji");
                            inner_data2.tongji=new ArrayList<TextAndColor>();
                            for(int n=0;n<tongji.length();n++){
                                JSONObject object_inner_tongji= tongji.optJSONObject(n);
                                TextAndColor textAndColor = new TextAndColor();
                                textAndColor.text=object_inner_tongji.optString("text");
                                textAndColor.color=object_inner_tongji.optString("color");
                                inner_data2.tongji.add(textAndColor);
                            }

                            // Each pair needs a "left" object, or reading its fields throws; a
                            // missing "right" side is read as empty.
                            inner_data2.left.baofen_id = ob_left.optString("baofen_id");
                            inner_data2.left.event_id = ob_left.optString("event_id");
                            inner_data2.left.fenzhan_id = ob_left.optString("fenzhan_id");
                            inner_data2.left.uid = ob_left.optString("uid");
                            inner_data2.left.realname = ob_left.optString("realname");
                            inner_data2.left.space_action = ob_left.optString("space_action","");
                            inner_data2.left.space_action_id = ob_left.optString("space_action_id","");
                            inner_data2.left.space_action_text = ob_left.optString("space_action_text","");

                            // Key suffix n goes to index n-1, so cave_7 lands in cavs[6]. A
                            // missing key stores "", so all eighteen slots on this side are
                            // non-null, unlike par.
                            inner_data2.left.cavs[0] = ob_left.optString("cave_1");
                            inner_data2.left.cavs[1] = ob_left.optString("cave_2");
                            inner_data2.left.cavs[2] = ob_left.optString("cave_3");
                            inner_data2.left.cavs[3] = ob_left.optString("cave_4");
                            inner_data2.left.cavs[4] = ob_left.optString("cave_5");
                            inner_data2.left.cavs[5] = ob_left.optString("cave_6");
                            inner_data2.left.cavs[6] = ob_left.optString("cave_7");
                            inner_data2.left.cavs[7] = ob_left.optString("cave_8");
                            inner_data2.left.cavs[8] = ob_left.optString("cave_9");
                            inner_data2.left.cavs[9] = ob_left.optString("cave_10");
                            inner_data2.left.cavs[10] = ob_left.optString("cave_11");
                            inner_data2.left.cavs[11] = ob_left.optString("cave_12");
                            inner_data2.left.cavs[12] = ob_left.optString("cave_13");
                            inner_data2.left.cavs[13] = ob_left.optString("cave_14");
                            inner_data2.left.cavs[14] = ob_left.optString("cave_15");
                            inner_data2.left.cavs[15] = ob_left.optString("cave_16");
                            inner_data2.left.cavs[16] = ob_left.optString("cave_17");
                            inner_data2.left.cavs[17] = ob_left.optString("cave_18");

                            inner_data2.left.fenzu_ing_status = ob_left.optString("fenzu_ing_status");
                            inner_data2.left.be_num = ob_left.optString("be_num");
                            inner_data2.left.up_total = ob_left.optString("up_total");
                            // The ups slots follow the same mapping: up_n goes to ups[n-1].
                            inner_data2.left.ups[0] = ob_left.optString("up_1");
                            inner_data2.left.ups[1] = ob_left.optString("up_2");
                            inner_data2.left.ups[2] = ob_left.optString("up_3");
                            inner_data2.left.ups[3] = ob_left.optString("up_4");
                            inner_data2.left.ups[4] = ob_left.optString("up_5");
                            inner_data2.left.ups[5] = ob_left.optString("up_6");
                            inner_data2.left.ups[6] = ob_left.optString("up_7");
                            inner_data2.left.ups[7] = ob_left.optString("up_8");
                            inner_data2.left.ups[8] = ob_left.optString("up_9");
                            inner_data2.left.ups[9] = ob_left.optString("up_10");
                            inner_data2.left.ups[10] = ob_left.optString("up_11");
                            inner_data2.left.ups[11] = ob_left.optString("up_12");
                            inner_data2.left.ups[12] = ob_left.optString("up_13");
                            inner_data2.left.ups[13] = ob_left.optString("up_14");
                            inner_data2.left.ups[14] = ob_left.optString("up_15");
                            inner_data2.left.ups[15] = ob_left.optString("up_16");
                            inner_data2.left.ups[16] = ob_left.optString("up_17");
                            inner_data2.left.ups[17] = ob_left.optString("up_18");

                            // Fills the right side with the same keys and index mapping as the
                            // left; the order of these assignments does not matter.
                            inner_data2.right.space_action=ob_right.optString("space_action","");
                            inner_data2.right.space_action_id=ob_right.optString("space_action_id","");
                            inner_data2.right.space_action_text=ob_right.optString("space_action_text","");

                            inner_data2.right.baofen_id = ob_right.optString("baofen_id");
                            inner_data2.right.event_id = ob_right.optString("event_id");
                            inner_data2.right.fenzhan_id = ob_right.optString("fenzhan_id");
                            inner_data2.right.uid = ob_right.optString("uid");
                            inner_data2.right.realname = ob_right.optString("realname");

                            inner_data2.right.cavs[0] = ob_right.optString("cave_1");
                            inner_data2.right.cavs[1] = ob_right.optString("cave_2");
                            inner_data2.right.cavs[2] = ob_right.optString("cave_3");
                            inner_data2.right.cavs[3] = ob_right.optString("cave_4");
                            inner_data2.right.cavs[4] = ob_right.optString("cave_5");
                            inner_data2.right.cavs[5] = ob_right.optString("cave_6");
                            inner_data2.right.cavs[6] = ob_right.optString("cave_7");
                            inner_data2.right.cavs[7] = ob_right.optString("cave_8");
                            inner_data2.right.cavs[8] = ob_right.optString("cave_9");
                            inner_data2.right.cavs[9] = ob_right.optString("cave_10");
                            inner_data2.right.cavs[10] = ob_right.optString("cave_11");
                            inner_data2.right.cavs[11] = ob_right.optString("cave_12");
                            inner_data2.right.cavs[12] = ob_right.optString("cave_13");
                            inner_data2.right.cavs[13] = ob_right.optString("cave_14");
                            inner_data2.right.cavs[14] = ob_right.optString("cave_15");
                            inner_data2.right.cavs[15] = ob_right.optString("cave_16");
                            inner_data2.right.cavs[16] = ob_right.optString("cave_17");
                            inner_data2.right.cavs[17] = ob_right.optString("cave_18");

                            inner_data2.right.fenzu_ing_status = ob_right.optString("fenzu_ing_status");
                            inner_data2.right.be_num = ob_right.optString("be_num");
                            inner_data2.right.up_total = ob_right.optString("up_total");
                            inner_data2.right.ups[0] = ob_right.optString("up_1");
                            inner_data2.right.ups[1] = ob_right.optString("up_2");
                            inner_data2.right.ups[2] = ob_right.optString("up_3");
                            inner_data2.right.ups[3] = ob_right.optString("up_4");
                            inner_data2.right.ups[4] = ob_right.optString("up_5");
                            inner_data2.right.ups[5] = ob_right.optString("up_6");
                            inner_data2.right.ups[6] = ob_right.optString("up_7");
                            inner_data2.right.ups[7] = ob_right.optString("up_8");
                            inner_data2.right.ups[8] = ob_right.optString("up_9");
                            inner_data2.right.ups[9] = ob_right.optString("up_10");
                            inner_data2.right.ups[10] = ob_right.optString("up_11");
                            inner_data2.right.ups[11] = ob_right.optString("up_12");
                            inner_data2.right.ups[12] = ob_right.optString("up_13");
                            inner_data2.right.ups[13] = ob_right.optString("up_14");
                            inner_data2.right.ups[14] = ob_right.optString("up_15");
                            inner_data2.right.ups[15] = ob_right.optString("up_16");
                            inner_data2.right.ups[16] = ob_right.optString("up_17");
                            inner_data2.right.ups[17] = ob_right.optString("up_18");

                            // Only pairs that passed the length test are added, and they keep
                            // their JSON order.
                            inner_data.sub_member.add(inner_data2);
                        }
                    }
                    // Every score_list element is appended, even one whose pairs were all filtered
                    // out.
                    father.score_list.add(inner_data);
                }


            // A missing or empty fenzhan_list leaves the list empty. Each element must be an
            // object, or the optString calls throw NullPointerException.
            if (Jar_fanzhan != null && Jar_fanzhan.length() > 0) {
                for (int i = 0; i < Jar_fanzhan.length(); i++) {
                    JSONObject jo2 = Jar_fanzhan.optJSONObject(i);
                    FenZhan fenZhan = new FenZhan();
                    fenZhan.fenzhan_id = jo2.optString("fenzhan_id");
                    fenZhan.fenzhan_lun = jo2.optString("fenzhan_lun");
                    fenZhan.fenzhan_name = jo2.optString("fenzhan_name");
                    father.fenzhan_list.add(fenZhan);
                }
            }


            return father;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
