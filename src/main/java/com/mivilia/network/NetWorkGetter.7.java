package com.mivilia.network;
import android.text.TextUtils;
import android.util.Log;

import com.lornenex.info.CoachVipInfo;
import com.mivilia.User;
import com.mivilia.bean.InternationalRankBean;
import com.mivilia.bobao.JsonGetRegister_agreement;
import com.mivilia.card.JsonGetScoreList_new;
import com.mivilia.club.Club;
import com.mivilia.club.JsonGetSelect_club;
import com.mivilia.cover.card.JsonGetQiuyuanScore_detail;
import com.mivilia.homepage_new.Event_menu;
import com.mivilia.homepage_new.JsonGetRank_Menu;
import com.mivilia.iamhere.IAmHereSave;
import com.mivilia.iamhere.JsonGetIamhere_save;
import com.mivilia.info.RenzhengListInfo;
import com.mivilia.jubao.JuBaoBean;
import com.mivilia.jubao.JuBaoGetUsersBean;
import com.mivilia.math.SelectEvent;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetList_info;
import com.mivilia.network.support.JsonGetRule;
import com.mivilia.network.support.JsonGetScore_detail;
import com.mivilia.network.support.JsonGetScore_edit;
import com.mivilia.network.support.JsonGetScore_link;
import com.mivilia.network.support.JsonGetScore_list;
import com.mivilia.network.support.JsonGetSelect_city;
import com.mivilia.network.support.JsonGetSelect_event;
import com.mivilia.network.support.JsonGetSelect_field;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetQiandao;
import com.mivilia.qingshaojidi.JsonGetQianyue;
import com.mivilia.qingshaojidi.JsonGetSafe_book;
import com.mivilia.qingshaonian.JsonGetQingshaoScodelive;
import com.mivilia.qingshaonian.JsonGetQingshaonian_title;
import com.mivilia.qingshaonian.JsonGetRank_former_years;
import com.mivilia.qingshaonian.QingshaoFormer;
import com.mivilia.qingshaonian.QingshaoScorelive;
import com.mivilia.qingshaonian.Qingshao_title;
import com.mivilia.qingshaovote.JsonGetQingshao_vote;
import com.mivilia.qingshaovote.JsonGetQingshao_vote_more;
import com.mivilia.qingshaovote.QingshaoVote;
import com.mivilia.register.JsonGetRegister_save;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.JsonGetRongyu_list;
import com.mivilia.usercenter.JsonGetSchool_detail;
import com.mivilia.usercenter.JsonGetScoll_list;
import com.mivilia.usercenter.JsonGetUsercenter_school_add;
import com.mivilia.usercenter.UserCenter;
import com.mivilia.usercenter.UserCenterPhoto;
import com.mivilia.vo.City;
import com.mivilia.vo.Field;
import com.mivilia.vo.Jianghu;
import com.mivilia.vo.Score;
import com.mivilia.vo.Score_list;
import com.mivilia.vo.User_info;
import applist.AppListInfo;
import applist.AppListParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request URLs for the app's server calls, sends them through DownLoadData and hands
 * the response to the matching parser. Each method creates a new Method and fills in the %_NAME_%
 * placeholders of its URL template with plain String.replace, so values are put in as given, with
 * no URL encoding. A placeholder that is not in the template is left alone, and a null argument
 * makes replace throw a NullPointerException.
 */
public class NetWorkGetter {
	
	/**
	 * 签到
	 * @param type
	 * @param jidi_id
	 * @param login_uid
	 * @param erweima
	 * @param yuyue_id
	 * @return
	 * @throws NetWorkError
	 */
	public static Jidi qiandao(String type,String jidi_id,String login_uid,String erweima,String yuyue_id) throws NetWorkError{
		String json = DownLoadData.get(new Method().qiandao.replace("%_QIANDAO_TYPE_%", type)
				.replace("%_JIDI_ID_%", jidi_id).replace("%_LOGIN_UID_%", login_uid)
				.replace("%_ERWEIMA_%", erweima).replace("%_YUYUE_ID_%", yuyue_id));
		return JsonGetQiandao.getData(json);
	}
	
	/**
	 * 签到结果确认
	 * @param yuyue_id
	 * @param uid
	 * @param login_uid
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError qiandao_queren(String yuyue_id,String uid,String login_uid) throws NetWorkError{
		String json = DownLoadData.get(new Method().qiandao_queren.replace("%_YUYUE_ID_%", yuyue_id)
				.replace("%_UID_%",uid).replace("%_UID_ADMIN_%", login_uid));
		return JsonGet.general(json);
	}
	
	/**
	 * 签约
	 * @param jidi_id
	 * @param type
	 * @return
	 * @throws NetWorkError
	 */
	public static Jidi qianyue_list(String jidi_id,String type) throws NetWorkError{
		String json = DownLoadData.get(new Method().qianyue_list.replace("%_JIDI_ID_%", jidi_id)
				.replace("%_TYPE_%", type));
		return JsonGetQianyue.getData(json);
	}
	
	/**
	 * 
	 * @param field_uid
	 * @param pics
	 * @return
	 * @throws NetWorkError
	 */
	public static IAmHereSave qingshao_iamhere_save(Map<String,String> field_uid,Map<String,String> pics) throws NetWorkError{
		Method method = new Method();
		// With no logged-in user the upload is sent with uid "0".
		String uid = "0";
		if (User.myIsNotNull()) uid = User.getUidString();
		String json = DownLoadData.uploadFile(method.year_check_action.replace("%_UID_%", uid)
				,field_uid,pics);
		return JsonGetIamhere_save.getData(json);
	}
	
	public static QingshaoScorelive qingshao_scorelive(int event_id,int sex,String img_width) throws NetWorkError{
		Method method = new Method();
		// Falls back to "0" when no user is logged in. login_uid and img_width are appended after
		// the template, so img_width has to bring its own "&name=" prefix.
		String uid = "0";
		if (User.myIsNotNull()) uid = User.getUidString();
		String json = DownLoadData.get(method.qingshao_scorelive.replace("%_EVENT_ID_%", "" + event_id)
				.replace("%_SEX_%", "" + sex) + "&login_uid=" +uid+img_width);
		return JsonGetQingshaoScodelive.getData(json);
	}
	
	/**
	 * 青少年联盟投票列表
	 * @param uid
	 * @return
	 * @throws NetWorkError
	 */
	public static QingshaoVote qingshao_vote(String uid) throws NetWorkError{
		String json = DownLoadData.get(new Method().qingshao_vote.replace("%_UID_%", uid));
		return JsonGetQingshao_vote.getData(json);
	}
	
	public static QingshaoVote qingshao_vote_more(String uid, int page) throws NetWorkError{
		// Uses the jiaolian_qiuyuan template, with uid filling %_FIELD_UID_% and page filling
		// %_VALUE_%.
		String json = DownLoadData.get(new Method().jiaolian_qiuyuan.replace("%_FIELD_UID_%", uid)
				.replace("%_VALUE_%", "" + page));
		return JsonGetQingshao_vote_more.getData(json);
	}

	/**
	 * 少年榜搜索
	 * @param key
	 * @param sex
	 * @param uid
	 * @param page
	 * @return
	 * @throws NetWorkError
	 */
	public static String qingshaonian_rank_search_url(String key,String sex,String uid,String page) throws NetWorkError{
		// Only builds the URL and does not fetch it. The caller does the download.
		String url = new Method().rank_search.replace("%_KEY_%", key)
				.replace("%_IS_WAIJI_%", sex)
				.replace("%_PAGE_%", uid).replace("%_PAGE_SIZE_%", page);
		Log.e("NetWorkGetter","qingshaonian_rank_search_url="+url);
		return url;
		
	}
	
	/**
	 * 少年榜
	 * @param rank_type
	 * @param user_group
	 * @param rank_year
	 * @param sex
	 * @param uid
	 * @param page
	 * @param login_uid
	 * @return
	 * @throws NetWorkError
	 */
	public static String qingshaonian_rank_url(String rank_type,String user_group,String rank_year,String sex,
			String uid,String page,String login_uid) throws NetWorkError{
		// A null or empty rank_year becomes "", so the placeholder is always replaced and never
		// sent as the literal %_RANK_YEAR_%.
		String year = "";
		if(!TextUtils.isEmpty(rank_year)) year = rank_year;
		// Only builds the URL. login_uid must not be null, or replace throws a
		// NullPointerException.
		String url = new Method().qingshaonian_rank.replace("%_RANK_TYPE_%", rank_type)
				.replace("%_USER_GROUP_%", user_group).replace("%_RANK_YEAR_%", year)
				.replace("%_IS_WAIJI_%", sex)
				.replace("%_PAGE_%", uid).replace("%_PAGE_SIZE_%", page).replace("%_LOGIN_UID_%", login_uid);
		Log.e("NetWorkGetter","qingshaonian_rank_url="+url);
		return url;
		
	}
			
	public static Qingshao_title qingshaonian_title() throws NetWorkError{
		String json = DownLoadData.get(new Method().qingshaonian);
		return JsonGetQingshaonian_title.getData(json);
	}
	
	public static List<Score_list> qiuyou_list(String uid) throws NetWorkError{
		String json = DownLoadData.get(new Method().qiuyou_list.replace("%_UID_%", uid));
		return JsonGetScore_list.getData(json);
	}
	
	public static Score_list qiuyuan_score_detail(String ndid) throws NetWorkError{
		String json = DownLoadData.get(new Method().qiuyuan_score_detail.replace("%_NDID_%", ndid));
		return JsonGetQiuyuanScore_detail.getData(json);
	}
	
	public static List<Score_list> qiuyuan_score_list(String uid,int page) throws NetWorkError{
		String json = DownLoadData.get(new Method().qiuyuan_score_list.replace("%_UID_%", uid)
				.replace("%_PAGE_%", "" + page));
		return JsonGetScore_list.getData(json);
	}
	
	public static com.mivilia.game.scorelive.Scorerank rank(int sid,int fenzhan_id) throws NetWorkError{
		Method method = new Method();
		// Unlike the uid "0" fallback elsewhere, a missing user here leaves %_MYID_% empty.
		String uid = "";
		if (null != User.user) uid = "" + User.getUid();
		String fen_zhan = "";
		// now_fenzhan_id is added only for a positive id, so 0 or a negative value asks for the
		// default stage. For example, fenzhan_id 3 appends "&now_fenzhan_id=3".
		if (fenzhan_id>0) fen_zhan = "&now_fenzhan_id=" + fenzhan_id;
		String json = DownLoadData.get(method.rank.replace("%_SID_%",  "" + sid).replace("%_MYID_%", uid)
				+ User.picWidth + fen_zhan);
		return com.mivilia.game.scorelive.JsonGetRank.getData(json);
	}
	
	public static List<QingshaoFormer>  rank_former_years(String uid) throws NetWorkError{
		String json = DownLoadData.get(new Method().rank_former_years.replace("%_UID_%", uid));
		return JsonGetRank_former_years.getData(json);
	}
	
	/**
	 * 积分榜国际区
	 * @param rank_type  积分榜种类
	 * @param on_season
	 * @return
	 */
	public static InternationalRankBean rank_guoji(String rank_type,String on_season){
		// rank_guoji, rank_search_guoji and school_vip do not declare NetWorkError and parse with
		// GsonUtils, so a bad response is handled by that helper, not by a JsonGet parser.
		String json = DownLoadData.get(new Method().rank_guoji.replace("%_RANK_TYPE_%", rank_type)
				.replace("%_USER_GROUP_%", on_season));
		return GsonUtils.json2Bean(json, InternationalRankBean.class);
	}
	
	public static Event_menu rank_menu(String v) throws NetWorkError{
		String json = DownLoadData.get(new Method().rank_menu.replace("%_V_%", v));
		return JsonGetRank_Menu.getData(json);
	}
	
	public static InternationalRankBean rank_search_guoji(String keyword){
		String json = DownLoadData.get(new Method().rank_search_guoji.replace("%_KEY_%", keyword));
		return GsonUtils.json2Bean(json, InternationalRankBean.class);
	}
	
	public static com.mivilia.game.scorelive.Scorerank rank_sex(int sid,int fenzhan_id,int sex) throws NetWorkError{
		Method method = new Method();
		String uid = "";
		// Same rule as rank: with no user, %_MYID_% becomes empty, and a stage is added only when
		// fenzhan_id is greater than 0.
		if (null != User.user) uid = "" + User.getUid();
		String fen_zhan = "";
		if (fenzhan_id>0) fen_zhan = "&now_fenzhan_id=" + fenzhan_id;
		String json = DownLoadData.get(method.rank_sex.replace("%_SID_%",  "" + sid).replace("%_SEX_%", "" + sex)
				.replace("%_MYID_%", uid) + User.picWidth + fen_zhan);
		return com.mivilia.game.scorelive.JsonGetRank.getData(json);
	}
	
	/**
	 * 注册  手机号获取验证码
	 * @param phone 接收短信的手机号
	 * @param location_phone 地点定位获取的手机号
	 * @return 服务器返回内容
	 * @throws NetWorkError
	 */
	public static String register1(String phone,String location_phone) throws NetWorkError{
		return DownLoadData.get(new Method().register1.replace("%_REGISTER_PHONE_%", phone)
				.replace("%_LOCATION_PHONE_%", location_phone));
		
	}
	
	/**
	 * 注册 校验验证码
	 * @param phone
	 * @param code
	 * @return
	 * @throws NetWorkError
	 */
	public static String register2(String phone,String code) throws NetWorkError{
		return DownLoadData.get(new Method().register2.replace("%_REGISTER_PHONE_%", phone)
				.replace("%_CODE_%", code));
	}

	/**
	 *  保存密码
	 * @param username
	 * @param password
	 * @param realname
	 * @param is_auto_guanzhu
	 * @return  10010为注册完成
	 * @throws NetWorkError
	 * @throws JSONException 
	 */
	public static int register3(String username,String password,String realname, boolean is_auto_guanzhu) throws NetWorkError, JSONException{
		Method method = new Method();
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("username", username));
		list.add(new BasicNameValuePair("password", password));
		list.add(new BasicNameValuePair("realname", realname));
		// The server gets the flag as "1" or "0" instead of true or false.
		list.add(new BasicNameValuePair("is_auto_guanzhu", is_auto_guanzhu ? "1" : "0"));

		String json = DownLoadData.post(method.register3, list);
		// Any response that is not null, empty or the text "null" counts as success and returns
		// 10010. The response body itself is not parsed, and 0 means no usable response.
		if(json != null && !json.equals("") && !json.equals("null")) {
			return 10010;
		}else {
			return 0;
		}
	}
	
	public static String register_agreement() throws NetWorkError{
		String json = DownLoadData.get(new Method().register_agreement);
		
		return JsonGetRegister_agreement.getData(json);
	}
	
	/**
	 * 注册保存一系列信息的接口
	 * @param list  上传的list
	 * @return
	 * @throws NetWorkError
	 */
	public static int register_save(List<NameValuePair> list) throws NetWorkError{
		Method method = new Method();
		// only the field count is logged, the values may hold the password
		Log.e("register_save", "" + list.size());
		String url = DownLoadData.post(method.register3, list);
		return JsonGetRegister_save.getData(url);
	}
	/**
	 * 注册保存一系列信息的接口
	 * @param list  上传的list
	 * @return
	 * @throws NetWorkError
	 */
	public static int register_save_email(List<NameValuePair> list) throws NetWorkError{
		Method method = new Method();
		// only the field count is logged, the values may hold the password
		Log.e("register_save_email", "" + list.size());
		String url = DownLoadData.post(method.register_email, list);
		return JsonGetRegister_save.getData(url);
	}
	
	/**
	 * 认证列表
	 * @param uid
	 * @return
	 * @throws NetWorkError
	 */
	public static RenzhengListInfo renzheng_list(String uid) throws NetWorkError{
		Method method = new Method();
		String url = DownLoadData.get(method.renzheng_list.replace("%_UID_%", uid));
		// Builds the same URL a second time just to log it, and then logs the raw response.
		Log.e("url",method.renzheng_list.replace("%_UID_%", uid));
		Log.e("认证列表",url);
		return GsonUtils.json2Bean(url, RenzhengListInfo.class);
	}
	
	/**
	 * 荣誉添加
	 * @param uid
	 * @param name
	 * @param pics
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError rongyu_add(String uid,String name,Map<String,String> pics) throws NetWorkError{
		Method method = new Method();
		Map<String,String> params = new HashMap<String, String>();
		// The name goes into the URL, not into params. params stays empty and only the pics are
		// uploaded as files.
		String json = DownLoadData.uploadFile(method.rongyu_add.replace("%_LOGIN_UID_%", uid)
				.replace("%_NAME_%", name),params,pics);
		return JsonGet.general(json);
	}
	
	/**
	 * 荣誉列表
	 * @param uid
	 * @return
	 * @throws NetWorkError
	 */
	public static List<UserCenterPhoto> rongyu_list(String uid) throws NetWorkError{
		String json = DownLoadData.get(new Method().rongyu_list.replace("%_UID_%", uid));
		return JsonGetRongyu_list.getData(json);
	}
	
	public static Jianghu rule(int page) throws NetWorkError{
		String json = DownLoadData.get(new Method().rule.replace("%_PAGE_%", "" + page));
		return JsonGetRule.getData(json);
	}
	
	public static List<User_info> rule_user(int page) throws NetWorkError{
		String json = DownLoadData.get(new Method().rule_user.replace("%_PAGE_%", "" + page));
		return JsonGetList_info.getData(json);
	}
	
	public static Jidi safe_book(String order_id) throws NetWorkError{
		String json = DownLoadData.get(new Method().safe_book.replace("%_JIDI_ID_%", order_id));
		return JsonGetSafe_book.getData(json);
	}
	
	/**
	 * 个人或机构简介保存
	 * @param uid
	 * @param value
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError save_personal_perfile(String uid,String value) throws NetWorkError{
		String url = new Method().save_personal_perfile.replace("%_UID_%", uid)
				.replace("%_FIELD_VALUE_%", value);
		String json = DownLoadData.get(url);
		// json+"" keeps the log call from failing when the response is null.
		Log.e("保存个人或机构简介",json+"");
		return JsonGet.general(json);
	}
	
	/**
	 * 机构添加
	 * @param uid
	 * @param name
	 * @param introduction
	 * @param phone
	 * @param pics
	 * @return
	 * @throws NetWorkError
	 */
	public static UserCenter school_add(String uid,String name,String introduction,String phone,
			Map<String,String> pics) throws NetWorkError{
		Method method = new Method();
		Map<String,String> params = new HashMap<String, String>();
		// name, introduction and phone all go into the URL template, and the request body carries
		// only the pics.
		String json = DownLoadData.uploadFile(method.school_add.replace("%_LOGIN_UID_%", uid)
				.replace("%_NAME_%", name).replace("%_INTRO_%", introduction)
				.replace("%_URL_%", phone),params,pics);
		return JsonGetUsercenter_school_add.getData(json);
	}
	
	public static UserCenter school_detail(String uid)throws NetWorkError{
		String url = new Method().school_detail.replace("%_SCHOOL_ID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetSchool_detail.getData(json);
	}
	
	public static List<UserCenterPhoto> school_list(String uid)
			throws NetWorkError{
		String json = DownLoadData.get(new Method().school_list.replace("%_UID_%", uid));
		return JsonGetScoll_list.getData(json);
	}
	
	public static NetWorkError school_pic_add(String uid,Map<String,String> pics) throws NetWorkError{
		Method method = new Method();
		Map<String,String> params = new HashMap<String, String>();
		String json = DownLoadData.uploadFile(method.school_pic_add.replace("%_ID_%", uid)
				,params,pics);
		return JsonGet.general(json);
	}
	
	/**
	 * 高尔夫vip单独接口
	 * @param s_name
	 * @return
	 */
	public static CoachVipInfo school_vip(String s_name){
		// Uses the rank_search_guoji template with s_name as the key, and reads the result as
		// CoachVipInfo.
		String json = DownLoadData.get(new Method().rank_search_guoji.replace("%_KEY_%", s_name));
		return GsonUtils.json2Bean(json, CoachVipInfo.class);
	}
	
	public static NetWorkError score_add(String uid,String out,String out_par,String in,String in_par,String tee,int field_id,String ndriver) throws NetWorkError{
		// Always uses the logged-in user's id and ignores the uid argument. ndriver fills
		// %_DATELINE_%.
		String url = new Method().score_add.replace("%_UID_%", User.getUidString()).replace("%_OUT_%", out)
				.replace("%_OUT_PAR_%", out_par).replace("%_IN_%", in).replace("%_IN_PAR_%", in_par)
				.replace("%_TEE_%", tee).replace("%_FIELD_UID_%", "" + field_id).replace("%_DATELINE_%", ndriver);
		return JsonGet.general(DownLoadData.get(url));
	}
	/**
	 * 删除成绩
	 * @param baofen_id 
	 * @param uid 
	 * @param group_id 
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError score_delete(String baofen_id,String uid,String group_id) throws NetWorkError{
		String url = new Method().score_delete.replace("%_BAOFEN_ID_%", baofen_id).replace("%_UID_%", uid).replace("%_GROUP_ID_%", group_id);
		return JsonGet.general(DownLoadData.get(url));
		
	}
	/**
	 * This overload fills only %_ID_%, while the three-argument version fills %_BAOFEN_ID_%,
	 * %_UID_% and %_GROUP_ID_% in the same template.
	 */
	public static NetWorkError score_delete(int id) throws NetWorkError{
		String url = new Method().score_delete.replace("%_ID_%", "" + id);
		return JsonGet.general(DownLoadData.get(url));
		
	}
	
	public static Score_list score_detail(int id) throws NetWorkError{
		String url = new Method().score_detail.replace("%_ID_%", "" + id);
		return JsonGetScore_detail.getData(DownLoadData.get(url));
	}
	
	public static Score_list score_detail_new(int id) throws NetWorkError{
		String url = new Method().score_detail_waika.replace("%_ID_%", "" + id);
		return JsonGetScoreList_new.getData(DownLoadData.get(url));
	}
	
	public static List<Score> score_edit(int id) throws NetWorkError{
		String json = DownLoadData.get(new Method().score_edit.replace("%_ID_%", "" + id));
		return JsonGetScore_edit.getData(json);
	}
	
	public static String score_link(String source) throws NetWorkError{
		String json = DownLoadData.get(new Method().score_link.replace("%_SOURCE_%", source));
		return JsonGetScore_link.getData(json);
	}
	
	public static List<Score_list> score_list(String uid,int page,String bottom) throws NetWorkError{
		// bottom is appended unchanged after the template, so it must carry its own "&"
		// separators.
		String json = DownLoadData.get(new Method().score_list.replace("%_UID_%", uid)
				.replace("%_PAGE_%", "" + page) + bottom);
		return JsonGetScore_list.getData(json);
	}
	
	public static NetWorkError score_save(List<Score> list) throws NetWorkError{
		Method method = new Method();
		JSONArray jsonArray = new JSONArray();
		try {
			// Each score is sent as {"score":[hole values...],"id":"<id>"}. All shibadong entries
			// are copied as they are, with no padding and no "-" in place of empty values, unlike
			// the wildcard overload.
			for(int i = 0;i < list.size();i++){
				JSONArray jsonArray_1 = new JSONArray();
				for(int j = 0;j<list.get(i).shibadong.size();j++){
					jsonArray_1.put(list.get(i).shibadong.get(j));
				}
				JSONObject object = new JSONObject();
				object.put("score", jsonArray_1);
				object.put("id", "" + list.get(i).id);
				jsonArray.put(object);
			}
		} catch (JSONException e) {
			// A JSONException is only printed, and the entries built so far are still posted.
			e.printStackTrace();
		}
		List<NameValuePair> param = new ArrayList<>();
		param.add(new BasicNameValuePair("score", jsonArray.toString()));
		return JsonGet.general(DownLoadData.post(method.score_save, param));
	}
	//适用于外卡
	public static NetWorkError score_save(List<Score> list,int mode) throws NetWorkError{
		// Saves scores for the wildcard card. Every entry always gets exactly 18 hole values, and
		// an empty hole is sent as "-". With mode 1 the first 9 holes come from shibadong and the
		// back 9 are all "-". With mode 2 the front 9 are "-" and the back 9 come from the first 9
		// shibadong values. For example, mode 2 with shibadong [4,5,"",...] gives ["-" x9,
		// "4","5","-",...]. Any other mode sends all 18 values from shibadong.
		Method method = new Method();
		JSONArray jsonArray = new JSONArray();
		try {
			for(int i = 0;i < list.size();i++){
				int nu_ = 18;
				JSONArray jsonArray_1 = new JSONArray();
				if (mode == 1) {
					for(int j = 0;j<9;j++){
						// Modes 1 and 2 read only shibadong indexes 0 to 8, so every list needs at
						// least 9 entries, or get throws IndexOutOfBoundsException.
						if (TextUtils.isEmpty(list.get(i).shibadong.get(j))) {
							jsonArray_1.put("-");
						}else
							jsonArray_1.put(list.get(i).shibadong.get(j));
					}
					for(int j = 0;j<9;j++){
						jsonArray_1.put("-");
					}
				}else if (mode == 2) {
					// In mode 2 the front 9 are always padded with "-", so the entered values
					// always land on holes 10 to 18.
					for(int j = 0;j<9;j++){
						jsonArray_1.put("-");
					}
					for(int j = 0;j<9;j++){
						if (TextUtils.isEmpty(list.get(i).shibadong.get(j))) {
							jsonArray_1.put("-");
						}else
							jsonArray_1.put(list.get(i).shibadong.get(j));
					}
				}else {
					// This branch reads indexes 0 to 17, so shibadong needs 18 entries here.
					for(int j = 0;j<nu_;j++){
						if (TextUtils.isEmpty(list.get(i).shibadong.get(j))) {
							jsonArray_1.put("-");
						}else
							jsonArray_1.put(list.get(i).shibadong.get(j));
					}
				}
				JSONObject object = new JSONObject();
				
				object.put("score", jsonArray_1);
				// This overload sends baofen_id as each entry's id, while the URL below uses the
				// id of the first score.
				object.put("id", list.get(i).baofen_id);
				jsonArray.put(object);
			}
		} catch (JSONException e) {
			// A JSONException stops the loop, and the entries built so far are still posted.
			e.printStackTrace();
		}
		List<NameValuePair> param = new ArrayList<>();
		param.add(new BasicNameValuePair("score", jsonArray.toString()));
		Log.e("hhhhhhhhhh", jsonArray.toString());
		// list.get(0) needs a non-empty list. An empty list throws IndexOutOfBoundsException
		// before any request is sent.
		return JsonGet.general(DownLoadData.post(method.score_save_waika.replace("%_ID_%",list.get(0).id+""), param));
	}
	
	public static JuBaoGetUsersBean score_show_get_jubao_users(String uid,String site_id,String type){
		// These templates use keys made by makeKey for each parameter name instead of the %_NAME_%
		// literals used by the other methods.
		String url = Method.SCORE_SHOW_GET_JUBAO_USERS.replace(makeKey("uid"), uid).replace(makeKey("site_id"), site_id).
				replace(makeKey("type"), type);
		return GsonUtils.json2Bean(DownLoadData.get(url),
				JuBaoGetUsersBean.class);
	}

	
	public static JuBaoBean score_show_jubao(String uid,String site_id,String type,String uid_to,String report_content){
		// report_content is put into the query without encoding, so characters such as & or spaces
		// go through as they are.
		String url = Method.SCORE_SHOW_JUBAO.replace(makeKey("uid"), uid)
				.replace(makeKey("site_id"), site_id).replace(makeKey("type"), type)
				.replace(makeKey("uid_to"), uid_to).replace(makeKey("report_content"), report_content);
		return GsonUtils.json2Bean(DownLoadData.get(url),
				JuBaoBean.class);
	}

	
	/**
	 * 用于首页搜索，搜索结果
	 * @param keyword		关键字
	 * @param page			页码
	 */
	public static AppListInfo search_result(String keyword,int page) throws NetWorkError{
		String json = DownLoadData.get(new Method().search_result.replace("%_KEYWORD%_", keyword).replace("%_PAGE_%", "" + page));
		// AppListParser reads the response directly, not JsonGet, so error handling follows that
		// parser.
		return AppListParser.parse(json);
	}
	
	public static List<City> select_city(int province) throws NetWorkError{
		String json = DownLoadData.get(new Method().select_city.replace("%_UPID_%", "" + province));
		return JsonGetSelect_city.getData(json);
	}
	
	public static List<Club> select_club(String uid,String order_id,String qualth,int page) throws NetWorkError{
		Method method = new Method();
		String json = DownLoadData.get(method.select_club.replace("%_UID_%", uid)
				.replace("%_PROVINCE_%", order_id).replace("%_CITY_%", qualth)
				.replace("%_PAGE_%", "" + page));
		return JsonGetSelect_club.getData(json);
	}
	
	public static SelectEvent select_event(String field_id) throws NetWorkError{
		Method method = new Method();
		String uid = "";
		// The login_uid pair is added only for a logged-in user. field_id is appended straight
		// after the template, so the template must end ready for that value.
		if (User.myIsNotNull()) uid = "&login_uid=" + User.getUidString();
		String json = DownLoadData.get(method.select_event + field_id + uid);
		return JsonGetSelect_event.getData(json);
	}

	
	public static List<Field> select_field(int cityid,double map_x,double map_y,int page,String json_) throws NetWorkError{
		Method method = new Method();
		String url = method.select_field.replace("%_PROVINCE_%", "" + cityid)
				.replace("%_MAP_X_%", "" + map_x).replace("%_MAP_Y_%", "" + map_y).replace("%_PAGE_%", "" + page);
		// Only the search keyword is URL-encoded before it is appended as k. A null or empty json_
		// leaves the filter out.
		if (!tool.isStrEmpty(json_)) url += "&k=" + tool.urlCode(json_);
		return JsonGetSelect_field.getData(DownLoadData.get(url));
	}
	
}
