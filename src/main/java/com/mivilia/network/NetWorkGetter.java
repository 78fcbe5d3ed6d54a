package com.mivilia.network;
import android.content.Context;
import android.util.Log;
import com.mivilia.User;
import com.mivilia.alipay.WXPrepareOrderInfo;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.bean.BaomingSelectUserBean;
import com.mivilia.cover.personcenter.Ad_New_User;
import com.mivilia.cover.personcenter.JsonGetAd_New_User;
import com.mivilia.game.bidong.GerenHole;
import com.mivilia.game.bidong.JsonGetBidong_group;
import com.mivilia.iamhere.JsonGetBaoming_detail;
import com.mivilia.info.AddCourseOneInfo;
import com.mivilia.math.JsonGetBaoming_apply_list;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetAd;
import com.mivilia.network.support.JsonGetAd_index;
import com.mivilia.network.support.JsonGetAd_new;
import com.mivilia.network.support.JsonGetAd_welcome;
import com.mivilia.network.support.JsonGetAdd_data;
import com.mivilia.network.support.JsonGetApp_version;
import com.mivilia.network.support.JsonGetApply_ing;
import com.mivilia.network.support.JsonGetClub_index_nologin;
import com.mivilia.network.support.JsonGetEvent_blog;
import com.mivilia.network.support.JsonGetIndex_Ad;
import com.mivilia.network.support.JsonGetTask;
import com.mivilia.qingshaovote.JsonGetArc_xinde;
import com.mivilia.qingshaovote.QingshaoXinde;
import com.mivilia.sumeractivity.JsonGetSumer_canyu;
import com.mivilia.sumeractivity.JsonGetSumer_comment_list;
import com.mivilia.sumeractivity.JsonGetSumer_detail;
import com.mivilia.sumeractivity.JsonGetSumer_list;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.task.JsonGetActivity_apply_list;
import com.mivilia.task.JsonGetActivity_comment_list;
import com.mivilia.task.JsonGetActivity_detail;
import com.mivilia.task.JsonGetActivity_list;
import com.mivilia.task.Task;
import com.mivilia.task.TaskDetail;
import com.mivilia.teach.JsonGetAnswer_add;
import com.mivilia.teach.JsonGetTeach_ask_detail;
import com.mivilia.teach.JsonGetTeach_ask_list;
import com.mivilia.teach.JsonGetTeach_ask_share_list;
import com.mivilia.teach.Teach;
import com.mivilia.tool.GsonUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.JsonGetBiaoxian;
import com.mivilia.usercenter.Medal;
import com.mivilia.vo.Ad;
import com.mivilia.vo.Ad_index;
import com.mivilia.vo.Add_data;
import com.mivilia.vo.App_version;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.Event;
import com.mivilia.vo.Topic;
import com.mivilia.vo.Welcome;

import appconvert.AppDetailInfo;
import appconvert.AppListInfo;
import appconvert.AppDetailConverter;
import appconvert.AppListConverter;
import session.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Static facade over the app's HTTP endpoints. Each method takes a URL template from a fresh
 * Method instance, fills its %_NAME_% placeholders with String.replace, fetches the body through
 * DownLoadData and hands it to a parser. A placeholder missing from a template is simply left
 * untouched, so a typo in a key silently sends the literal token to the server.
 */
public class NetWorkGetter {
	private static final String TAG = "NetWorkGetter";
	public static String $task_is_show() throws NetWorkError {
		return JsonGetTask.getData(DownLoadData.get(new Method().$task_is_show));
	}


	
	public static List<Topic> AtmeAndCommentme(int page, String atfind) throws NetWorkError {
		Method method = new Method();
		String responseData = null;
		// Only these two labels are handled. Any other value leaves responseData null, and that
		// null is what the parser receives.
		if (atfind.equals("@提到我的")) {
			// The placeholder key is spelled "%_usernmae_%" here and must match the template
			// exactly. The login name is URL-encoded because it goes into the query string, and
			// the uid is not.
			String url = method.at_me.replace("%_UID_%", User.getUidString()).replace("%_usernmae_%", tool.urlCode(User.getLoginName())).replace("%_PAGE_%", page + "");
			responseData = DownLoadData.get(url);
		} else if (atfind.equals("评论我的")) {
			// Unlike the "@提到我的" branch, page is not substituted here, so this request does not
			// vary with the page argument.
			String url = method.comment_me.replace("%_UID_%", User.getUidString()).replace("%_usernmae_%", tool.urlCode(User.getLoginName()));
			responseData = DownLoadData.get(url);
		}
		return JsonGetClub_index_nologin.getData(responseData);
	}



	public static WXPrepareOrderInfo New_weinxin_pay(String orderId){
		// This method declares no NetWorkError. Whatever the body is, Gson maps it straight onto
		// WXPrepareOrderInfo.
		String content = DownLoadData.get(new Method().new_weixin_pay.replace("%_ORDER_NUMBER_%", orderId));
		WXPrepareOrderInfo info = GsonUtils.json2Bean(content,WXPrepareOrderInfo.class);

		return  info;

	}



	

	public static List<Bloglist> about_arc_list(String uid, String realname, int page) throws NetWorkError {
		return JsonGetEvent_blog.getData( DownLoadData.get(  new Method().about_arc_list.replace("%_REALNAME_%", realname).replace("%_PAGE_%", page + "").replace("%_UID_%", uid + "") ));
	}

	// 活动赛事专栏广告位
	public static List<Ad> activity_ad( String activity_id ) throws NetWorkError{
		return JsonGetAd.getData(DownLoadData.get( new Method().activity_ad.replace("%_ACTIVITY_ID_%", activity_id) ));
	}
	
	/**
	 * 活动赛事报名
	 * @param activity_id
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError activity_apply_add(String activity_id) throws NetWorkError {
		// The uid is appended after the filled template rather than substituted, so the template
		// must end in a parameter that expects it.
		return JsonGet.general( DownLoadData.get(  new Method().activity_apply_add.replace("%_ACTIVITY_ID_%", activity_id) + User.getUidString()  ));
	}

	/**
	 * 活动赛事的报名列表
	 * @param activity_id
	 * @return
	 * @throws NetWorkError
	 */
	public static Object activity_apply_list(String activity_id) throws NetWorkError {
		// Same suffix pattern, but it appends User.getUid() instead of getUidString, so the text
		// comes from String concatenation of that value.
		return JsonGetActivity_apply_list.getData( DownLoadData.get(  new Method().activity_apply_list.replace("%_ACTIVITY_ID_%", activity_id) + User.getUid()  ));
	}
	public static Sumer activity_apply_newlist( String activity_id, String login_uid, int page ) throws NetWorkError{
		return JsonGetSumer_canyu.getData( DownLoadData.get(  new Method().activity_apply_newlist.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", login_uid).replace("%_PAGE_%", page+"") ));
	}


	/**
	 * 活动赛事评论添加
	 * @param activity_id
	 * @param uid
	 * @param comment_contoent
	 */
	public static NetWorkError activity_comment_add(String activity_id, String uid, String comment_contoent) throws NetWorkError {
		// The comment text is substituted without URL encoding, so characters such as '&' or
		// spaces reach the server raw inside the query.
		return JsonGet.general( DownLoadData.get(  new Method().activity_comment_add.replace("%_ACTIVITY_ID_%", activity_id).replace("%_UID_%", uid).replace("%_COMMENT_COTENT_%", comment_contoent)  ));
	}




	public static NetWorkError activity_comment_add_new( String activity_id,String login_uid,String comment_contoent ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get(  new Method().activity_comment_add_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", login_uid).replace("%_COMMENT_COTENT_%", comment_contoent)  ));
	}



	/**
	 * 活动赛事评论列表
	 * @param activity_id
	 * @return
	 */
	public static List<Task> activity_comment_list(String activity_id) throws NetWorkError {
		return JsonGetActivity_comment_list.getData(DownLoadData.get(new Method().activity_comment_list.replace("%_ACTIVITY_ID_%", activity_id)));
	}

	public static List<Sumer> activity_comment_list_new( String activity_id, int page ) throws NetWorkError{
		return JsonGetSumer_comment_list.getData(DownLoadData.get(new Method().activity_comment_list_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_PAGE_%", page + "")) );
	}

	/**
	 * 活动赛事详情 TaskDetail
	 */
	public static TaskDetail activity_detail(String activity_id) throws NetWorkError {	// 活动赛事详情
		// When no user is logged in, the literal 0 is appended where the uid would go. The server
		// therefore always receives some uid value.
		String url ;
		if( User.user == null ){
			url = new Method().activity_detail.replace("%_ACTIVITY_ID_%", activity_id) + 0;
		}else{
			url = new Method().activity_detail.replace("%_ACTIVITY_ID_%", activity_id) + User.getUidString();
		}
		// The width requested is the screen width in density-independent units minus 20, truncated
		// toward zero. For example, 1080 px at density 3.0 gives 360 - 20 = 340.
		url += "&width=" + (int) (User.screenWidth/User.density - 20.0F);
		return JsonGetActivity_detail.getData(DownLoadData.get(url));
	}

	public static Sumer activity_detail_new( String activity_id, String login_uid ) throws NetWorkError{
		// Login uid is substituted before the activity id. The order only matters if one value
		// could itself contain the other placeholder's token.
		return JsonGetSumer_detail.getData( DownLoadData.get( new Method().activity_detail_new.replace("%_LOGIN_UID_%", login_uid).replace("%_ACTIVITY_ID_%", activity_id) + "&width=" + User.picWidth ) );
	}

	public static NetWorkError activity_exit( String activity_id, String login_uid ) throws NetWorkError {
		return JsonGet.general( DownLoadData.get(new Method().activity_exit.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", login_uid)));
	}
	

	public static List<Task> activity_list(int page) throws NetWorkError {
		// The page is appended as "&page=", so the template must already carry a query string.
		return JsonGetActivity_list.getData( DownLoadData.get(new Method().activity_list + "&page=" + page ));
	}
	
	public static List<Sumer> activity_list_new( String login_uid, int page, String city_switch, String is_apply, String activity_type, String version ) throws NetWorkError{
		// The argument names do not match the placeholders they fill. city_switch goes into
		// %_TO_UID_%, is_apply into %_APPLY_TIME_%, and activity_type into %_CITY_%. The version
		// key is "%_VERSION_" without a trailing '%', so a "%_VERSION_%" token in the template
		// would keep its final '%'.
		return JsonGetSumer_list.getData( DownLoadData.get( new Method().activity_list_new.replace("%_LOGIN_UID_%", login_uid).replace("%_PAGE_%", page + "").replace("%_TO_UID_%", city_switch).replace("%_APPLY_TIME_%", is_apply).replace("%_CITY_%", activity_type).replace("%_VERSION_", version) ) );
	}

	public static Object activity_qiandao_add( String activity_id, String erweimaUid ) throws NetWorkError{
		// Check-in by scanned code. The logged-in uid fills %_UID_% and the scanned uid fills
		// %_TO_UID_%.
		return JsonGet.general( DownLoadData.get( new Method().activity_qiandao_add.replace("%_ACTIVITY_ID_%", activity_id).replace("%_UID_%", User.getUid() + "").replace("%_TO_UID_%", erweimaUid)) );
	}
	public static NetWorkError activity_qiandao_add_new( String activity_id, String erweimaUid,String random ) throws NetWorkError{
		// In this variant the scanned uid fills %_LOGIN_UID_% and the random code fills
		// %_ERWEIMA_%.
		return JsonGet.general( DownLoadData.get( new Method().activity_qiandao_add_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", erweimaUid).replace("%_ERWEIMA_%",random)) );
	}
 
	public static List<Ad> ad( String bifen ) throws NetWorkError {
		return JsonGetAd.getData(DownLoadData.get(adUrl(bifen)));
	}
	/**
	 * Exposed separately from ad(), so callers can build the same URL without fetching it.
	 */
	public static String adUrl( String bifen ){
		return  new Method().ad.replace("%_AD_BIFEN_%", bifen );
	}
 
	public static Ad_index ad_index() throws NetWorkError{
		// Unlike activity_detail, this passes the raw pixel width, not the density-scaled one.
		return JsonGetAd_index.getData(DownLoadData.get(new Method().ad_index + "&width=" + User.screenWidth));
	}


	public static List<Ad_New_User> ad_new_user_list() throws NetWorkError{
		return JsonGetAd_New_User.getData(DownLoadData.get( new Method().ad_new_user_list ));
	}

	public static List<Welcome> ad_welcome(Context context) throws NetWorkError {
		// This is the only call here that goes through the cached downloader, which is why it
		// needs a Context.
		return JsonGetAd_welcome.getData(DownLoadDataWithCache.get( new Method().ad_welcome, context ));
	}

	public static Ad ad_welcome1() throws NetWorkError {
		return JsonGetAd_new.getData(DownLoadData.get(new Method().ad_welcome1));
	}



	public static AddCourseOneInfo add_course_one(String login_uid,
												  Map<String,Object> map,Map<String,Object> map2,JSONArray array) {
		Method method = new Method();
		String url = method.add_course_one.replace("%_UID_%",login_uid);
		// Posts two maps plus a JSON array as a multipart upload. The body is parsed without a
		// NetWorkError path.
		String str = DownLoadData.newUploadFileForJSON(url,map,map2,array);

		Log.e("json", "json" + str);
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);

	}



	public static AddCourseOneInfo add_course_three(String login_uid,
			String kechenng_id,String pic_order,String filePath) {
		Method method = new Method();
		Map<String,String> map = new HashMap<String, String>();
		map.put("kecheng_id",kechenng_id);
		map.put("pic_order",pic_order);
		String url = method.add_course_three.replace("%_UID_%",login_uid);
		// The form fields go in as text parts, and the file at filePath is uploaded alongside
		// them.
		String str = DownLoadData.uploadFile(url,map,filePath,null);
		Log.e("json", "json" + str);
		Log.e("url", method.add_course_three.replace("%_UID_%",login_uid));
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);
	}



	public static AddCourseOneInfo add_course_two(String login_uid,
			String content,String kecheng_id) {
		Method method = new Method();
		// This logs the full course text. Log.e throws if content is null, so content must not be
		// null.
		Log.e("传进来的context",content);
		List<NameValuePair> postValues = new ArrayList<NameValuePair>();
		postValues.add(new BasicNameValuePair("kecheng_content", content));	
		String url = method.add_course_two.replace("%_UID_%",login_uid).replace("%_KECHENG_ID_%", kecheng_id);
		// The course content is sent in the POST body rather than the URL, so its length and
		// characters are not bound by the query string.
		String str = DownLoadData.post(url,postValues);
		Log.e("json", "json" + str);
		Log.e("url", method.add_course_two.replace("%_UID_%",login_uid).replace("%_KECHENG_ID_%", kecheng_id));
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);
	}



	//添加好友
	public static Add_data add_friend(int uid, String mobile, String tag, String shouji_show, String realname ) throws NetWorkError {			
		// The argument names do not match the placeholders. The friend uid fills %_PARTENT_ID_%,
		// mobile fills %_SOURCE_%, tag fills %_TEE_%, and shouji_show fills %_MOBILE_%. The
		// caller's uid always comes from User.
		return JsonGetAdd_data.getData(DownLoadData.get( new Method().add_friend.replace("%_UID_%", User.getUidString() ).replace("%_PARTENT_ID_%", uid + "").replace("%_SOURCE_%", mobile).replace("%_TEE_%", tag).replace("%_MOBILE_%", shouji_show).replace("%_REALNAME_%", realname)) );
	}

	public static NetWorkError add_renzheng( String login_uid, String renzheng_name, String renzheng_pic ) throws NetWorkError {
		String url = new Method().add_renzheng.replace("%_LOGIN_UID_%", login_uid);
		HashMap <String, String> ps = new HashMap<String, String>();
		ps.put("renzheng_name", renzheng_name);
		HashMap <String, String> fs = new HashMap<String, String>();
		// The picture value goes into the file map, so it is treated as a path to upload, not as
		// text.
		fs.put("renzheng_pic", renzheng_pic);
		return JsonGet.general(DownLoadData.uploadFile(url, ps, fs));
	}
	//添加教练
	public static NetWorkError add_user_coach(String uid,String coach_uid,
											  String time_begin,String time_end,String coach_type){

		Method method = new Method();
		String url = method.add_user_coach.replace("%_UID_%",uid).replace("%_COACH_UID_%",coach_uid)
				.replace("%_COACH_BEGIN_TIME_%",time_begin).replace("%_COACH_END_TIME_%",time_end)
				.replace("%_COACH_TYPE_%",coach_type);

		String str = DownLoadData.get(url);
		return JsonGet.general(str);
	}

	/**
	 * 添加收藏
	 * @param arc_id
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError add_user_collection( int arc_id ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get( new Method().add_user_collection.replace("%_C_ID_%", arc_id + "" ).replace("%_UID_%", User.getUidString() ) ) );
	}

	
	/**
	 * 给活动 赛事园 点评点赞
	 */
	public static NetWorkError add_user_vote_blog( int arc_id ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get(  new Method().add_user_vote_blog.replace("%_UID_%", User.getUidString()).replace("%_blogid_%", arc_id+"") ));
	}

	public static NetWorkError add_user_vote_fengmian(int arc_id) throws NetWorkError{
		return JsonGet.general( DownLoadData.get(  new Method().add_user_vote_fengmian.replace("%_UID_%", User.getUidString()).replace("%_FENGMIAN_ID_%", arc_id+"") ));
	}
	public static List<Ad> all_ad( String bifen ) throws NetWorkError {
		// The bifen argument fills %_PAGE_% of the ad_new template, not an %_AD_BIFEN_% key.
		return JsonGetIndex_Ad.getData(DownLoadData.get(new Method().ad_new.replace("%_PAGE_%", bifen ) ));
	}
	
	public static Teach answer_add( String ask_id, String login_uid,String ask_title,String ask_content,String is_share,Map<String,String> license ) throws NetWorkError{
		Method method = new Method();
		HashMap<String, String> pss = new HashMap<String, String>();
		// The text fields are placed in the URL, and the parameter map is sent empty. Only the
		// license map carries the upload parts.
		String url = method.answer_add.replace("%_ASK_ID_%", ask_id).replace("%_LOGIN_UID_%", login_uid).replace("%_ASK_TITLE_%", ask_title).replace("%_ASK_CONTENT_%", ask_content).replace("%_TYPE_%", is_share);
		String str = DownLoadData.uploadFile( url, pss, license );
		return JsonGetAnswer_add.getData( str ) ;
	}
	public static AppDetailInfo app_detail( int cate_id ) throws NetWorkError{
		return  AppDetailConverter.getData( DownLoadData.get( new Method().app_detail.replace("%_FIELD_UID_%", cate_id+"")) );
	}
	public static NetWorkError app_download( int idx ) throws NetWorkError{
		return  JsonGet.general( DownLoadData.get( new Method().app_download.replace("%_FIELD_ID_%", idx + "") ) );
	}
	
	public static AppListInfo app_list() throws NetWorkError{
		return AppListConverter.getData(DownLoadData.get(new Method().app_list));		
	}

	public static App_version app_version(String app_v) throws NetWorkError {
		// The uid comes from SessionUtil rather than User, and app_v is appended directly after
		// the template.
		String url = new Method().app_version + app_v + "&uid=" + SessionUtil.getUid();
		return JsonGetApp_version.getData(DownLoadData.get(url));
	}

	public static List<Event> apply_ing(String city, String is_like_sign, int page ) throws NetWorkError{
		Method method = new Method();
		// login_uid is added only when a user is present, so anonymous requests omit the parameter
		// entirely.
		String uid = User.myIsNotNull() ? "&login_uid=" + User.getUidString() : "";
		// The arguments fill swapped keys: city goes into %_APPLY_TIME_% and is_like_sign into
		// %_CITY_%.
		return JsonGetApply_ing.getData( DownLoadData.get( method.apply_ing.replace("%_APPLY_TIME_%", city).replace("%_CITY_%", is_like_sign).replace("%_PAGE_%", page + "" ) + uid));
	}
	public static Sumer apply_list(String fensi_uid, String zhanghao_uid, int page ) throws NetWorkError{
		return JsonGetSumer_canyu.getData( DownLoadData.get(new Method().apply_list.replace("%_ACTIVITY_ID_%", fensi_uid).replace("%_LOGIN_UID_%", zhanghao_uid).replace("%_PAGE_%", page+"") ) );
	}
	
	/**
	 * 青少引导文章详情 所有信得
	 * @param blog_id
	 * @return
	 */
	public static QingshaoXinde arc_xinde( String blog_id,int uid , int page ) throws NetWorkError{
		return JsonGetArc_xinde.getData( DownLoadData.get( new Method().arc_xinde.replace("%_FIELD_UID_%", blog_id).replace("%_VALUE_%", uid+"").replace("%_PAGE_%", page+"") ) );
	}
	public static Teach ask_add( String ask_id, String login_uid,  Map<String, String> license,String ask_title,String ask_content ,String is_share ) throws NetWorkError{

		Method method = new Method();
		HashMap<String, String> pss = new HashMap<String, String>();
		// ask_id fills %_ANSWER_UID_%, unlike answer_add, which uses %_ASK_ID_%.
		String url = method.ask_add.replace("%_ANSWER_UID_%", ask_id).replace("%_LOGIN_UID_%", login_uid).replace("%_ASK_TITLE_%", ask_title).replace("%_ASK_CONTENT_%", ask_content).replace("%_IS_SHARE_%", is_share);
		String str = DownLoadData.uploadFile( url, pss, license );
		return JsonGetAnswer_add.getData( str ) ;
	}

	public static Teach ask_detail( String zhanghao_uid, String fensi_uid, int page ) throws NetWorkError{
		return JsonGetTeach_ask_detail.getData( DownLoadData.get(new Method().ask_detail.replace("%_LOGIN_UID_%", zhanghao_uid).replace("%_ASK_ID_%", fensi_uid).replace("%_PAGE_%", page+"")));
	}
	public static Teach ask_list( String key, String city, String day, int page ) throws NetWorkError{
		// The city argument fills %_LOGIN_UID_% and day fills %_TYPE_%.
		return JsonGetTeach_ask_list.getData( DownLoadData.get( new Method().ask_list.replace("%_AC_%", key).replace("%_LOGIN_UID_%", city).replace("%_TYPE_%",day).replace("%_PAGE_%", page+"")));
	}

	public static List<Teach> ask_share_list(String uid, int page) throws NetWorkError {
		return JsonGetTeach_ask_share_list.getData( DownLoadData.get(new Method().ask_share_list.replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", page + "")));
	}

	public static List<Ad> baofen_bottom(String key, String city) throws NetWorkError {
		return JsonGetAd.getData( DownLoadData.get( new Method().baofen_bottom.replace("%_FIELD_UID_%", key).replace("%_EVENT_ID_%", city)));
	}
	
	
	public static Sumer baoming_apply_list( String login_uid, String event_id, int page ) throws NetWorkError{
		// The two id arguments cross over. login_uid fills %_EVENT_ID_% and event_id fills
		// %_LOGIN_UID_%, so callers must pass them in the order this mapping expects.
		return JsonGetBaoming_apply_list.getData( DownLoadData.get(new Method().baoming_apply_list.replace("%_EVENT_ID_%", login_uid).replace("%_LOGIN_UID_%", event_id).replace("%_PAGE_%", page+"")));
	}
	
	
	public static Sumer baoming_detail( String event_id, String login_uid ) throws NetWorkError{
		return JsonGetBaoming_detail.getData( DownLoadData.get(new Method().baoming_detail.replace("%_LOGIN_UID_%", login_uid).replace("%_EVENT_ID_%", event_id) + "&width=" + User.picWidth ) );
	}

	/**
	 * 活动赛事 报名 列表
	 */
	public static ActivityAndEventBean baoming_log( int page, int login_uid, String cate_id, String city, String time,String sex ,String key) {
		Method method = new Method();
		// The filters shift one key along. cate_id goes to %_area_%, city to %_TYPE_%, time to
		// %_CITY_%, sex to %_KEY_%, and key to %_V_%.
		String url =  method.baoming_log.replace("%_PAGE_%", page+"").replace("%_LOGIN_UID_%", login_uid+"").replace("%_area_%", cate_id).replace("%_TYPE_%", city).replace("%_CITY_%", time).replace("%_KEY_%",sex).replace("%_V_%",key);
		String jsonData = DownLoadData.get(url);
		Log.e("活动赛事 报名 列表 ",""+jsonData);
		return GsonUtils.json2Bean(jsonData, ActivityAndEventBean.class);
	}

	public static ActivityAndEventBean baoming_log(int page,int login_uid,String cate_id, String city, String time,String sex ,String key,
												   String month,String level ) {
		Method method = new Method();
		String url =  method.baoming_log.replace("%_PAGE_%", page+"")
				.replace("%_LOGIN_UID_%", login_uid+"").replace("%_area_%", cate_id)
				.replace("%_TYPE_%", city).replace("%_CITY_%",
						time).replace("%_KEY_%",sex).replace("%_V_%",key)+"&month="+month+"&level="+level;
		String jsonData = DownLoadData.get(url);
		Log.e("活动赛事 报名 列表 ",""+jsonData);
		return GsonUtils.json2Bean(jsonData, ActivityAndEventBean.class);
	}

	public static ActivityAndEventBean baoming_log2(int page,int login_uid,HashMap<String,String> pss) {
		Method method = new Method();
		String url =  method.baoming_log2.replace("%_PAGE_%", page+"")
				.replace("%_LOGIN_UID_%", login_uid+"");
		// The filters travel as multipart text parts with an empty file map, not in the URL.
		String jsonData = DownLoadData.uploadFile(url, pss, new HashMap<String, String>());
		Log.e("活动赛事 报名 列表 ",""+jsonData);
		return GsonUtils.json2Bean(jsonData, ActivityAndEventBean.class);
	}
	public static  BaomingSelectUserBean baoming_select_user(int  uid, String  type, String type_id) {

		Method method = new Method();
		String url =  method.baoming_select_user.replace("%_UID_%", uid+"")
				.replace("%_TYPE_%", type).replace("%_TYPE_ID_%", type_id);
		String jsonData = DownLoadData.get(url);
		Log.e("报名选择球员",""+jsonData);
		return GsonUtils.json2Bean(jsonData, BaomingSelectUserBean.class);
	}


	public static Medal biaoxian( String uid ) throws NetWorkError{
		return JsonGetBiaoxian.getData( DownLoadData.get( new Method().biaoxian.replace("%_UID_%", uid) ) );
	}
	
	public static GerenHole bidong_group( String event_id, String nid, int fenzhan_id ) throws NetWorkError{
		// The integer fenzhan_id fills %_SEX_%, while nid fills %_NOW_FENZHAN_ID_%.
		return JsonGetBidong_group.getData( DownLoadData.get( new Method().bidong_group.replace("%_EVENT_ID_%", event_id).replace("%_NOW_FENZHAN_ID_%", nid).replace("%_SEX_%", fenzhan_id+"") ) );
	}

	
}
