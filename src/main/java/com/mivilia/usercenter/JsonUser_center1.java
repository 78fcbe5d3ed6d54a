/*
 * Turns the JSON text of a user-centre response into one UserCenter object in a single static
 * pass. getData first passes the raw text to JsonGet.general, then parses it and requires a
 * non-empty top-level data object. When data.user_data is present, it copies that object's scalar
 * flags and strings straight into fields. It also walks each nested array into lists of Medal,
 * Biaoxian, Photo_line, StudentListBean, QingShaoShengYaBean, String or DengjiDataBean.ListBean
 * items. Scalar reads fall back to empty strings instead of null. The method returns null when
 * data is empty or not an object, or when org.json throws a JSONException, and otherwise returns
 * the filled object; no state survives between calls.
 */
package com.mivilia.usercenter;

import android.util.Log;

import com.mivilia.bean.QingShaoShengYaBean;
import com.mivilia.bean.StudentListBean;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: the only members are the log tag and the static parser, so getData can be
 * called from any place without setup.
 */
public class JsonUser_center1 {
    /**
     * Tag for every Log.e call in getData; those calls print list sizes and toString dumps and
     * have no effect on the returned object.
     */
    private static final String TAG = "JsonUser_center1";

    /**
     * Builds a new UserCenter on each call, or returns null when the JSON cannot be parsed, when
     * data is empty, or when data is not an object. Only JSONException is caught, so a
     * NetWorkError can reach the caller only from JsonGet.general. Any other runtime exception
     * from the reads below also passes through uncaught.
     */
    public static UserCenter getData(String result) throws NetWorkError {

        try {
            // Runs on the raw response before any local parsing; if it throws, nothing below runs
            // and the caller receives that exception rather than a null result.
            JsonGet.general(result);
            UserCenter u = null;
            // Text that is not a JSON object makes this constructor throw JSONException, which
            // goes to the catch at the bottom and yields a null return.
            JSONObject json = new JSONObject(result);
            // The text form of data is tested before it is treated as an object; an absent key
            // gives optString's empty string and so reaches the same guard as an empty value.
            String data = json.optString("data");
            JSONObject jj = null;
            if (tool.isStrEmpty(data))
                return null;
            // A data value that is a non-empty string or an array passes the text check but gives
            // null here, so the caller gets null in that case too.
            jj = json.optJSONObject("data");
            if (jj == null)
                return null;
            // From here on, a non-null object is returned even if user_data is missing; in that
            // case u carries only what the UserCenter constructor and field defaults give it.
            u = new UserCenter();

            //用户基础数据：
            if (!tool.isStrEmpty(jj.optString("user_data"))) {
                // The guard above tests only the text of user_data; every read below goes through
                // this object, so a non-empty user_data is expected to hold a JSON object, not a
                // string or array.
                JSONObject user = jj.optJSONObject("user_data");
                // Each scalar read passes an explicit empty-string fallback, so after this block
                // these fields hold a string rather than null, and an absent key looks the same to
                // later code as an empty value.
                u.uid = user.optString("uid", "");
                u.realname = user.optString("realname", "");
                u.touxiang = user.optString("touxiang", "");
                u.touxiang_big = user.optString("touxiang_big", "");
                u.user_type_name = user.optString("user_type_name", "");
                u.user_type = user.optString("user_type", "");
                u.user_role = user.optString("user_role", "");
                u.user_group = user.optString("user_group", "");
                u.is_guanzhu = user.optString("is_guanzhu", "");//是否已关注：
                u.is_guanzhu_name = user.optString("is_guanzhu_name", "");//是否关注的名称
                u.is_show_erweima = user.optString("is_show_erweima", "");//是否显示二维码
                u.is_show_nianshen_btn = user.optString("is_show_nianshen_btn", "");//是否显示年审按钮
                u.nianshen_status = user.optString("nianshen_status", "");//年审状态
                u.is_show_renzheng_btn = user.optString("is_show_renzheng_btn", ""); //是否显示认证按钮
                u.renzheng_status = user.optString("renzheng_status", ""); //认证状态
                u.club_name = user.optString("club_name", ""); //俱乐部名称
                u.club_logo = user.optString("club_logo", ""); //俱乐部logo
                u.jigou_uid = user.optString("jigou_uid", ""); //机构UID
                u.is_show_jifenbang = user.optString("is_show_jifenbang", ""); //积分榜
                u.is_click_jifenbang = user.optString("is_click_jifenbang", ""); //积分榜是否可点击
                u.qingshao_rank_name = user.optString("qingshao_rank_name", ""); //青少积分排名
                u.jiaolian_nianxian = user.optString("jiaolian_nianxian", "");
                u.user_show = user.optString("user_show", "");
                u.erweima = user.optString("erweima", ""); //二维码地址
                u.uid_name = user.optString("uid_name", "");
                u.wap_url = user.optString("wap_url", "");

                //青少生涯
                u.is_show_q_shengya = user.optString("is_show_q_shengya", "");//是否显示青少生涯：
                // This list and many below are created before their guard, so they are empty
                // rather than unassigned when the key is missing. renzheng_list, biaoxian_data,
                // menu_list, data, medal_list, club_list, the video, course and three people
                // lists, shanchang_list and dengji_data are assigned only inside their guards.
                u.q_shengya_list = new ArrayList<QingShaoShengYaBean>();//青少生涯列表
                if (!tool.isStrEmpty(user.optString("q_shengya_list"))) {
                    // optJSONArray returns null for a value that is not an array, so a non-empty
                    // q_shengya_list is expected to be an array.
                    JSONArray scoreJSONArray = (JSONArray) user.optJSONArray("q_shengya_list");
                    JSONObject planJSONObject = null;
                    for (int i = 0; i < scoreJSONArray.length(); ++i) {
                        // getJSONObject throws JSONException for an element that is not an object,
                        // unlike the optJSONObject used in later loops. One such element makes
                        // getData drop everything parsed so far and return null.
                        planJSONObject = scoreJSONArray.getJSONObject(i);
                        QingShaoShengYaBean qS = new QingShaoShengYaBean();
                        qS.q_name = planJSONObject.optString("q_name", "");
                        qS.q_icon = planJSONObject.optString("q_icon", "");
                        qS.q_value = planJSONObject.optString("q_value", "");
                        u.q_shengya_list.add(qS);
                    }
                }

                //用户展示
                u.is_show_user = user.optString("is_show_user", "");//是否显示用户：
                // User entries become StudentListBean items with uid, realname and touxiang only;
                // other keys in each entry are ignored.
                u.user_list = new ArrayList<StudentListBean>();//用户列表
                if (!tool.isStrEmpty(user.optString("user_list"))) {
                    JSONArray scoreJSONArray = (JSONArray) user.optJSONArray("user_list");
                    JSONObject planJSONObject = null;
                    for (int i = 0; i < scoreJSONArray.length(); ++i) {
                        // Same strict element read as the q_shengya loop, so one non-object entry
                        // in user_list makes the whole call return null.
                        planJSONObject = scoreJSONArray.getJSONObject(i);
                        StudentListBean s = new StudentListBean();
                        s.uid = planJSONObject.optString("uid", "");
                        s.realname = planJSONObject.optString("realname", "");
                        s.touxiang = planJSONObject.optString("touxiang", "");
                        u.user_list.add(s);
                    }
                }

                //照片
                u.is_show_photo = user.optString("is_show_photo", "");
                // photo_data is read twice, once here into Medal.photo_url items and again further
                // down into Photo_line items, so the two lists end with the same URLs in the same
                // order.
                u.photo_data_new = new ArrayList<>();

                //照片结构
                if (!tool.isStrEmpty(user.optString("photo_data"))) {
                    JSONArray jsonArray = user.optJSONArray("photo_data");
                    Medal mm = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        mm = new Medal();
                        // Each array element is taken in its string form. For example,
                        // ["a.jpg","b.jpg"] gives two Medal items with photo_url a.jpg and b.jpg,
                        // and every other Medal field stays at its default.
                        mm.photo_url = jsonArray.optString(i);
                        u.photo_data_new.add(mm);
                    }
                    // These two log lines, repeated after most lists, print the count and the
                    // list's toString only; removing them does not change the result.
                    Log.e(TAG, "usercenter.photo_data_new" + u.photo_data_new.size());
                    Log.e(TAG, "usercenter.photo_data_new" + "------------" + u.photo_data_new.toString());
                }

                //视频
                u.is_show_video = user.optString("is_show_video", "");//是否显示视频：
                //荣誉
                u.is_show_rongyu = user.optString("is_show_rongyu", "");//是否显示荣誉：
                // Honour entries are bare strings stored in rongyu_url, parsed the same way photos
                // are stored in photo_url.
                u.rongyu_data = new ArrayList<>();

                //荣誉结构
                if (!tool.isStrEmpty(user.optString("rongyu_data"))) {
                    JSONArray jsonArray = user.optJSONArray("rongyu_data");
                    Medal mm = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        mm = new Medal();
                        // Only rongyu_url is set on each Medal; the photo, comment and event
                        // fields of these items stay at their defaults.
                        mm.rongyu_url = jsonArray.optString(i);
                        u.rongyu_data.add(mm);
                    }
                    Log.e(TAG, "usercenter.rongyu_data" + u.rongyu_data.size());
                    Log.e(TAG, "usercenter.rongyu_data" + "------------" + u.rongyu_data.toString());
                }

                //评论
                u.is_show_comment = user.optString("is_show_comment", "");//是否显示用户对用户的评论：
                // comment_total is kept exactly as the server sends it and is never compared with
                // the number of comments parsed below.
                u.comment_total = user.optString("comment_total", "");//评论数量：
                u.comment_list = new ArrayList<>();

                //评论结构
                if (!tool.isStrEmpty(user.optString("comment_list"))) {
                    JSONArray jsonArray = user.optJSONArray("comment_list");
                    Medal mm = null;
                    JSONObject mm_comment = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        mm_comment = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Comment keys uid, comment, time, realname and touxiang map to the
                        // comment_-prefixed Medal fields. These are separate from the plain uid,
                        // realname and touxiang fields that the guardian and student lists fill on
                        // the same class.
                        mm.comment_uid = mm_comment.optString("uid", "");
                        mm.comment_comment = mm_comment.optString("comment", "");
                        mm.comment_time = mm_comment.optString("time", "");
                        mm.comment_realname = mm_comment.optString("realname", "");
                        mm.comment_touxiang = mm_comment.optString("touxiang", "");
                        u.comment_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.comment_list" + u.comment_list.size());
                    Log.e(TAG, "usercenter.comment_list" + "------------" + u.comment_list.toString());
                }

                //赛事
                u.is_show_activity = user.optString("is_show_activity", "");//是否显示用户参与赛事
                //文章
                u.is_show_arc = user.optString("is_show_arc", "");//是否显示用户相关文章
                //赛事记录
                u.is_show_event_log = user.optString("is_show_event_log", "");//是否显示赛事记录

                //赛事记录列表
                JSONObject event_log_list_json = user.optJSONObject("event_log_list");

                // event_log_list is read as an object holding a name array of column headers and a
                // data array of rows. Both result lists are created empty first, so they exist
                // even when event_log_list is absent or not an object.
                u.event_logo_list_name = new ArrayList<String>();
                u.event_logo_list_data = new ArrayList<Medal>();
                // Always logs true, because the list was assigned on the line above.
                Log.e(TAG, "Json---event_logo_list_data!=null" + (u.event_logo_list_data != null) + "");


                // Headers and rows are parsed separately, so one list can be filled while the
                // other stays empty, and their sizes need not match.
                if (event_log_list_json != null) {

                    //赛事记录表头
                    if (!tool.isStrEmpty(event_log_list_json.optString("name"))) {
                        JSONArray jsonArray = event_log_list_json.optJSONArray("name");
                        String mm = "";
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            mm = new String();
                            // Headers are kept as plain strings in server order. For example,
                            // ["Date","Event","Score"] gives three entries at indexes 0 to 2,
                            // while each row below fills named fields rather than indexed cells.
                            mm = jsonArray.optString(i);
                            u.event_logo_list_name.add(mm);
                        }
                        Log.e(TAG, "usercenter.event_logo_list_name" + u.event_logo_list_name.size());
                        Log.e(TAG, "usercenter.event_logo_list_name" + "------------" + u.event_logo_list_name.toString());
                    }

                    //赛事记录数据列表
                    if (!tool.isStrEmpty(event_log_list_json.optString("data"))) {
                        Log.e(TAG, "赛事记录数据列表赛事记录数据列表");
                        JSONArray jsonArray = event_log_list_json.optJSONArray("data");
                        Medal mm = null;
                        JSONObject data_list = null;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            data_list = jsonArray.optJSONObject(i);
                            mm = new Medal();
                            // Each row fills six Medal fields. total, to_par and rank stay strings
                            // exactly as sent, with no numeric parsing, so a value such as "-3" is
                            // kept verbatim.
                            mm.date = data_list.optString("date", "");
                            mm.event_name = data_list.optString("event_name", "");
                            mm.event_logo = data_list.optString("event_logo", "");
                            mm.total = data_list.optString("total", "");
                            mm.to_par = data_list.optString("to_par", "");
                            mm.rank = data_list.optString("rank", "");
                            u.event_logo_list_data.add(mm);
                        }

                        Log.e(TAG, "usercenter.event_logo_list_data" + u.event_logo_list_data.size());
                        Log.e(TAG, "usercenter.event_logo_list_data" + "------------" + u.event_logo_list_data.toString());

                    }

                }

                //相关文章
                u.is_show_about_arc = user.optString("is_show_about_arc", "");//是否显示相关文章：
                // The related-article list is created empty first, so it exists whenever user_data
                // was parsed, even without about_arc_list.
                u.about_arc_list = new ArrayList<>();

                //相关文章列表
                if (!tool.isStrEmpty(user.optString("about_arc_list"))) {
                    JSONArray jsonArray = user.optJSONArray("about_arc_list");
                    JSONObject data_list = null;
                    Medal mm = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        data_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Each article keeps arc_time and arc_addtime as two separate strings;
                        // share_total and comment_num are counts held as text.
                        mm.arc_id = data_list.optString("arc_id", "");
                        mm.arc_name = data_list.optString("arc_name", "");
                        mm.arc_pic = data_list.optString("arc_pic", "");
                        mm.arc_time = data_list.optString("arc_time", "");
                        mm.arc_addtime = data_list.optString("arc_addtime", "");
                        mm.share_total = data_list.optString("share_total", "");
                        mm.comment_num = data_list.optString("comment_num", "");
                        u.about_arc_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.about_arc_list" + u.about_arc_list.size());
                    Log.e(TAG, "usercenter.about_arc_list" + "------------" + u.about_arc_list.toString());
                }

                //监护孩子列表
                u.is_show_jianhu_user = user.optString("is_show_jianhu_user", "");//是否显示监护孩子列表：
                // The guarded-children list is always created here and filled only when
                // jianhu_user_list has content.
                u.jianhu_user_list = new ArrayList<>();//监护孩子列表

                //jianhu_user_list结构
                if (!tool.isStrEmpty(user.optString("jianhu_user_list"))) {
                    JSONArray jsonArray = user.optJSONArray("jianhu_user_list");
                    Medal mm = null;
                    JSONObject jianhu_list = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        jianhu_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Child entries reuse Medal's uid, realname and touxiang fields and add
                        // user_group, so these items look like the student-list items apart from
                        // that extra field.
                        mm.uid = jianhu_list.optString("uid", "");
                        mm.realname = jianhu_list.optString("realname", "");
                        mm.user_group = jianhu_list.optString("user_group", "");
                        mm.touxiang = jianhu_list.optString("touxiang", "");
                        u.jianhu_user_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.jianhu_user_list" + u.jianhu_user_list.size());
                    Log.e(TAG, "usercenter.jianhu_user_list" + "------------" + u.jianhu_user_list.toString());
                }
                u.is_show_coach = user.optString("is_show_coach", "");//是否显示教练列表：
                // The coach list follows the same pattern: created empty, then filled only when
                // coach_list has content.
                u.coach_list = new ArrayList<>();//教练列表：

                //教练列表结构
                if (!tool.isStrEmpty(user.optString("coach_list"))) {
                    JSONArray jsonArray = user.optJSONArray("coach_list");
                    Medal mm = null;
                    JSONObject jianhu_list = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        jianhu_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Coach entries already use coach_-prefixed keys in the JSON, and each
                        // maps one to one onto the Medal field of the same name.
                        mm.coach_uid = jianhu_list.optString("coach_uid", "");
                        mm.coach_name = jianhu_list.optString("coach_name", "");
                        mm.coach_touxiang = jianhu_list.optString("coach_touxiang", "");
                        u.coach_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.coach_list" + u.coach_list.size());
                    Log.e(TAG, "usercenter.coach_list" + "------------" + u.coach_list.toString());
                }

                //学校展示：
                u.is_show_school = user.optString("is_show_school", "");//是否显示学校
                // Unlike most object guards here, this one also requires school_data to parse as
                // an object, so a non-empty string value is skipped. The school's id goes into the
                // top-level id field of UserCenter.
                if (!tool.isStrEmpty(user.optString("school_data")) && user.optJSONObject("school_data") != null) {
                    JSONObject school_data = user.optJSONObject("school_data");
                    u.id = school_data.optString("id", "");
                    u.school_name = school_data.optString("name", "");
                    u.school_logo = school_data.optString("logo", "");
                    u.school_url = school_data.optString("url", "");
                }

                u.is_show_jiankuang = user.optString("is_show_jiankuang", "");
                //教学展示：教学点
                u.is_show_jiaoxue = user.optString("is_show_jiaoxue", "");
                u.jiaoxue_num = user.optString("jiaoxue_num", "");


                //认证
                u.is_show_renzheng = user.optString("is_show_renzheng", "");//是否显示认证
                // renzheng_list is assigned only inside this branch, so a response without it
                // leaves the field as UserCenter initialises it.
                if (!tool.isStrEmpty(user.optString("renzheng_list"))) {
                    u.renzheng_list = new ArrayList<>();
                    JSONArray jsonArray = user.optJSONArray("renzheng_list");
                    Medal mm = null;
                    JSONObject renzheng = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        renzheng = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Each certification entry fills renzheng_logo, renzheng_pic and
                        // renzheng_name on a fresh Medal.
                        mm.renzheng_logo = renzheng.optString("renzheng_logo", "");
                        mm.renzheng_pic = renzheng.optString("renzheng_pic", "");
                        mm.renzheng_name = renzheng.optString("renzheng_name", "");
                        u.renzheng_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.renzheng_list" + u.renzheng_list.size());
                    Log.e(TAG, "usercenter.renzheng_list" + "------------" + u.renzheng_list.toString());
                }

                //机构展示：
                u.is_show_jigou = user.optString("is_show_jigou", "");
                // A non-empty jigou_data is expected to be an object, because the reads below use
                // the optJSONObject result without the object check that school_data has.
                if (!tool.isStrEmpty(user.optString("jigou_data"))) {
                    JSONObject jigou_data = user.optJSONObject("jigou_data");
                    u.jigou_id = jigou_data.optString("id", "");
                    u.jigou_name = jigou_data.optString("name", "");
                    u.jigou_logo = jigou_data.optString("logo", "");
                    u.jigou_url = jigou_data.optString("url", "");
                }

                //青少标现
                u.is_show_biaoxian = user.optString("is_show_biaoxian", "");//是否显示青少标现：
                // biaoxian_max_num is stored as a string and is not applied here; the loop below
                // keeps every entry of biaoxian_data whatever its value.
                u.biaoxian_max_num = user.optString("biaoxian_max_num", "");//标现最多返回多少条数据
                if (!tool.isStrEmpty(user.optString("biaoxian_data"))) {
                    u.biaoxian_data = new ArrayList<>();
                    JSONArray jsonArray = user.optJSONArray("biaoxian_data");
                    // Biaoxian items here take name, niandu and total; the same class is reused
                    // below for statistics rows with name, score, name_cn and name_en.
                    Biaoxian mm = null;
                    JSONObject j_biaoxian = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        j_biaoxian = jsonArray.optJSONObject(i);
                        mm = new Biaoxian();
                        mm.name = j_biaoxian.optString("name", "");          //标现名称
                        mm.niandu = j_biaoxian.optString("niandu", "");      //标现年度
                        mm.total = j_biaoxian.optString("total", "");        //标现总分
                        u.biaoxian_data.add(mm);
                    }
                    Log.e(TAG, "usercenter.biaoxian_data" + u.biaoxian_data.size());
                    Log.e(TAG, "usercenter.biaoxian_data" + "------------" + u.biaoxian_data.toString());
                }

                //数据统计
                u.is_show_tongji = user.optString("is_show_tongji", "");
                u.is_show_tongji_btn = user.optString("is_show_tongji_btn", "");

                // All four statistics lists start empty, so they exist even without tongji_data.
                // Rows from tongji_info1 go to tongji_data, rows from tongji_info3 go to
                // tongji_data1, and tongji_info0 fills the gantou and ganmian lists.
                u.tongji_data = new ArrayList<>();
                u.tongji_data1 = new ArrayList<>();
                u.tongji_info0_gantou_data = new ArrayList<>();
                u.tongji_info0_ganmian_data = new ArrayList<>();

                if (!tool.isStrEmpty(user.optString("tongji_data"))) {
                    Log.e(TAG, "tongji_data不是nulltongji_data不是null");
                    // tongji_data is read as an object grouping three sections, each with its own
                    // is_show_tongji flag copied as a string.
                    JSONObject tongji_data_json = user.optJSONObject("tongji_data");

                    //tongji_data0
                    u.is_show_tongji0 = tongji_data_json.optString("is_show_tongji0", "");
                    JSONObject tongji_info0 = tongji_data_json.optJSONObject("tongji_info0");

                    // When tongji_info0 is absent, gantou_icon and ganmian_icon are not assigned,
                    // and the two tongji_info0 lists stay empty.
                    if (tongji_info0 != null) {
                        Log.e(TAG, "tongji_info0000000000不是nulltongji_info0000000000不是null");
                        // Whenever tongji_info0 is present, it is expected to contain a gantou
                        // object, and likewise a ganmian object below, since both results are read
                        // without a null check.
                        JSONObject gantou = tongji_info0.optJSONObject("gantou");
                        u.gantou_icon = gantou.optString("icon", "");
                        if (!tool.isStrEmpty(gantou.optString("data"))) {
                            JSONArray jsonArray = gantou.optJSONArray("data");
                            String ll = "";
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                ll = new String();
                                // Values are stored as strings in array order. For example,
                                // ["12","30"] makes tongji_info0_gantou_data size 2 with "12"
                                // first.
                                ll = jsonArray.optString(i);
                                u.tongji_info0_gantou_data.add(ll);
                            }
                            Log.e(TAG, "uuuuuuuuuuuuuuuuuuuuu" + u.tongji_info0_gantou_data.size());
                            Log.e(TAG, "uuuuuuuuuuuuuuuuuuuuuu" + "------------" + u.tongji_info0_gantou_data.toString());
                        }

                        JSONObject ganmian = tongji_info0.optJSONObject("ganmian");
                        u.ganmian_icon = ganmian.optString("icon", "");
                        if (!tool.isStrEmpty(ganmian.optString("data"))) {
                            JSONArray jsonArray = ganmian.optJSONArray("data");
                            String ll = "";
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                ll = new String();
                                // Same string-array handling as gantou, filling
                                // tongji_info0_ganmian_data in server order.
                                ll = jsonArray.optString(i);
                                u.tongji_info0_ganmian_data.add(ll);
                            }
                            Log.e(TAG, "usercenter.tongji_info0_ganmian_data" + u.tongji_info0_ganmian_data.size());
                            Log.e(TAG, "usercenter.tongji_info0_ganmian_data" + "------------" + u.tongji_info0_ganmian_data.toString());
                        }
                    }

                    //tongji_data1
                    u.is_show_tongji1 = tongji_data_json.optString("is_show_tongji1", "");

                    // The array named tongji_info1 belongs with the flag is_show_tongji1 and fills
                    // tongji_data with name and score pairs.
                    if (!tool.isStrEmpty(tongji_data_json.optString("tongji_info1"))) {
                        JSONArray jsonArray = tongji_data_json.optJSONArray("tongji_info1");
                        JSONObject land = null;
                        Biaoxian mm = null;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            land = jsonArray.optJSONObject(i);
                            mm = new Biaoxian();
                            mm.name = land.optString("name", "");
                            mm.score = land.optString("score", "");
                            u.tongji_data.add(mm);
                        }
                        Log.e(TAG, "usercenter.tongji_data" + u.tongji_data.size());
                        Log.e(TAG, "usercenter.tongji_data" + "------------" + u.tongji_data.toString());
                    }

                    //tongji_data2
                    u.is_show_tongji2 = tongji_data_json.optString("is_show_tongji2", "");

                    // The section flagged is_show_tongji2 reads its rows from the key tongji_info3
                    // and stores them in tongji_data1; no key named tongji_info2 is read here.
                    if (!tool.isStrEmpty(tongji_data_json.optString("tongji_info3"))) {
                        JSONArray jsonArray = tongji_data_json.optJSONArray("tongji_info3");
                        JSONObject land = null;
                        Biaoxian mm = null;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            land = jsonArray.optJSONObject(i);
                            mm = new Biaoxian();

                            // Each row carries a Chinese name, an English name and a score, all
                            // kept as strings.
                            mm.name_cn = land.optString("name_cn", "");
                            mm.name_en = land.optString("name_en", "");
                            mm.score = land.optString("score", "");
                            u.tongji_data1.add(mm);
                        }
                        Log.e(TAG, "usercenter.tongji_data1" + u.tongji_data1.size());
                        Log.e(TAG, "usercenter.tongji_data1" + "------------" + u.tongji_data1.toString());
                    }
                }


                //是否显示关注
                u.is_show_guanzhu = user.optString("is_show_guanzhu", "");
                //是否显示装备
                u.is_show_zhuangbei = user.optString("is_show_zhuangbei", "");
                //是否显示成就卡
                u.is_show_chengjika = user.optString("is_show_chengjika", "");
                //是否显示菜单
                u.is_show_menu = user.optString("is_show_menu", "");

                // menu_list is assigned only when the key has content, so it stays as UserCenter
                // initialises it otherwise.
                if (!tool.isStrEmpty(user.optString("menu_list"))) {
                    u.menu_list = new ArrayList<>();
                    JSONArray jsonArray = user.optJSONArray("menu_list");
                    Medal mm = null;
                    JSONObject menu_list = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        menu_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        // Menu keys name, icon, action, action_id and action_text map onto
                        // menu_-prefixed Medal fields, while menu_num keeps its own key name.
                        mm.menu_name = menu_list.optString("name", "");
                        mm.menu_icon = menu_list.optString("icon", "");
                        mm.menu_action = menu_list.optString("action", "");
                        mm.menu_action_id = menu_list.optString("action_id", "");
                        mm.menu_action_text = menu_list.optString("action_text", "");
                        mm.menu_num = menu_list.optString("menu_num", "");
                        u.menu_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.menu_list" + u.menu_list.size());
                    Log.e(TAG, "usercenter.menu_list" + "------------" + u.menu_list.toString());
                }

                // is_show_yeyu is read from the top-level data object jj, not from user_data, yet
                // this read happens only inside the user_data branch. "Y" or "y" sets the field to
                // true; any other value, such as "N" or a missing key, leaves it as UserCenter
                // initialises it.
                if (jj.optString("is_show_yeyu", "").equalsIgnoreCase("Y")) {
                    u.is_show_yeyu = true;
                }


                //业余赛事数据，有值就显示
                if (!tool.isStrEmpty(jj.optString("yeyu_event_data"))) {
                    // yeyu_event_data is also taken from jj. Its seven fields go straight onto
                    // UserCenter, and a non-empty value is expected to be an object.
                    JSONObject yeyu_event_data = jj.optJSONObject("yeyu_event_data");
                    u.field_uid = yeyu_event_data.optString("field_uid", "");
                    u.banner_pic = yeyu_event_data.optString("banner_pic", "");
                    u.event_jifen = yeyu_event_data.optString("event_jifen", "");
                    u.total_rank = yeyu_event_data.optString("total_rank", "");
                    u.avg_score = yeyu_event_data.optString("avg_score", "");
                    u.city_rank = yeyu_event_data.optString("city_rank", "");
                    u.city_name = yeyu_event_data.optString("city_name", "");
                    Log.e(TAG, "banner_pic" + "---------" + u.banner_pic);
                }

                //积分排行
                if (!tool.isStrEmpty(user.optString("jifenbang_rank"))) {
                    // This block sets the top-level name field of UserCenter and fills u.data, a
                    // list that has nothing to do with the top-level data key parsed at the start.
                    JSONObject jifenbang_rank = user.optJSONObject("jifenbang_rank");
                    u.name = jifenbang_rank.optString("name", "");
                    if (!tool.isStrEmpty(jifenbang_rank.optString("data"))) {
                        u.data = new ArrayList<>();
                        JSONArray jsonArray = jifenbang_rank.optJSONArray("data");
                        Medal mm = null;
                        JSONObject rank_data = null;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            rank_data = jsonArray.optJSONObject(i);
                            mm = new Medal();
                            // Rank rows keep order, total score, yearly and monthly counts and
                            // group order as strings, in the order the server sends them.
                            mm.rank_order = rank_data.optString("rank_order", "");
                            mm.rank_total_score = rank_data.optString("rank_total_score", "");
                            mm.rank_number_year = rank_data.optString("rank_number_year", "");
                            mm.rank_number_month = rank_data.optString("rank_number_month", "");
                            mm.rank_group_order = rank_data.optString("rank_group_order", "");
                            u.data.add(mm);
                        }
                        Log.e(TAG, "usercenter.data" + u.data.size());
                        Log.e(TAG, "usercenter.data" + "------------" + u.data.toString());
                    }
                }

                //勋章列表
                if (!tool.isStrEmpty(user.optString("medal_list"))) {
                    // medal_list is assigned only when present; each medal gets just medal_pic and
                    // medal_name.
                    u.medal_list = new ArrayList<>();
                    JSONArray jsonArray = user.optJSONArray("medal_list");
                    Medal mm = null;
                    JSONObject medal_list = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        medal_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        mm.medal_pic = medal_list.optString("medal_pic", "");
                        mm.medal_name = medal_list.optString("medal_name", "");
                        u.medal_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.medal_list" + u.medal_list.size());
                    Log.e(TAG, "usercenter.medal_list" + "------------" + u.medal_list.toString());
                }

                //俱乐部列表
                if (!tool.isStrEmpty(user.optString("club_list"))) {
                    // club_list is assigned only when present; each club gets fieldname and
                    // logoimg.
                    u.club_list = new ArrayList<>();
                    JSONArray jsonArray = user.optJSONArray("club_list");
                    Medal mm = null;
                    JSONObject club_list = null;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        club_list = jsonArray.optJSONObject(i);
                        mm = new Medal();
                        mm.fieldname = club_list.optString("fieldname", "");
                        mm.logoimg = club_list.optString("logoimg", "");
                        u.club_list.add(mm);
                    }
                    Log.e(TAG, "usercenter.club_list" + u.club_list.size());
                    Log.e(TAG, "usercenter.club_list" + "------------" + u.club_list.toString());
                }


                /*
                 * 我的（会员）照片 相册
                 */

                u.photo_data = new ArrayList<>();                           //照片结构
                // The array is fetched before the guard, so it is null when photo_data is absent
                // or not an array; it is used only inside the guarded loop.
                JSONArray photo_data = user.optJSONArray("photo_data"); //照片结构
                if (!tool.isStrEmpty(user.optString("photo_data"))) {
                    for (int i = 0; i < photo_data.length(); ++i) {
                        // Photo_line items carry the same URLs that photo_data_new received
                        // earlier, one item per array element.
                        Photo_line photo_line = new Photo_line();        //照片结构
                        photo_line.photo_url = photo_data.optString(i);  //照片地址
                        u.photo_data.add(photo_line);
                    }
                    Log.e(TAG, "usercenter.photo_data" + u.photo_data.size());
                    Log.e(TAG, "usercenter.photo_data" + "------------" + u.photo_data.toString());
                }

                //视频展示
                u.is_show_user_video = user.optString("is_show_user_video", "");

                // user_video_list is assigned only when present; each video keeps its id, cover
                // picture and file as strings.
                if (!tool.isStrEmpty(user.optString("user_video_list"))) {
                    u.user_video_list = new ArrayList<>();
                    JSONArray user_video_list = user.optJSONArray("user_video_list");
                    JSONObject video_data = null;
                    Medal mu = null;
                    for (int i = 0; i < user_video_list.length(); ++i) {

                        video_data = user_video_list.optJSONObject(i);
                        mu = new Medal();
                        mu.video_id = video_data.optString("video_id", "");
                        mu.video_pic = video_data.optString("video_pic", "");
                        mu.video_file = video_data.optString("video_file", "");
                        // Logs each cover URL as it is read; this does not change the item.
                        Log.e(TAG, "视频封面图片" + mu.video_pic);
                        u.user_video_list.add(mu);
                    }
                }

                //教学日程
                u.is_show_user_kecheng = user.optString("is_show_user_kecheng", "");
                //课程列表
                if (!tool.isStrEmpty(user.optString("user_kecheng_list"))) {
                    // Course entries keep id, name, picture, price and a detail page URL, with the
                    // price held as text rather than a number.
                    u.user_kecheng_list = new ArrayList<>();
                    JSONArray user_kecheng_list = user.optJSONArray("user_kecheng_list");
                    JSONObject kecheng_data = null;
                    Medal mu = null;
                    for (int i = 0; i < user_kecheng_list.length(); ++i) {

                        kecheng_data = user_kecheng_list.optJSONObject(i);
                        mu = new Medal();
                        mu.kecheng_id = kecheng_data.optString("kecheng_id", "");
                        mu.kecheng_name = kecheng_data.optString("kecheng_name", "");
                        mu.kecheng_pic = kecheng_data.optString("kecheng_pic", "");
                        mu.kecheng_price = kecheng_data.optString("kecheng_price", "");
                        mu.kecheng_detail_wap_url = kecheng_data.optString("kecheng_detail_wap_url", "");
                        u.user_kecheng_list.add(mu);
                    }
                }


                // The three people lists below, for students, coaches and signed students, share
                // one shape: uid, realname and touxiang on a Medal. Each list is assigned only
                // when its key is non-empty.
                u.is_show_my_uids = user.optString("is_show_my_uids", "");
                //我的学员列表
                if (!tool.isStrEmpty(user.optString("my_uids_list"))) {
                    u.my_uids_list = new ArrayList<>();
                    JSONArray my_uids_list = user.optJSONArray("my_uids_list");
                    JSONObject kecheng_data = null;
                    Medal mu = null;
                    for (int i = 0; i < my_uids_list.length(); ++i) {

                        kecheng_data = my_uids_list.optJSONObject(i);
                        mu = new Medal();
                        mu.uid = kecheng_data.optString("uid", "");
                        mu.realname = kecheng_data.optString("realname", "");
                        mu.touxiang = kecheng_data.optString("touxiang", "");
                        u.my_uids_list.add(mu);
                    }
                }

                u.is_show_my_coach_uids = user.optString("is_show_my_coach_uids", "");
                //我的教练列表
                if (!tool.isStrEmpty(user.optString("my_coach_uids_list"))) {
                    // Same parsing as the student list above, reading my_coach_uids_list into
                    // my_coach_uids_list.
                    u.my_coach_uids_list = new ArrayList<>();
                    JSONArray my_coach_uids_list = user.optJSONArray("my_coach_uids_list");
                    JSONObject kecheng_data = null;
                    Medal mu = null;
                    for (int i = 0; i < my_coach_uids_list.length(); ++i) {

                        kecheng_data = my_coach_uids_list.optJSONObject(i);
                        mu = new Medal();
                        mu.uid = kecheng_data.optString("uid", "");
                        mu.realname = kecheng_data.optString("realname", "");
                        mu.touxiang = kecheng_data.optString("touxiang", "");

                        u.my_coach_uids_list.add(mu);
                    }
                }

                u.is_show_my_qianyue_uids = user.optString("is_show_my_qianyue_uids", "");
                //签约学员列表
                if (!tool.isStrEmpty(user.optString("my_qianyue_uids_list"))) {
                    // Same parsing again, reading my_qianyue_uids_list into my_qianyue_uids_list.
                    u.my_qianyue_uids_list = new ArrayList<>();
                    JSONArray my_qianyue_uids_list = user.optJSONArray("my_qianyue_uids_list");
                    JSONObject kecheng_data = null;
                    Medal mu = null;
                    for (int i = 0; i < my_qianyue_uids_list.length(); ++i) {

                        kecheng_data = my_qianyue_uids_list.optJSONObject(i);
                        mu = new Medal();
                        mu.uid = kecheng_data.optString("uid", "");
                        mu.realname = kecheng_data.optString("realname", "");
                        mu.touxiang = kecheng_data.optString("touxiang", "");

                        u.my_qianyue_uids_list.add(mu);
                    }
                }

                u.is_show_shanchang = user.optString("is_show_shanchang", "");
                //擅长标签，列表项为字符串
                if (!tool.isStrEmpty(user.optString("shanchang_list"))) {
                    u.shanchang_list = new ArrayList<String>();
                    JSONArray shanchang_list = user.optJSONArray("shanchang_list");

                    JSONObject kecheng_data = null;
                    for (int i = 0; i < shanchang_list.length(); ++i) {

                        kecheng_data = shanchang_list.optJSONObject(i);

                        // getString gives each element's string form, so ["putting","driving"]
                        // yields two tags in that order.
                        u.shanchang_list.add(shanchang_list.getString(i));
                    }
                }


                //非会员显示图片
                u.not_member_pic = user.optString("not_member_pic", "");
                u.gcct_member_level = user.optString("gcct_member_level", "");

                u.is_show_zanzhushang = user.optString("is_show_zanzhushang", "");
                //赞助商
                u.zanzhushang_data = new ArrayList<>();
                // Sponsor entries are bare strings stored in zanzhushang_photo_url; the list was
                // created empty just above, so it exists whenever user_data was parsed.
                if (!tool.isStrEmpty(user.optString("zanzhushang_data"))) {
                    JSONArray zanzhushang_data = user.optJSONArray("zanzhushang_data");
                    Medal mu = null;
                    for (int i = 0; i < zanzhushang_data.length(); ++i) {
                        mu = new Medal();
                        mu.zanzhushang_photo_url = zanzhushang_data.optString(i);
                        u.zanzhushang_data.add(mu);
                    }
                }

                //分享标题
                u.share_title = user.optString("share_title", "");
                u.birth = user.optString("birth", "");
                u.zhijiao_city = user.optString("zhijiao_city", "");
                // is_gcct_member, gcct_member_status and gcct_member_level all stay as the
                // server's strings; unlike is_show_yeyu, no flag here is turned into a boolean.
                u.is_gcct_member = user.optString("is_gcct_member", "");

                u.not_member_url = user.optString("not_member_url", "");
                u.not_member_text = user.optString("not_member_text", "");
                u.gcct_member_status = user.optString("gcct_member_status", "");

                //等级
                u.is_show_dengji = user.optString("is_show_dengji", "");
                // dengji_action, dengji_action_id and dengji_num are read directly from user_data,
                // outside the dengji_data object parsed below.
                u.dengji_action = user.optString("dengji_action", "");
                u.dengji_action_id = user.optString("dengji_action_id", "");
                u.dengji_num = user.optString("dengji_num", "");
                // Same double check as school_data: a non-empty value that is not an object is
                // skipped, and dengji_data is left unassigned.
                if (!tool.isStrEmpty(user.optString("dengji_data")) && user.optJSONObject("dengji_data") != null) {

                    JSONObject dengji_all = user.optJSONObject("dengji_data");
                    // A new DengjiDataBean is created on each call; its list field is assigned
                    // only when dengji_data.list has content.
                    u.dengji_data = new DengjiDataBean();
                    u.dengji_data.dengji_name = dengji_all.optString("dengji_name", "");
                    u.dengji_data.dengji_name_color = dengji_all.optString("dengji_name_color", "");
                    u.dengji_data.is_show_look_zs = dengji_all.optString("is_show_look_zs", ""); //是否显示查看证书
                    u.dengji_data.is_show_apply_btn = dengji_all.optString("is_show_apply_btn", "");//是否显示申请按钮
                    u.dengji_data.zs_id = dengji_all.optString("zs_id", "");
                    u.dengji_data.zs_action = dengji_all.optString("zs_action", "");
                    u.dengji_data.zs_action_id = dengji_all.optString("zs_action_id", "");
                    u.dengji_data.zs_action_text = dengji_all.optString("zs_action_text", "");

                    if (!tool.isStrEmpty(dengji_all.optString("list"))) {
                        u.dengji_data.list = new ArrayList<>();
                        JSONArray shanchang_list = dengji_all.optJSONArray("list");
                        DengjiDataBean.ListBean shanchang_cong_bean = null;
                        JSONObject shanchang_cong = null;
                        for (int i = 0; i < shanchang_list.length(); ++i) {
                            shanchang_cong = shanchang_list.optJSONObject(i);
                            shanchang_cong_bean = new DengjiDataBean.ListBean();
                            // Each exam record becomes a DengjiDataBean.ListBean holding the level
                            // name, unit id and logo, examiner id and name, and exam time as
                            // strings.
                            shanchang_cong_bean.name = shanchang_cong.optString("name", "");
                            shanchang_cong_bean.unit_id = shanchang_cong.optString("unit_id", "");
                            shanchang_cong_bean.unit_logo = shanchang_cong.optString("unit_logo", "");
                            shanchang_cong_bean.kaoguan_id = shanchang_cong.optString("kaoguan_id", "");
                            shanchang_cong_bean.kaoguan_realname = shanchang_cong.optString("kaoguan_realname", "");
                            shanchang_cong_bean.exam_time = shanchang_cong.optString("exam_time", "");
                            u.dengji_data.list.add(shanchang_cong_bean);
                        }
                    }
                }
            }
            // The object is returned even when user_data was absent, so a non-null result does not
            // prove that any user field was filled.
            return u;
        } catch (JSONException e) {
            // A JSONException from any strict read, such as the constructor or getJSONObject,
            // lands here. The partly filled u is dropped, the stack trace is printed, and the
            // method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
