package com.mivilia.network;
import app.shop.OrderDetailParser2;
import app.shop.OrderInfo;
import app.shop.OrderListParser;
import app.shop.OrderSnParser;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lornenex.info.CoachVipInfo;
import com.lornenex.mobilestore.StoreItem;
import com.lornenex.mobilestore.StoreSub;
import com.mivilia.User;
import com.mivilia.alipay.AliPayInfo;
import com.mivilia.alipay.JsonGetOrder_detail;
import com.mivilia.alipay.JsonGetOrder_pay_list;
import com.mivilia.alipay.Order;
import com.mivilia.bean.NewsSearchBean;
import com.mivilia.bean.UCMyEntryMathBean;
import com.mivilia.bean.UserCenterPhotoBean;
import com.mivilia.cover.article.Article;
import com.mivilia.cover.article.JsonGetNews_user_list;
import com.mivilia.info.PlayerMuchInfo;
import com.mivilia.info.ResultInfo;
import com.mivilia.math.JsonGetEvent_blog_youth;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetEvent_blog;
import com.mivilia.network.support.JsonGetMember_detail;
import com.mivilia.network.support.JsonGetPhoto_album_list;
import com.mivilia.network.support.JsonGetPhoto_photo_list;
import com.mivilia.network.support.JsonGetSelect_field;
import com.mivilia.news.JsontGetNews_top;
import com.mivilia.photo.Album;
import com.mivilia.photo.JsonGetPhoto_video_detail;
import com.mivilia.photo.JsonGetPhoto_video_list;
import com.mivilia.photo.Video_List;
import com.mivilia.qingshaojidi.Feiyong;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetJidi_yuyue_list;
import com.mivilia.qingshaojidi.JsonGetPeicun_feiyong;
import com.mivilia.qingshaojidi.JsonGetPeixun_feiyong_detail;
import com.mivilia.qingshaojidi.JsonGetpingfen_list;
import com.mivilia.skill.JsonGetNumber_list;
import com.mivilia.skill.JsonGetSkill_new;
import com.mivilia.skill.Skill;
import com.mivilia.teach.JsonGetTeach_my_kecheng;
import com.mivilia.teach.Teach;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.JsonGetMy_tongji;
import com.mivilia.usercenter.JsonGetPhoto_list;
import com.mivilia.usercenter.JsonMy_metal;
import com.mivilia.usercenter.UCMyEntryDengjiBean;
import com.mivilia.usercenter.UserCenter;
import com.mivilia.usercenter.UserCenterPhoto;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.Field;
import com.mivilia.vo.MemberDetail;
import com.mivilia.waika2015.JsonGetPlayerGroup;
import com.mivilia.zimeiti.JsonGetNews_add;
import com.mivilia.zimeiti.Zimeiti;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassName: NetWorkGetter
 * Description: 联网相关方法封装
 */
public class NetWorkGetter {

    /**
     * 个人中心-我的报名-等级列表
     */
    public static UCMyEntryDengjiBean my_baoming_dengji_list(String uid, String index) {
        Method url = new Method();
        String newsUrl = url.my_baoming_dengji_list.replace("%_UID_%", uid).replace("%_PAGE_%", index);
        String json = DownLoadData.get(newsUrl);
        Log.e("个人中心  我的报名  等级列表", json + "");
        return GsonUtils.json2Bean(json, UCMyEntryDengjiBean.class);
    }
    /**
     * 个人中心-我的报名-赛事列表
     */
    public static UCMyEntryMathBean my_baoming_list(String uid, String index) {
        Method url = new Method();
        String newsUrl = url.my_baoming_list.replace("%_UID_%", uid).replace("%_PAGE_%", index);
        String json = DownLoadData.get(newsUrl);
        Log.e("个人中心  我的报名  赛事列表", json + "");
        return GsonUtils.json2Bean(json, UCMyEntryMathBean.class);
    }
    /**
     * 个人中心-我的课程
     */
    public static List<Teach> my_course(String uid, int page) throws NetWorkError {
        Method url = new Method();
        String newsUrl = url.my_course.replace("%_UID_%", uid).replace("%_PAGE_%", page + "");
        String josn = DownLoadData.get(newsUrl);
        Log.e("fanhuide课程", josn);
        return JsonGetTeach_my_kecheng.getData(josn);
    }

    /**
     * 个人详情
     */
    public static MemberDetail my_detail(int uid, int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetMember_detail
                .getData(DownLoadData.get(url.my_detail.replace("%_UID_%", uid + "").replace("%_PAGE_%", page + "")));
    }

    public static MemberDetail my_index() throws NetWorkError {
        Method url = new Method();
        return JsonGetMember_detail.getData(DownLoadData.get(url.my_index.replace("%_UID_%", User.getUidString())));
    }

    /**
     * 我的课程
     */
    public static List<Teach> my_kecheng(String uid, int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetTeach_my_kecheng.getData(DownLoadData.get(url.my_kecheng.replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 个人中心--金银牌
     */
    public static UserCenter my_medal(String uid) throws NetWorkError {
        Method url = new Method();
        return JsonMy_metal.getData(DownLoadData.get(url.my_medal.replace("%_UID_%", uid)));
    }

    /**
     * 我的培训
     */
    public static List<Jidi> my_peixun(String login_uid, String to_uid, String jidi_type, int page)
            throws NetWorkError {
        Method url = new Method();
        return JsonGetJidi_yuyue_list.getData(DownLoadData.get(url.my_peixun_v2.replace("%_LOGIN_UID_%", login_uid)
                .replace("%_TO_UID_%", to_uid).replace("%_JIDI_TYPE_%", jidi_type).replace("%_PAGE_%", page + "")));
    }

    /**
     * 个人中心统计
     */
    public static UserCenter my_tongji(String login_uid, String jidi_type) throws NetWorkError {
        Method url = new Method();
        return JsonGetMy_tongji.getData(DownLoadData.get(url.my_tongji.replace("%_LOGIN_UID_%", login_uid).replace("%_JIDI_TYPE_%", jidi_type)));
    }

    /**
     * 获取球场
     */
    public static Field nearest_select_field(double lat, double lon) throws NetWorkError {
        return (Field) JsonGetSelect_field.getData(
                DownLoadData.get(new Method().nearest_select_field.replace("%_MAP_X_%", lat + "").replace("%_MAP_Y_%", lon + ""))).get(0);
    }

    /**
     * 支付宝支付
     */
    public static AliPayInfo new_alipay_pay(String orderNumber) {
        Method url = new Method();
        String json = DownLoadData.get(url.new_zhifubao_pay.replace("%_ORDER_NUMBER_%", orderNumber));
        return GsonUtils.json2Bean(json, AliPayInfo.class);
    }

    /**
     * 生成订单
     */
    public static OrderInfo new_order(List<StoreItem> buyGoodLists, String order_sn) throws NetWorkError {
        Method url = new Method();
        String item_cart_ids = "";
        String ids = "";
        String nums = "";
        for (int i = 0; i < buyGoodLists.size(); i++) {
            for (int j = 0; j < buyGoodLists.get(i).list.size(); j++) {
                StoreSub m = buyGoodLists.get(i).list.get(j);
                if (m.item_cart_id != 0)
                    item_cart_ids += m.item_cart_id + ",";
                ids += m.item_id + ",";
                nums += m.num + ",";
            }
        }
        item_cart_ids = item_cart_ids.length() == 0 ? item_cart_ids : item_cart_ids.substring(0, item_cart_ids.length() - 1);
        ids = ids.length() == 0 ? ids : ids.substring(0, ids.length() - 1);
        nums = nums.length() == 0 ? nums : nums.substring(0, nums.length() - 1);
        order_sn = tool.isStrEmpty(order_sn) ? "" : order_sn;
        String str = DownLoadData.get(
                url.new_order.replace("%_UID_%", User.getUidString())
                        .replace("%_ITEM_CART_IDS_%", item_cart_ids)
                        .replace("%_IDS_%", ids)
                        .replace("%_NUMS_%", nums)
                        .replace("%_OLD_ORDER_SN_%", order_sn));
        return OrderDetailParser2.parseOrderDetail(str);
    }

    /**
     * 询问页面提交
     */
    public static NetWorkError new_order_save(String order_sn, Map<String, String> map) throws NetWorkError {
        Method url = new Method();
        String keys = "";
        String values = "";
        for (Map.Entry entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            keys = keys + key + "^";
            values = values + tool.urlCode(value) + "^";
        }
        keys = keys.length() == 0 ? keys : keys.substring(0, keys.length() - 1);
        values = values.length() == 0 ? values : values.substring(0, values.length() - 1);
        return JsonGet.general(DownLoadData.get(
                url.new_order_save.replace("%_UID_%", User.getUidString()).replace("%_ORDER_SN_%", order_sn)
                        .replace("%_NAMES_%", keys).replace("%_VALUES_%", values)));
    }

    /**
     * 获取订单号
     */
    public static String new_order_sn(String order_sn) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData.get(url.new_order_sn.replace("%_UID_%", User.getUidString()).replace("%_ORDER_SN_%", order_sn));
        return OrderSnParser.parseOrderSn(str);
    }

    /**
     * 帖子添加
     */
    public static Zimeiti news_add(String arc_title, String arc_content) throws NetWorkError {
        Method url = new Method();
        String newsaddurl = url.news_add.replace("%_UID_%", User.getUidString()).replace("%_ARC_NAME_%", arc_title);
        List<NameValuePair> files = new ArrayList<NameValuePair>();
        files.add(new BasicNameValuePair("arc_content", arc_content));
        String json = DownLoadData.post(newsaddurl, files);
        Log.e("url", newsaddurl);
        return JsonGetNews_add.getData(json);
    }

    /**
     * 帖子添加多张图片
     */
    public static NetWorkError news_add_pic(int arc_id, int pic_order, String file_path) throws NetWorkError {
        Log.e("自媒体多张图片上传", "自媒体多张图片上传");
        Method url = new Method();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("arc_id", arc_id + "");
        map.put("pic_order", pic_order + "");
        String str = DownLoadData.uploadFile(url.news_add_pic.replace("%_UID_%", User.getUidString()), map, file_path, null);
        return JsonGet.general(str);
    }

    /**
     * 自媒体删除,删除自己的帖子
     */
    public static NetWorkError news_delete(int blogid) throws NetWorkError {
        Method url = new Method();
        return JsonGet
                .general(DownLoadData.get(url.news_delete.replace("%_blogid_%", blogid + "").replace("%_UID_%", User.getUidString())));
    }

    public static NetWorkError news_detail_comment_add(String uid, String arc_id, String parent_cid, String message)
            throws NetWorkError {
        Method url = new Method();
        return JsonGet.general(DownLoadData
                .get(url.news_detail_comment_add.replace("%_UID_%", uid).replace("%_ARC_ID_", arc_id)
                        .replace("%_PARENT_CID_%", parent_cid).replace("%_MESSAGE%", message)));
    }

    /**
     * 自媒体列表,第一页走缓存
     */
    public static List<Bloglist> news_list(int page, Context context) {
        Method url = new Method();
        if (page == 1) {
            return JsonGetEvent_blog.getData(
                    DownLoadDataWithCache.get(url.news_list.replace("%_PAGE_%", page + ""), context));
        } else {
            return JsonGetEvent_blog
                    .getData(DownLoadData.get(url.news_list.replace("%_PAGE_%", page + "")));
        }
    }

    /**
     * 青少年新闻列表,第一页走缓存
     */
    public static List<Bloglist> news_qingshaonian(int page, Context cotext, String uid) throws NetWorkError {
        Method url = new Method();
        if (page == 1) {
            return JsonGetEvent_blog_youth.getData(
                    DownLoadDataWithCache.get(url.news_qingshaonian.replace("%_PAGE_%", page + "")
                            .replace("%_UID_%", uid), cotext));
        } else {
            return JsonGetEvent_blog_youth
                    .getData(DownLoadData.get(url.news_qingshaonian.replace("%_PAGE_%", page + "")
                            .replace("%_UID_%", uid)));
        }
    }

    /**
     * 自媒体搜索列表
     */
    public static List<Bloglist> news_search_list(String page, String key) {
        Method url = new Method();
        return JsonGetEvent_blog.getData(DownLoadData
                .get(url.news_search_list.replace("%_PAGE_%", page).replace("%_SEARCH_%", key)));
    }

    /**
     * 自媒体搜索菜单数据
     */
    public static NewsSearchBean news_search_menu() {
        Method url = new Method();
        String str = DownLoadData.get(url.news_search_menu);
        return GsonUtils.json2Bean(str, NewsSearchBean.class);
    }

    /**
     * 自媒体
     */
    public static List<Bloglist> news_top(String count) throws NetWorkError {
        Method url = new Method();
        return JsontGetNews_top.getData(DownLoadData.get(url.news_top.replace("%_NEWS_PAGE_%", count)));
    }


    /**
     * 他的帖子
     */
    public static List<Article> news_user_list(String uid, int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetNews_user_list
                .getData(DownLoadData.get(url.news_user_list.replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 数字
     */
    public static Skill number_detail(String skill_id, String start_time, String end_time, String skill_number, int page)
            throws NetWorkError {
        Method url = new Method();
        return JsonGetSkill_new.getData(DownLoadData
                .get(url.number_detail.replace("%_SKILL_ID_%", skill_id).replace("%_STARTTIME_%", start_time)
                        .replace("%_ENDTIME_%", end_time).replace("%_SKILL_NUMBER_%", skill_number)
                        .replace("%_PAGE_%", page + "")));
    }

    public static Skill number_list(String skill_id) throws NetWorkError {
        Method url = new Method();
        return JsonGetNumber_list.getData(DownLoadData.get(url.number_list.replace("%_SKILL_ID_%", skill_id)));
    }

    /**
     * 订单-删除
     */
    public static NetWorkError order_delete(String order_id, String getUID) throws NetWorkError {
        Method url = new Method();
        return JsonGet
                .general(DownLoadData.get(url.order_delete.replace("%_ORDER_ID_%", order_id).replace("%_UID_%", getUID)));
    }

    /**
     * 增加发票
     */
    public static NetWorkError order_fapiao_add(String order_number, String fapiao_title, String fapiao_content,
                                                String realname, String tel, String address, String invoice_note, String is_def) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData.get(url.order_fapiao_add.replace("%_ORDER_NUMBER_%", order_number)
                .replace("%_FAPIAO_TITLE_%", fapiao_title).replace("%_FAPIAO_CONTENT_%", fapiao_content)
                .replace("%_FAPIAO_NOTE_%", invoice_note).replace("%_FAPIAO_TYPE_%", is_def)
                .replace("%_REALNAME_%", realname).replace("%_ADDRESS_%", address).replace("%_TEL_%", tel));
        return JsonGet.general(str);
    }

    /**
     * 订单列表
     */
    public static List<OrderInfo> order_list(int page) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData
                .get(url.order_list.replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + ""));
        return OrderListParser.parseOrderList(str);
    }

    /**
     * 支付列表详情
     */
    public static Order order_pay_detail(String order_number) throws NetWorkError {
        Method url = new Method();
        return JsonGetOrder_detail
                .getData(DownLoadData.get(url.order_pay_detail.replace("%_ORDER_NUMBER_%", order_number)));

    }

    /**
     * 支付列表
     */
    public static List<Order> order_pay_list(String login_uid, int page, int pay_status) throws NetWorkError {
        Method url = new Method();
        return JsonGetOrder_pay_list.getData(DownLoadData
                .get(url.order_pay_list.replace("%_LOGIN_UID_%", login_uid)
                        .replace("%_ORDER_LIST_PAY_STATUS_%", pay_status + "")
                        .replace("%_PAGE_%", page + "")));
    }

    /**
     * 支付状态
     */
    public static NetWorkError order_pay_staus(String order_number, String pay_status, String order_pay_type) throws NetWorkError {
        Method url = new Method();
        return JsonGet.general(DownLoadData
                .get(url.order_pay_status.replace("%_ORDER_NUMBER_%", order_number).replace("%_ORDER_STATUS_%", pay_status)
                        .replace("%_ORDER_PAY_TYPE_%", order_pay_type)));
    }

    /**
     * 订单-更新状态
     */
    public static NetWorkError order_status(String order_sn, int i) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData
                .get(url.order_status.replace("%_UID_%", User.getUidString()).replace("%_ORDER_SN_%", order_sn).replace("%_STATUS_%", "" + i));
        return JsonGet.general(str);
    }

    /**
     * 用户培训费用列表
     */
    public static Jidi peixun_feiyong(String jidi_id, String uid) throws NetWorkError {
        Method url = new Method();
        return JsonGetPeicun_feiyong
                .getData(DownLoadData.get(url.peixun_feiyong.replace("%_JIDI_ID_%", jidi_id).replace("%_UID_%", uid)));
    }

    /**
     * 用户培训费用明细
     */
    public static List<Feiyong> peixun_feiyong_detail(String mode, String jidi_id, String uid, int page)
            throws NetWorkError {
        Method url = new Method();
        return JsonGetPeixun_feiyong_detail
                .getData(DownLoadData.get(url.peixun_feiyong_detail.replace("%_FEIYONG_TYPE_%", mode)
                        .replace("%_JIDI_ID_%", jidi_id).replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 用户领取状态
     */
    public static NetWorkError peixun_feiyong_status(String status, String kecheng_id) throws NetWorkError {
        Method url = new Method();
        return JsonGet.general(DownLoadData.get(
                url.peixun_feiyong_status.replace("%_STATUS_%", status).replace("%_FEIYONG_ID_%", kecheng_id)));
    }

    /**
     * 图片添加
     */
    public static NetWorkError photo_add(String id, String type, Map<String, String> files) throws NetWorkError {
        Method url = new Method();
        HashMap<String, String> map = new HashMap<String, String>();
        return JsonGet.general(DownLoadData
                .uploadFile(url.photo_add.replace("%_LOGIN_UID_%", id).replace("%_PIC_NAME_%", type), map, files));
    }

    /**
     * 相册列表
     */
    public static List<Album> photo_album_list(int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetPhoto_album_list
                .getData(DownLoadData.get(url.photo_album_list.replace("%_PAGE_%", page + "")));
    }

    /**
     * 图片删除
     */
    public static NetWorkError photo_delete(String login_uid, String picture_id) throws NetWorkError {
        Method url = new Method();
        return JsonGet.general(DownLoadData.get(
                url.photo_delete.replace("%_LOGIN_UID_%", login_uid).replace("%_PHOTO_ID_%", picture_id)));
    }

    /**
     * 我的图片
     */
    public static List<UserCenterPhoto> photo_list(String uid) throws NetWorkError {
        Method url = new Method();
        return JsonGetPhoto_list.getData(DownLoadData.get(url.photo_list.replace("%_UID_%", uid)));
    }
    public static UserCenterPhotoBean photo_list1(String uid) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData.get(url.photo_list.replace("%_UID_%", uid));
        UserCenterPhotoBean json2bean  = new UserCenterPhotoBean();
        json2bean = GsonUtils.json2Bean(str, UserCenterPhotoBean.class);
        return json2bean;
    }

    /**
     * 照片列表
     */
    public static List<Album> photo_photo_list(int album_id, int page) {
        Method url = new Method();
        return JsonGetPhoto_photo_list.getData(DownLoadData
                .get(url.photo_photo_list.replace("%_ALBUM_ID_%", album_id + "").replace("%_PAGE_%", page + "")));
    }

    public static List<Album> photo_photo_list(int album_id, int page, int page_size) {
        Method url = new Method();
        return JsonGetPhoto_photo_list.getData(
                DownLoadData.get(url.photo_photo_list.replace("%_ALBUM_ID_%", album_id + "").replace("%_PAGE_%", page + "")
                        + "&page_size=" + page_size));
    }

    /**
     * 视频列表
     */
    public static List<Video_List> photo_video_list(int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetPhoto_video_list
                .getData(DownLoadData.get(url.photo_video_list.replace("%_PAGE_%", page + "")));
    }

    /**
     * 视频详情
     */
    public static List<Video_List> phtot_video_detail(int video_id) {
        Method url = new Method();
        return JsonGetPhoto_video_detail
                .getData(DownLoadData.get(url.photo_video_detail.replace("%_VIDEO_ID_%", video_id + "")));
    }

    /**
     * 图片上传
     */
    public static NetWorkError pic_add(String id, String type, Map<String, String> files) throws NetWorkError {
        Method url = new Method();
        HashMap<String, String> map = new HashMap<String, String>();
        return JsonGet.general(
                DownLoadData.uploadFile(url.pic_add.replace("%_ID_%", id).replace("%_TYPE_%", type), map, files));
    }

    /**
     * 评分提交
     */
    public static NetWorkError pingfen_add(String yuyue_id, String login_uid, String score) throws NetWorkError {
        Method url = new Method();
        return JsonGet.general(DownLoadData.get(url.pingfen_add.replace("%_YUYUE_ID_%", yuyue_id)
                .replace("%_LOGIN_UID_%", login_uid).replace("%_SCORE_%", score)));
    }

    /**
     * 评分列表
     */
    public static Jidi pingfen_list(String jidi_id, int page) throws NetWorkError {
        Method url = new Method();
        return JsonGetpingfen_list.getData(
                DownLoadData.get(url.pingfen_list.replace("%_JIDI_ID_%", jidi_id).replace("%_PAGE_%", page + "")));
    }

    /**
     * 球员列表
     */
    public static PlayerMuchInfo player_much(String uid, String role_name) {
        Method host = new Method();
        String str = DownLoadData
                .get(host.player_much.replace("%_UID_%", uid).replace("%_USER_TYPE_%", role_name));
        Log.e("json", str);
        Log.e("url", host.player_much.replace("%_UID_%", uid).replace("%_USER_TYPE_%", role_name));
        return GsonUtils.json2Bean(str, PlayerMuchInfo.class);
    }

    /**
     * 多人关注
     */
    public static ResultInfo player_much_add(String uid, String to_uid, String type) {
        Method host = new Method();
        String str = DownLoadData.get(
                host.player_much_add.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_USER_TYPE_%", type));
        Log.e("json", str);
        Log.e("url",
                host.player_much.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_USER_TYPE_%", type));
        return GsonUtils.json2Bean(str, ResultInfo.class);
    }

    /**
     * 多人删除
     */
    public static ResultInfo player_much_delete(String uid, String to_uid, String type) {
        Method host = new Method();
        String str = DownLoadData.get(
                host.player_much_delete.replace("%_UID_%", uid).replace("%_IDS_%", to_uid).replace("%_USER_TYPE_%", type));
        Log.e("json", str);
        Log.e("url", host.player_much.replace("%_UID_%", uid).replace("%_IDS_%", to_uid));
        return GsonUtils.json2Bean(str, ResultInfo.class);
    }

    public static CoachVipInfo player_vip(String key) {
        Method host = new Method();
        String str = DownLoadData.get(host.rank_search_guoji.replace("%_KEY_%", key));
        return GsonUtils.json2Bean(str, CoachVipInfo.class);
    }

    public static String post_players_uid(String jifenyuan, String filedtype, String uid1, String uid2, String uid3, String uid4) throws NetWorkError {
        Method url = new Method();
        String newsUrl = url.waika_players.replace("%_JIFENYUAN_%", jifenyuan).replace("%_FILED_TYPE_%", filedtype);
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(uid1) && !uid1.equals("0")) {
            buffer.append("&uid1=" + uid1);
        }

        if (!TextUtils.isEmpty(uid2) && !uid2.equals("0")) {
            buffer.append("&uid2=" + uid2);
        }

        if (!TextUtils.isEmpty(uid3) && !uid3.equals("0")) {
            buffer.append("&uid3=" + uid3);
        }

        if (!TextUtils.isEmpty(uid4) && !uid4.equals("0")) {
            buffer.append("&uid4=" + uid4);
        }

        String s = DownLoadData.get(newsUrl.replace("%_UID_%", buffer.toString()));
        return JsonGetPlayerGroup.get_data(s);

    }
}
