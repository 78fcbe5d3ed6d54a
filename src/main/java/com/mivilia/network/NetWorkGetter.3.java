package com.mivilia.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.mivilia.User;
import com.mivilia.bean.CommentListBean;
import com.mivilia.bean.DynamicAddBean;
import com.mivilia.bean.FancyGolfCommentBean;
import com.mivilia.bean.MathcenterNewSearchBean;
import com.mivilia.bmwticket.JsonGetDistrict_list;
import com.mivilia.bmwticket.JsonGetDz_ticket_event_list;
import com.mivilia.bmwticket.Province;
import com.mivilia.cover.personsetting.info.JsonGetEquip_list;
import com.mivilia.cover.personsetting.info.Zhuangbei;
import com.mivilia.dengji.DJBaomingDetailBean;
import com.mivilia.dengji.DJBaomingResultBean;
import com.mivilia.dengji.DJMainInfoBean;
import com.mivilia.dengji.DJOffCourseListBean;
import com.mivilia.dengji.DJOffExamSiteBean;
import com.mivilia.dengji.DJOffIDConfirmBean;
import com.mivilia.dengji.DJOffIDConfirmInfoBean;
import com.mivilia.dengji.DJOffTestAreaBean;
import com.mivilia.dengji.DJOnLienIDQueryBean;
import com.mivilia.dengji.DJOnLineIDQueryInfoBean;
import com.mivilia.dengji.DJTestNewsListsBean;
import com.mivilia.dengji.DengjiGradeDetailInfo;
import com.mivilia.dengji.DengjishizhanGradeDetailInfo;
import com.mivilia.dengji.GradeShowInfo;
import com.mivilia.dengji.JinengGradeshowDetailInfo;
import com.mivilia.dengji.ShizhanGradeshowDetailInfo;
import com.mivilia.homepage_new.Event_menu;
import com.mivilia.homepage_new.JsonGetEvent_Menu;
import com.mivilia.homepage_new.JsonGetEvent_cate;
import com.mivilia.math.JsonGetEvent_baoming_comment_list;
import com.mivilia.math.JsonGetMathCenter_2;
import com.mivilia.math.anchor.JsonGetEvent_zhibo_detail;
import com.mivilia.math.anchor.JsonGetEvent_zhibo_play;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetAd;
import com.mivilia.network.support.JsonGetEvent_blog;
import com.mivilia.network.support.JsonGetEvent_blog_detail;
import com.mivilia.network.support.JsonGetEvent_detail;
import com.mivilia.network.support.JsonGetEvent_room;
import com.mivilia.network.support.JsonGetFenxi_chengji;
import com.mivilia.network.support.JsonGetFenxi_guoling;
import com.mivilia.network.support.JsonGetFenxi_index;
import com.mivilia.network.support.JsonGetFenxi_tuigan;
import com.mivilia.network.support.JsonGetRank;
import com.mivilia.network.support.JsonGetTopic_detail_comment;
import com.mivilia.scorelive.fenzu.Fenzu;
import com.mivilia.scorelive.fenzu.JsonGetFenzuScodelive;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.text.JsonGetMathcenter_list;
import com.mivilia.tool.GsonUtils;
import com.mivilia.usercenter.JsonGetEvent_log_list;
import com.mivilia.usercenter.UserCenter;
import com.mivilia.vo.Ad;
import com.mivilia.vo.Bloglist;
import com.mivilia.vo.DetailData;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventBlogDetail;
import com.mivilia.vo.EventBlogDetailComment;
import com.mivilia.vo.EventNew;
import com.mivilia.vo.EventRoom;
import com.mivilia.vo.Fenxi_index;
import com.mivilia.vo.Parse;
import com.mivilia.vo.Scorerank;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Static helpers that fill request URL templates, fetch them and parse the
 * returned JSON or text into beans.
 */
public class NetWorkGetter {

	public static JinengGradeshowDetailInfo dengji_grade_card_list(String uid,
			String pAGE, String id, String rank, String type) {
		Method mm = new Method();
		// Each placeholder is replaced with String.replace, which substitutes every literal
		// occurrence and throws NullPointerException if an argument is null. Values are inserted
		// without URL encoding, so spaces, "&" or "#" in an argument change the URL. The rank
		// token is taken from Method's rank field rather than a literal.
		String result = DownLoadData.get(mm.dengji_grade_card_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", pAGE)
				.replace("%_TYPE_%", type).replace("%_ID_%", id)
				.replace(mm.rank, rank));
		return GsonUtils
				.json2Bean(result, JinengGradeshowDetailInfo.class);
	}

	/**
	 * This uses the same URL template and substitutions as dengji_grade_card_list, and only the
	 * target bean differs. The caller picks the method by which bean shape the type returns.
	 */
	public static ShizhanGradeshowDetailInfo dengji_grade_card_list2(String uid,
			String pAGE, String id, String rank, String type) {
		Method mm = new Method();
		String result = DownLoadData.get(mm.dengji_grade_card_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", pAGE)
				.replace("%_TYPE_%", type).replace("%_ID_%", id)
				.replace(mm.rank, rank));
		return GsonUtils
				.json2Bean(result, ShizhanGradeshowDetailInfo.class);
	}

	public static GradeShowInfo dengji_grade_show(String uid, String type,
			String pAGE) {
		Method mm = new Method();
		String result = DownLoadData.get(mm.dengji_grade_show
				.replace("%_UID_%", uid).replace("%_PAGE_%", pAGE)
				.replace("%_TYPE_%", type));
		return GsonUtils.json2Bean(result, GradeShowInfo.class);
	}

	/**
	 * gid fills the %_DENGJI_VALUE_% placeholder. The template field name is spelled
	 * dengji_zs_list_detael and must stay that way to match Method.
	 */
	public static DengjiGradeDetailInfo dengji_list_detail(String uid,
			String gid, String type) {
		Method mm = new Method();
		String result = DownLoadData.get(mm.dengji_zs_list_detael
				.replace("%_UID_%", uid).replace("%_TYPE_%", type)
				.replace("%_DENGJI_VALUE_%", gid));
		return GsonUtils.json2Bean(result, DengjiGradeDetailInfo.class);
	}

	/**
	 * This is the same request as dengji_list_detail, parsed into the shizhan detail bean instead.
	 */
	public static DengjishizhanGradeDetailInfo dengji_list_detail2(String uid,
			String gid, String type) {
		Method mm = new Method();
		String result = DownLoadData.get(mm.dengji_zs_list_detael
				.replace("%_UID_%", uid).replace("%_TYPE_%", type)
				.replace("%_DENGJI_VALUE_%", gid));
		return GsonUtils.json2Bean(result, DengjishizhanGradeDetailInfo.class);
	}

	/**
	 * 获得地区列表
	 * 
	 * @return 所有地区列表
	 * @throws NetWorkError
	 */
	public static List<Province> district_list() throws NetWorkError {
		return JsonGetDistrict_list.getData(DownLoadData
				.get(new Method().district_list));
	}

	/**
	 * The return type is Object, so callers cast to DJBaomingDetailBean.
	 */
	public static Object dj_baoming_detail_info(
			String uid, String eid) {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_baoming_detail_info
				.replace("%_UID_%", uid).replace("%_ID_%", eid));
		return GsonUtils.json2Bean(result, DJBaomingDetailBean.class);
	}

	public static DJMainInfoBean dj_main(String uid) 
			throws NetWorkError {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_main_info.replace("%_UID_%", uid));
		Log.e("==等级模块==", m.dj_main_info.replace("%_UID_%", uid));
		return GsonUtils.json2Bean(result, DJMainInfoBean.class);
	}

	public static Object dj_off_course_list(String type, String eid,
			String page) throws NetWorkError {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_off_course_list
				.replace("%_UID_%", type).replace("%_ID_%", eid)
				.replace("%_PAGE_%", page));
		return GsonUtils.json2Bean(result, DJOffCourseListBean.class);
	}

	public static Object dj_offline_ID_confirm_info(
			String eid, String uid) {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_offline_ID_confirm_info
				.replace("%_UID_%", eid).replace("%_TO_UID_%", uid));
		return GsonUtils.json2Bean(result, DJOffIDConfirmInfoBean.class);
	}

	/**
	 * Only the file map travels as multipart files. The text fields go in the form map, and their
	 * keys ("realname", "dengji_id", "province_id", "mobil", "email") are the names the server
	 * receives, so renaming them changes the request.
	 */
	public static Object dj_offline_ID_confirm_post(
			String uid, String realName, String type, String province,
			String postCord, String mail, Map<String, String> paramPic) {
		Method m = new Method();
		String url = m.dj_offline_ID_confirm;
		Map<String, String> param = new HashMap<String, String>();
		param.put("uid", uid);
		param.put("realname", realName);
		param.put("dengji_id", type);
		param.put("province_id", province);
		// postCord is sent under the "mobil" key here but under "mobile" in dj_offline_baoming.
		// Each key is kept as written for its own endpoint.
		param.put("mobil", postCord);
		param.put("email", mail);
		String json = DownLoadData.uploadFile(url, param, paramPic);
		Log.e("json", "json" + json);
		return GsonUtils.json2Bean(json, DJOffIDConfirmBean.class);
	}

	public static Object dj_offline_baoming(
			String uid, String uid2, String eid, String groupid,
			String realName, String type, String province, String postCord,
			String mail, Map<String, String> paramPic) {
		Method m = new Method();
		// Identifiers travel in the URL while personal details travel in the multipart body. The
		// placeholder "%_TO_UID_%" does not contain "%_UID_%" as a substring, so the order of the
		// two replaces does not matter.
		String url = m.dj_offline_baoming.replace("%_UID_%", uid)
				.replace("%_TO_UID_%", uid2).replace("%_ID_%", eid)
				.replace("%_GROUP_ID_%", groupid);
		Map<String, String> param = new HashMap<String, String>();
		param.put("realname", realName);
		param.put("dengji_id", type);
		param.put("province_id", province);
		param.put("mobile", postCord);
		param.put("email", mail);
		// The upload response is logged and then parsed, so a non-JSON reply reaches GsonUtils as
		// is.
		String json = DownLoadData.uploadFile(url, param, paramPic);
		Log.e("json", "json" + json);
		return GsonUtils.json2Bean(json, DJBaomingResultBean.class);
	}

	public static Object dj_offline_exam_site(String uid,
			String area, String id, String pAGE) throws NetWorkError {
		Method mm = new Method();
		// The area and rank tokens are lower- and mixed-case ("%_area_%", "%_rankID_%") and must
		// match the template's spelling exactly.
		String result = DownLoadData.get(mm.dj_offline_exam_site
				.replace("%_UID_%", uid).replace("%_area_%", area)
				.replace("%_rankID_%", id).replace("%_PAGE_%", pAGE));

		return GsonUtils.json2Bean(result, DJOffExamSiteBean.class);
	}

	public static Object dj_offline_testarea_lists(
			String uid, String id, String id2, String pAGE) {
		Method m = new Method();
		// "%_GROUP_ID_%" does not contain "%_ID_%" as a substring, so id and id2 are substituted
		// independently.
		String result = DownLoadData.get(m.dj_offline_testarea_lists
				.replace("%_UID_%", uid).replace("%_ID_%", id)
				.replace("%_GROUP_ID_%", id2).replace("%_PAGE_%", pAGE));
		return GsonUtils.json2Bean(result, DJOffTestAreaBean.class);
	}

	public static Object dj_online_idquery(String uid) {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_online_idquery.replace(
				"%_UID_%", uid));
		return GsonUtils.json2Bean(result, DJOnLienIDQueryBean.class);
	}

	public static Object dj_online_idquery_post_query(
			String id, String query) {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_online_idquery_post
				.replace("%_UID_%", id)
				.replace(m.event_ad, query));
		return GsonUtils.json2Bean(result, DJOnLineIDQueryInfoBean.class);
	}

	public static Object dj_test_news_lists(String id,
			String pAGE) throws NetWorkError {
		Method m = new Method();
		String result = DownLoadData.get(m.dj_test_news_lists.replace(
				"%_UID_%", id).replace("%_PAGE_%", pAGE));
		return GsonUtils.json2Bean(result, DJTestNewsListsBean.class);
	}

	public static DynamicAddBean dongtai_add_list(String uid) {
		Method m = new Method();
		String url = m.dongtai_add_list.replace("%_UID_%", uid);
		String result = DownLoadData.get(url);
		return GsonUtils.json2Bean(result, DynamicAddBean.class);
	}

	public static List<Event> dz_ticket_event_list() throws NetWorkError {
		return JsonGetDz_ticket_event_list.getData(DownLoadData
				.get(new Method().dz_ticket_event_list));
	}

	// 获得器材列表
	public static List<Zhuangbei> equip_list(String uid)
			throws NetWorkError {
		Method m = new Method();
		String result = DownLoadData.get(m.equip_list.replace("%_UID_%", uid));
		return JsonGetEquip_list.getData(result);
	}

	public static NetWorkError equip_set(String uid, String zhuangbeiID,
			String pinpaiID) throws NetWorkError {
		Method m = new Method();
		// The equipment and brand ids fill the dict and brand placeholders. The result is the
		// general status object from JsonGet rather than a list.
		return JsonGet.general(DownLoadData.get(m.equip_set
				.replace("%_UID_%", uid).replace("%_DICT_ID_%", zhuangbeiID)
				.replace("%_BRAND_ID_%", pinpaiID)));
	}

	/**
	 * 获得赛事广告
	 * 
	 * @param event_id
	 *            赛事ID
	 * @return 赛事广告
	 * @throws NetWorkError
	 */
	public static List<Ad> event_ad(String event_id)
			throws NetWorkError {
		return JsonGetAd.getData(DownLoadData.get(new Method().event_ad.replace(
				"%_EVENT_ID_%", event_id)));
	}

	public static NetWorkError event_baoming_action(int type,
			List<NameValuePair> flag) throws NetWorkError {

		// The name/value pairs are posted as given. No placeholder substitution happens for this
		// endpoint.
		return JsonGet.general(DownLoadData.post(
				new Method().event_baoming_action, flag));
	}

	/**
	 * 增加赛事评论
	 * 
	 * @param event_id
	 *            赛事ID
	 * @param login_uid
	 *            登陆的用户ID
	 * @param comment_cotent
	 *            评论的内容
	 * @return 成功信息或者失败信息
	 * @throws NetWorkError
	 */
	public static NetWorkError event_baoming_comment_add(
			String event_id, String login_uid, String comment_cotent)
			throws NetWorkError {

		// The comment text goes into the URL unencoded. Characters such as "&", "#" or spaces in
		// it alter the request.
		return JsonGet
				.general(DownLoadData.get(new Method().event_baoming_comment_add
						.replace("%_EVENT_ID_%", event_id)
						.replace("%_LOGIN_UID_%", login_uid)
						.replace("%_COMMENT_COTENT_%", comment_cotent)));

	}

	/**
	 * 赛事评论列表
	 * 
	 * @param event_id
	 *            赛事ID
	 * @param page
	 * @return 评论列表
	 * @throws NetWorkError
	 */
	public static List<Sumer> event_baoming_comment_list(
			String event_id, int page) throws NetWorkError {
		return JsonGetEvent_baoming_comment_list
				.getData(DownLoadData
						.get(new Method().event_baoming_comment_list
								.replace("%_EVENT_ID_%", event_id).replace(
										"%_PAGE_%", page + "")));
	}

	/*******************************************************
	 * =======================================================
	 * 博文=============================================================
	 * =========================
	 *************************************************************
	 */
	public static List<Bloglist> event_blog(int page)
			throws NetWorkError {
		return JsonGetEvent_blog.getData(DownLoadData.get(new Method().event_blog
				.replace("%_PAGE_%", page + "")));
	}

	/**
	 * 获得博文详情
	 * 
	 * @param blog_id
	 *            博文ID
	 * @param context
	 *            用于缓存的上下文
	 * @param pic_width
	 *            图片宽度
	 * @return 博文详情
	 * @throws NetWorkError
	 */
	public static EventBlogDetail event_blog_detail(int blog_id,
			Context context, int pic_width) throws NetWorkError {
		Method m = new Method();
		// With no logged-in user the uid placeholder becomes an empty string rather than "0".
		String uid = User.user != null ? User.getUid() + "" : "";
		// This fetch goes through DownLoadDataWithCache with the caller's context, unlike the
		// other fetches, which call DownLoadData directly. The result is the response text,
		// despite the variable name.
		String url = DownLoadDataWithCache.get(
				m.event_blog_detail.replace("%_blogid_%", blog_id + "")
						.replace("%_UID_%", uid + "")
						.replace("%_PIC_WIDTH_%", pic_width + ""), context);
		return JsonGetEvent_blog_detail.getData(url);
	}

	/**
	 * 得到某条博文的评论列表
	 * 
	 * @param blog_id
	 *            博文的id
	 * @param page
	 *            评论的页码
	 * @return 该博文的评论列表
	 * @throws NetWorkError
	 */
	public static List<EventBlogDetailComment> event_blog_detail_comment(
			int blog_id, int page) throws NetWorkError {
		return JsonGetTopic_detail_comment
				.getData(DownLoadData
						.get(new Method().event_blog_detail_comment.replace(
								"%_blogid_%", blog_id + "").replace(
								"%_PAGE_%", page + "")));
	}

	/**
	 * 发表评论
	 * 
	 * @param blog_id
	 *            博文id
	 * @param uid
	 *            被评论的博主ID
	 * @param author_id
	 *            评论的用户ID
	 * @param author
	 *            评论用户名
	 * @param message
	 *            评论用户的的评论信息
	 * @param is_feed
	 *            是否新的动态
	 * @param blog_title
	 *            Blog 标题
	 * @param blog_uid
	 *            Blog 作者ID
	 * @param blog_username
	 *            Blog 登陆名
	 * @param parent_cid
	 *            父评论ID
	 * @return 服务器返回的结果
	 * @throws NetWorkError
	 */
	public static String event_blog_detail_comment_add(int blog_id,
			int uid, int author_id, String author,String message, int is_feed,
			String blog_title,int blog_uid,String blog_username,
			int parent_cid) throws NetWorkError {
		Method m = new Method();
		String url = m.event_blog_detail_comment_add;
		List<NameValuePair> flag = new ArrayList<NameValuePair>();
        // Every int is stringified with +"", so 0 is sent as "0" rather than omitted. The String
        // fields are added as given.
        flag.add(new BasicNameValuePair("blogid", blog_id+""));
        flag.add(new BasicNameValuePair("uid", uid+""));
        flag.add(new BasicNameValuePair("authorid",author_id+""));
        flag.add(new BasicNameValuePair("author", author));
        flag.add(new BasicNameValuePair("message", message));
        flag.add(new BasicNameValuePair("is_feed", is_feed+""));
        flag.add(new BasicNameValuePair("blog_title", blog_title));
        flag.add(new BasicNameValuePair("blog_uid", blog_uid+""));
        flag.add(new BasicNameValuePair("blog_username", blog_username));
        flag.add(new BasicNameValuePair("parent_cid", parent_cid+""));
		
		// The raw server response is returned, and callers parse it themselves.
		return DownLoadData.post(url,flag);
	}

	/*******************************************************
	 * =======================================================
	 * 博文=============================================================
	 * =========================
	 *************************************************************
	 */

	/**
	 * 获得赛事列表的分类
	 * 
	 * @return 赛事分类
	 * @throws NetWorkError
	 */
	public static Event_menu event_cate() throws NetWorkError {
		return JsonGetEvent_cate.getData(DownLoadData
				.get(new Method().event_cate));
	}

	/**
	 * 获得某个赛事的详细信息
	 * 
	 * @param event_id
	 *            赛事ID
	 * @param page
	 * @return 赛事信息
	 * @throws NetWorkError
	 */
	public static DetailData event_detail(int event_id,
			int page) throws NetWorkError {
		return JsonGetEvent_detail.getData(DownLoadData
				.get(new Method().event_detail.replace("%_EVENT_ID_%",
						event_id + "").replace("%_PAGE_%", page + "")));
	}

	/**
	 * 获得赛事列表
	 * 
	 * @param event_cate_type
	 *            赛事分类
	 * @param search
	 *            搜索处
	 * @return 赛事列表
	 * @throws NetWorkError
	 */
	public static EventNew event_list(String event_cate_type,
			String search) throws NetWorkError {
		Method m = new Method();
		// A missing user is sent as "0" here, whereas event_blog_detail and fenzhan_detail send an
		// empty uid for the same case.
		String login_uid = User.user != null ? User.getUidString() : "0";
		String data = DownLoadData.get(m.event_list
				.replace("%_EVENT_CATE_TYPE%", event_cate_type)
				.replace("%_LOGIN_UID_%", login_uid).replace("%_SEARCH_%",
						search));
		Log.e("NetworkGetter", "NetworkGetter");
		return JsonGetMathCenter_2.getData(data);

	}

	/**
	 * 获得赛事列表
	 * 
	 * @param event_cate_type
	 *            赛事分类
	 * @param search
	 *            搜索处
	 * @param E_date
	 *            赛事的年份
	 * @param Emonth
	 *            搜索类型
	 * @param page
	 *            页面显示
	 * @param menu_status
	 *            菜单状态
	 * @return 赛事列表
	 * @throws NetWorkError
	 */
	public static EventNew event_list_index(String event_cate_type,
			String search, String E_date, String Emonth, String page, String menu_status)
			throws NetWorkError {
		Method m = new Method();
		if(TextUtils.isEmpty(E_date)){
			E_date = "";
		}
		if(TextUtils.isEmpty(Emonth)){
			Emonth = "";
		}
		// TextUtils.isEmpty turns a null year or search type into "", because String.replace
		// throws NullPointerException on a null replacement. The other arguments are not guarded,
		// so they must be non-null. The year and search-type tokens have no % delimiters, so they
		// must match the template exactly as written here.
		String data = DownLoadData.get(User.user == null ? 
				(m.event_list_index
						.replace(m.event_cate, event_cate_type)
						.replace("%_SEARCH_%", search)
						.replace("%_LOGIN_UID_%", "0")
						.replace("_EVENT_YEAR_", E_date)
						.replace("_SEARCH_TYPE_", Emonth)
						.replace("%_PAGE_%", page))
						+ "&menu_status="
						+ menu_status 
						:
				(m.event_list_index
						.replace(m.event_cate, event_cate_type)
						.replace("%_SEARCH_%", search)
						.replace("%_LOGIN_UID_%", User.getUidString())
						.replace("_EVENT_YEAR_", E_date)
						.replace("_SEARCH_TYPE_", Emonth)
						.replace("%_PAGE_%", page))
						+ "&menu_status="
						+ menu_status);
		return JsonGetMathcenter_list.getData(data);
	}

	// 获取打证记录列表
	public static List<UserCenter> event_log_list(String uid, int PAGE)
			throws NetWorkError {
		Method m = new Method();
		String result = DownLoadData.get(m.event_log_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", PAGE + ""));
		return JsonGetEvent_log_list.getData(result);
	}

	/**
	 * 获得某个赛事的菜单列表
	 * 
	 * @param event_id
	 *            赛事ID
	 * @return 菜单列表
	 * @throws NetWorkError
	 */
	public static Event_menu event_menu(String event_id)
			throws NetWorkError {
		return JsonGetEvent_Menu.getData(DownLoadData.get(new Method().event_menu
				.replace("%_EVENT_ID_%", event_id)));
	}

	/**
	 * 获得赛事的房间列表
	 * 
	 * @return 赛事房间列表
	 * @throws NetWorkError
	 */
	public static List<EventRoom> event_room() throws NetWorkError {
		return JsonGetEvent_room.getData(DownLoadData
				.get(new Method().event_room));
	}

	public static Object event_search_menu() {
		Method m = new Method();
		String result = DownLoadData.get(m.event_search_menu);
		Log.e("赛事列表搜索 相关", "" + result);
		// The raw result is logged before parsing, and the bean is returned as Object.
		return GsonUtils.json2Bean(result, MathcenterNewSearchBean.class);
	}

	public static Event event_zhibo_detail(int event_id) {
		// Unlike event_zhibo_play, this method declares no NetWorkError.
		return JsonGetEvent_zhibo_detail.getData(DownLoadData.get(new Method().event_zhibo_detail
				.replace("%_EVENT_ID_%", event_id + "")));
	}

	public static Event event_zhibo_play(int event_id)
			throws NetWorkError {
		return JsonGetEvent_zhibo_play.getData(DownLoadData.get(new Method().event_zhibo_play
				.replace("%_EVENT_ID_%", event_id + "")));
	}

	/**
	 * 发表评论
	 * 
	 * @param uid
	 *            用户id
	 * @param source
	 * @param source_id
	 * @param message
	 * @param mobile
	 * @param cid
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError fancy_golf_comment(String uid,
			String source, String source_id, String message, String mobile,
			String cid) throws NetWorkError {
		Method m = new Method();
		// "%_MESSAGE%" has no trailing underscore and must match the template as spelled.
		// "%_SOURCE_ID_%" does not contain "%_SOURCE_%", so the two source values cannot overwrite
		// each other.
		return JsonGet.general(DownLoadData.get(m.fancy_golf_comment
				.replace("%_UID_%", uid).replace("%_SOURCE_%", source)
				.replace("%_SOURCE_ID_%", source_id)
				.replace("%_MESSAGE%", message).replace("%_MOBILE_%", mobile)
				.replace("%_CID_%", cid)));
	}

	public static CommentListBean fancy_golf_comment_list(
			String source_id, String page, String uid) {
		Method m = new Method();
		return GsonUtils.json2Bean(DownLoadData.get(m.fancy_golf_comment_list
				.replace("%_UID_%", source_id).replace("%_PAGE_%", page)
				.replace("%_VIDEO_ID_%", uid)), CommentListBean.class);
	}

	public static FancyGolfCommentBean fancy_golf_video_comment_list(
			String uid, String pAGE, String source_id, String vid) {
		// The call's arguments are logged before the request is built.
		Log.i("NetWorkGetter", "fancy_golf_video_comment_list() called with: uid = ["
				+ uid + "], page = [" + pAGE + "], video_id = [" + source_id + "], vid = [" + vid + "]");
		Method m = new Method();
		return GsonUtils.json2Bean(DownLoadData.get(m.fancy_golf_video_comment_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", pAGE)
				.replace("%_VIDEO_ID_%", source_id).replace("%_VID_%", vid)),
				FancyGolfCommentBean.class);
	}

	/**
	 * 反馈
	 * 
	 * @param uid
	 *            用户id
	 * @param source
	 * @param source_id
	 * @param message
	 * @param mobile
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError feedback(String uid, String source,
			String source_id, String message, String mobile)
			throws NetWorkError {
		Method m = new Method();
		// This uses the same placeholder spellings as fancy_golf_comment, without the cid. The
		// message and mobile number are inserted unencoded.
		return JsonGet.general(DownLoadData.get(m.feedback
				.replace("%_UID_%", uid).replace("%_SOURCE_%", source)
				.replace("%_SOURCE_ID_%", source_id)
				.replace("%_MESSAGE%", message).replace("%_MOBILE_%", mobile)));
	}

	public static NetWorkError feedback_action(String uid, String source,
			String source_version, String contact, String content)
			throws NetWorkError {
		Method m = new Method();
		// The five feedback values each fill their own placeholder. None of the tokens contains
		// another, so the order of the replaces does not matter.
		return JsonGet.general(DownLoadData.get(m.feedback_action
				.replace("%_UID_%", uid)
				.replace("%_FEEDBACK_SOURCE_%", source)
				.replace("%_FEEDBACK_SOURCE_VERSION_%", source_version)
				.replace("%_FEEDBACK_CONTACT_%", contact)
				.replace("%_FEEDBACK_CONTENT_%", content)

		));
	}

	public static Parse fenxi_chengji() throws NetWorkError {
		// This reads the uid from User directly, so it expects a logged-in user, unlike the
		// guarded lookups elsewhere.
		return JsonGetFenxi_chengji.getData(DownLoadData.get(new Method().fenxi_chengji
				.replace("%_UID_%", User.getUidString())));
	}

	public static Parse fenxi_guoling() throws NetWorkError {
		return JsonGetFenxi_guoling.getData(DownLoadData.get(new Method().fenxi_guoling
				.replace("%_UID_%", User.getUidString())));
	}

	public static Fenxi_index fenxi_index() throws NetWorkError {
		return JsonGetFenxi_index.getData(DownLoadData.get(new Method().fenxi_index
				.replace("%_UID_%", User.getUidString())));
	}

	public static Parse fenxi_tuigan() throws NetWorkError {
		return JsonGetFenxi_tuigan.getData(DownLoadData.get(new Method().fenxi_tuigan
				.replace("%_UID_%", User.getUidString())));
	}

	public static Scorerank fenzhan_detail(int id, String pic_url)
			throws NetWorkError {
		Method m = new Method();
		String uid = User.user != null ? User.getUid() + "" : "";
		// User.picWidth and pic_url are concatenated raw after the filled template. pic_url must
		// therefore carry its own separator and value, e.g. a picWidth of 720 followed by the
		// caller's suffix.
		String url = DownLoadData.get(m.fenzhan_detail.replace(
				"%_FZ_ID_%", id + "").replace("%_MYID_%", uid)
				+ User.picWidth + pic_url);

		return JsonGetRank.getData(url);
	}

	public static String fenzhan_list(int sid) throws NetWorkError {

		Method m = new Method();
		// The year comes from the device clock in the default time zone, so near New Year the list
		// can differ from the server's idea of the current season.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The raw response text is returned unparsed, so callers handle the JSON themselves.
		return DownLoadData.get(m.fenzhan_list.replace("%_SID_%",
				sid + "").replace("%_YEAR_%", year + ""));
	}

	public static Fenzu fenzu(String id, String fenzhan_id, int page)
			throws NetWorkError {
		Method m = new Method();
		String uid = User.myIsNotNull() ? User.getUidString() : "";
		// The page number is stringified and filled into the template together with the event and
		// current fenzhan ids.
		return JsonGetFenzuScodelive.getData(DownLoadData.get(m.fenzu
				.replace("%_EVENT_ID_%", id)
				.replace("%_NOW_FENZHAN_ID_%", fenzhan_id)
				.replace("%_PAGE_%", page + "")));

	}

}
