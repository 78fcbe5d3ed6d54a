package com.mivilia.network;

import app.shop.ItemDetailParser;
import app.shop.ItemListParser;
import app.shop.ItemTypeParser;
import android.util.Log;
import com.lornenex.mobilestore.StoreItem;
import com.lornenex.mobilestore.StoreSub;
import com.mivilia.User;
import com.mivilia.bean.JidiListBean;
import com.mivilia.bean.QingShaoJiShuTongJiBean;
import com.mivilia.bean.UCMyEntryHuodongBean;
import com.mivilia.club.Club;
import com.mivilia.club.JsonGetJiangli_jifen;
import com.mivilia.club.JsonGetJifensai;
import com.mivilia.cover.message.Message_status_list;
import com.mivilia.cover.message.privates.JsonGetMessage_list;
import com.mivilia.cover.message.privates.Private;
import com.mivilia.cover.zuji.JiFen;
import com.mivilia.cover.zuji.JsonGetJife_rule;
import com.mivilia.cover.zuji.JsonGetJifen_list;
import com.mivilia.game.laidebei.JsonGetLaidebei;
import com.mivilia.game.laidebei.Laidebei;
import com.mivilia.homepage_menu.JsonGetMenu;
import com.mivilia.homepage_menu.JsonGet_jifen_list;
import com.mivilia.homepage_new.HomePage;
import com.mivilia.homepage_new.JsonGetIndex;
import com.mivilia.info.CourseDetailInfo;
import com.mivilia.jifenka.Jifenka;
import com.mivilia.jifenka.JsonGetJifenka;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetIndex_Ad;
import com.mivilia.network.support.JsonGetInvite_link;
import com.mivilia.network.support.JsonGetList_info;
import com.mivilia.network.support.JsonGetLogin;
import com.mivilia.network.support.JsonGetMember_detail;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetJidi;
import com.mivilia.qingshaojidi.JsonGetJidi_detail;
import com.mivilia.qingshaojidi.JsonGetJidi_index;
import com.mivilia.qingshaonian.Jifenbang;
import com.mivilia.qingshaonian.JsonGetJifenbang;
import com.mivilia.teach.JsonGetTeach_jiaolian_list;
import com.mivilia.teach.JsonGetTeach_jigou_index;
import com.mivilia.teach.JsonGetTeach_jigou_list;
import com.mivilia.teach.JsonGetTeach_kecheng_buy;
import com.mivilia.teach.JsonGetTeach_kecheng_detail;
import com.mivilia.teach.JsonGetTeach_my_ask_list;
import com.mivilia.teach.Teach;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.stringTool;
import com.mivilia.usercenter.JsonGetJiaolian_score;
import com.mivilia.usercenter.JsonGetKeshi_list;
import com.mivilia.usercenter.UserCenter;
import com.mivilia.vo.Ad;
import com.mivilia.vo.MemberDetail;
import com.mivilia.vo.Score;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.JsonGetJiFen_id;
import com.mivilia.waika2015.JsonGetParList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetWorkGetter {

	private static String makeKey(String string) {
		return "%_" + string.trim().toUpperCase() + "_%";
	}


	public static HomePage index(String login_uid, String last_time_new, String last_time_event, String last_time_rank) throws NetWorkError{
		return (HomePage)JsonGetIndex.getData(DownLoadData.get(new Method().index.replace("%_LOGIN_UID_%", login_uid).replace("%_LAST_TIME_NEWS_%", last_time_new).replace("%_LAST_TIME_EVENT_%", last_time_event).replace("%_LAST_TIME_RANK_%", last_time_rank)));
	}
	public static List<Ad> index_ad(String login_uid) throws NetWorkError{
		return JsonGetIndex_Ad.getData(DownLoadData.get(new Method().index_ad.replace("%_LOGIN_UID_%", login_uid)));
	}
	public static String invite_link() throws NetWorkError{
		return JsonGetInvite_link.getData(DownLoadData.get(new Method().invite_link));
	}
	public static boolean isMd5(String md5) {
		if (md5 == null || md5.length() != 32)
			return false;
		return md5.matches("^[a-fA-F0-9]{32}$");
	}

    public static List<StoreItem> item_cart() throws NetWorkError {
        return ItemListParser.parseItems(DownLoadData.get(new Method().item_cart.replace("%_UID_%", User.getUidString())));
    }

    public static NetWorkError item_cart_delete(List<StoreItem> data) throws NetWorkError{
        String e = "";
        for(int i = 0, len = data.size(); i < len; i++) {
            for(int j=0, l = data.get(i).list.size(); j < l; j++) {
                e +=  data.get(i).list.get(j).item_cart_id + ",";
            }
        }
        if(e.length() != 0) {
            e = e.substring(0, e.length() - 1);
        }
        return JsonGet.general(DownLoadData.get(new Method().item_cart_delete.replace("%_UID_%", User.getUidString()).replace("%_ITEM_CART_IDS_%", e)));
    }

    public static NetWorkError item_cart_insert(List<StoreSub> data) throws NetWorkError {
        String e = "";
		String m = "";
        for(int i = 0, len = data.size(); i < len; i++) {
			StoreSub sub = data.get(i);
            e +=  sub.item_id + ",";
			m += sub.num + ",";
        }
		e = e.substring(0, e.length() - 1);
        m = m.substring(0, m.length() -1);
        return JsonGet.general(DownLoadData.get(new Method().item_cart_insert.replace("%_UID_%", User.getUidString()).replace("%_IDS_%", e).replace("%_NUMS_%", m)));
    }

    public static StoreItem item_detail(int item_id) throws NetWorkError{
        return ItemDetailParser.parseItemDetail(DownLoadData.get(new Method().item_detail.replace("%_ITEM_ID_%", "" + item_id).replace("%_PIC_WIDTH_%", "" + (User.screenWidth / User.density - 20.0F))));
    }

    public static List<StoreItem> item_list(int item_cats_id, int page) throws NetWorkError{
        return ItemTypeParser.parseItemTypes(DownLoadData.get(new Method().item_list.replace("%_ITEM_CATS_ID_%", "" + item_cats_id).replace("%_PAGE_%", ""+page)));
    }

    public static Club jiangli_jifen(String uid, int page) throws NetWorkError{
        return JsonGetJiangli_jifen.getData(DownLoadData.get(new Method().jiangli_jifen.replace("%_UID_%", uid).replace("%_PAGE_%", "" + page)));
    }


    public static Teach jiaolian_list(int page, String search) throws NetWorkError{
        return JsonGetTeach_jiaolian_list.getData(DownLoadData.get(new Method().jiaolian_list.replace("%_PAGE_%", "" + page).replace("%_SEARCH_%", search)));
    }

    public static NetWorkError jiaolian_reg_action(Map<String, String> filePath, String realname, String sex, String mobile, String captcha, String jiaolian_year, String jiaolian_card_number, String jiaolian_level, String renzheng_jigou, String jiaolian_shanchang, String jiaolian_zhijiao_city, String user_club, String intro, String country, String idcard, String birth) throws NetWorkError{
        return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_reg_action.replace("%_REALNAME_%", realname).replace("%_SEX_%", sex).replace("%_MOBILE_%", mobile).replace("%_CAPTCHA_%", captcha).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_ZHIJIAO_CITY_%", jiaolian_zhijiao_city).replace("%_USER_CLUB_%", user_club).replace("%_INTRO_%", intro).replace("%_COUNTRY_%", country).replace("%_IDCARD_%", idcard).replace("%_BIRTH_%", birth), new HashMap<String, String>(), filePath));
    }

    public static NetWorkError jiaolian_renzheng_action(Map<String, String> filePath, String uid, String realname, String jiaolian_year, String jiaolian_level, String jiaolian_shanchang, String jiaolian_card_number, String intro, String renzheng_jigou, String user_club) throws NetWorkError{
        return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_renzheng_action.replace("%_UID_%", uid).replace("%_REALNAME_%", realname).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_INTRO_%", intro).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_USER_CLUB_%", user_club), new HashMap<String, String>(), filePath));
    }

	public static NetWorkError jiaolian_renzheng_action_lijing(Map<String, String> filePath, String uid, String realname, String idcard, String jiaolian_year, String jiaolian_level, String jiaolian_shanchang, String jiaolian_card_number, String mobile, String intro, String renzheng_jigou, String user_club) throws NetWorkError{
		return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_renzheng_action.replace("%_UID_%", uid).replace("%_REALNAME_%", realname).replace("%_IDCARD_%", idcard).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_MOBILE_%", mobile).replace("%_INTRO_%", intro).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_USER_CLUB_%", user_club), new HashMap<String, String>(), filePath));
	}

    public static UserCenter jiaolian_score(String login_uid, String to_uid) throws NetWorkError{
        return JsonGetJiaolian_score.getData(DownLoadData.get(new Method().jiaolian_score.replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid)));
    }

    public static Jidi jidi_detail(String jidi_id) throws NetWorkError {
        return JsonGetJidi_detail.getData(DownLoadData.get(new Method().jidi_detail.replace("%_JIDI_ID_%", jidi_id).replace("%_LOGIN_UID_%", User.user == null  ? "0" : User.getUidString())));
    }
    public static Jidi jidi_index() throws NetWorkError{
        return JsonGetJidi_index.getData(DownLoadData.get(new Method().jidi_index));
    }

	public static List<Jidi> jidi_list(int page, String type, String search, String login_uid) throws NetWorkError{
		return JsonGetJidi.getData(DownLoadData.get(new Method().jidi_list.replace("%_PAGE_%", ""+page).replace("%_TYPE_%", type).replace("%_SEARCH_%", search).replace("%_LOGIN_UID_%", login_uid)));
	}

    public static JidiListBean jidi_list_new(int page, String type, String search, String login_uid) throws NetWorkError{
        String json = DownLoadData.get(new Method().jidi_list_new.replace("%_PAGE_%", ""+page).replace("%_TYPE_%", type).replace("%_SEARCH_%", search).replace("%_LOGIN_UID_%", login_uid));
        return GsonUtils.json2Bean(json, JidiListBean.class);
    }

    public static NetWorkError jidi_qiandao(String jidi_id, String login_uid, String to_uid) throws NetWorkError{
        return JsonGet.general(DownLoadData.get(new Method().jidi_qiandao.replace("%_JIDI_ID_%", jidi_id).replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid)));
    }

	public static List<JiFen> jifen_list(String ac_type, String uid, int page) throws NetWorkError{
		return JsonGetJifen_list.getData(DownLoadData.get(new Method().jifen_list.replace("%_AC_TYPE_%", ac_type).replace("%_UID_%", uid).replace("%_PAGE_%", "" + page)));
	}

	public static Object jifen_mingxi_add(String event_user_id,String user_id,String jifen_mingxi_content) throws NetWorkError {
		return JsonGet.general(DownLoadData.get(new Method().jifen_mingxi_add.replace("%_COACH_UID_%", event_user_id).replace("%_UID_%", User.getUidString()).replace("%_jifen_mingxi_type_%", user_id).replace("%_JIFEN_MINGXI_CONTENT_%", jifen_mingxi_content)));
	}

    public static NetWorkError jifen_mingxi_add_coach(List<NameValuePair> parames) throws NetWorkError{
        return JsonGet.general(DownLoadData.post(new Method().jifen_mingxi_add_coach, parames));
    }

    public static com.mivilia.vo.JiFen jifen_rank_list(String ac, String sex) {
        return JsonGet_jifen_list.getData(DownLoadData.get(new Method().jifen_rank_list.replace("%_AC_%", ac).replace("%_SEX_%", sex)));
    }

	public static String jifen_rule() throws NetWorkError{
		return JsonGetJife_rule.getData(DownLoadData.get(new Method().jifen_rule));
	}

	public static Jifenbang jifenbang() throws NetWorkError {
		return JsonGetJifenbang.getData(DownLoadData.get(new Method().jifenbang));
	}

	public static Jifenka jifenka(String event_id, String now_fenzhan_id, String event_user_id) throws NetWorkError {
		return JsonGetJifenka.getData(DownLoadData.get(new Method().jifenka.replace("%_EVENT_ID_%", event_id).replace("%_NOW_FENZHAN_ID_%", now_fenzhan_id).replace("%_EVENT_USER_ID_%", event_user_id)));
	}

    public static Club jifensai(String uid, String type, String group, int page) throws  NetWorkError{
        return JsonGetJifensai.getData(DownLoadData.get(new Method().jifensai.replace("%_UID_%", uid).replace("%_TYPE_%", type).replace("%_GROUP_%", group).replace("%_PAGE_%", "" + page)));
    }

	public static String jifenyuan_login(String login_name, String login_password) throws NetWorkError {
		return JsonGetJiFen_id.getData(DownLoadData.get(new Method().jifenyuan_login.replace("%_JIFENYUAN_NAME_%", login_name).replace("%_JIFENYUAN_PASSWORD_%", login_password)));
	}

	public static Teach jigou_index(String jidi_id) throws NetWorkError {
		return JsonGetTeach_jigou_index.getData(DownLoadData.get(new Method().jigou_index.replace("%_JIDI_ID_%", jidi_id)));
	}

    public static Teach jigou_list(String search, int page) throws NetWorkError {
        return JsonGetTeach_jigou_list.getData(DownLoadData.get(new Method().jigou_list.replace("%_SEARCH_%", search).replace("%_PAGE_%", "" + page)));
    }

	public static QingShaoJiShuTongJiBean jishu_tongji(String time, String sex) {
		String url = new Method().jishu_tongji.replace("%_TYPE_%", time).replace("%_SEX_%", sex);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, QingShaoJiShuTongJiBean.class);
	}

    public static Teach kecheng_buy(String uid, String kecheng_id) throws NetWorkError{
        return JsonGetTeach_kecheng_buy.getData(DownLoadData.get(new Method().kecheng_buy.replace("%_UID_%", uid).replace("%_KECHENG_ID_%", kecheng_id)));
    }

    public static Teach kecheng_detail(String kecheng_id) throws NetWorkError{
        return JsonGetTeach_kecheng_detail.getData(DownLoadData.get(new Method().kecheng_detail.replace("%_KECHENG_ID_%", kecheng_id)));
    }

	public static CourseDetailInfo kecheng_detail_new(String kecheng_id) throws NetWorkError {
		return GsonUtils.json2Bean(DownLoadData.get(new Method().kecheng_detail_new.replace("%_KECHENG_ID_%", kecheng_id)), CourseDetailInfo.class);
	}

	public static CourseDetailInfo kecheng_detail_rank(String uid, String kecheng_id) throws NetWorkError {
		return GsonUtils.json2Bean(DownLoadData.get(new Method().kecheng_detail_rank.replace("%_UID_%", uid).replace("%_KECHENG_ID_%", kecheng_id)), CourseDetailInfo.class);
	}
	public static NetWorkError kecheng_qiandao(String erweima) throws NetWorkError {
		return JsonGet.general(DownLoadData.get(new Method().kecheng_qiandao.replace("%_ERWEIMA_%",erweima)));
	}

    public static UserCenter keshi_list(String uid, int page, String toUid) throws NetWorkError {
        return JsonGetKeshi_list.getData(DownLoadData.get(new Method().keshi_list.replace("%_UID_%", uid).replace("%_PAGE_%", "" + page).replace("%_TO_UID_%", toUid)));
    }

	public static Laidebei laidebei(int uid, int id) throws NetWorkError {
		String tempUrl = "";
		if(id != 0)
			tempUrl = "&fenzhan_id="+id;

		return JsonGetLaidebei.getData(DownLoadData.get(new Method().laidebi.replace("%_EVENT_ID_%", ""+uid) + tempUrl));
	}

    public static List<User_info> list_info(String uid, int id, int page) throws NetWorkError {
        return JsonGetList_info.getData(DownLoadData.get(new Method().list_info.replace("%_KIND_%", uid).replace("%_UID_%", id+"").replace("%_PAGE_%", page+"")));
    }

	public static User_info login(String username, String password, boolean is_remember) throws NetWorkError {
		List<NameValuePair> list = new ArrayList<NameValuePair>();

		list.add(new BasicNameValuePair("username", username));
		if(!isMd5(password)){
			password = stringTool.MD5(password);
		}
		list.add(new BasicNameValuePair("password", password));
		String url =Method.serverUrl +"bw_api.php?"+ stringTool.getToken()+"mod=login&field_uid=0";
		return JsonGetLogin.getData(DownLoadData.post(url, list));
	}

	public static MemberDetail member_detail(int uid, int page, int page2, boolean is_jishu_tab) throws NetWorkError {
		String tempString = new Method().member_detail_new.replace("%_UID_%", "" + uid).replace("%_MYID_%", User.getUidString()).replace("%_PAGE_%", "" + page).replace("%_PAGE2_%", "" + page2);
		if(is_jishu_tab) {
			tempString += "&page_size2=500";
		}else {
			tempString += "&page_size2=1";
		}
		return JsonGetMember_detail.getData(DownLoadData.get(tempString));
	}

	public static Object menu(String last_time_news, String last_time_field_space, String last_time_user_center, String last_time_ticket, String last_time_task, String last_time_activity, String last_time_event, String last_time_rank, String last_time_baoming) throws NetWorkError {
		return JsonGetMenu.getData(DownLoadData.get(new Method().menu.replace("%_LAST_TIME_NEWS_%", last_time_news).replace("%_LAST_TIME_FIELD_SPACE_%", last_time_field_space).replace("%_LAST_TIME_USER_CENTER_%", last_time_user_center).replace("%_LAST_TIME_TICKET_%", last_time_ticket).replace("%_LAST_TIME_TASK_%", last_time_task).replace("%_LAST_TIME_ACTIVITY_%", last_time_activity).replace("%_LAST_TIME_EVENT_%", last_time_event).replace("%_LAST_TIME_RANK_%", last_time_rank).replace("%_LAST_TIME_BAOMING_%", last_time_baoming).replace("%_UID_%", ""+User.getUid())));
	}

    public static NetWorkError message_add(String uid, String to_uid, String value) throws NetWorkError {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("message_content",value));
        return JsonGet.general(DownLoadData.post(new Method().message_add.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid), list));
    }

	public static NetWorkError message_add_status(String uid, String trends_id, String coach_id, String add_status, String coach_status) {
		String url = new Method().message_add_status.replace("%_UID_%", uid).replace("%_TRENDS_ID_%", trends_id).replace("%_COACH_ID_%", coach_id).replace("%_ADD_STATUS_%", add_status).replace("%_COACH_STATUS_%", coach_status);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, NetWorkError.class);
	}

    public static NetWorkError message_del(String uid, String to_uid) throws NetWorkError {
        return JsonGet.general(DownLoadData.get(new Method().message_del.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid)));
    }

    public static List<Private> message_detail_list(String uid, String to_uid, int page, int page_size) throws NetWorkError{
        return JsonGetMessage_list.getData(DownLoadData.get(new Method().message_detail_list.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_PAGE_%", ""+page) + "&page_size=" + page_size));
    }

	public static List<Private> message_list(String uid, int page, String last_time) throws NetWorkError{
		return JsonGetMessage_list.getData(DownLoadData.get(new Method().message_list.replace("%_UID_%", uid).replace("%_PAGE_%", ""+page).replace("%_LAST_TIME_%", last_time)));
	}

	public static Message_status_list message_status_list(String uid) throws NetWorkError {
		String json = DownLoadData.get(new Method().message_status_list.replace("%_UID_%", uid));
		return GsonUtils.json2Bean(json, Message_status_list.class);
	}

	public static Score modify_score_card(String gid) throws NetWorkError {
		return (Score)JsonGetParList.get_data(DownLoadData.get(new Method().waika_modify_score_card.replace("%_GID_%", gid)));
	}

	public static UCMyEntryHuodongBean my_activity_list(String uid, String page, String to_uid) {
		String url = new Method().my_activity_list.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_PAGE_%", page);
        String json = DownLoadData.get(url);
        Log.e("个人中心  我的报名 活动列表", ""+json);
        return GsonUtils.json2Bean(json, UCMyEntryHuodongBean.class);
	}

	public static List<Teach> my_ask_list(String uid, int page) throws NetWorkError {
		return JsonGetTeach_my_ask_list.getData(DownLoadData.get(new Method().my_ask_list.replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", ""+page)));
	}


}
