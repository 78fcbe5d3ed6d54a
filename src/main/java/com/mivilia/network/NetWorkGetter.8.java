package com.mivilia.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import com.mivilia.User;
import com.mivilia.bean.GCCTBean;
import com.mivilia.bean.PublicInfo;
import com.mivilia.bobao.BoBao;
import com.mivilia.bobao.JsonGetShare_count_new;
import com.mivilia.cover.personerweima.JsonGetGet_user_erweima;
import com.mivilia.dengji.ShenqingZhengshuInfo;
import com.mivilia.dengji.SubmitZhengshuInfo;
import com.mivilia.info.ResultInfo;
import com.mivilia.info.SelfJiFenKaInfo;
import com.mivilia.info.ShanChangInfo;
import com.mivilia.network.support.JsonGet;
import com.mivilia.network.support.JsonGetStar_detail;
import com.mivilia.network.support.JsonGetSys_msg_list;
import com.mivilia.network.support.JsonGetSystem_msg;
import com.mivilia.network.support.JsonGetTeam_heng;
import com.mivilia.network.support.JsonGetTeam_shuban;
import com.mivilia.network.support.JsonGetTeam_small;
import com.mivilia.network.support.JsonGetTopic_detail;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetJidi_tongji;
import com.mivilia.qingshaonian.JsonGetQingshaoScodelive;
import com.mivilia.register.JsonGetSend_number;
import com.mivilia.skill.JsonGetSkill_new;
import com.mivilia.skill.Skill;
import com.mivilia.task.JsonGetTask_detail;
import com.mivilia.task.JsonGetTask_list;
import com.mivilia.task.Task;
import com.mivilia.task.TaskDetail;
import com.mivilia.teach.JsonGetTeach_comment_list;
import com.mivilia.teach.JsonGetTeach_expert_list;
import com.mivilia.teach.JsonGetTeach_index;
import com.mivilia.teach.JsonGetTeach_index_new;
import com.mivilia.teach.JsonGetTeach_search;
import com.mivilia.teach.JsonGetTeach_select_expert;
import com.mivilia.teach.JsonGetTeach_video_detail;
import com.mivilia.teach.JsonGetTeach_video_index;
import com.mivilia.teach.JsonGetTeach_video_list;
import com.mivilia.teach.Teach;
import com.mivilia.team_bigan_new.JsonGetTeamBiganNew;
import com.mivilia.text.JsonGetMathcenter_list;
import com.mivilia.tool.GsonUtils;
import com.mivilia.usercenter.SpaceJinengtestInfo;
import com.mivilia.usercenter.SpaceVideotestInfo;
import com.mivilia.usercenter.SponsorInfo;
import com.mivilia.vo.Chengji_Shu;
import com.mivilia.vo.Chengji_heng;
import com.mivilia.vo.EventNew;
import com.mivilia.vo.Paiming;
import com.mivilia.vo.Sys_msg_list_line;
import com.mivilia.vo.Tester;
import com.mivilia.vo.Topic;
import com.mivilia.vo.User_info;
import com.mivilia.vo.system_msg;
import com.mivilia.waika2015.JsonGetTesterList;
import com.mivilia.zhuanti.JsonGetTopic_list;
import com.mivilia.zhuanti.Toppic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ticket.UserTicket;
import ticket.UserTicketParser;
import toast.ToastUtils2;

/**
 * Static wrappers for the server endpoints. Each one fills placeholder tokens in a URL template
 * from Method, fetches it with DownLoadData and hands the response to a matching parser. A fresh
 * Method is built per call. String.replace swaps every occurrence of a token and throws
 * NullPointerException on a null value, so every argument that fills a token must be non-null.
 */
public class NetWorkGetter {

	public static Teach select_teach_expert(String uid) throws NetWorkError {
		String url = new Method().select_teach_expert.replace(
				"%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetTeach_select_expert.getData(json);
	}
	public static SelfJiFenKaInfo self_jifenka(String id) throws NetWorkError {
		Method m = new Method();
		// The same filled URL is rebuilt here only to log it.
		String url = m.self_jifenka.replace("%_EVENT_ID_%", id);
		String json = DownLoadData.get(url);
		Log.e("url", m.self_jifenka.replace("%_EVENT_ID_%", id) );
		
		Log.e("个人积分卡广告", json );
		return GsonUtils.json2Bean(json, SelfJiFenKaInfo.class);
	}

	public static NetWorkError send_code(String mobile,String areacode, String code1,String code2)
			throws NetWorkError {
		// The area code fills the location-phone token. code1 and code2 fill the two picture-code
		// tokens, in that order.
		String url = new Method().send_code.replace("%_MOBILE_%", mobile).replace("%_LOCATION_PHONE_%", areacode).replace("%_PCODE_%", code1).replace("%_PECODE_%", code2);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	public static NetWorkError send_code_email(String email,
			String securityCode, String imageResponseId) throws NetWorkError {

		// The security code and the image response id fill the same two code tokens that send_code
		// uses.
		String url = new Method().send_code_email.replace("%_EMAIL_%", email)
				.replace("%_PCODE_%", securityCode)
				.replace("%_PECODE_%", imageResponseId);
		String json = DownLoadData.get(url);

		return JsonGet.general(json);
	}

	public static NetWorkError send_message(String ShenqingId)
			throws NetWorkError {

		// The application id fills the uid token.
		String url = new Method().send_message.replace("%_UID_%", ShenqingId);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	/**
	 * Returns the number that JsonGetSend_number reads from the reply.
	 */
	public static int send_msg(String email) throws NetWorkError {
		String url = new Method().send_msg.replace("%_EMAIL_%", email);
		String json = DownLoadData.get(url);
		return JsonGetSend_number.getData(json);
	}

	public static int send_number(String mobile) throws NetWorkError {
		String url = new Method().send_number.replace("%_MOBILE_%", mobile);
		String json = DownLoadData.get(url);
		return JsonGetSend_number.getData(json);
	}
	
	public static NetWorkError set_user_coach(int liked_id,String user_class) throws NetWorkError {
		
		// The user_class argument fills the coach end-time token.
		String url = new Method().set_user_coach
				.replace("%_COACH_ID_%", ""+liked_id)
				.replace("%_COACH_END_TIME_%", user_class);
		 String json = DownLoadData.get(url);
		 return JsonGet.general(json);
	}
	
	public static NetWorkError set_user_fengmian(String title, String content, String name, String path  ) throws NetWorkError{
		 Method m = new Method();
		 Map<String, String> param = new HashMap<String, String>();
		 // The uid comes from the logged-in User, not from the arguments.
		 param.put("uid", User.getUidString());
		 param.put("fengmian_content", content );		 
		 param.put("fengmian_title",title );		 
		 param.put("fengmian_name",name );		 
		 // The image flag is always sent as "0". The picture itself travels as the uploaded file
		 // at path.
		 param.put("fengmian_img",0+"" );		 
		 String json = DownLoadData.uploadFile(m.set_user_fengmian, param , path,null);
		 return JsonGet.general(json);
	}
	
	public static NetWorkError set_user_field_info(String table, String key, String value) throws NetWorkError {
		
		// The uid comes from the logged-in User. The table, key and value select the field to
		// update.
		String url = new Method().set_user_field_info
				.replace("%_UID_%", User.getUidString())
				.replace("%_FIELD_TABLE_%", table)
				.replace("%_FIELD_KEY_%", key)
				.replace("%_FIELD_VALUE_%", value);
		 String json = DownLoadData.get(url);
		 return JsonGet.general(json);
		
	}
	
	public static String  set_user_pic( String imgPath,final Activity activity) throws NetWorkError{
		 Method m = new Method();
			HashMap<String, String> map = new HashMap<String, String>();
			 String json = DownLoadData.uploadFile(m.set_user_pic.replace("%_UID_%", User.getUidString()), map, imgPath,null);
			 
			 Log.e("set_user_pic", json );
			 // The anonymous Runnable needs a final copy of the response.
			 final String json2;
			 json2 = json;
			 // The upload runs on the caller's thread, which must not be the UI thread. The toast
			 // is posted to the UI thread and may show after this method has returned.
			 activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ToastUtils2.show(JsonGet.general(json2).message);
					
				}
			});
			
			 // The response is parsed twice: once for the toast message and once here for the
			 // returned value.
			 return JsonGetGet_user_erweima.getData(json);
	}
	
	public static String  set_user_pic_touid( String imgPath,final Activity activity,String to_uid) throws NetWorkError{
		 Method m = new Method();
			HashMap<String, String> map = new HashMap<String, String>();
			 // The target user is passed as an extra query parameter after the filled template.
			 // The upload still goes under the logged-in uid.
			 String json = DownLoadData.uploadFile(m.set_user_pic.replace("%_UID_%", User.getUidString()) +"&to_uid="+to_uid, map, imgPath,null);
			 
			 Log.e("set_user_pic", json );
			 final String json2;
			 json2 = json;
			 activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ToastUtils2.show(JsonGet.general(json2).message);
					
				}
			});
			
			 return JsonGetGet_user_erweima.getData(json);
	}

	   public static ShanChangInfo shanchang_list(String userId) throws NetWorkError {
           Method m = new Method();
           // The URL is rebuilt in the log call below and must match this one.
           String url = m.shanchang_list.replace("%_UID_%",  userId);
           String json2 = DownLoadData.get(url);
           Log.e("json" , json2);
           Log.e("url",    m.shanchang_list.replace("%_UID_%",  userId));
           return GsonUtils.json2Bean(json2, ShanChangInfo.class);
	   }
	   
	   public static ResultInfo shanchang_list_save(String uid , String ids) throws NetWorkError {
           Method m = new Method();
           // ids is substituted as given, so the caller provides it already in the server's list
           // format.
           String url = m.shanchang_list_save.replace("%_UID_%",  uid).replace("%_IDS_%", ids);
           String json2 = DownLoadData.get(url);
           Log.e("json" , json2);
           Log.e("ids" , ids);
           Log.e("url",    m.shanchang_list_save.replace("%_UID_%",  uid).replace("%_IDS_%", ids));
           return GsonUtils.json2Bean(json2, ResultInfo.class);
	   }

	public static NetWorkError share_add_money(String uid) {
		String url = new Method().share_add_money
				.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	public static PublicInfo share_count(String source, String type,
			int sourceId) throws NetWorkError {

		// The numeric source id is turned into text before it is substituted.
		String s = new Method().share_count_new2
				.replace("%_TYPE_%", type)
				.replace("%_SOURCE_ID_%",  sourceId+"")
				.replace("%_SOURCE_%",  source);
		String json2 = DownLoadData.get(s);
		return GsonUtils.json2Bean(json2, PublicInfo.class);
	}
	
	public static BoBao share_count_new(String from_table, String from_id,
			String uid) throws NetWorkError {
		String json2;
		Method m = new Method();
		String s = "";
		
		// The uid token is the logged-in uid, or "0" when no user is set. The parameter named uid
		// fills the type token.
		if(User.user != null){
			json2  = DownLoadData.get(m.share_count_new
					.replace("%_UID_%",  User.getUidString())
					.replace("%_SOURCE_%",  from_table)
					.replace("%_SOURCE_ID_%",  from_id)
					.replace("%_TYPE_%",  uid));
			// The same URL is built a second time only so it can be logged below. Keep it in step
			// with the request above.
			s = m.share_count_new
					.replace("%_UID_%",  User.getUidString())
					.replace("%_SOURCE_%",  from_table)
					.replace("%_SOURCE_ID_%",  from_id)
					.replace("%_TYPE_%",  uid) ;
		}else{
			 json2  = DownLoadData.get(m.share_count_new
					.replace("%_UID_%",  "0")
					.replace("%_SOURCE_%",  from_table)
					.replace("%_SOURCE_ID_%",  from_id)
					.replace("%_TYPE_%",  uid));
			 s = m.share_count_new
						.replace("%_UID_%",  "0")
						.replace("%_SOURCE_%",  from_table)
						.replace("%_SOURCE_ID_%",  from_id)
						.replace("%_TYPE_%",  uid) ; 
		}
	 
	     Log.e("fengxiangde lujing" ,   s);
		
		return JsonGetShare_count_new.getData(json2);
	}
	
	public static NetWorkError skill_number_add(String skill_arc_id,
			String skill_uid, String type) throws NetWorkError {
		// The reply is read with the comment-style parser rather than general().
		String json = DownLoadData.get(new Method().skill_number_add
				.replace("%_SKILL_ARC_ID_%", skill_arc_id)
				.replace("%_UID_%", skill_uid).replace("%_TYPE_%", type));
		return JsonGet.generalForComment(json);
	}
	
	   public static ShenqingZhengshuInfo shenqing_zhengshu(String uid, String eventid) {
	           Method m = new Method();
	           String url = m.shengqing_zhengshu.replace("%_UID_%", uid).replace("%_ID_%", eventid);
	           String json = DownLoadData.get(url);
	           Log.e("个人中心  我的报名  等级列表", ""+json);
	         return GsonUtils.json2Bean(json, ShenqingZhengshuInfo.class);
	   }
	   
	   public static Skill skill_new(String videoTypeId, int currentPageInt,
			String ticketTypeString) throws NetWorkError {

		// The ticket type fills the ac-type token. The page number is sent as text.
		String json = DownLoadData.get(new Method().skill_new
				.replace("%_SKILL_ID_%", videoTypeId)
				.replace("%_PAGE_%", (currentPageInt + ""))
				.replace("%_AC_TYPE_%", ticketTypeString));
		return JsonGetSkill_new.getData(json);
	}
	
	 
	  public static SubmitZhengshuInfo submit_zhengshu( String uid,  String eventid, String name, String moile , String address,String beizhu,  String fapiao) {
			Method m = new Method();
		 	// The beizhu argument fills the email token and fapiao fills the money token.
		 	String url = m.submit_shengqin_zhengshu.replace("%_UID_%", uid).replace("%_ID_%", eventid)
		 			.replace("%_NAME_%", name)
		 			.replace("%_MOBILE_%", moile)
		 			.replace("%_ADDRESS_%", address)
		 			.replace("%_EMAIL_%", beizhu)
		 			.replace("%_MONEY_%", fapiao);
		 	String json = DownLoadData.get(url);
		  return GsonUtils.json2Bean(json, SubmitZhengshuInfo.class);
		  
	  }

	public static SpaceJinengtestInfo space_jineng_test(String uid,
			String to_uid) {

		String json = DownLoadData.get(new Method().space_jinneg_ceping
				.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid));

		return GsonUtils.json2Bean(json, SpaceJinengtestInfo.class);
	}

	public static SpaceVideotestInfo space_video_test(String uid, String page) {
		String json = DownLoadData.get(new Method().space_video_ceping
				.replace("%_UID_%", uid).replace("%_PAGE_%", page));

		return GsonUtils.json2Bean(json, SpaceVideotestInfo.class);
	}
	
	   public static SponsorInfo sponsor_list(String uid) {
           Method m = new Method();
           String url = m.sponsor_list.replace("%_UID_%", uid);
           String json = DownLoadData.get(url);
             Log.e("赞助商", ""+json);
         return GsonUtils.json2Bean(json, SponsorInfo.class);
   }
	

	   
	public static User_info star_detail(int star_id, int story_id)
			throws NetWorkError {
		// star_id fills the uid token and story_id fills the my-id token.
		String json = DownLoadData.get(new Method().star_detail
				.replace("%_UID_%", star_id + "")
				.replace("%_MYID_%", story_id + ""));
		return JsonGetStar_detail.getData(json);
	}
	
	
	public static List<Sys_msg_list_line> sys_msg_list(String user_id) throws NetWorkError {
		String json = DownLoadData.get( new Method().sys_msg_list.replace("%_UID_%", user_id ));
		return JsonGetSys_msg_list.getData(json);
	}
	public static system_msg system_msg() throws NetWorkError {
		// The uid comes from the logged-in User, so a user must be set.
		String json = DownLoadData.get( new Method().system_msg.replace("%_UID_%", User.getUidString() ));
		return JsonGetSystem_msg.getData(json);
	}

	public static TaskDetail task_detail(String taskId) throws NetWorkError {
		// The uid is appended straight after the filled template, so the template has to end with
		// its uid parameter name. It is 0 when nobody is logged in, e.g. "...&uid=" becomes
		// "...&uid=0".
		String json = DownLoadData.get(new Method().task_detail
				.replace("%_TASK_ID_%", taskId)
				+ (User.user == null ? 0 : User.getUid()));
		return JsonGetTask_detail.getData(json);
	}

	public static List<Task> task_list(int i) throws NetWorkError {
		// Anonymous users are sent as uid 0. The page is appended last, so page 2 ends the URL
		// with "&page=2".
		String json = DownLoadData.get((User.user != null ? new Method().task_list
				.replace("%_LOGIN_UID_%", User.getUidString())
				: new Method().task_list.replace("%_LOGIN_UID_%", 0 + ""))
				+ "&page=" + i);
		return JsonGetTask_list.getData(json);
	}

	public static NetWorkError task_log_add(String taskId, String teamcode)
			throws NetWorkError {
		// The login uid is appended with no null-user fallback, unlike task_detail, so a user must
		// be logged in before this call.
		String json = DownLoadData
				.get(new Method().task_log_add
						.replace("%_TASK_ID_%", taskId)
						.replace("%_TASK_SUB_ID_%", teamcode)
						+ User.getUidString());
		
		return JsonGet.general(json);
	}
	
	public static List<Teach> teach_comment_list(String source_id, int page) throws NetWorkError {
		String json = DownLoadData
				.get(new Method().teach_comment_list
						.replace("%_KECHENG_ID_%", source_id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_comment_list.getData(json);
	}

	public static List<Teach> teach_expert_list(String education_id, int page)
			throws NetWorkError {
		// education_id fills the search token.
		String json = DownLoadData
				.get(new Method().teach_expert_list
						.replace("%_SEARCH_%", education_id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_expert_list.getData(json);
	}

	public static Teach teach_index(String tabName) throws NetWorkError {
		// The tab name argument fills the login uid token.
		String json = DownLoadData
				.get(new Method().teach_index.replace("%_LOGIN_UID_%", tabName));
		return JsonGetTeach_index.getData(json);
	}
	
	public static Teach teach_index_new(String tabName) throws NetWorkError {
		// The tab name argument fills the login uid token, as in teach_index.
		String json = DownLoadData
				.get(new Method().teach_index_new.replace("%_LOGIN_UID_%", tabName));
		return JsonGetTeach_index_new.getData(json);
	}

	public static List<Teach> teach_search() throws NetWorkError {
		String json = DownLoadData.get(new Method().teach_search);
		return JsonGetTeach_search.getData(json);
	}

	public static Teach teach_video_detail(String id, int page)
			throws NetWorkError {
		String json = DownLoadData
				.get(new Method().teach_video_detail.replace("%_VIDEO_ID_%", id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_video_detail.getData(json);
	}

	public static NetWorkError teach_comment_add(String uid, String source,
			String sourceId, String content) throws NetWorkError {
		// This token has no trailing underscore, unlike the others, so it must match the template
		// exactly.
		String json = DownLoadData.get(new Method().teach_comment_add
				.replace("%_UID_%", uid)
				.replace("%_SOURCE_%", source).replace("%_SOURCE_ID_%", sourceId)
				.replace("%_MESSAGE%", content));
		return JsonGet.general(json);
	}

	public static Teach teach_video_index(String tabName)
			throws NetWorkError {
		String json = DownLoadData
				.get(new Method().teach_video_index.replace("%_LOGIN_UID_%",
						tabName));
		return JsonGetTeach_video_index.getData(json);
	}

	public static Teach teach_video_list(String videoTypeId,
			int currentPageInt, String ticketType_string) throws NetWorkError {
		// videoTypeId fills the action token and ticketType_string fills the search-content token.
		String json = DownLoadData.get(new Method().teach_video_list
				.replace("%_ACTION_%", videoTypeId)
				.replace("%_PAGE_%", currentPageInt + "")
				.replace("%_SEARCH_CONTENT_%", ticketType_string));
		return JsonGetTeach_video_list.getData(json);
	}
	
	public static Object team_bigan(String event_id, String education_id,
			int match_id) throws NetWorkError {
		// match_id fills the sex token and education_id fills the current-stage token.
		String json = DownLoadData .get(new Method().team_bigan
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", education_id)
				.replace("%_SEX_%", match_id + ""));
		return JsonGetQingshaoScodelive.getData(json);
	}
	
	public static GCCTBean team_bigan_gcct(String event_id, String n,
			String m) {
		// The first argument fills the login uid token, n the event token and m the stage token.
		String s = new Method().team_bigan_gcct
				.replace("%_LOGIN_UID_%", event_id)
				.replace("%_EVENT_ID_%", n)
				.replace("%_NOW_FENZHAN_ID_%", m);
				String json = DownLoadData .get(s);
			      
		return GsonUtils.json2Bean(json, GCCTBean.class);
	}
	
	public static Object team_bigan_normal(String event_id, String fenzhanId)
			throws NetWorkError {
		String json = DownLoadData.get(new Method().team_bigan_normal
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", fenzhanId));
		return JsonGetQingshaoScodelive.getData(json);
	}

	public static Chengji_heng team_heng(int sid) throws NetWorkError {
		String json = DownLoadData
				.get(new Method().team_heng.replace("%_SID_%", sid + ""));
		return JsonGetTeam_heng.getData(json);
	}

	public static Paiming team_shuban(int sid) throws NetWorkError {
		String json = DownLoadData.get(new Method().team_shuban.replace(
				"%_SID_%", sid + ""));
		return JsonGetTeam_shuban.getData(json);
	}

	public static Chengji_Shu team_small(int sid) throws NetWorkError {
		String json = DownLoadData.get(new Method().team_small.replace(
				"%_SID_%", sid + ""));
		return JsonGetTeam_small.getData(json);
	}
	
	public static Object team_total(String event_id, String id2)
			throws NetWorkError {
		String json = DownLoadData.get(new Method().team_total
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", id2));
		Log.e("TAG", "2016年06月13日新增 队际巡回-团体比杆赛接口"+json);
		return JsonGetTeamBiganNew.getData(json);
	}
	
	public static String test() throws NetWorkError {
		String json = DownLoadData.get(new Method().test);

		return JsonGetTest.getData(json);
	}

	public static NetWorkError tester_cancel(String user_id)
			throws NetWorkError {
		String json = DownLoadData.get(new Method().tester_cancel
				.replace("%_YANZHENG_ID_%", user_id));
		return JsonGet.general(json);
	}

	public static Tester tester_list(String id, String eventId)
			throws NetWorkError {
		String json = DownLoadData.get(new Method().tester_list
				.replace("%_TO_UID_%", id).replace("%_EVENT_ID_%", eventId));
		return JsonGetTesterList.getData(json);
	}

	public static NetWorkError tester_take(String source_id, String to_uid,
			String event_id) throws NetWorkError {
		// source_id fills the login uid token.
		String json = DownLoadData.get(new Method().tester_take
				.replace("%_LOGIN_UID_%", source_id)
				.replace("%_TO_UID_%", to_uid)
				.replace("%_EVENT_ID_%", event_id));
		return JsonGet.generalForComment(json);
	}

	public static EventNew text(String search, String pageString,
			String year, String searchType) throws NetWorkError {
		Method m = new Method();
		// Null is turned into an empty string here because the replace calls below would throw
		// NullPointerException on a null replacement.
		if (TextUtils.isEmpty(year)) {
			year = "";
		}
		if (TextUtils.isEmpty(searchType)) {
			searchType = "";
		}
		// The category token is whatever m.event_cate holds, not a fixed literal, so the search
		// value fills it. The year and search-type tokens have no percent signs, so they must stay
		// spelled exactly as in the template.
		String url = m.text.replace(m.event_cate, search)
				.replace("%_SEARCH_%", pageString);
		// Anonymous callers send "0" as the login uid.
		String url2 = url.replace("%_LOGIN_UID_%",
				User.user == null ? "0" : User.getUidString())
				.replace("_EVENT_YEAR_", year)
				.replace("_SEARCH_TYPE_", searchType);
		String json = DownLoadData.get(url2);
		return JsonGetMathcenter_list.getData(json);
	}

	public static List<UserTicket> ticket_user_ticket_list(int uid)
			throws NetWorkError {
		// The uid parameter fills the ticket id token. The user token always comes from the
		// logged-in User.
		String json = DownLoadData.get(new Method().ticket_user_ticket_list
				.replace("%_UID_%", User.getUidString())
				.replace("%_TICKET_ID_%", uid + ""));
		return UserTicketParser.parse(json);
	}

	public static NetWorkError ticket_youji(int zid, String uid)
			throws NetWorkError {
		// The given uid is appended directly after the filled template, so the template must end
		// ready for it.
		String json = DownLoadData
				.get(new Method().ticket_youji.replace("%_USER_TICKET_ID_%",
						zid + "")
						+ uid);
		return JsonGet.general(json);
	}

	public static NetWorkError ticket_zengsong(int zid, String uid)
			throws NetWorkError {
		// Same layout as ticket_youji: the uid string is appended after the filled ticket id.
		String json = DownLoadData
				.get(new Method().ticket_zengsong.replace("%_USER_TICKET_ID_%",
						zid + "")
						+ uid);
		return JsonGet.general(json);
	}

	public static Jidi tongji(String uid) throws NetWorkError {
		// The uid parameter fills the base id token.
		String json = DownLoadData.get(new Method().tongji.replace(
				"%_JIDI_ID_%", uid));
		return JsonGetJidi_tongji.getData(json);
	}

	public static Topic topic_detail(int tid) throws NetWorkError {
		String json = DownLoadData.get(new Method().topic_detail.replace(
				"%_tid_%", tid + ""));
		return JsonGetTopic_detail.getData(json);
	}

	public static Toppic topic_list(int pagNo) throws NetWorkError {
		String json = DownLoadData.get(new Method().topic_list.replace(
				"%_PAGE_%", pagNo + ""));
		return JsonGetTopic_list.getData(json);
	}

}
