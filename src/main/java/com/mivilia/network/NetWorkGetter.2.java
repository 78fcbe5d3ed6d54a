package com.mivilia.network;
import app.shop.CategoryParser;
import app.shop.ItemInfo;
import android.util.Log;

import com.lornenex.info.CoachVipInfo;
import com.mivilia.User;
import com.mivilia.bean.CoachRankBean;
import com.mivilia.bean.FancyUserMoney;
import com.mivilia.bean.StudentForCoachBean;
import com.mivilia.bmwticket.BMWDetailActivity;
import com.mivilia.bmwticket.JsonGetBwm_reg_baoming_add;
import com.mivilia.bobao.BoBao;
import com.mivilia.bobao.JsonGetBoBaoList;
import com.mivilia.bobao.JsonGetBobao_arc_list;
import com.mivilia.bobao.JsonGetBobao_comment_list;
import com.mivilia.bobao.JsonGetBobao_new_content;
import com.mivilia.club.Club;
import com.mivilia.club.JsonGetClub_list;
import com.mivilia.community.CardDetail;
import com.mivilia.community.JsonGetCommunityOtherCardDeatil;
import com.mivilia.cover.coach.JsonGet_class_recrod;
import com.mivilia.cover.coach.JsonGet_renzheng_type_list;
import com.mivilia.cover.coachevaluate.JsonGetCoach_comment_list;
import com.mivilia.dengji.CankaoStudentInfo;
import com.mivilia.dengji.ChoseInfo;
import com.mivilia.dingyue.ChannelItem;
import com.mivilia.dingyue.JsonGetCategory_list;
import com.mivilia.homepage_new.ContactUs;
import com.mivilia.homepage_new.JsonGetContack_us;
import com.mivilia.info.DeleteCourseInfo;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetBlog_comment_me;
import com.mivilia.network.support.JsonGetCard_list;
import com.mivilia.network.support.JsonGetClub_index_nologin;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetChufa_add;
import com.mivilia.qingshaojidi.JsonGetChufa_list;
import com.mivilia.qingshaovote.JsonGetClub_comment;
import com.mivilia.qingshaovote.QingshaoXinde;
import com.mivilia.skill.JsonGetComment_list;
import com.mivilia.skill.Skill;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.GeneralInfo;
import com.mivilia.vo.Blog_comment_me;
import com.mivilia.vo.Card;
import com.mivilia.vo.ClassRecord;
import com.mivilia.vo.RenzhengClub;
import com.mivilia.vo.Topic;
import com.mivilia.waika2015.ClubRank;
import com.mivilia.waika2015.Club_Event;
import com.mivilia.waika2015.JsonGetClub_event;
import com.mivilia.waika2015.JsonGetClub_rank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetWorkGetter {
    public static List<Blog_comment_me> blog_comment_me() throws NetWorkError {
        Method method = new Method();
        String url = method.blog_comment_me.replace("%_UID_%", User.getUidString());
        String data = DownLoadData.get(url);
        return JsonGetBlog_comment_me.getData(data);
    }

    public static NetWorkError bobao_arc_add(String bobao_id, String uid, String content, String voice_time, Map<String, String> user_pic) throws NetWorkError {
        Method method = new Method();
        HashMap<String, String> params = new HashMap<String, String>();
        String url1=method.bobao_arc_add.replace("%_BOBAO_ID_%", bobao_id).replace("%_UID_%", uid).replace("%_BOBAO_ARC_CONTENT_%",content).replace("%_VOICE_TIME_LONG_%",voice_time);

        String data = DownLoadData.uploadFile(url1, params,user_pic);
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_arc_delete( String bobao_arc_id) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.bobao_arc_delete.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_UID_%", User.getUidString()));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_arc_dingcai(String bobao_arc_id, String dingcai_type) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.bobao_arc_dingcai.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_DINGCAI_TYPE_%", dingcai_type));
        return JsonGet.general(data);
    }

    public static Object bobao_arc_list(String bobao_id, int page,String login_uid,String cid,String tuijian) throws NetWorkError {
        Method method = new Method();
        String url = null;
        if(User.user!=null) {
                url=method.bobao_arc_list.replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_%", page + "").replace("%_LOGIN_UID_%",login_uid);
            }else{
            url=method.bobao_arc_list.replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_%", page + "").replace("%_LOGIN_UID_%","0");
            }

       url = url.replace("%_CID_%",cid).replace("%_TYPE_%", tuijian);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data);
    }
    public static Object bobao_arc_list_load(String bobao_id, String last_arc_time,String page_size,String tuijian) throws NetWorkError {
        Method method = new Method();
        String url=method.bobao_arc_list1.replace("%fresh_load%","after").replace("%fresh_load_time%",last_arc_time).replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_SIZE_%", page_size);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data.replace("%_TYPE_%", tuijian));
    }
    public static Object bobao_arc_list_refresh(String bobao_id, String last_arc_time,String page_size,String tuijian) throws NetWorkError {
        Method method = new Method();
        String url=method.bobao_arc_list1.replace("%fresh_load%","before").replace("%fresh_load_time%",last_arc_time).replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_SIZE_%", page_size);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data.replace("%_TYPE_%", tuijian));
    }

    public static NetWorkError bobao_comment_add(String bobao_id, String uid, String content) throws NetWorkError {
        Method method = new Method();
        String data =DownLoadData.get(method.bobao_comment_add.replace("%_BOBAO_ID_%", bobao_id).replace("%_UID_%", uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_comment_comment_add(String bobao_arc_id,String uid, String content) throws NetWorkError {
        Method method = new Method();
        String data =DownLoadData.get(method.bobao_comment_comment_add.replace("%_BOBAO_COMMENT_ID_%", bobao_arc_id).replace("%_UID_%",uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_comment_dingcai(String bobao_comment_id, String dingcai_type) throws NetWorkError {
        Method method = new Method();
        String data =DownLoadData.get(method.bobao_comment_dingcai.replace("%_BOBAO_COMMENT_ID_%", bobao_comment_id).replace("%_DINGCAI_TYPE_%", dingcai_type));
        return JsonGet.general(data);
    }

    public static Object bobao_comment_list(String bobao_id, int page) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.bobao_comment_list.replace("%_BOBAO_ID_%", bobao_id).replace("%_PAGE_%", page + ""));
        return JsonGetBobao_comment_list.getData(data);
    }

    public static List<BoBao> bobao_list(int page_size,String uid) throws NetWorkError {
        Method method = new Method();
        String url=method.bobao_list.replace("%_PAGE_%", page_size + "").replace("%_LOGIN_UID_%",uid);
        String data =DownLoadData.get(url);
        return JsonGetBoBaoList.getData(data);
    }

    public static Object bobao_new_content(String arc_time, String comment_time, String bobao_id) throws NetWorkError {
        Method method = new Method();
        String url=method.bobao_new_content.replace("%_ARC_TIME_%", arc_time).replace("%_COMMENT_TIME_%", comment_time).replace("%_BOBAO_ID_%", bobao_id);
        String data =DownLoadData.get(url);
        Log.e("devuser","networkgetter页面arc_time_________"+arc_time);
        return JsonGetBobao_new_content.getData(data);
    }

    public static NetWorkError bobao_zhibo_add(String bobao_arc_id,String uid, String content) throws NetWorkError {
        Method method = new Method();
        String data =DownLoadData.get(method.bobao_zhibo_add.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_UID_%",uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bwm_reg(String qiancheng, String family_name, String name, String year, String month, String day, String phone, String email, String province, String city, String address, String postcode, String watch_date, int is_owners, String bwm_cars, String buy_car_date, int is_contact) throws NetWorkError {
        Method method = new Method();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("qiancheng", tool.urlCode(qiancheng)));
        nameValuePairs.add(new BasicNameValuePair("family_name", tool.urlCode(family_name)));
        nameValuePairs.add(new BasicNameValuePair("name", tool.urlCode(name)));
        nameValuePairs.add(new BasicNameValuePair("year", tool.urlCode(year)));
        nameValuePairs.add(new BasicNameValuePair("month", tool.urlCode(month)));
        nameValuePairs.add(new BasicNameValuePair("day", tool.urlCode(day)));
        nameValuePairs.add(new BasicNameValuePair("phone", tool.urlCode(phone)));
        nameValuePairs.add(new BasicNameValuePair("email", tool.urlCode(email)));
        nameValuePairs.add(new BasicNameValuePair("province", tool.urlCode(province)));
        nameValuePairs.add(new BasicNameValuePair("city", tool.urlCode(city)));
        nameValuePairs.add(new BasicNameValuePair("address", tool.urlCode(address)));
        nameValuePairs.add(new BasicNameValuePair("postcode", tool.urlCode(postcode)));
        nameValuePairs.add(new BasicNameValuePair("watch_date", tool.urlCode(watch_date)));
        nameValuePairs.add(new BasicNameValuePair("is_owners", is_owners + ""));
        nameValuePairs.add(new BasicNameValuePair("bwm_cars", tool.urlCode(bwm_cars)));
        nameValuePairs.add(new BasicNameValuePair("buy_car_date", tool.urlCode(buy_car_date)));
        nameValuePairs.add(new BasicNameValuePair("is_contact", is_contact + ""));


        Log.e("nameValuePairs", nameValuePairs.toString());
        String data = DownLoadData.post(method.bwm_reg, nameValuePairs);

        return JsonGet.general(data);
    }

    public static Object bwm_reg_baoming_add() throws NetWorkError {
        Method method = new Method();
        String url = method.bwm_reg_baoming_add + BMWDetailActivity.bmw_event_id;
        String data = DownLoadData.get(url);
        return JsonGetBwm_reg_baoming_add.getData(data);
    }

    public static CankaoStudentInfo cankao_studengt_list(String uid, String ids, String page){
        Log.e("参数",uid+"==="+ids+"======="+page);
        Method m = new Method();
        String url = m.cankao_student_list.replace("%_UID_%", uid).replace(m.unit_id, ids).replace("%_PAGE_%", page);
        String data = DownLoadData.get(url);
        CankaoStudentInfo info = GsonUtils.json2Bean(data, CankaoStudentInfo.class);
        return info;
    }

    public static CardDetail card_detail(String ndid) throws NetWorkError {
        Method method = new Method();
        String url = method.card_detail.replace("%_NDID_%", ndid);
        String data = DownLoadData.get(url);
        return JsonGetCommunityOtherCardDeatil.getData(data);
    }

    public static List<Card> card_list(int puid) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.card_list.replace("%_UID_%", puid + ""));
        return JsonGetCard_list.getData(data);
    }

    public static List<ChannelItem> category_list(String module_id) throws NetWorkError {
        Method method = new Method();
        String url = "http://api.portal.example/index.php?g=api&m=category&a=%_CATEGORY_%&no_token=1".replace("%_CATEGORY_%", module_id);
        String data = DownLoadData.get(url);
        return JsonGetCategory_list.getData(data);
    }

    public static List<ItemInfo> cats_list(int category_id) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.cats_list.replace("%_PARENT_ID_%", category_id + ""));
        return CategoryParser.parseCategories(data);
    }

    public static NetWorkError check_code(String mobile, String code) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.ckeck_code.replace("%_MOBILE_%", mobile).replace("%_CODE_%", code));
        return JsonGet.general(data);
    }

    public static NetWorkError check_code_email(String email, String code) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.ckeck_code_email.replace("%_EMAIL_%", email).replace("%_CODE_%", code));
        return JsonGet.general(data);
    }

    public static ChoseInfo chhose_qiuyuan(String uid) {
        Method m = new Method();
        String data = DownLoadData.get(m.jinengceshi_chose.replace("%_UID_%", uid));
        ChoseInfo info = GsonUtils.json2Bean(data, ChoseInfo.class);
        return info;
    }

    public static NetWorkError choujiang(String uid) {
        Method m = new Method();
        String url = m.choujiang.replace("%_UID_%", uid);
        String data = DownLoadData.get(url);
        NetWorkError info = JsonGet.general(data);
        return info;
    }

    public static List<Jidi> chufa_add(String id, String uid) throws NetWorkError {
        Method method = new Method();
        String url = method.chufa_add.replace("%_JIDI_ID_%", id).replace("%_UID_%", uid);
        String data = DownLoadData.get(url);
        return JsonGetChufa_add.getData(data);
    }

    public static NetWorkError chufa_add_action(String id, String uid, String type, String note) throws NetWorkError {
        Method method = new Method();
        String url = method.chufa_add_action.replace("%_JIDI_ID_%", id).replace("%_UID_%", uid).replace("%_CHUFA_TYPE_%", type).replace("%_CHUFA_NOTE_%", note);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static Jidi chufa_list(String id, String puid, int page) throws NetWorkError {
        Method method = new Method();
        String url = method.chufa_list.replace("%_JIDI_ID_%", id).replace("%_UID_%", puid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);
        return JsonGetChufa_list.getData(data);
    }

    public static ClassRecord class_record(String puid, int from, int page_size) throws NetWorkError {
        Method method = new Method();
        String url = "";
        if (from == 0) {
            url = method.trainRecord_coach.replace("%_LOGIN_UID_%", puid + "").replace("%_PAGE_%", "" + from).replace("%_PAGE_SIZE_%", "" + page_size);
        } else {
            url = method.trainRecord.replace("%_LOGIN_UID_%", puid + "");
        }
        String data = DownLoadData.get(url);
        return JsonGet_class_recrod.getData(data);
    }


    public static NetWorkError class_record_add(String uid, String coachId, String time, String content, String pic) throws NetWorkError {
        Method method = new Method();
        String data = DownLoadData.get(method.trainRecrod_add.replace("%_LOGIN_UID_%", uid)
                .replace("%_TIME_%", time).replace("%_CONTENT_%", content).replace("%_NAMES_%", pic)
                .replace("%_COACH_ID_%", coachId));
        return JsonGet.general(data);
    }


    public static QingshaoXinde club_comment(String field_uid, int page) throws NetWorkError {
        Method method = new Method();

        String url = method.club_comment.replace("%_FIELD_UID_%", field_uid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);
        return JsonGetClub_comment.getData(data);
    }

    public static NetWorkError club_comment_add(String field_uid, String uid, String content) throws NetWorkError {
        Method method = new Method();

        String url = method.club_comment_add.replace("%_FIELD_UID_%", field_uid).replace("%_UID_%", uid).replace("%_CONTENT_%", content);
        String data =DownLoadData.get(url);
        return JsonGet.general(data);
    }

    /**
     * 活动信息
     */
    public static Club_Event club_event(String puid, String event_id) throws NetWorkError {
        Method m = new Method();
        String url = m.club_event.replace("%_BOBAO_ID_%", puid).replace("%_EVENT_ID_%", event_id);
        String data = DownLoadData.get(url);
        return JsonGetClub_event.getData(data);
    }

    public static List<Topic> club_index(int page) throws NetWorkError {
        Method m = new Method();
        String url = "";
        if (User.user != null) {
            url = m.club_index_login.replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + "");
        } else {
            url = m.club_index_nologin.replace("%_PAGE_%", page + "");
        }
        String data = DownLoadData.get(url);
        return JsonGetClub_index_nologin.getData(data);
    }

    public static NetWorkError club_index_toupiao(String login_uid,String to_uid, String toupiao_id) throws NetWorkError {
        Method method = new Method();
        String url = method.club_index_toupiao.replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid).replace("%_TOUPIAO_ID_%", toupiao_id);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static List<Club> club_list(String uid,String tid,int page) throws NetWorkError {
        Method method = new Method();
        String url = method.club_list.replace("%_UID_%", uid).replace("%_TO_UID_%", tid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);

        List<Club> clubList= JsonGetClub_list.getData(data);
        return clubList;
    }
    //排行榜
    public static ClubRank club_rank(String sex, String club_rank_uid) throws NetWorkError {
        Method method = new Method();

        String url = method.club_rank.replace("%_SEX_%", sex).replace("%_CLUB_RANK_UID_%", club_rank_uid);
        String data = DownLoadData.get(url);
        return JsonGetClub_rank.getData(data);
    }

    public static Object coach_comment_list(String coach_uid, int page) throws NetWorkError {
        Method method = new Method();

        String url = method.coach_comment_list.replace("%_COACH_UID_%", coach_uid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);

        return JsonGetCoach_comment_list.getData(data);
    }

    public static CoachRankBean coach_list(String type,String rank_type) {
        Method method = new Method();

        String url = method.coach_list.replace("%_COACH_TYPE_%", type).replace("%_RANK_TYPE_%",rank_type);
        String data = DownLoadData.get(url);


        CoachRankBean bean= GsonUtils.json2Bean(data, CoachRankBean.class);

        return bean;
    }

    public static List<RenzhengClub> coach_renzheng_types() throws NetWorkError {
        Method method = new Method();

        String url = method.add_renzheng_type;
        String data = DownLoadData.get(url);

        return JsonGet_renzheng_type_list.getData(data);
    }
    //排行榜搜索
    public static CoachVipInfo coach_vip(String key) {
        Method method = new Method();
        String url = method.rank_search_guoji.replace("%_KEY_%", key);
        String data = DownLoadData.get(url);
        CoachVipInfo bean= GsonUtils.json2Bean(data, CoachVipInfo.class);

        return bean;
    }

    public static NetWorkError comment_add(String aid, String uid, String comment_content) throws NetWorkError {
        Method method = new Method();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("skill_arc_id", aid));
        nameValuePairs.add(new BasicNameValuePair("uid", uid));
        nameValuePairs.add(new BasicNameValuePair("comment_content", comment_content));

        String data = DownLoadData.post(method.comment_add, nameValuePairs);



        return JsonGet.general(data);
    }

    public static List<Skill> comment_list(String skill_arc_id, int page) throws NetWorkError {
        Method method = new Method();

        String url = method.comment_list.replace("%_SKILL_ARC_ID_%", skill_arc_id).replace("%_PAGE_%", page + "");
        String data =DownLoadData.get(url);
        return JsonGetComment_list.getData(data);
    }


    public static ContactUs contact_us() throws NetWorkError {
        Method method = new Method();

        String url = method.contact_us;
        String data = DownLoadData.get(url);
        return JsonGetContack_us.getData(data);
    }

    /**
     * 创建新约球
     */
    public static NetWorkError create_new_yueqiu(String name, String login_uid, String clubId, String event, String donghsu, String year
            , String month, String day, String times) throws NetWorkError {
        Method method = new Method();
        String url = method.waika_create_yueqiu.replace("%_LOGIN_UID_%", login_uid)
                .replace("%_FIELD_ID_%", clubId).replace("%_EVENT_ID_%", event).replace("%_DONGSHU_%",
                        donghsu).replace("%_YEAR_%", year).replace("%_MONTH_%", month)
                .replace("%_DAY_%", day).replace("%_HOUR_%", times).
                        replace("%_REALNAME_%", name);
        String data =DownLoadData.get(url);

        return JsonGet.general(data);
    }

    public static NetWorkError dashang_add(String uid, String videoid, String watchMoney, String skillMoney) {
        Method method = new Method();
        String url = method.dashang_add.replace("%_UID_%", uid).replace("%_VIDEO_ID_%", videoid)
                .replace("%_WATCH_MONEY_%", watchMoney).replace("%_SKILL_MONEY_%", skillMoney);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static FancyUserMoney mivilia_money(String uid) {
        Method method = new Method();
        String url = method.mivilia_money.replace("%_UID_%", uid);
        String data = DownLoadData.get(url);

        FancyUserMoney fancyUserMoney = GsonUtils.json2Bean(data, FancyUserMoney.class);

        return fancyUserMoney;
    }

    /**
     * 删除教练
     */
    public static NetWorkError del_user_coach(int exam_id) throws NetWorkError {
        Method method = new Method();

        String url = method.del_user_coach.replace("%_UID_%", User.getUidString()).replace("%_COACH_ID_%", exam_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    public static NetWorkError del_user_collection(int exam_id, int c_id) throws NetWorkError {
        Method method = new Method();

        String url = method.del_user_collection.replace("%_UID_%", User.getUidString()).replace("%_COLLECTION_ID_%", exam_id + "").replace("%_C_ID_%", c_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    /**
     * 删除封面记录
     */
    public static NetWorkError del_user_fengmian_log(int log_id) throws NetWorkError {
        Method method = new Method();

        String url = method.del_user_fengmian_log.replace("%_UID_%", User.getUidString()).replace("%_LOG_ID_%", log_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    /**
     * 删除评论
     */
    public static NetWorkError delete_comment(int cid, int blogid) throws NetWorkError {
        Method m = new Method();
        String url = m.delete_comment.replace("%_CID_%", cid + "").replace("%_UID_%", User.getUidString()).replace("%_blogid_%", blogid + "");
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }
    public static DeleteCourseInfo delete_course(String uid, String ids) {
        Method m = new Method();
        String url = m.delete_course.replace("%_UID_%", uid).replace("%_IDS_%", ids);
        String data = DownLoadData.get(url);
        Log.e("url", m.delete_course.replace("%_UID_%", uid).replace("%_IDS_%", ids));
        DeleteCourseInfo deleteCourseInfo = GsonUtils.json2Bean(data, DeleteCourseInfo.class);
        return deleteCourseInfo;

    }

    public static GeneralInfo delete_sponsor(String uid, String vid) {
        Method m = new Method();
        String url = m.delete_sponsor.replace("%_UID_%", uid).replace("%_VID_%", vid);
        String data = DownLoadData.get(url);
        Log.e("赞助商删除", "" + data);
        GeneralInfo info = GsonUtils.json2Bean(data, GeneralInfo.class);
        return info;
    }

    public static NetWorkError delete_topic(int tid) throws NetWorkError {
        Method m = new Method();
        String url = m.delete_topic.replace("%_tid_%", tid + "").replace("%_UID_%", User.getUidString());
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }



    public static StudentForCoachBean delete_user(String coachUid, String ids) {
        Method m = new Method();
        String url = m.delete_user.replace("%_UID_%", coachUid) + "&no_token=1&ids=" + ids;
        String data = DownLoadData.get(url);
        StudentForCoachBean bean = GsonUtils.json2Bean(data, StudentForCoachBean.class);
        return bean;
    }

}
