/*
 * Turns a live scoreboard response into a QingshaoScorelive. It reads event details from the
 * "scorerank" object, then an optional par list, then groups of players with per-round scores and
 * colours. The round count event_lun_num sizes the group_score_lun and round arrays, while r is
 * fixed at 8 entries. Missing keys fall back to empty strings, "-" or zero, and malformed JSON
 * makes the result null.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.FenZhanParList;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.GsonUtils;
import com.mivilia.weibo.getWeiboList;
import com.module.user_space.model.ClubListItBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQingshaoScodelive {
    private static final String TAG = "JsonGetQingshaoScodeliv";

    public static QingshaoScorelive getData(String str) throws NetWorkError {
        try {
            JsonGet.general(str);
            QingshaoScorelive bean = new QingshaoScorelive();
            JSONObject json = new JSONObject(str);
            
            JSONObject json_temp = json.optJSONObject("scorerank");
            // Without "scorerank" the caller gets an empty bean, not null, so null is kept for a
            // JSONException.
            if (json_temp == null) return bean;
            bean.lun_go_text = json_temp.optString("lun_go_text", "");
            bean.lun_go_action = json_temp.optString("lun_go_action", "");
            bean.lun_go_value = json_temp.optString("lun_go_value", "");
            bean.lun_go_logo = json_temp.optString("lun_go_logo", "");
            bean.bobao_id = json_temp.optString("bobao_id", "");
            
            bean.event_banner = json_temp.optString("event_banner", "");
            bean.sid = json_temp.optInt("sid");
            bean.realname = json_temp.optString("realname");
            // lun defaults to "1" and lun_ing to 1 when absent, while lun_num below defaults to 0.
            bean.lun = json_temp.optString("lun","1");
            bean.event_id = json_temp.optInt("event_id");
            bean.event_fenzhan_id = json_temp.optInt("event_fenzhan_id");
            bean.event_picUrl = json_temp.optString("event_pic");

            bean.event_content = json_temp.optString("event_content");
            bean.event_is_baoming = json_temp.optString("event_is_baoming");
            bean.event_baoming_state = json_temp.optInt("event_baoming_state", 0);
            bean.event_baoming_pic = json_temp.optString("event_baoming_pic");
            bean.event_logo = json_temp.optString("event_logo");

            //简介
            bean.intro = json_temp.optString("intro", "");
            bean.lun_ing = json_temp.optInt("lun_ing", 1);
            //比赛轮数
            bean.lun_num = json_temp.optInt("event_lun_num", 0);
            bean.view_num = json_temp.optString("view_num", "0");  //围观人数
            bean.shuju_baogao_url = json_temp.optString("shuju_baogao_url", "");  //数据分析报告

            // Viewing scores stays on unless the server sends "N"; an absent key reads as "" and
            // so counts as on.
            if (json_temp.optString("event_is_viewscore").equalsIgnoreCase("N")) {
                bean.event_is_viewscore = false;
            } else {
                bean.event_is_viewscore = true;
            }

            // 微博话题
            bean.topic_list = getWeiboList.getData(json_temp, "topic_list");

            bean.event_video_url = json_temp.optString("event_video_url", "");  // 视频地址
            bean.event_audio_url = json_temp.optString("event_audio_url", "");  // 音频直播地址
            bean.event_ad_url = json_temp.optString("event_ad_url", "");  // 广告地址
            bean.event_share_url = json_temp.optString("event_share_url", "");
            bean.baofen_share_url = json_temp.optString("baofen_share_url", "");
            
            // Unlike event_is_viewscore, these two flags are set true only on an explicit "Y" and
            // are otherwise left untouched here.
            if (json_temp.optString("event_is_sex","N").equalsIgnoreCase("Y")){
                bean.event_is_sex=true;
            }
            if (json_temp.optString("event_is_start","").equalsIgnoreCase("Y")) {
                bean.event_is_start = true;
            }

            bean.topic_id = json_temp.optString("topic_id", "");
            bean.is_show_fenzu = json_temp.optString("is_show_fenzu", "");
            
            // Each par entry defaults to "-"; fenzhan_par_list stays null when the key is absent.
            JSONArray json_temp1 = json_temp.optJSONArray("fenzhan_par_list");
            if (json_temp1 != null) {
                bean.fenzhan_par_list = new ArrayList<>();
                for (int i1 = 0; i1 < json_temp1.length(); i1++) {
                    JSONObject json_temp2 = json_temp1.optJSONObject(i1);
                    FenZhanParList bean1 = new FenZhanParList();
                    bean1.par = json_temp2.optString("par","-");
                    bean.fenzhan_par_list.add(bean1);
                }
            }
            
            json_temp1 = json_temp.optJSONArray("score_list");
            // No "score_list" returns the bean with its event data filled but group_list null.
            if (json_temp1 == null) return bean;
            bean.group_list = new ArrayList<>();
            for (int i = 0; i < json_temp1.length(); i++) {
                // json_temp is reused: from here it points at the current group and later at the
                // current player, so the scorerank object is no longer reachable.
                json_temp = json_temp1.optJSONObject(i);
                QingshaoGroup bean1 = new QingshaoGroup();
                bean1.name = json_temp.optString("name", "");
                bean1.group_ico = json_temp.optString("group_ico", "");
                bean1.group_score = json_temp.optString("group_score", "");
                bean1.group_total_score = json_temp.optString("group_total_score", "");
                bean1.order = json_temp.optString("rank", "");
                
                // Per-round group scores come from keys group_score_lun1 to group_score_lunN; with
                // lun_num 3 it reads group_score_lun1, group_score_lun2 and group_score_lun3, each
                // "-" if missing.
                bean1.group_score_lun = new String[bean.lun_num];
                for (int i2 = 0; i2 < bean.lun_num; i2++) {
                    bean1.group_score_lun[i2] = json_temp.optString("group_score_lun" + (i2 + 1), "-");
                }
                
                JSONArray json_temp2 = json_temp.optJSONArray("list");
                // A group without a "list" is still added, with its player list left null.
                if (json_temp2 == null) {
                    bean.group_list.add(bean1);
                    continue;
                }
                bean1.list = new ArrayList<>();
                for (int i1 = 0; i1 < json_temp2.length(); i1++) {
                    json_temp = json_temp2.optJSONObject(i1);
                    QingshaoScore bean2 = new QingshaoScore();
                    
                    bean2.jiadong_status = json_temp.optInt("jiadong_status");
                    bean2.order = json_temp.optString("order", "-");
                    bean2.username = json_temp.optString("username");
                    bean2.pars = json_temp.optString("ju_par_total","-");
                    // A missing score_status becomes "F*", while missing order, pars and
                    // total_score become "-".
                    bean2.score_status = json_temp.optString("score_status", "F*");
                    bean2.total_score = json_temp.optString("total_score", "-");
                    
                    bean2.uid = json_temp.optInt("uid");
                    bean2.jigou_uid = json_temp.optString("jigou_uid", "");
                    bean2.jigou_space_action = json_temp.optString("jigou_space_action");
                    bean2.jigou_space_action_id = json_temp.optString("jigou_space_action_id");
                    bean2.jigou_space_action_text = json_temp.optString("jigou_space_action_text");
                    //机构列表
                    try {
                        JSONArray json_array = json_temp.optJSONArray("jigou_list");
                        if (json_array != null) {
                            bean2.jigou_list = new ArrayList<ClubListItBean>();
                            for (int j = 0; j < json_array.length(); j++) {
                                JSONObject json1 = json_array.getJSONObject(j);
                                ClubListItBean bean3 = GsonUtils.getGson().fromJson(json1.toString(), ClubListItBean.class);
                                bean2.jigou_list.add(bean3);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    bean2.country_icoUrl = json_temp.optString("country_ico", "");
                    bean2.zanzhu_ico = json_temp.optString("zanzhu_ico", "");
                    bean2.event_user_id = json_temp.optString("event_user_id", "");
                    bean2.round = new QingshaoRound[bean.lun_num];
                    // r has 8 entries, one per round column of the totals table; rounds past the
                    // eighth have no column and are left out.
                    bean2.r = new String[8];
                    
                    // For lun_num 3 this reads lun_1 to lun_3, score_1 to score_3, color_1 to
                    // color_3 and ju_par_1 to ju_par_3, leaving r[3] to r[7] null.
                    for (int i3 = 0; i3 < bean.lun_num; i3++) {
                        bean2.round[i3] = new QingshaoRound();
                        if (i3 < bean2.r.length) bean2.r[i3] = json_temp.optString("lun_" + (i3 + 1), "-");
                        JSONArray jay = json_temp.optJSONArray("score_" + (i3 + 1));
                        // The score array length comes from QingshaoRound; a missing or shorter
                        // score_N array pads the rest with "-", and extra entries are ignored.
                        for (int i4 = 0; i4 < bean2.round[i3].score.length; i4++) {
                            if (jay == null || i4 >= jay.length()) bean2.round[i3].score[i4] = "-";
                            else bean2.round[i3].score[i4] = jay.optString(i4, "-");
                        }
                        jay = json_temp.optJSONArray("color_" + (i3 + 1));
                        for (int i4 = 0; i4 < bean2.round[i3].color.length; i4++) {
                            // Colours are padded with 0 the same way.
                            if (jay == null || i4 >= jay.length()) bean2.round[i3].color[i4] = 0;
                            else bean2.round[i3].color[i4] = jay.optInt(i4);
                        }
                        // The round's own total comes from ju_par_N and shows "-" when absent.
                        bean2.round[i3].lun_score = json_temp.optString("ju_par_" + (i3 + 1), "-");
                    }
                    // total and pars both read ju_par_total, but total falls back to "" instead of
                    // "-".
                    bean2.total = json_temp.optString("ju_par_total");
                    bean2.par = json_temp.optString("par");
                    
                    bean1.list.add(bean2);
                }
                bean.group_list.add(bean1);
            }
            return bean;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON anywhere is printed and reported as null, discarding any partly filled
        // bean.
        return null;
    }

}
