package com.mivilia.network;
import android.content.Context;
import android.util.Log;
import com.lornenex.info.GcctInfo;
import com.mivilia.User;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.bobao.BoBaoGetListener;
import com.mivilia.bobao.JsonGetNewBoBao_list;
import com.mivilia.bobao.NewBoBao;
import com.mivilia.cover.Cover;
import com.mivilia.cover.Fengmian;
import com.mivilia.cover.JsonGetGet_user_fengmian;
import com.mivilia.cover.JsonGetGet_user_fengmian_log_list;
import com.mivilia.cover.article.Article;
import com.mivilia.cover.article.JsonGetNews_user_list;
import com.mivilia.cover.coach.JsonGetGet_user_coach_list;
import com.mivilia.cover.coach.JsonGet_coach_erweima;
import com.mivilia.cover.friendlist.Friend;
import com.mivilia.cover.friendlist.JsonGetFriend_list;
import com.mivilia.cover.friendlist.JsonGetFriend_list_new;
import com.mivilia.cover.friendlist.JsonGetFriend_search_new;
import com.mivilia.cover.friendlist.JsonGetUserInfo;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.cover.personerweima.JsonGetGet_user_erweima;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfo;
import com.mivilia.cover.personsetting.info.JsonGetGet_user_field_info;
import com.mivilia.cover.systemsetting.CoverSystemSettingAbout;
import com.mivilia.cover.systemsetting.JsonGetGet_app_introduce;
import com.mivilia.dengji.ZhengshuListInfo;
import com.mivilia.game.bidong.GerenHole;
import com.mivilia.game.bidong.JsonGetBidongAd;
import com.mivilia.game.bidong.JsonGetGerenHole;
import com.mivilia.iamhere.Data;
import com.mivilia.iamhere.Get_qingshaonian_erweima;
import com.mivilia.iamhere.IAmHereSave;
import com.mivilia.iamhere.JsonGetGet_qingshaonian_erweima;
import com.mivilia.iamhere.JsonGetIamhere_apply;
import com.mivilia.iamhere.JsonGetIamhere_save;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetEvent_blog;
import com.mivilia.network.support.JsonGetFree_ticket;
import com.mivilia.network.support.JsonGetFriend;
import com.mivilia.network.support.JsonGetGuanzhu_add;
import com.mivilia.register.JsonGetGet_user_role_list;
import com.mivilia.teach.JsonGetTeach_my_kecheng;
import com.mivilia.teach.Teach;
import com.mivilia.teach.TeachLevelShanchang;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.vo.Ad;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.Coach;
import com.mivilia.vo.Score;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.JsonGetClub;
import com.mivilia.waika2015.JsonGetPlayerName;
import com.mivilia.zhuanti.bean.BaoMingSearch;
import com.mivilia.zhuanti.bean.CoachInfo;
import com.mivilia.zhuanti.bean.CoachSearchInfo;
import com.mivilia.zhuanti.bean.MechanismInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Static request helpers: each call builds an endpoint from a template on Method, fetches it with
 * DownLoadData and hands the raw response to a parser. A fresh Method is made per call, so
 * templates are read as they are at call time. All calls block on the network and must not run on
 * the UI thread.
 */
public class NetWorkGetter {

	/**
	 * 免费会员接口
	 * 
	 * @param phoneImei 手机串号
	 * @param ticketId 会员卡id
	 * @param name 姓名
	 * @param tel 电话
	 * @param sex 性别
	 * @param address 地址
	 * @param ticketType 票种类
	 * @param ticketNums 购票数
	 * @throws NetWorkError 
	 */
	public static String free_ticket2(String phone_imei,
			String ticketId,
			String name,
			String tel,
			String sex,
			String address,
			String ticketType,
			String ticketNums,
			boolean infoVisible,
			String company,
			String company_post,
			String age
			
			) throws NetWorkError {
		Method method = new Method();
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("realname", name));
		postParameters.add(new BasicNameValuePair("phone", tel));
		postParameters.add(new BasicNameValuePair("sex", sex));
		postParameters.add(new BasicNameValuePair("address", address));
		// Concatenating with "" turns a null ticketId into the text "null" instead of a null
		// value.
		postParameters.add(new BasicNameValuePair("ticket_id", ""+ticketId));
		postParameters.add(new BasicNameValuePair("ticket_type", ticketType));
		postParameters.add(new BasicNameValuePair("ticket_nums", ticketNums));
		postParameters.add(new BasicNameValuePair("phone_imei", phone_imei));
		
		// The uid is posted only when a user is logged in, so anonymous sign-ups send no uid field
		// at all instead of an empty one.
		if(User.user!=null){
			postParameters.add(new BasicNameValuePair("uid", User.getUidString()));
		}
		// Age, company and company_post are sent only when infoVisible is true; otherwise those
		// fields are left out of the form even if values were passed in.
		if(infoVisible){
			postParameters.add(new BasicNameValuePair("age", age));
			postParameters.add(new BasicNameValuePair("company", company));
			postParameters.add(new BasicNameValuePair("company_post", company_post));
		}
		String result = DownLoadData.post(method.free_ticket2, postParameters);
		return JsonGetFree_ticket.getData(result);
	}

	/**
	 * 好友列表
	 * 
	 * @param type
	 *            列表类型
	 * @throws NetWorkError 
	 */
	public static List<User_info> friend(String type) throws NetWorkError {
		Method method = new Method();
		// Needs a logged-in user, because the current uid fills %_MYID_%.
		String url = method.friend
				.replace("%_MYID_%", User.getUidString())
				.replace("%_TYPE_%", type);
		String result = DownLoadData.get(url);
		return JsonGetFriend.getData(result);
	}

	/**
	 * 添加好友
	 * 
	 * @param uid
	 *            自己的id
	 * @param friendUid
	 *            好友id
	 * @throws NetWorkError 
	 */
	public static NetWorkError friend_add(String uid, String friendUid)
			throws NetWorkError {
		Method method = new Method();
		String url = method.friend_add.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}

	/**
	 * 添加好友
	 * 
	 * @param uid
	 *            自己的id
	 * @param friendUid
	 *            好友id
	 * @throws NetWorkError 
	 */
	public static NetWorkError friend_add_new(String uid, String friendUid)
			throws NetWorkError {
		Method method = new Method();
		String url = method.friend_add_new.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}

	public static NetWorkError friend_apply(String uid, String friendUid)
			throws NetWorkError {

		Method method = new Method();
		String url = method.friend_apply.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}

	/**
	 * 好友文章列表
	 * 
	 * @param friend_uid
	 *            好友id
	 * @throws NetWorkError 
	 */
	public static List<Article> friend_arc_list(String friend_uid, String order,
			int page) throws NetWorkError {
		Method method = new Method();
		String url = method.friend_arc_list.replace("%_UID_%", friend_uid)
				.replace("%_TYPE_%", order).replace("%_PAGE_%", page + "");
		String result = DownLoadData.get(url);
		return JsonGetNews_user_list.getData(result);

	}

	/**
	 * 删除好友
	 * 
	 * @param uid
	 *            自己的id
	 * @param friendUid
	 *            好友id
	 * @throws NetWorkError 
	 */
	public static NetWorkError friend_del(String uid, String friendUid)
			throws NetWorkError {
		Method method = new Method();
		String url = method.friend_del.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}

	/**
	 * 删除好友
	 * 
	 * @param uid
	 *            自己的id
	 * @param friendUid
	 *            好友id
	 * @throws NetWorkError 
	 */
	public static NetWorkError friend_del_new(String uid, String friendUid)
			throws NetWorkError {
		Method method = new Method();
		String url = method.friend_del_new.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}
	/**
	 * 好友换一换
	 * @param type
	 * @param userList 已显示的用户，不再返回
	 * @throws NetWorkError 
	 */
	public static List<User_info> friend_huan(String type,List<User_info> userList) throws NetWorkError{
		Method method = new Method();
		// Builds a comma list of uids already on screen so the server leaves them out. For uids 3,
		// 8 and 15 the loop yields "3,8,15," and the trailing comma is then cut to "3,8,15". An
		// empty list leaves the string empty and the substring step is skipped, so no index goes
		// negative.
		String notInUid = "";
		// userList must not be null; an empty list is allowed and sends an empty exclusion value.
		for(int i=0;i<userList.size();i++){
			notInUid += userList.get(i).uid+",";
		}
		if(notInUid.length()>0){
			notInUid = notInUid.substring(0, notInUid.length()-1);
		}
		String url = method.friend_huan
				.replace("%_MYID_%", User.getUidString())
				.replace("%_TYPE_%", type)
				.replace("%_NOTINUID_%", notInUid);
		String result = DownLoadData.get(url);
		return JsonGetFriend.getData(result);
		}
	

	/**
	 * 朋友圈列表
	 * @param key 搜索关键字，为空时不带
	 * @throws NetWorkError 
	 */
	public static List<Friend> friend_list(String uid, String type,
			String key, String version)
			throws NetWorkError {

		Method method = new Method();
		// The key is URL-encoded and appended only when non-empty, so an empty or null key sends
		// no key parameter at all rather than "&key=".
		String keyParam = !tool.isStrEmpty(key) ? "&key=" + tool.urlCode(key) : "";
		String url = method.friend_list.replace("%_UID_%", uid)
				.replace("%_TYPE_%", type)
				.replace("%_VERSION_", version) + keyParam;
		String result = DownLoadData.get(url);
		return JsonGetFriend_list.getData(result);

	}

	/**
	 * 得到朋友圈  联系人
	 * @param uid
	 * @param type
	 * @param is_look
	 * @param page
	 * @throws NetWorkError 
	 */
	public static List<Friend> friend_list_new(String uid,String type,String is_look,int page) throws NetWorkError {

		Method method = new Method();
		String url = method.friend_list_new.replace("%_UID_%", uid)
				.replace("%_TYPE_%", type)
				.replace("%_VERSION_", is_look)
				.replace("%_PAGE_%", page+"");
		String result = DownLoadData.get(url);
		return JsonGetFriend_list_new.getData(result);

	}

	/**
	* 通过手机搜索用户
	 * @param uid
	 * @param mobile 手机号
	 * @param page 页号
	 * @param key 关键字
	 * @throws NetWorkError 
	 */
	public static List<UserInfo> friend_mobile_search(String uid, String mobile, int page, String key) throws NetWorkError {
		Method method = new Method();
		String url = method.friend_mobile_search.replace("%_UID_%", uid )
				.replace("%_MOBILE_%", mobile )
				.replace("%_PAGE_%", page+"" )
				.replace("%_KEY_%", key );
		String result = DownLoadData.get(url);
		return JsonGetUserInfo.getData(result);
	}

	/**
	 * 朋友圈推荐部分
	 * 
	 * @param myId
	 *            我的id
	 * @param userRole
	 *            用户角色
	 * @throws NetWorkError 
	 */
	public static List<Friend> friend_recommend(String myId, String userRole,
			String key) throws NetWorkError {
		Method method = new Method();
		String url = method.friend_recommend
				.replace("%_UID_%", myId).replace("%_USER_ROLE_%", userRole)
				.replace("%_KEY_%", key);
		String result = DownLoadData.get(url);
		return JsonGetFriend_list.getData(result);
	}

	/**
	 * search 查找关注人search
	 * 
	 * @param key
	 *            查询的关键字
	 * @throws NetWorkError 
	 */
	public static List<User_info> friend_search(String key) throws NetWorkError {
		Method method = new Method();
		String url = method.friend_search
				.replace("%_MYID_%", User.getUidString()).replace("%_KEY_%",
						key);
		String result = DownLoadData.get(url);
		return JsonGetFriend.getData(result);
	}

	/**
	 * 朋友圈搜索
	 * @param search 搜索关键字
	 * @throws NetWorkError 
	 */
	public static List<Friend> friend_search_new(String uid,String search,int page) throws NetWorkError {

		Method method = new Method();
		String url = method.friend_search_new.replace("%_UID_%", uid)
				.replace("%_SEARCH_%", search)
				.replace("%_PAGE_%", page+"");
		String result = DownLoadData.get(url);
		return JsonGetFriend_search_new.getData(result);

	}

	/**
	 * gcct GCCT会员接口
	 * 
	 * @param uid
	 *            自己的id NetWorkError 
	 */
	public static GcctInfo gcct(String uid) throws NetWorkError {
		Method method = new Method();
		String url = method.gcct.replace("%_LOGIN_UID_%", uid);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, GcctInfo.class);
	}

	/**
	 * 标准证书
	 * 
	 * @param yard
	 *            页参数
	 * @param uid
	 *            自己的id
	 * @param type
	 *            类型
	 */
	public static ActivityAndEventBean gcct_biaozhun(String yard, String uid, String type) {
		Method method = new Method();
		// The yard argument fills %_PAGE_% and type fills %_KEY_%.
		String url = method.gcct_biaozhun.replace("%_UID_%",uid).replace("%_KEY_%", type).replace("%_PAGE_%", yard);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, ActivityAndEventBean.class);
	}

	/****
	 * 比洞游戏接口
	 * 
	 * @param zhanCiId
	 *            赛事id
	 * @param zhanDianId
	 *            当前分站id
	 * @param xingBie
	 *            性别
	 * @throws NetWorkError 
	 */
	public static GerenHole getBiDong(String zhanCiId, String zhanDianId,
			String xingBie) throws NetWorkError {
		Method method = new Method();
		String url = method.bidong_game.replace("%_EVENT_ID_%", zhanCiId)
				.replace("%_NOW_FENZHAN_ID_%", zhanDianId)
				.replace("%_SEX_%", xingBie);
		String json = DownLoadData.get(url);
		// The full response is logged at error level on every call.
		Log.e("getBiDong", json);
		return JsonGetGerenHole.getData(json);
	}

	// 获取比洞列表的轮播广告
	public static List<Ad> getBiDongAd(String page_index,String page) {
		Method method = new Method();
		// page_index fills %_PAGE_% and page fills %_V_%, so the argument names do not match the
		// slots.
		String url = method.ad_new.replace("%_PAGE_%",page_index).replace("%_V_%", page);
		String json = DownLoadData.get(url);
		return JsonGetBidongAd.getData(json);
	}
	
	/**
	 * 校长或教练获取当前姓名
	 * 
	 * @param uid 教练或校长的id
	 */
	public static Score getCoachName(String uid) {
		Method method = new Method();
		String url = method.jiaolian_erweima.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetPlayerName.getData(json);
	}
	/**
	 * 校长或教练信息
	 * 
	 * @param uid 教练或校长的id NetWorkError 
	 */
	public static Coach getCoachNameNew(String uid) throws NetWorkError {
		Method method = new Method();
		String url = method.coach_add_erweima.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGet_coach_erweima.getData(json);
	}

	/**
	 * 得到证书列表
	 */
	public static Object get_Zhengshu_List(String login_uid, String to_uid) throws NetWorkError {
		Method method = new Method();
		String url = method.get_zhengshu_list.replace("%_UID_%", login_uid).replace("%_TO_UID_%", to_uid);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, ZhengshuListInfo.class);
	}
	/**
	 * 关于高球界 NetWorkError 
	 */
	public static CoverSystemSettingAbout get_app_introduce_info() throws NetWorkError{
		Method method = new Method();
		// The URL is used as stored, with no placeholders filled.
		String url = method.get_app_introduce_info;
		String json = DownLoadData.get(url);
		return JsonGetGet_app_introduce.getData(json);
	}
	
	/**
	 * app状态 NetWorkError 
	 */
	public static CoverSystemSettingAbout get_app_state_info() throws NetWorkError{
		Method method = new Method();
		String url = method.get_app_state_info;
		// The app state reply is parsed with the same parser as the introduction page, so both
		// must share one response shape.
		String json = DownLoadData.get(url);
		return JsonGetGet_app_introduce.getData(json);
	}
	/**
	 * 获取外卡球会列表
	 * @return
	 * @throws NetWorkError 
	 */
	public static ArrayList<com.mivilia.vo.Club> get_club_list() throws NetWorkError {
		Method method = new Method();
		String url = method.waika_clubs;
		String json = DownLoadData.get(url);
		return JsonGetClub.getData(json);
	}
	/**
	 * 获取教练员接口
	 * @param pageIndex 当前页
	 * @param param 过滤条件参数
	 * @return  CoachInfo
	 * @throws NetWorkError 
	 */
	public static CoachInfo get_coach(int pageIndex,HashMap<String, String> param ) throws NetWorkError{
		Method method = new Method();
		String url = method.get_coach.replace("%_PAGE_%", pageIndex+"");
		// Filters travel as multipart form fields through uploadFile with an empty file map, so
		// the request posts parameters only and no files.
		String json = DownLoadData.uploadFile(url, param, new HashMap<String, String>());
		Log.e("获取教练员接口", ""+json);
		return GsonUtils.json2Bean(json, CoachInfo.class);
	}
	
	/**
	 * 获取教练员接口(新添加搜索条件方法)
	 * @param pageIndex
	 * @param key
	 * @param all
	 * @param area_id
	 * @param service
	 * @param fee
	 * @return
	 * @throws NetWorkError
	 */
	public static CoachInfo get_coach2(int pageIndex, String key, String all, String area_id, String service, String fee) throws NetWorkError {
		Method method = new Method();
		// The allKey, areaKey, shanchangKey and priceKey placeholders come from Method, so the
		// template and these keys must match; a missing placeholder is left untouched silently.
		String url = method.get_coach2.replace("%_KEY_%", key).replace(method.allKey, all).replace(method.areaKey, area_id)
				.replace(method.shanchangKey, service).replace(method.priceKey, fee).replace("%_PAGE_%", pageIndex+"");
		
		String json = DownLoadData.get(url);
		Log.e("获取教练员接口", ""+json);
		return GsonUtils.json2Bean(json, CoachInfo.class);
	}
	
	/**
	 * 获取热搜及上方四个标签的数据
	 * @throws NetWorkError
	 */
	public static CoachSearchInfo get_hotSearchAndOther() throws NetWorkError {
		Method method = new Method();
		String url = method.hot_search;
		String json = DownLoadData.get(url);
		Log.e("获取热搜及上方四个标签数据", ""+json);
		return GsonUtils.json2Bean(json, CoachSearchInfo.class);
	}
	
	/**
	 * 获取报名热搜及上方标签
	 * @throws NetWorkError
	 */
	public static BaoMingSearch get_hotSearchToBaoMing() throws NetWorkError {
		Method method = new Method();
		String url = method.hot_search_baoming;
		String json = DownLoadData.get(url);
		Log.e("获取报名热搜及上方标签数据", ""+json);
		return GsonUtils.json2Bean(json, BaoMingSearch.class);
	}
	
	/**
	 * 校长、教练官网级别教学特长
	 * @param uid
	 * @return
	 * @throws NetWorkError
	 */
	public static TeachLevelShanchang get_jiaolian_level_shanchang(String uid) throws NetWorkError{
		Method method = new Method();
		String url = method.jiaolian_level_shanchang.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, TeachLevelShanchang.class);
	}
	/**
	 * 获取机构列表接口
	 * @param pageIndex
	 * @param param 过滤条件参数
	 * @return
	 * @throws NetWorkError 
	 */
	public static MechanismInfo get_mechanism(int pageIndex, HashMap<String, String> param) throws NetWorkError{
		Method method = new Method();
		String url = method.get_mechanism.replace("%_PAGE_%", pageIndex+"");
		// Same multipart-with-no-files request as get_coach; param holds the filter fields.
		String json = DownLoadData.uploadFile(url, param, new HashMap<String, String>());
		Log.e("获取推荐机构接口", ""+json);
		return GsonUtils.json2Bean(json, MechanismInfo.class);
	}
	/**
	 * 获取机构列表新接口
	 * @param page_index
	 * @param key
	 * @param all
	 * @param area_id
	 * @param order_type
	 * @param is_recommend
	 * @return
	 * @throws NetWorkError
	 */
	public static MechanismInfo get_mechanism2(int page_index, String key, String all, String area_id, String order_type, String is_recommend) throws NetWorkError{
		Method method = new Method();
		String url = method.get_mechanism2.replace("%_PAGE_%", page_index+"").replace("%_KEY_%", key).
				replace(method.allKey, all).replace(method.areaKey, area_id).replace(method.priceKey, order_type).replace(method.hotKey, is_recommend);
		String json = DownLoadData.get(url);
		Log.e("获取推荐机构接口", ""+json);
		return GsonUtils.json2Bean(json, MechanismInfo.class);
	}
	/**
	 * 获取3.0波波评论
	 * @param bobao_id
	 * @param bobao_arc_id
	 */
	public static void get_newBobao_comment(String bobao_id,
			String bobao_arc_id, NewBoBao commentInfo,
			BoBaoGetListener boBaoGetListener) throws NetWorkError {
		Method method = new Method();
		String url = method.bobao_comment.replace("%_BOBAO_ID_%", bobao_id)
				.replace("%_BOBAO_ARC_ID_%", bobao_arc_id);
		String json = DownLoadData.get(url);
		// Nothing is returned; the parser fills commentInfo and reports through boBaoGetListener.
		JsonGetNewBoBao_list.getData(json, commentInfo, boBaoGetListener);
	}

	
	
	/**通过短信找回密码的接口*/
	public static NetWorkError get_password_by_message(String mobile,String pcode,String pecode){
		 Method method = new Method();
		 String url = method.get_password_by_message.replace("%_MOBILE_%", mobile)
		 .replace("%_PCODE_%",pcode).replace("%_PECODE_%",pecode);
		 String stringData = DownLoadData.get(url);
	
		 return JsonGet.general(stringData);
	}
	/**
	 * 得到外卡会员的名字
	 * @param uid
	 * @return NetWorkError 
	 */
	public static Score get_player_name(String uid) throws NetWorkError{
		Method method = new Method();
		String url = method.waika_player.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetPlayerName.getData(json);
	}
	/**
	 * 获取青少年二维码
	 * @return NetWorkError 
	 */
	public static Get_qingshaonian_erweima get_qingshaonian_erweima(int uid) throws NetWorkError{
		Method method = new Method();
		// The int uid is turned into text for the template, so 0 is sent as "0".
		String url = method.get_qingshaonian_erweima.replace("%_UID_%", uid + "");
		String json = DownLoadData.get(url);
		return JsonGetGet_qingshaonian_erweima.getData(json);
	}	
	/**
	 * 获得我的教练列表
	 */
	public static com.mivilia.cover.coach.Coach get_user_coach_list(String uid)
			throws NetWorkError {
		Method method = new Method();
		String url = method.get_user_coach_list.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetGet_user_coach_list.getData(json);
	}
	
	
	/***********************************
	 * 获取我的收藏信息列表
	 * 
	 * @param page 当前页
	 * @param extra 附加在地址后的参数
	 * @return
	 * @throws NetWorkError 
	 */
	public static List<Article> get_user_collection_list(int page,
			String extra) throws NetWorkError {
		Method method = new Method();
		// extra is appended raw after the filled template, so the caller must supply it already
		// encoded and starting with "&".
		String url = method.get_user_collection_list.replace("%_UID_%",
				User.getUidString())
				.replace("%_PAGE_%", page + "")
				+ extra;
		
		String data = DownLoadData.get(url);
		return JsonGetNews_user_list.getData(data);
	}

	/**
	 * 个人二维码
	 */
	public static String get_user_erweima(String uid) throws NetWorkError {

		Method method = new Method();
		String url = method.get_user_erweima.replace("%_UID_%", uid);
		String data = DownLoadData.get(url);
		return JsonGetGet_user_erweima.getData(data);

	}

	/**
	 * 获取封面信息
	 * 
	 * @param uid
	 *            被查看人
	 * @return
	 * @throws NetWorkError 
	 */

	public static Cover get_user_fengmian(String uid) throws NetWorkError {

		Method method = new Method();
		String url;
		// With no logged-in user, login_uid is sent as 0 so the request still carries the
		// parameter; otherwise it is the current user's uid. Both branches append to the same
		// template, so the "&" assumes the template already has a query string.
		if (User.user == null) {
			url = method.get_user_fengmian.replace("%_UID_%", uid)
					+ "&login_uid=0"
			;
		} else {
			url = method.get_user_fengmian.replace("%_UID_%", uid)
					+ "&login_uid=" + User.getUidString();
		}

		String data = DownLoadData.get(url);
		return JsonGetGet_user_fengmian.getData(data);

	}

	/**
	 * 获取封面留言信息
	 * 
	 * @param uid
	 *            留言对象的id
	 * @param page
	 * @return
	 * @throws NetWorkError 
	 */

	public static List<Fengmian> get_user_fengmian_log_list(String uid,
			int page) throws NetWorkError {

		Method method = new Method();
		String url = method.get_user_fengmian_log_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", page + "");
		String data = DownLoadData.get(url);
		return JsonGetGet_user_fengmian_log_list.getData(data);

	}
	/**
	 * 获取用户可完善的资料方向列表
	 * 
	 */
	public static List<CoverPersonSettingInfo> get_user_field_info() throws NetWorkError {

		Method method = new Method();
		String url = method.get_user_field_info_v2.replace("%_UID_%",
				User.getUidString());
		String data = DownLoadData.get(url);
		return JsonGetGet_user_field_info.getData(data);

	}

	/**
	 * 得到角色列表
	 * 
	 * @return
	 * @throws NetWorkError 
	 */
	public static String[] get_user_role_list() throws NetWorkError {

		Method method = new Method();
		String url = method.get_user_role_list;

		String result = DownLoadData.get(url);
		return JsonGetGet_user_role_list.getData(result);

	}

	/**
	 * 最新活动列表
	 * 
	 * @param voteTypeId
	 * @param page
	 * @return
	 * @throws NetWorkError 
	 */

	public static List<Article> get_vote_list_blog(int voteTypeId, int page)
			throws NetWorkError{
		Method method = new Method();
		String url = method.get_vote_list
				.replace("%_VOTE_TYPE_ID_%", voteTypeId + "")
				.replace("%_PAGE_%", page + "");

		String result = DownLoadData.get(url);
		return JsonGetNews_user_list.getData(result);

	}

	/**
	 * 举牌活动
	 * 
	 * @param voteTypeId
	 * @param page
	 * @return
	 * @throws NetWorkError 
	 */

	public static List<Fengmian> get_vote_list_fengmian(int voteTypeId,
			int page) throws NetWorkError {
		Method method = new Method();
		String url = method.get_vote_list
				.replace("%_VOTE_TYPE_ID_%", voteTypeId + "")
				.replace("%_PAGE_%", page + "");

		String result = DownLoadData.get(url);
		return JsonGetGet_user_fengmian_log_list.getData(result);

	}
	/****
	 * 获取验证码
	 * @param mobile
	 * @param pcode 
	 * @param pecode
	 * @param v
	 * @return
	 */
	public static NetWorkError get_yanzhengma(String mobile,String pcode,String pecode,String v){
		Method method = new Method();
		String url = method.get_yanzhengma.replace("%_MOBILE_%", mobile)
				.replace("%_PCODE_%",pcode).replace("%_PECODE_%",pecode).replace("%_V_%",v);
		String stringData = DownLoadData.get(url);
		return JsonGet.general(stringData);
	}
	/**
	 * 获取高尔夫基础新闻，第一页走缓存 NetWorkError 
	 */
	public static List<Bloglist> golf_news(int page,Context c,String uid) throws NetWorkError{
		Method method = new Method();
		String url;
		// Only page 1 goes through DownLoadDataWithCache, keyed by the full URL and the given
		// Context; later pages always hit the network. Both branches fill the template the same
		// way, so page 1 and other pages differ only in the fetch path.
		if(page==1){
			url = method.golf_news.replace("%_PAGE_%", page + "")
					.replace("%_UID_%", uid);
			String json = DownLoadDataWithCache.get(url,c);
			return JsonGetEvent_blog.getData(json);
		}
		url = method.golf_news
				.replace("%_PAGE_%", page + "")
				.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetEvent_blog.getData(json);
	}
	/**
	 * 获取GCCT会员信息 NetWorkError 
	 */
	public static GcctInfo golfgcct(String uid) throws NetWorkError{
		Method method = new Method();
		String url = method.golfgcct.replace("%_LOGIN_UID_%", uid);
		// The uid is placed in the template and also appended again as "&uid=", so the request
		// carries it twice.
		String json = DownLoadData.get(url+"&uid="+uid);
		return GsonUtils.json2Bean(json, GcctInfo.class);
	}
	/**
	 * 商品列表NetWorkError 
	 */
	public static List<Bloglist> goods_list(int page) throws NetWorkError{
		Method method = new Method();
		String url = method.goods_list
				.replace("%_PAGE_%", page + "");
		String json = DownLoadData.get(url);
		return JsonGetEvent_blog.getData(json);
	}
	
	/**********************
	 * 教练管理课程
	 * @param uid 当前教练的id
	 * @param page 页号
	 * @return
	 * @throws NetWorkError 
	 */
	public static List<Teach> guanli_kecheng(String uid,
			int page) throws NetWorkError{
		Method method = new Method();
		String url = method.guanli_kecheng
				.replace("%_UID_%", uid)
				.replace("%_PAGE_%", page+"");
		String stringData = DownLoadData.get(url);
		return JsonGetTeach_my_kecheng.getData(stringData);
	}
	
	
	/**********************
	 * 我的教学的管理课程
	 * @param uid 当前教练的id
	 * @param page 页号
	 * @return
	 * @throws NetWorkError 
	 */
	public static List<Teach> guanli_kecheng_new(String uid,
			int page) throws NetWorkError{
		Method method = new Method();
		String url = method.guanli_kecheng_new
				.replace("%_UID_%", uid)
				.replace("%_PAGE_%", page+"");
		String stringData = DownLoadData.get(url);
		return JsonGetTeach_my_kecheng.getData(stringData);
	}
	/**
	 * 要关注谁
	 * @param myID
	 * @param USERid
	 * @return
	 * @throws NetWorkError 
	 */
	public static String guanzhu_add(int myID,int USERid) throws NetWorkError{
		Method method = new Method();
		String url = method.guanzhu_add
				.replace("%_UID_%",myID+"")
				.replace("%_BUDDYID_%", USERid+"");
		String b = DownLoadData.get(url);
		return JsonGetGuanzhu_add.getData(b);
	}
	/**
	 * 成绩评论
	 */
	public static String history_detail_comment(
			int scoreid,
			String message,
			int is_feed
			) throws NetWorkError{
		
		Method method = new Method();
		
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("scoreid", scoreid+""));
		data.add(new BasicNameValuePair("uid", User.getUidString()));
		data.add(new BasicNameValuePair("authorid", User.getUidString()));
		// Only the author name is URL-encoded here; the message is passed as given. parent_cid 0
		// marks the comment as top-level, and both uid and authorid are set to the current user.
		data.add(new BasicNameValuePair("author", tool.urlCode(User.getUserName())));
		data.add(new BasicNameValuePair("message", message));
		data.add(new BasicNameValuePair("is_feed", is_feed+""));
		data.add(new BasicNameValuePair("parent_cid", "0"));
		// The raw response text is returned unparsed, so callers must read the result themselves.
		String json = DownLoadData.post(method.score_comment_add, data);
		return json;
	}
	
	/**
	 * iamhere报名
	 * @param type 请求地址
	 * @param uid 查看人id
	 * @param NetWorkError 
	 */
	public static Data iamhere_apply(String type,String uid) throws NetWorkError{
		Method method = new Method();
		
		String url =  type;
		// A uid of "0" stands in only when no user is logged in and no uid was given; a logged-in
		// caller passing an empty uid keeps the empty value. The type argument is the full request
		// template, not a type name.
		if(User.user==null&&tool.isStrEmpty(uid)){
			uid="0";
		}
		url =url.replace("%_UID_%", uid);
		
		String stringData = DownLoadData.get(url);
		return JsonGetIamhere_apply.getData(stringData);
	}

	/**
	 * iamhere报名
	 * @throws NetWorkError 
	 */
	public static IAmHereSave iamhere_save(String type,Map<String, String> list,Map<String, String> postFiles,String uid) throws NetWorkError{
		Method method = new Method();
		// Unlike iamhere_apply, any empty uid becomes "0" here whatever the login state.
		if(tool.isStrEmpty(uid)){
			uid="0";
		}
		String url =  type.replace("%_UID_%", uid);
		// Form fields and files go out together as one multipart upload; the template in type must
		// contain %_UID_% for the uid to be applied.
		String jsonString = DownLoadData.uploadFile(url, list, postFiles);
		return JsonGetIamhere_save.getData(jsonString);
		
	}
	/**
	 * 报名 \ 评论 \点赞 
	 * @param path
	 * @param code
	 * @param pcode
	 * @param pecode
	 * @param v
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError iamhere_type_url(String path,String code,String pcode,String pecode,String v) throws NetWorkError {
		// Falls back to uid "0" when no user is present. The URL is the server root plus path plus
		// code, so code must begin with the query part, because the fixed parameters after it are
		// joined with "&".
		String uid = User.myIsNotNull()?User.getUidString():"0";
		String url = Method.getServerUrl() + path + code;
		// The pcode, pecode and v values are appended as given, without URL encoding.
		url += "&uid="+uid+"&pcode=" + pcode + "&pecode=" + pecode + "&v=" + v;
		logging.AppLogger.log("NetWorkGetter", "==requestUrl:"+url);
		String stringData = DownLoadData.get(url);
		return JsonGet.general(stringData);
	}
}
