/*
 * Turns the JSON text of a question-detail response into one Teach object. After JsonGet.general
 * has run on the raw text, the code reads the scalar fields from data.ask_data. It then builds
 * answer_list from data.answer_list, giving each answer its own picture list, and builds
 * file_pic_list_top from ask_data.file_pic_list. Missing text fields become empty strings, and
 * missing arrays leave their lists empty but non-null. Text that does not parse gives null.
 */
package com.mivilia.teach;

import android.util.Log;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTeach_ask_detail {
    public static Teach getData(String src) throws NetWorkError {
        try {
            // Runs on the raw text before any parsing; a NetWorkError from it leaves this method,
            // since only JSONException is caught below.
            JsonGet.general(src);
            Teach teach;
            teach = new Teach();
            JSONObject jsonObject = new JSONObject(src);
            // From here jsonObject is the data object, not the root. answer_list is read from this
            // level, while the scalar fields and the top pictures come from ask_data inside it.
            jsonObject = jsonObject.optJSONObject("data");
            JSONObject item = jsonObject.optJSONObject("ask_data");
            // optString with an empty default yields "" for a missing key, so every text field set
            // here is non-null when parsing succeeds.
            teach.ask_id = item.optString("ask_id", "");
            teach.ask_uid = item.optString("ask_uid", "");
            teach.answer_uid = item.optString("answer_uid", "");
            teach.ask_title = item.optString("ask_title", "");
            teach.ask_content = item.optString("ask_content", "");
            teach.ask_file = item.optString("ask_file", "");
            teach.ask_video_pic = item.optString("ask_video_pic", "");
            teach.ask_viewnum = item.optString("ask_viewnum", "");
            teach.ask_addtime = item.optString("ask_addtime", "");
            teach.is_show_ask = item.optString("is_show_ask", "");
            teach.is_show_ask_txt = item.optString("is_show_ask_txt", "");
            teach.is_show_ask_type = item.optString("is_show_ask_type", "");
            teach.answer_realname = item.optString("answer_realname", "");
            teach.is_answer = item.optString("is_answer", "");

            // The list is created before the array lookup, so a response without answer_list still
            // yields an empty list.
            teach.answer_list = new ArrayList<Ask_line>();
            JSONArray jsonArray2 = jsonObject.optJSONArray("answer_list");
            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject item2 = jsonArray2.optJSONObject(i);
                    Ask_line commenbt_line = new Ask_line();
                    commenbt_line.ask_id = item2.optString("ask_id", "");
                    commenbt_line.ask_content = item2.optString("ask_content", "");
                    commenbt_line.ask_addtime = item2.optString("ask_addtime", "");
                    commenbt_line.answer_txt = item2.optString("answer_txt", "");
                    commenbt_line.uid = item2.optString("uid", "");
                    commenbt_line.realname = item2.optString("realname", "");
                    commenbt_line.touxiang = item2.optString("touxiang", "");

                    // Each answer gets a fresh picture list filled only from its own
                    // file_pic_list, so pictures never move between answers.
                    commenbt_line.file_pic_list = new ArrayList<TeachComment_line_piclist_line>();
                    JSONArray jsonArray = item2.optJSONArray("file_pic_list");
                    if (jsonArray != null) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject item3 = jsonArray.optJSONObject(j);
                            TeachComment_line_piclist_line comment_line_piclist_line = new TeachComment_line_piclist_line();
                            comment_line_piclist_line.video_file = item3.optString("video_file", "");
                            comment_line_piclist_line.pic_small = item3.optString("pic_small", "");
                            comment_line_piclist_line.pic_big = item3.optString("pic_big", "");
                            commenbt_line.file_pic_list.add(comment_line_piclist_line);
                        }
                        Log.e("commenbt_line.file_pic_list.size-------", commenbt_line.file_pic_list.size() + "");
                    }
                    teach.answer_list.add(commenbt_line);
                }
            }

            teach.file_pic_list_top = new ArrayList<Ask_line>();
            // The top pictures come from ask_data itself and are stored as Ask_line objects with
            // only pic_small, pic_big and video_file set.
            JSONArray jsonArray2_top = item.optJSONArray("file_pic_list");
            if (jsonArray2_top != null) {
                for (int i = 0; i < jsonArray2_top.length(); i++) {
                    JSONObject item2 = jsonArray2_top.optJSONObject(i);
                    Ask_line line = new Ask_line();
                    line.pic_small = item2.optString("pic_small", "");
                    line.pic_big = item2.optString("pic_big", "");
                    line.video_file = item2.optString("video_file", "");
                    teach.file_pic_list_top.add(line);
                }
                Log.e("JSONGET_detailfile_pic_list", teach.file_pic_list_top.size() + "");
            }
            return teach;
        } catch (JSONException exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
