package com.mivilia.network;
import android.content.Context;
import android.util.Log;

import b1.LoadingDialogHelper;
import b1.UserTicket;
import b1.UserTicketItem;
import b1.UserTicketListParser;
import com.mivilia.JsonGetLijing_weixin;
import com.mivilia.JsonGetLijing_weixin2;
import com.mivilia.User;
import com.mivilia.Weixin;
import com.mivilia.bean.FancyGolfBean;
import com.mivilia.bean.QRStudentInfoBean;
import com.mivilia.bean.StudentForCoachBean;
import com.mivilia.bean.UsercenterPersonBean;
import com.mivilia.bobao.JsonGetYonghu_agreement;
import com.mivilia.bobao.JsonGetZhuXiao;
import com.mivilia.club.Club;
import com.mivilia.club.JsonGetUser_video;
import com.mivilia.cover.message.trends.JsonGetTrends_list;
import com.mivilia.cover.message.trends.Trend;
import com.mivilia.cover.vote.JsonGetVote_type_list;
import com.mivilia.cover.vote.VoteType;
import com.mivilia.cover.zuji.JsonGetZuji;
import com.mivilia.cover.zuji.Zuji;
import com.mivilia.dengji.HzeroPaihangInfo;
import com.mivilia.dengji.ZhengshuRecordInfo;
import com.mivilia.iamhere.Data;
import com.mivilia.iamhere.JsonGetQingshaoIamhere_apply;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetEvent_blog;
import com.mivilia.network.support.JsonGetUidtomobile;
import com.mivilia.network.support.JsonGetWaika_list;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetJidi_yuyue_newlist;
import com.mivilia.qingshaojidi.JsonGetJidiweek_yuyue_list;
import com.mivilia.qingshaojidi.JsonGetYuyue_add_from;
import com.mivilia.qingshaojidi.JsonGetYuyue_user;
import com.mivilia.qingshaonian.Jifenbang;
import com.mivilia.qingshaonian.JsonGetYubeizu;
import com.mivilia.qingshaovote.JsonGetToupiao_comment;
import com.mivilia.qingshaovote.QingshaoXinde;
import com.mivilia.teach.JsonGetTeach_user_money_detail;
import com.mivilia.teach.JsonGetTeach_video_comment_add;
import com.mivilia.teach.JsonGetTeach_xueyuan_list;
import com.mivilia.teach.JsonGetTeach_xunlianying_index;
import com.mivilia.teach.JsonGetTeach_xunlianying_list;
import com.mivilia.teach.Teach;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.GeneralInfo;
import com.mivilia.usercenter.JsonGet_zanzhushang;
import com.mivilia.usercenter.UserCenterResultBean;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.Brand;
import com.mivilia.vo.Waika_list;
import com.mivilia.waika2015.JsonGetUserRanklist;
import com.mivilia.waika2015.JsonGetYueqiu_detail;
import com.mivilia.waika2015.JsonGetYueqiu_list;
import com.mivilia.waika2015.UserRank;
import com.mivilia.waika2015.YueQiuList_Item;
import com.mivilia.waika2015.YueQiu_Item;
import com.mivilia.zhuanti.JsonGetToppic_detail;
import com.google.gson.Gson;

import q0.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetWorkGetter {

    public static QingshaoXinde toupiao_comment(String toupiaoId, int page) throws NetWorkError {
        // Placeholders are filled with String.replace, which replaces every occurrence and inserts
        // the value as-is, without URL encoding. A null argument makes replace throw a
        // NullPointerException before any request is sent. Page numbers are turned into text by
        // concatenation; for example, page 2 becomes "2".
        return JsonGetToupiao_comment.getData(DownLoadData.get(new Method().toupiao_comment
                .replace("%_TOUPIAO_ID_%", toupiaoId).replace("%_PAGE_%", page + "")));
    }

    public static List<Trend> trends_list(String uid, int page, String last_time) throws NetWorkError {
        // last_time is inserted verbatim, so it must already be in the form the server expects. A
        // null value fails in replace.
        return JsonGetTrends_list.getData(DownLoadData.get(new Method().trends_list
                .replace("%_UID_%", uid).replace("%_PAGE_%", page + "").replace("%_LAST_TIME_%", last_time)));
    }

    public static String uidtomobile() {
        // No parameter is taken; the uid always comes from the logged-in user at call time.
        return JsonGetUidtomobile.getData(DownLoadData.get(new Method().uidtomobile
                .replace("%_UID_%", User.getUidString())));
    }

    public static GeneralInfo updata_sponsor(String zanzhushang_logo) throws NetWorkError {
        Method m = new Method();
        Map<String, String> fileMap = new HashMap<String, String>();
        fileMap.put("zanzhushang_logo", zanzhushang_logo);
        // The logo path is sent under the form field name "zanzhushang_logo" with no other form
        // fields. The raw response is logged before parsing.
        String res = DownLoadData.uploadFile(m.updata_sponsor.replace("%_UID_%", User.getUidString()), new HashMap<String, String>(), fileMap);
        Log.e("上传赞助商图标", "" + res);
        return GsonUtils.json2Bean(res, GeneralInfo.class);
    }

    public static NetWorkError update_member_info(String realname, String email, String djy, String fileUrl, boolean isfile) throws NetWorkError {
        Method m = new Method();
        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", User.getUidString());
        param.put("realname", realname);
        param.put("email", email);
        param.put("chadian", djy);
        // is_path tells the server whether fileUrl points to a file to upload: "Y" when isfile is
        // true, otherwise "N".
        param.put("is_path", isfile ? "Y" : "N");
        // The uid here comes from the logged-in user, not from an argument.
        String response = DownLoadData.uploadFile(m.update_member_info, param, fileUrl, null);
        return JsonGet.general(response);
    }

    public static NetWorkError update_mobile(String mobile_old, String mobile_new) throws NetWorkError {
        Method m = new Method();
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        l.add(new BasicNameValuePair("uid", User.getUidString()));
        l.add(new BasicNameValuePair("mobile_old", mobile_old));
        l.add(new BasicNameValuePair("mobile_new", mobile_new));
        // Sent as a POST form, so the mobile numbers travel in the body rather than the URL.
        return JsonGet.general(DownLoadData.post(m.update_mobile, l));
    }

    public static NetWorkError update_password(String oldpwd, String newpwd1, String newpwd2) throws NetWorkError {
        Method m = new Method();
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        l.add(new BasicNameValuePair("uid", User.getUidString()));
        l.add(new BasicNameValuePair("oldpwd", oldpwd));
        l.add(new BasicNameValuePair("newpwd1", newpwd1));
        l.add(new BasicNameValuePair("newpwd2", newpwd2));
        // Both new-password fields are sent unchanged; this method does not compare them.
        return JsonGet.general(DownLoadData.post(m.update_password, l));
    }

    public static NetWorkError upload_pic(int id, String url) throws NetWorkError {
        Method m = new Method();
        Map<String, String> param = new HashMap<String, String>();
        // The int id is sent as text under the field "tid"; for example, 15 becomes "15".
        param.put("tid", "" + id);
        String response = DownLoadData.uploadFile(m.upload_pic, param, url, null);
        return JsonGet.general(response);
    }

    public static NetWorkError user_add(String uid, String coach_uid, String coach_begin_time, String coach_end_time, String realname, String mobile) {
        // Six placeholders are filled in order. Any null argument stops the call in replace. The
        // response is mapped straight onto NetWorkError, not passed through JsonGet.general.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_add.replace("%_UID_%", uid)
                .replace("%_COACH_UID_%", coach_uid).replace("%_COACH_BEGIN_TIME_%", coach_begin_time)
                .replace("%_COACH_END_TIME_%", coach_end_time).replace("%_REALNAME_%", realname)
                .replace("%_MOBILE_%", mobile)), NetWorkError.class);
    }

    public static UserCenterResultBean user_center1(String loginUid, String toUid) throws NetWorkError {
        String respOnse = DownLoadData.get(new Method().user_center1
                .replace("%_LOGIN_UID_%", loginUid).replace("%_TO_UID_%", toUid));
        // This method parses with a fresh Gson instance instead of GsonUtils, unlike the other
        // bean-returning methods here.
        return new Gson().fromJson(respOnse, UserCenterResultBean.class);
    }

    public static NetWorkError user_chongzhi(String mobile, String money) throws NetWorkError {
        // The first argument fills the %_LOGIN_UID_% placeholder.
        return JsonGet.general(DownLoadData.get(new Method().user_chongzhi
                .replace("%_LOGIN_UID_%", mobile).replace("%_MONEY_%", money)));
    }

    public static NetWorkError user_club_add(String uid, String name, String msg, Map<String, String> fileMap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // The name and message placeholders are read from the Method instance, not written as
        // literals. A single instance is therefore kept and reused for both the template and its
        // markers.
        return JsonGet.general(DownLoadData.uploadFile(m.user_club_add
                .replace("%_UID_%", uid).replace(m.select_name, name).replace(m.club_name, msg), param, fileMap));
    }

    public static QRStudentInfoBean user_erweima(String uid) {
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_erweima
                .replace("%_UID_%", uid)), QRStudentInfoBean.class);
    }

    public static Object user_jiugongge(String uid) {
        String jsonStr = DownLoadData.get(new Method().user_jiugongge.replace("%_UID_%", uid));
        Log.e("个人 九宫格 页面 ", "" + jsonStr);
        // The declared return type is Object, though the value is always parsed as
        // UsercenterPersonBean. Callers must cast it.
        return GsonUtils.json2Bean(jsonStr, UsercenterPersonBean.class);
    }

    public static StudentForCoachBean user_list(String uid) {
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_list
                .replace("%_UID_%", uid)), StudentForCoachBean.class);
    }

    public static Teach user_money_detail(String uid, int page) throws NetWorkError {
        return JsonGetTeach_user_money_detail.getData(DownLoadData.get(new Method().user_money_detail
                .replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static UserRank user_rank_list(String display_name, String orderBy) throws NetWorkError {
        // display_name fills %_UID_% and orderBy fills %_FIELD_UID_%.
        return JsonGetUserRanklist.getData(DownLoadData.get(new Method().user_rank_list.replace("%_UID_%", display_name)
                .replace("%_FIELD_UID_%", orderBy)));
    }

    public static NetWorkError user_status(String coachid, String string, String objects) {
        // coachid fills %_UID_%, the second argument fills %_COACH_ID_% and the third fills
        // %_COACH_STATUS_%.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_status.replace("%_UID_%", coachid)
                .replace("%_COACH_ID_%", string).replace("%_COACH_STATUS_%", objects)), NetWorkError.class);
    }

    public static UserTicket user_ticket_detail(int user_ticket_id) throws NetWorkError {
        // The int ticket id is turned into text by prefixing an empty string; for example, 42
        // becomes "42".
        return LoadingDialogHelper.parseTicketDetail(DownLoadData.get(new Method().user_ticket_detail.replace("%_USER_TICKET_ID_%", "" + user_ticket_id)));
    }

    public static List<UserTicketItem> user_ticket_list() throws NetWorkError {
        // The ticket list always belongs to the logged-in user.
        return UserTicketListParser.parseUserTickets(DownLoadData.get(new Method().user_ticket_list.replace("%_UID_%", User.getUidString())));
    }

    public static List<Club> user_video(String uid, int page) throws NetWorkError { // 视频
        return JsonGetUser_video.getData(DownLoadData.get(new Method().user_video
                .replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static NetWorkError user_video_add(String videoId, String select_name, String club_name, Map<String, String> fileMap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // As in user_club_add, the video name and intro markers come from the same Method instance
        // as the template. The extra form field map stays empty, so only the URL and the files
        // carry data.
        return JsonGet.general(DownLoadData.uploadFile(m.user_video_add
                .replace("%_UID_%", videoId).replace(m.video_name, select_name)
                .replace(m.video_intro, club_name), param, fileMap));
    }

    public static NetWorkError user_video_delete(String video_id, String uid) throws NetWorkError {
        return JsonGet.general(DownLoadData.get(new Method().user_video_delete
                .replace("%_VIDEO_ID_%", video_id).replace("%_UID_%", uid)));
    }

    public static NetWorkError video_add(String id, Map<String, String> filemap, String source) {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        return JsonGet.general(DownLoadData.uploadFile(m.video_add
                .replace("%_UID_%", id).replace("%_VID_%", source), param, filemap));
    }

    public static Teach video_comment_add(String id, String pid, String con, String cont, Map<String, String> filemap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        return JsonGetTeach_video_comment_add.getData(DownLoadData.uploadFile(m.video_comment_add
                .replace("%_VIDEO_ID_%", id).replace("%_COMMENT_PID_%", pid)
                .replace("%_UID_%", con).replace("%_COMMENT_COTENT_%", cont), param, filemap));
    }

    public static FancyGolfBean video_list(String uid, String page) {
        // page is already text here and is inserted unchanged.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().video_list
                .replace("%_UID_%", uid).replace("%_PAGE_%", page)), FancyGolfBean.class);
    }

    // 视频列表
    public static FancyGolfBean video_list_new(String uid, String page, String type, String vid) {
        return GsonUtils.json2Bean(DownLoadData.get(new Method().video_list_new
                .replace("%_UID_%", uid).replace("%_PAGE_%", page).replace("%_TYPE_%", type)
                .replace("%_VID_%", vid)), FancyGolfBean.class);
    }

    public static List<VoteType> vote_type_list(String loginUid) throws NetWorkError {
        return JsonGetVote_type_list.getData(DownLoadData.get(new Method().vote_type_list
                .replace("%_UID_%", loginUid)));
    }

    public static Waika_list waika_list(int page) throws NetWorkError {
        // Uses the logged-in uid, not an argument.
        return JsonGetWaika_list.getData(DownLoadData.get(new Method().waika_list
                .replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + "")));
    }

    public static Jidi week_yuyue_list(String jidiId, String week) throws NetWorkError {
        return JsonGetJidiweek_yuyue_list.getData(DownLoadData.get(new Method().week_yuyue_list
                .replace("%_JIDI_ID_%", jidiId).replace("%_LOGIN_UID_%", User.getUidString()).replace("%_WEEK_VALUE_%", week)));
    }

    public static Weixin weixin1(String appid, String secret, String code) throws NetWorkError {
        Method m = new Method();
        // appid and secret are replaced using marker strings held on Method, while the code uses a
        // literal marker. All three must appear in the weixin1 template or the request goes out
        // with an unfilled marker.
        return JsonGetLijing_weixin.getData(DownLoadData.get(m.weixin1
                .replace(m.appid, appid).replace(m.secret, secret).replace("%_CODE_%", code)));
    }

    public static Weixin weixin2(String access_token, String openid) throws NetWorkError {
        Method m = new Method();
        // Both markers come from the Method instance that also supplies the template.
        return JsonGetLijing_weixin2.getData(DownLoadData.get(m.weixin2
                .replace(m.access_token, access_token).replace(m.openid, openid)));
    }

    public static Teach xueyuan_list(String id, int page) throws NetWorkError {
        return JsonGetTeach_xueyuan_list.getData(DownLoadData.get(new Method().xueyuan_list
                .replace("%_JIDI_ID_%", id).replace("%_PAGE_%", page + "")));
    }

    public static Teach xunlianying_index(String jid_id) throws NetWorkError {
        return JsonGetTeach_xunlianying_index.getData(DownLoadData.get(new Method().xunlianying_index.replace("%_JIDI_ID_%", jid_id)));
    }

    public static List<Teach> xunlianying_list(String jidi_id, String kecheng_type, int page) throws NetWorkError {
        return JsonGetTeach_xunlianying_list.getData(DownLoadData.get(new Method().xunlianying_list
                .replace("%_JIDI_ID_%", jidi_id).replace("%_KECHENG_TYPE_%", kecheng_type).replace("%_PAGE_%", page + "")));
    }

    // 检查是否能报名,返回提示语
    public static Data year_check(String uid) throws NetWorkError {
        return JsonGetQingshaoIamhere_apply.getData(DownLoadData.get(new Method().year_check.replace("%_UID_%", uid)));
    }

    // 名人堂的英雄榜
    public static HzeroPaihangInfo yingxiong_paihang(String id, String string, String string2, String string3) {
        // Argument order differs from replacement order. The second argument fills %_ID_%, the
        // third fills %_NAME_%, and the fourth fills %_PAGE_%.
        String url = new Method().yingxioang_paihang.replace("%_UID_%", id).replace("%_ID_%", string)
                .replace("%_PAGE_%", string3).replace("%_NAME_%", string2);
        return GsonUtils.json2Bean(DownLoadData.get(url), HzeroPaihangInfo.class);
    }

    public static String yonghu_agreement() throws NetWorkError {
        return JsonGetYonghu_agreement.getData(DownLoadData.get(new Method().yonghu_agreement));
    }

    public static Jifenbang yubeizu(int sex, String search) throws NetWorkError {
        // sex is turned into text; for example, 1 becomes "1". search is inserted verbatim.
        return JsonGetYubeizu.getData(DownLoadData.get(new Method().yubeizu.replace("%_SEX_%", sex + "")
                .replace("%_SEARCH_%", search)));
    }

    public static YueQiu_Item yueqiu_detail(String id, String keyWord) throws NetWorkError {
        return JsonGetYueqiu_detail.getData(DownLoadData.get(new Method().yueqiu_detail
                .replace("%_LOGIN_UID_%", id).replace("%_YUEQIU_ID_%", keyWord)));
    }

    public static NetWorkError yueqiu_exit(String mes, String from_uid) throws NetWorkError {
        return JsonGet.general(DownLoadData.get(new Method().yueqiu_exit
                .replace("%_LOGIN_UID_%", mes).replace("%_YUEQIU_ID_%", from_uid)));
    }

    public static NetWorkError yueqiu_join(String login_uid, String pid, String uid) throws NetWorkError {
        return JsonGet.general(DownLoadData.get(new Method().yueqiu_join
                .replace("%_LOGIN_UID_%", login_uid).replace("%_YUEQIU_ID_%", pid)
                .replace("%_EVENT_ID_%", uid)));
    }

    public static List<YueQiuList_Item> yueqiu_list(String status) throws NetWorkError {
        return JsonGetYueqiu_list.getData(DownLoadData.get(new Method().yueqiu_list
                .replace("%_FIELD_UID_%", status)));
    }

    public static NetWorkError yuyue_add(String id, String day, String time,
                                         String toUid, String time2, String token,
                                         String role, String msg) throws NetWorkError {
        Method m = new Method();
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        // Field names in this body list must stay in step with the placeholders replaced below,
        // because both carry the same values.
        l.add(new BasicNameValuePair("jidi_id", id));
        l.add(new BasicNameValuePair("login_uid", day));
        l.add(new BasicNameValuePair("jianhuren_mobile", time));
        l.add(new BasicNameValuePair("qiuyuan_uid", toUid));
        l.add(new BasicNameValuePair("day", time2));
        l.add(new BasicNameValuePair("time", token));
        l.add(new BasicNameValuePair("peitong_realname", role));
        l.add(new BasicNameValuePair("mobile", msg));

        // Every field is sent twice: once in the URL placeholders and once in the POST body.
        // Arguments map by position, not by name. The second argument becomes login_uid, the third
        // jianhuren_mobile, the fifth day, the sixth time, the seventh peitong_realname and the
        // last one mobile. Callers must pass them in this order.
        return JsonGet.general(DownLoadData
                .post(m.yuyue_add.replace("%_JIDI_ID_%", id)
                        .replace("%_LOGIN_UID_%", day)
                        .replace("%_JIANHUREN_MOBILE_%", time)
                        .replace("%_QIUYUAN_UID_%", toUid)
                        .replace("%_DAY_%", time2)
                        .replace("%_TIME_%", token)
                        .replace("%_PEITONG_REALNAME_%", role)
                        .replace("%_PEITONG_MOBILE_%", msg), l));
    }

    public static Jidi yuyue_add_from(String id, String mess) throws NetWorkError {
        return JsonGetYuyue_add_from.getData(DownLoadData.get(new Method().yuyue_add_from
                .replace("%_JIDI_ID_%", id).replace("%_LOGIN_UID_%", mess)));
    }

    public static NetWorkError yuyue_delete(String id, String uid) throws NetWorkError {

        return JsonGet.general(DownLoadData.get(new Method().yuyue_delete
                .replace("%_YUYUE_ID_%", id).replace("%_LOGIN_UID_%", uid)));
    }

    public static Jidi yuyue_list(String yuyueId, String uid, String id,
                                  int page) throws NetWorkError {
        return JsonGetJidi_yuyue_newlist.getData(DownLoadData
                .get(new Method().yuyue_list.replace("%_JIDI_ID_%", yuyueId)
                        .replace("%_LOGIN_UID_%", uid).replace("%_TYPE_%", id)
                        .replace("%_PAGE_%", page + "")));
    }

    public static List<Jidi> yuyue_user(String uid, int page) throws NetWorkError {
        return JsonGetYuyue_user.getData(DownLoadData.get(new Method().yuyue_user
                .replace("%_JIDI_ID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static Brand zanzhushang_list(String jidiId) throws NetWorkError {
        return JsonGet_zanzhushang.getData(DownLoadData.get(new Method().zanzhushang
                .replace("%_UID_%", jidiId)));
    }

    public static NetWorkError zanzhushang_save(String jidiId, String zanzhuId) {
        return JsonGet.general(DownLoadData.get(new Method().zanzhushang_save
                .replace("%_LOGIN_UID_%", jidiId).replace("%_ZANZHUSHANG_ID_%", zanzhuId)));
    }

    public static Object zhaunti_detail(String uid, String page) throws NetWorkError {
        // The uid is appended with a leading "&" after the placeholders are filled. The template
        // must therefore already carry a query string. This uid comes from the session, not from
        // the first argument.
        return JsonGetToppic_detail.getData(DownLoadData.get(new Method().zhuanti_detail
                .replace("%_TOPPIC_ID_%", uid).replace("%_PAGE_%", page) + "&uid=" + SessionUtil.getUid()));
    }

    public static Object zhengshu_record(String uid, String r) {
        return GsonUtils.json2Bean(DownLoadData.get(new Method().zhengshu_record
                .replace("%_UID_%", uid).replace("%_ID_%", r)), ZhengshuRecordInfo.class);
    }

    public static int zhuXiao() throws NetWorkError {
        // The uid is appended after the template and starts with "&", so the template is expected
        // to end inside a query string. The uid always comes from the current session.
        return JsonGetZhuXiao.getData(DownLoadData.get(new Method().ZhuXiao + "&uid=" + SessionUtil.getUid()));
    }

    public static List<Bloglist> zimeiti_list(int page, String key, Context context, String uid) {
        Method m = new Method();
        // A null key would be appended as the text "null" by string concatenation. Forcing it to
        // an empty string keeps the URL, and the page-one cache key, the same as for no search.
        if (tool.isStrEmpty(key)) key = "";
        String ret = null;
        // Only the first page goes through the cache. The cache key is the full URL with the
        // search key appended, so each search term on page one gets its own cache entry. Later
        // pages always hit the network.
        if (page == 1) { // 自媒体第一页使用缓存
            ret = DownLoadDataWithCache.get(m.zimeiti_list.replace("%_PAGE_%", page + "")
                    .replace("%_UID_%", uid) + key, context);
        } else {
            ret = DownLoadData.get(m.zimeiti_list.replace("%_PAGE_%", page + "")
                    .replace("%_UID_%", uid) + key);
        }

        return JsonGetEvent_blog.getData(ret);
    }

    public static List<Zuji> zuji(String uid) throws NetWorkError {
        return JsonGetZuji.getData(DownLoadData.get(new Method().zuji.replace("%_UID_%", uid)));
    }

    public static NetWorkError zuzhizhe_qiandao(String activityId, String owmerUid, String uid) throws NetWorkError {
        return JsonGet.general(DownLoadData.get(new Method().zuzhizhe_qiandao
                .replace("%_ACTIVITY_ID_%", activityId).replace("%_LOGIN_UID_%", owmerUid).replace("%_TO_UID_%", uid)));
    }


}
