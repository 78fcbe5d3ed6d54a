/*
 * Turns a JSON leaderboard reply into a single TeamBiganBean through one static method that builds
 * the result in passes. The event header fields under "scorerank" are read first, then the
 * "fenzhan_list" round list, then the "score_list" team array. The team array is walked three
 * times: once for a vertical player list, once for three horizontal per-round lists, and once for
 * a full nested score list. Each pass over score_list appends one entry per team in reply order,
 * so entry i of every resulting list describes the same team. The bean is built locally on each
 * call and is either fully parsed and returned, or dropped when an exception stops the parse.
 */
package com.mivilia.team_bigan_new;

import android.util.Log;

import com.mivilia.bean.FenzhanListDataBean;
import com.mivilia.bean.FenzuListDataBean;
import com.mivilia.bean.HengPingListBean;
import com.mivilia.bean.MemberListDataBean;
import com.mivilia.bean.ScoreListDataBean;
import com.mivilia.bean.ShuPingListBean;
import com.mivilia.bean.TeamBiganBean;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and one static method, and each call creates its own new TeamBiganBean. Callers
 * get either that bean, null, or a NetWorkError.
 */
public class JsonGetTeamBiganNew {
    /**
     * Parses the team leaderboard reply into one TeamBiganBean. Returns null when the reply has no
     * non-empty "scorerank" entry, or when any step below throws, since every exception other than
     * NetWorkError is caught and printed. A partly parsed bean is never returned after a failure.
     */
    public static TeamBiganBean getData(String str) throws NetWorkError {
        // Declared outside the try block but used only inside it. Nothing reads it after the catch
        // clauses, which fall through to the final return of null.
        JSONObject json;
        try {
            // Runs on the raw reply text before any JSON object is built, so whatever it checks
            // happens first. A NetWorkError thrown inside this try block reaches the caller
            // through the rethrow at the end. Any other exception from here on ends the call with
            // null.
            JsonGet.general(str);
            // Malformed JSON text makes this constructor throw a JSONException. The generic catch
            // below prints it, and the method returns null.
            json = new JSONObject(str);
            // optString returns an empty string when "scorerank" is absent, so a reply without it
            // skips all parsing and returns null. When the key holds an object, optString yields
            // that object's JSON text, which is non-empty, so the check passes.
            if (!tool.isStrEmpty(json.optString("scorerank"))) {
                // Created before it is known whether "scorerank" is really an object. A non-object
                // value still produces a bean, which is returned with none of its fields read from
                // the reply.
                TeamBiganBean data = new TeamBiganBean();
                // optJSONObject gives null rather than throwing when "scorerank" holds a string,
                // number or array. The null check below then skips every pass, and the untouched
                // bean is logged and returned.
                JSONObject jobj = json.optJSONObject("scorerank");
                if (jobj != null) {
                    // Every header field uses optString with an empty fallback, so a missing key
                    // becomes "" and a number becomes its text: "event_lun_num": 3 is stored as
                    // "3". None of these reads can fail the parse; only the getJSONArray and
                    // getJSONObject calls further down can.
                    data.event_id = jobj.optString("event_id", "");
                    data.event_name = jobj.optString("event_name", "");
                    data.event_fenzhan_id = jobj.optString("event_fenzhan_id", "");
                    data.event_is_viewscore = jobj.optString("event_is_viewscore", "");
                    data.event_lun_num = jobj.optString("event_lun_num", "");
                    data.event_sort_fenzhan_id = jobj.optString("event_sort_fenzhan_id", "");
                    data.first_fenzhan_id = jobj.optString("first_fenzhan_id", "");
                    // "lun", "lun_num" and "lun_ing" are copied as text with no check on their
                    // values or their relation to each other. The round lists below are built only
                    // from fenzhan_list and score_list, not from these numbers.
                    data.lun = jobj.optString("lun", "");
                    data.lun_num = jobj.optString("lun_num", "");
                    data.lun_ing = jobj.optString("lun_ing", "");
                    data.event_pic = jobj.optString("event_pic", "");
                    data.event_logo = jobj.optString("event_logo", "");
                    data.event_logo_small = jobj.optString("event_logo_small", "");
                    data.event_pic_width = jobj.optString("event_pic_width", "");
                    data.event_pic_height = jobj.optString("event_pic_height", "");
                    data.event_content = jobj.optString("event_content", "");
                    data.event_is_baoming = jobj.optString("event_is_baoming", "");
                    data.event_baoming_state = jobj.optString("event_baoming_state", "");
                    data.event_baoming_pic = jobj.optString("event_baoming_pic", "");
                    data.view_num = jobj.optString("view_num", "");
                    data.shuju_baogao_url = jobj.optString("shuju_baogao_url", "");
                    data.event_video_url = jobj.optString("event_video_url", "");
                    data.event_audio_url = jobj.optString("event_audio_url", "");
                    data.event_ad_url = jobj.optString("event_ad_url", "");
                    data.event_share_url = jobj.optString("event_share_url", "");
                    data.event_is_start = jobj.optString("event_is_start", "");
                    data.topic_id = jobj.optString("topic_id", "");
                    data.is_show_fenzu = jobj.optString("is_show_fenzu", "");
                    data.bobao_id = jobj.optString("bobao_id", "");
                    data.baofen_share_url = jobj.optString("baofen_share_url", "");
                    data.event_banner = jobj.optString("event_banner", "");
                    data.lun_go_text = jobj.optString("lun_go_text", "");
                    data.lun_go_action = jobj.optString("lun_go_action", "");
                    data.lun_go_value = jobj.optString("lun_go_value", "");
                    data.intro = jobj.optString("intro", "");

                    //轮列表数据
                    JSONArray fenzhanlisarray = jobj.getJSONArray("fenzhan_list");
                    // The getJSONArray call just above throws a JSONException when "fenzhan_list"
                    // is absent or not an array, which ends the whole parse with null. In practice
                    // this key is required, and the header fields already set are lost with the
                    // bean.
                    if (fenzhanlisarray != null) {
                        // A new list replaces whatever the bean held before, and entries keep the
                        // reply's order. An empty "fenzhan_list" array leaves an empty list rather
                        // than no list.
                        data.fenzhan_list = new ArrayList<FenzhanListDataBean>();
                        for (int i = 0; i < fenzhanlisarray.length(); i++) {
                            FenzhanListDataBean fenzhanlistbean = new FenzhanListDataBean();
                            // getJSONObject throws when an element is not a JSON object, so a
                            // single malformed round entry makes the whole reply parse to null.
                            JSONObject fenzhanlistobj = fenzhanlisarray.getJSONObject(i);
                            fenzhanlistbean.fenzhan_id = fenzhanlistobj.optString("fenzhan_id", "");
                            fenzhanlistbean.fenzhan_lun = fenzhanlistobj.optString("fenzhan_lun", "");
                            fenzhanlistbean.fenzhan_rule = fenzhanlistobj.optString("fenzhan_rule", "");
                            fenzhanlistbean.fenzhan_go_action = fenzhanlistobj.optString("fenzhan_go_action", "");
                            fenzhanlistbean.fenzhan_go_value = fenzhanlistobj.optString("fenzhan_go_value", "");
                            // "par" is kept as text like the other round fields. No arithmetic on
                            // it happens here, so a non-numeric value passes through unchanged.
                            fenzhanlistbean.par = fenzhanlistobj.optString("par", "");

                            data.fenzhan_list.add(fenzhanlistbean);
                        }
                    }

                    //竖排球员列表数据
                    JSONArray shupingarray = jobj.getJSONArray("score_list");
                    // "score_list" is read with getJSONArray on the line above, so it is required
                    // in the same way as "fenzhan_list". The same shupingarray drives the
                    // vertical, horizontal and score-list passes. Each team therefore gives
                    // exactly one ShuPingListBean, one entry in each horizontal list and one
                    // ScoreListDataBean, all at the same index.
                    if (shupingarray != null) {
                        // Filled in reply order, one bean per team, so index i here matches index
                        // i of fenzhan-independent lists hengPingListBean1..3 and score_list built
                        // later.
                        data.shuPingListBean = new ArrayList<ShuPingListBean>();
                        for(int i = 0; i < shupingarray.length(); i++) {
                            // Holds the team's rank, name and totals plus a flat list of players
                            // taken from the first round of every group in the team's fenzu_list.
                            ShuPingListBean shupinglistbean = new ShuPingListBean();
                            JSONObject shupiongobj = shupingarray.getJSONObject(i);
                            shupinglistbean.rank = shupiongobj.optString("rank", "");
                            shupinglistbean.name = shupiongobj.optString("name", "");
                            // group_total_score and group_total_ju_par are copied as text from the
                            // team object. The vertical bean gets no per-round score; only the
                            // horizontal beans read group_score_lun1 to lun3.
                            shupinglistbean.group_total_score = shupiongobj.optString("group_total_score", "");
                            shupinglistbean.group_total_ju_par = shupiongobj.optString("group_total_ju_par", "");
                            // The player list is created before any group is read, so a team whose
                            // groups yield no players still appears with an empty list instead of
                            // a missing one.
                            shupinglistbean.shuping_list = new ArrayList<MemberListDataBean>();

                            // Every team object must carry "fenzu_list" as an array. One team
                            // without it makes getJSONArray throw, and the whole reply parses to
                            // null. Its shape is an array of groups, each group an array of round
                            // objects.
                            JSONArray fenzulistarray = shupiongobj.getJSONArray("fenzu_list");
                            // A zero-length fenzu_list skips the player loop entirely, and the
                            // team keeps its empty shuping_list.
                            if(fenzulistarray != null && fenzulistarray.length() > 0) {
                                for (int j = 0; j < fenzulistarray.length(); j++) {
                                    // Each group must itself be a JSON array; an object or a
                                    // string here throws and ends the parse with null.
                                    JSONArray fenzulistarray1 = fenzulistarray.getJSONArray(j);

                                    // An empty group array adds no players and does not fail, so
                                    // empty groups are skipped silently in this pass.
                                    if(fenzulistarray1 != null && fenzulistarray1.length() > 0) {
                                        // The loop runs once, with k = 0, so only the first round
                                        // object of each group feeds the vertical list. For
                                        // fenzu_list [[r1, r2], [r1b]], the players of r1 and r1b
                                        // are collected, while r2 is read only by the horizontal
                                        // and score-list passes.
                                        for (int k = 0; k < 1; k++) {
                                            JSONObject hengpingobj = fenzulistarray1.getJSONObject(k);
                                            // For an explicit JSON null, optString gives the text
                                            // "null", and that round is skipped without error. A
                                            // missing "member_list" key gives "", which passes
                                            // this check, so getJSONArray below throws and the
                                            // parse returns null.
                                            if(!hengpingobj.optString("member_list").equalsIgnoreCase("null")) {
                                                JSONArray memberlistobj1 = hengpingobj.getJSONArray("member_list");
                                                // An empty member array adds nothing but still
                                                // leaves the team bean in place.
                                                if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                    for (int l = 0; l < memberlistobj1.length(); l++) {
                                                        // One bean per player, appended to the team's
                                                        // shuping_list across all groups. Players of group 0
                                                        // come before those of group 1, and within a group
                                                        // the reply's order is kept.
                                                        MemberListDataBean memberlistdata = new MemberListDataBean();
                                                        JSONObject memberlistobj = memberlistobj1.getJSONObject(l);
                                                        memberlistdata.baofen_id = memberlistobj.optString("baofen_id", "");
                                                        memberlistdata.uid = memberlistobj.optString("uid", "");
                                                        memberlistdata.realname = memberlistobj.optString("realname", "");
                                                        memberlistdata.country_ico = memberlistobj.optString("country_ico", "");
                                                        memberlistdata.zanzhu_ico = memberlistobj.optString("zanzhu_ico", "");
                                                        // Only per-player fields are read here; lun_ju_par
                                                        // is left as the bean's own default in this pass.
                                                        // The horizontal pass, by contrast, fills lun_ju_par
                                                        // from the round object.
                                                        memberlistdata.ju_par = memberlistobj.optString("ju_par", "");

                                                        //成绩
                                                        if(!memberlistobj.optString("score").equalsIgnoreCase("null")) {
                                                            JSONArray scorearray = memberlistobj.getJSONArray("score");
                                                            if (scorearray != null && scorearray.length() > 0) {
                                                                // Copies each entry the reply holds into the same
                                                                // slot as text. For "score": [4, 5, 3], slots 0 to 2
                                                                // become "4", "5" and "3". Slots from 3 up are not
                                                                // written by this branch and keep whatever the bean
                                                                // already holds.
                                                                for (int m = 0; m < scorearray.length(); m++) {
                                                                    if (m < scorearray.length()) {
                                                                        memberlistdata.score[m] = scorearray.optString(m, "-");
                                                                    } else {
                                                                        memberlistdata.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                // An empty score array sets slots 0 to 17 to "-", so
                                                                // a player with no holes reported still shows 18
                                                                // dash entries.
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata.score[m] = "-";
                                                                }
                                                            }
                                                        } else {
                                                            // A JSON null score fills slots 0 to 17 with "-",
                                                            // the same as an empty array.
                                                            for (int m = 0; m < 18; m++) {
                                                                memberlistdata.score[m] = "-";
                                                            }
                                                        }

                                                        //颜色
                                                        if(!memberlistobj.optString("color").equalsIgnoreCase("null")) {
                                                            JSONArray colorarray = memberlistobj.getJSONArray("color");
                                                            if (colorarray != null && colorarray.length() > 0) {
                                                                for (int m = 0; m < colorarray.length(); m++) {
                                                                    if (m < colorarray.length()) {
                                                                        // For "color": [1, 0, 2], slots 0 to 2 become "1",
                                                                        // "0" and "2". Higher slots are left as the bean
                                                                        // holds them, so score and colour arrays of
                                                                        // different lengths fill different ranges.
                                                                        memberlistdata.color[m] = colorarray.optString(m, "0");
                                                                    } else {
                                                                        memberlistdata.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata.color[m] = "0";
                                                                }
                                                            }
                                                        } else {
                                                            for (int m = 0; m < 18; m++) {
                                                                memberlistdata.color[m] = "0";
                                                            }
                                                        }
                                                        // The player is added only after both score and
                                                        // colour are filled, so a throw in either part
                                                        // leaves this player out. The throw also ends the
                                                        // whole parse with null.
                                                        shupinglistbean.shuping_list.add(memberlistdata);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Added even when no players were found, which keeps this list the
                            // same length as score_list and aligned by team index.
                            data.shuPingListBean.add(shupinglistbean);
                        }
                    }

                    //横屏列表数据
                    if (shupingarray != null) {
                        // Three lists are built side by side, one per round slot. Each gets
                        // exactly one bean per team, even for teams whose groups hold fewer
                        // rounds.
                        data.hengPingListBean1 = new ArrayList<HengPingListBean>();
                        data.hengPingListBean2 = new ArrayList<HengPingListBean>();
                        data.hengPingListBean3 = new ArrayList<HengPingListBean>();
                        // Walks the same team array a second time. Any structural error there
                        // would already have ended the parse in the vertical pass, since that pass
                        // reads the same fenzu_list arrays.
                        for (int i = 0; i < shupingarray.length(); i++) {
                            JSONObject hengpingobj = shupingarray.getJSONObject(i);
                            // All three beans are created before any group is read, so a team
                            // always contributes to all three lists. A slot that no group reaches
                            // keeps an empty hengping_list.
                            HengPingListBean hengpinglistbean1 = new HengPingListBean();
                            HengPingListBean hengpinglistbean2 = new HengPingListBean();
                            HengPingListBean hengpinglistbean3 = new HengPingListBean();

                            // rank, name and both totals are copied into all three beans, so each
                            // horizontal list can be shown on its own without looking up the team.
                            hengpinglistbean1.rank = hengpingobj.optString("rank", "");
                            hengpinglistbean1.name = hengpingobj.optString("name", "");
                            // Each bean takes its own round total: bean 1 reads group_score_lun1,
                            // bean 2 reads group_score_lun2, bean 3 reads group_score_lun3. A team
                            // whose reply lacks group_score_lun3 gets "" in bean 3's group_score.
                            hengpinglistbean1.group_score = hengpingobj.optString("group_score_lun1", "");
                            hengpinglistbean1.group_total_score = hengpingobj.optString("group_total_score", "");
                            hengpinglistbean1.group_total_ju_par = hengpingobj.optString("group_total_ju_par", "");
                            hengpinglistbean1.hengping_list = new ArrayList<MemberListDataBean>();

                            hengpinglistbean2.rank = hengpingobj.optString("rank", "");
                            hengpinglistbean2.name = hengpingobj.optString("name", "");
                            hengpinglistbean2.group_score = hengpingobj.optString("group_score_lun2", "");
                            hengpinglistbean2.group_total_score = hengpingobj.optString("group_total_score", "");
                            hengpinglistbean2.group_total_ju_par = hengpingobj.optString("group_total_ju_par", "");
                            hengpinglistbean2.hengping_list = new ArrayList<MemberListDataBean>();

                            hengpinglistbean3.rank = hengpingobj.optString("rank", "");
                            hengpinglistbean3.name = hengpingobj.optString("name", "");
                            hengpinglistbean3.group_score = hengpingobj.optString("group_score_lun3", "");
                            hengpinglistbean3.group_total_score = hengpingobj.optString("group_total_score", "");
                            hengpinglistbean3.group_total_ju_par = hengpingobj.optString("group_total_ju_par", "");
                            hengpinglistbean3.hengping_list = new ArrayList<MemberListDataBean>();

                            // Read again from the same team object. Unlike the vertical pass, this
                            // one may read several round objects per group.
                            JSONArray fenzulistarray = hengpingobj.getJSONArray("fenzu_list");
                            if(fenzulistarray != null && fenzulistarray.length() > 0) {
                                for (int j = 0; j < fenzulistarray.length(); j++) {
                                    // Each group is one array of round objects, and its length
                                    // picks which beans it fills through the branches below.
                                    JSONArray fenzulistarray1 = fenzulistarray.getJSONArray(j);

                                    // Groups are sent to beans by how many rounds the element
                                    // holds. One round fills bean 1. Two rounds fill beans 1 and
                                    // 2. Three or more rounds fill beans 1, 2 and 3 from the first
                                    // three rounds.
                                    if(fenzulistarray1 != null && fenzulistarray1.length() > 0) {
                                        if(fenzulistarray1.length() == 1) {
                                            for(int k = 0; k < 1; k++) {
                                                JSONObject hengpingobj1 = fenzulistarray1.getJSONObject(k);
                                                // lun and fenzhan_rule are set per group and
                                                // overwritten by every later group that reaches this
                                                // round slot, so the bean ends with the last such
                                                // group's values. With groups [[a], [b]], bean 1
                                                // shows b's lun while holding players from both a
                                                // and b.
                                                hengpinglistbean1.lun = hengpingobj1.optString("lun", "");
                                                hengpinglistbean1.fenzhan_rule = hengpingobj1.optString("fenzhan_rule", "");
                                                if(!hengpingobj1.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj1.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            // lun_ju_par is taken from the round object, not
                                                            // from the player, so every player collected from
                                                            // the same round carries the same value.
                                                            memberlistdata1.lun_ju_par = hengpingobj1.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Players accumulate across groups: with two
                                                            // one-round groups of 3 and 2 players, bean 1 ends
                                                            // with 5 entries in group order.
                                                            hengpinglistbean1.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }
                                        } else if(fenzulistarray1.length() == 2)  {
                                            for(int k = 0; k < 1; k++) {
                                                JSONObject hengpingobj1 = fenzulistarray1.getJSONObject(k);
                                                // In a two-round group, round 0 is handled exactly
                                                // as in the one-round case. It adds to bean 1's
                                                // players and overwrites bean 1's lun and
                                                // fenzhan_rule.
                                                hengpinglistbean1.lun = hengpingobj1.optString("lun", "");
                                                hengpinglistbean1.fenzhan_rule = hengpingobj1.optString("fenzhan_rule", "");
                                                if(!hengpingobj1.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj1.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            // As in the one-round branch, the round-level
                                                            // lun_ju_par is stamped onto each player of round 0.
                                                            memberlistdata1.lun_ju_par = hengpingobj1.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Players from round 0 of two-round groups land in
                                                            // the same bean 1 list as those from one-round
                                                            // groups, in the order the groups appear.
                                                            hengpinglistbean1.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }

                                            // Runs once, with k = 1. getJSONObject(1) cannot go
                                            // out of range here because this branch is entered
                                            // only when the group length equals 2.
                                            for(int k = 1; k < 2; k++) {
                                                JSONObject hengpingobj2 = fenzulistarray1.getJSONObject(k);
                                                // Bean 2's lun and fenzhan_rule come only from
                                                // second rounds and follow the same last-group-wins
                                                // rule as bean 1.
                                                hengpinglistbean2.lun = hengpingobj2.optString("lun", "");
                                                hengpinglistbean2.fenzhan_rule = hengpingobj2.optString("fenzhan_rule", "");
                                                if(!hengpingobj2.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj2.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            // lun_ju_par here is read from the second round
                                                            // object, so bean 2 players carry round 2's value
                                                            // rather than round 1's.
                                                            memberlistdata1.lun_ju_par = hengpingobj2.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Bean 2 collects players only from groups of two or
                                                            // more rounds. A team whose groups all have one
                                                            // round leaves bean 2 with an empty list.
                                                            hengpinglistbean2.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }
                                        } else if(fenzulistarray1.length() >= 3)  {
                                            // Groups of three or more rounds start like the
                                            // two-round case for rounds 0 and 1. Rounds past index
                                            // 2 are never read in this pass: with four rounds,
                                            // round 3 reaches only the score-list pass.
                                            for(int k = 0; k < 1; k++) {
                                                JSONObject hengpingobj1 = fenzulistarray1.getJSONObject(k);
                                                // Same overwrite rule as before, so in a reply that
                                                // mixes one-, two- and three-round groups, bean 1's
                                                // lun comes from whichever group appears last.
                                                hengpinglistbean1.lun = hengpingobj1.optString("lun", "");
                                                hengpinglistbean1.fenzhan_rule = hengpingobj1.optString("fenzhan_rule", "");
                                                if(!hengpingobj1.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj1.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            memberlistdata1.lun_ju_par = hengpingobj1.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Round-0 players of three-round groups are appended
                                                            // to the same bean 1 list that shorter groups feed.
                                                            hengpinglistbean1.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }

                                            for(int k = 1; k < 2; k++) {
                                                // Index 1 exists because this branch requires at
                                                // least three rounds.
                                                JSONObject hengpingobj2 = fenzulistarray1.getJSONObject(k);
                                                hengpinglistbean2.lun = hengpingobj2.optString("lun", "");
                                                hengpinglistbean2.fenzhan_rule = hengpingobj2.optString("fenzhan_rule", "");
                                                if(!hengpingobj2.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj2.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            memberlistdata1.lun_ju_par = hengpingobj2.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Round-1 players from groups of every length of two
                                                            // or more share the bean 2 list.
                                                            hengpinglistbean2.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }

                                            // The third round goes to bean 3. Only elements of
                                            // three or more rounds reach this loop.
                                            for(int k = 2; k < 3; k++) {
                                                // Index 2 exists because the enclosing branch was
                                                // entered only with at least three rounds.
                                                JSONObject hengpingobj3 = fenzulistarray1.getJSONObject(k);
                                                // Bean 3's lun and fenzhan_rule stay at the bean's
                                                // defaults for teams with no group of three or more
                                                // rounds, since only this line sets them.
                                                hengpinglistbean3.lun = hengpingobj3.optString("lun", "");
                                                hengpinglistbean3.fenzhan_rule = hengpingobj3.optString("fenzhan_rule", "");
                                                if(!hengpingobj3.optString("member_list").equalsIgnoreCase("null")) {
                                                    JSONArray memberlistobj1 = hengpingobj3.getJSONArray("member_list");
                                                    if (memberlistobj1 != null && memberlistobj1.length() > 0) {
                                                        for (int l = 0; l < memberlistobj1.length(); l++) {
                                                            MemberListDataBean memberlistdata1 = new MemberListDataBean();
                                                            JSONObject memberlistobj1_1 = memberlistobj1.getJSONObject(l);
                                                            memberlistdata1.baofen_id = memberlistobj1_1.optString("baofen_id", "");
                                                            // lun_ju_par for third-round players is read from
                                                            // the third round object.
                                                            memberlistdata1.lun_ju_par = hengpingobj3.optString("lun_ju_par", "");
                                                            memberlistdata1.uid = memberlistobj1_1.optString("uid", "");
                                                            memberlistdata1.realname = memberlistobj1_1.optString("realname", "");
                                                            memberlistdata1.country_ico = memberlistobj1_1.optString("country_ico", "");
                                                            memberlistdata1.zanzhu_ico = memberlistobj1_1.optString("zanzhu_ico", "");
                                                            memberlistdata1.ju_par = memberlistobj1_1.optString("ju_par", "");

                                                            //成绩
                                                            if(!memberlistobj1_1.optString("score").equalsIgnoreCase("null")) {
                                                                JSONArray scorearray = memberlistobj1_1.getJSONArray("score");
                                                                if (scorearray != null && scorearray.length() > 0) {
                                                                    for (int m = 0; m < scorearray.length(); m++) {
                                                                        if (m < scorearray.length()) {
                                                                            memberlistdata1.score[m] = scorearray.optString(m, "-");
                                                                        } else {
                                                                            memberlistdata1.score[m] = "-";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.score[m] = "-";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.score[m] = "-";
                                                                }
                                                            }

                                                            //颜色
                                                            if(!memberlistobj1_1.optString("color").equalsIgnoreCase("null")) {
                                                                JSONArray colorarray = memberlistobj1_1.getJSONArray("color");
                                                                if (colorarray != null && colorarray.length() > 0) {
                                                                    for (int m = 0; m < colorarray.length(); m++) {
                                                                        if (m < colorarray.length()) {
                                                                            memberlistdata1.color[m] = colorarray.optString(m, "0");
                                                                        } else {
                                                                            memberlistdata1.color[m] = "0";
                                                                        }
                                                                    }
                                                                } else {
                                                                    for (int m = 0; m < 18; m++) {
                                                                        memberlistdata1.color[m] = "0";
                                                                    }
                                                                }
                                                            } else {
                                                                for (int m = 0; m < 18; m++) {
                                                                    memberlistdata1.color[m] = "0";
                                                                }
                                                            }
                                                            // Round-3 players come only from elements of
                                                            // three or more rounds.
                                                            hengpinglistbean3.hengping_list.add(memberlistdata1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Each team's three beans are added at the same index i, so
                            // hengPingListBean1, 2 and 3 line up with shuPingListBean and
                            // score_list. A team with only one-round groups still adds beans 2 and
                            // 3 with empty player lists.
                            data.hengPingListBean1.add(hengpinglistbean1);
                            data.hengPingListBean2.add(hengpinglistbean2);
                            data.hengPingListBean3.add(hengpinglistbean3);
                        }
                    }

                    //选手列表数据
                    if (shupingarray != null) {
                        // Third pass over the same team array. It keeps the full group and round
                        // structure instead of flattening it into per-round slots.
                        data.score_list = new ArrayList<ScoreListDataBean>();
                        for (int i = 0; i < shupingarray.length(); i++) {
                            // getJSONObject cannot fail here for a reply that got this far, since
                            // the earlier passes already read every element as an object.
                            JSONObject shupiongobj = shupingarray.getJSONObject(i);
                            ScoreListDataBean scorelistbean = new ScoreListDataBean();
                            scorelistbean.rank = shupiongobj.optString("rank", "");
                            scorelistbean.name = shupiongobj.optString("name", "");
                            scorelistbean.group_ico = shupiongobj.optString("group_ico", "");
                            scorelistbean.group_score = shupiongobj.optString("group_score", "");
                            // All five per-round totals are kept here, while the horizontal beans
                            // use only the first three.
                            scorelistbean.group_score_lun1 = shupiongobj.optString("group_score_lun1", "");
                            scorelistbean.group_score_lun2 = shupiongobj.optString("group_score_lun2", "");
                            scorelistbean.group_score_lun3 = shupiongobj.optString("group_score_lun3", "");
                            scorelistbean.group_score_lun4 = shupiongobj.optString("group_score_lun4", "");
                            scorelistbean.group_score_lun5 = shupiongobj.optString("group_score_lun5", "");
                            scorelistbean.group_total_score = shupiongobj.optString("group_total_score", "");
                            scorelistbean.group_total_ju_par = shupiongobj.optString("group_total_ju_par", "");

                            // Unlike the earlier passes, the null check on the line above leads
                            // straight into the loop with no length test. An empty fenzu_list
                            // gives an empty outer list, and an empty group gives an empty inner
                            // list, so group indices match the reply.
                            JSONArray fenzulistarray = shupiongobj.getJSONArray("fenzu_list");
                            if (fenzulistarray != null) {
                                // Outer list index is the group, inner list index is the round
                                // within that group, mirroring the reply's array of arrays.
                                scorelistbean.fenzu_list = new ArrayList<List<FenzuListDataBean>>();
                                for (int j = 0; j < fenzulistarray.length(); j++) {
                                    // Each group must be an array; anything else throws and the
                                    // whole reply parses to null.
                                    JSONArray fenzulistobj = fenzulistarray.getJSONArray(j);

                                    List<FenzuListDataBean> fenzulist = new ArrayList<FenzuListDataBean>();
                                    // Every round in the group is read, not only the first three,
                                    // so a four-round group yields four FenzuListDataBean entries.
                                    for(int k = 0; k < fenzulistobj.length(); k++) {
                                        JSONObject fenzulisobj1 = fenzulistobj.getJSONObject(k);
                                        FenzuListDataBean fenzurulistbean = new FenzuListDataBean();

                                        // The team's rank and name are copied into every round
                                        // bean, so each one can be shown without going back to the
                                        // enclosing team.
                                        fenzurulistbean.rank = shupiongobj.optString("rank", "");
                                        fenzurulistbean.name = shupiongobj.optString("name", "");
                                        fenzurulistbean.lun = fenzulisobj1.optString("lun", "");
                                        fenzurulistbean.fenzhan_rule = fenzulisobj1.optString("fenzhan_rule", "");
                                        // fenzhan_rule_more and lun_score are read only in this
                                        // pass; the horizontal beans do not carry them.
                                        fenzurulistbean.fenzhan_rule_more = fenzulisobj1.optString("fenzhan_rule_more", "");
                                        fenzurulistbean.lun_ju_par = fenzulisobj1.optString("lun_ju_par", "");
                                        fenzurulistbean.lun_score = fenzulisobj1.optString("lun_score", "");

                                        // A JSON null member_list skips the assignment below, so
                                        // that round bean keeps whatever member_list default its
                                        // class gives. A missing key passes this check and makes
                                        // getJSONArray throw.
                                        if(!fenzulisobj1.optString("member_list").equalsIgnoreCase("null")) {
                                            JSONArray memberlistarray = fenzulisobj1.getJSONArray("member_list");
                                            if (memberlistarray != null) {
                                                // Created whenever member_list is an array, so an
                                                // empty array gives an empty list here. In the
                                                // vertical and horizontal passes, an empty array
                                                // adds nothing.
                                                fenzurulistbean.member_list = new ArrayList<MemberListDataBean>();
                                                for (int x = 0; x < memberlistarray.length(); x++) {
                                                    JSONObject memberlistobj = memberlistarray.getJSONObject(x);

                                                    MemberListDataBean memberlistdata = new MemberListDataBean();
                                                    // Per-player fields match the vertical pass.
                                                    // lun_ju_par lives on the round bean here, not on
                                                    // each player.
                                                    memberlistdata.baofen_id = memberlistobj.optString("baofen_id", "");
                                                    memberlistdata.uid = memberlistobj.optString("uid", "");
                                                    memberlistdata.realname = memberlistobj.optString("realname", "");
                                                    memberlistdata.country_ico = memberlistobj.optString("country_ico", "");
                                                    memberlistdata.zanzhu_ico = memberlistobj.optString("zanzhu_ico", "");
                                                    memberlistdata.ju_par = memberlistobj.optString("ju_par", "");

                                                    //成绩
                                                    if(!memberlistobj.optString("score").equalsIgnoreCase("null")) {
                                                        JSONArray scorearray = memberlistobj.getJSONArray("score");
                                                        if (scorearray != null && scorearray.length() > 0) {
                                                            for (int m = 0; m < scorearray.length(); m++) {
                                                                if (m < scorearray.length()) {
                                                                    memberlistdata.score[m] = scorearray.optString(m, "-");
                                                                } else {
                                                                    memberlistdata.score[m] = "-";
                                                                }
                                                            }
                                                        } else {
                                                            for (int m = 0; m < 18; m++) {
                                                                memberlistdata.score[m] = "-";
                                                            }
                                                        }
                                                    } else {
                                                        for (int m = 0; m < 18; m++) {
                                                            memberlistdata.score[m] = "-";
                                                        }
                                                    }

                                                    //颜色
                                                    if(!memberlistobj.optString("color").equalsIgnoreCase("null")) {
                                                        JSONArray colorarray = memberlistobj.getJSONArray("color");
                                                        if (colorarray != null && colorarray.length() > 0) {
                                                            for (int m = 0; m < colorarray.length(); m++) {
                                                                if (m < colorarray.length()) {
                                                                    memberlistdata.color[m] = colorarray.optString(m, "0");
                                                                } else {
                                                                    memberlistdata.color[m] = "0";
                                                                }
                                                            }
                                                        } else {
                                                            for (int m = 0; m < 18; m++) {
                                                                memberlistdata.color[m] = "0";
                                                            }
                                                        }
                                                    } else {
                                                        for (int m = 0; m < 18; m++) {
                                                            memberlistdata.color[m] = "0";
                                                        }
                                                    }
                                                    // Players are added in reply order within the round.
                                                    fenzurulistbean.member_list.add(memberlistdata);
                                                }
                                            }
                                        }
                                        // The round bean is added even when its member_list was
                                        // left unset, so every round in the reply keeps its
                                        // position.
                                        fenzulist.add(fenzurulistbean);
                                    }
                                    // One inner list per group, added even when empty, which keeps
                                    // group positions aligned with the reply.
                                    scorelistbean.fenzu_list.add(fenzulist);
                                }
                            }
                            // One entry per team in reply order, at the same index as the team's
                            // vertical and horizontal entries.
                            data.score_list.add(scorelistbean);
                        }
                    }

                }
                // Logs the finished bean's toString() at error level, tagged with the file name.
                // This runs for every bean returned, including one whose "scorerank" was not an
                // object.
                Log.e("JsonGetTeamBiganNew.java", data.toString());
                // Reached only when every pass finished without throwing, so a returned bean never
                // mixes parsed parts with parts abandoned mid-way.
                return data;
            }
        } catch (NetWorkError e) {
            // Rethrown unchanged so the caller can tell a network-level error apart from a reply
            // that merely fails to parse, which returns null.
            throw e;
        } catch (Exception e) {
            // Every other exception, such as a JSONException from a missing required array or a
            // wrongly typed element, is printed and swallowed. The partly built bean is dropped.
            e.printStackTrace();
        }
        // Reached when "scorerank" is empty or absent, or after any exception other than
        // NetWorkError. Callers must treat null as "no usable data".
        return null;
    }
}
