/*
 * Holds the request addresses of a .php API as string templates: each address joins a base host, a
 * script path, the text returned by stringTool.getToken(), and a mod/ac query whose variable parts
 * are placeholder tokens such as %_UID_% that callers replace before sending. Placeholders are
 * plain constants, but the address fields are built once per instance, first by the field
 * initializers and then by the constructor body. Each instance therefore keeps the host and token
 * text that were current when it was created. setServerUrl changes the static host for instances
 * created later, and Status holds four numeric result codes.
 */
package com.mivilia.network;

import android.util.Log;

import com.mivilia.tool.stringTool;

/**
 * Endpoint URLs, URL placeholders and request parameter names of the network layer.
 */
public class Method {
	/**
	 * A compile-time constant, so classes that read it get the value 0 copied into their own code.
	 * The templates below never read it; they write their own literal 0 for field_uid, so changing
	 * this value leaves those addresses as they are.
	 */
	public static final int client_id = 0;
	/**
	 * These static placeholders are compile-time constants that can be read without an instance.
	 * Several constructor templates spell the same text as a literal instead of naming the
	 * constant, for example %_C_ID_% in the collection addresses. A filler that replaces c_id
	 * finds that literal only while both spellings stay identical; if one side is renamed, the
	 * token is left unreplaced in the address that gets sent.
	 */
	public static final String arc_time = "%_ARC_TIME_%";
	public static final String c_id = "%_C_ID_%";
	public static final String collection_id = "%_COLLECTION_ID_%";
	public static final String comment_time = "%_COMMENT_TIME_%";
	public static final String feedback_contact = "%_FEEDBACK_CONTACT_%";
	public static final String feedback_content = "%_FEEDBACK_CONTENT_%";
	public static final String feedback_source = "%_FEEDBACK_SOURCE_%";
	public static final String feedback_source_version = "%_FEEDBACK_SOURCE_VERSION_%";
	public static final String fengmian_content = "%_FENGMIAN_CONTENT_%";
	public static final String fengmian_id = "%_FENGMIAN_ID_%";
	public static final String fengmian_title = "%_FENGMIAN_TITLE_%";
	/**
	 * field_table, field_key and field_value equal the three literals written into
	 * set_user_field_info. Each name is closed by _% right after its own word, so replacing
	 * %_FIELD_KEY_% never touches %_FIELD_VALUE_% or %_FIELD_TABLE_%, and the three can be filled
	 * in any order.
	 */
	public static final String field_key = "%_FIELD_KEY_%";
	public static final String field_table = "%_FIELD_TABLE_%";
	public static final String field_value = "%_FIELD_VALUE_%";
	/**
	 * The same %_FRIEND_UID_% literal appears in friend_del, friend_add, friend_del_new,
	 * friend_add_new and friend_apply, so one replacement with this constant fills any of them.
	 * Replacing %_UID_% leaves this token alone, because the character before _UID_ here is D
	 * rather than %.
	 */
	public static final String friend_uid = "%_FRIEND_UID_%";
	/**
	 * Filled through its literal in trends_list and message_list. It is never matched inside the
	 * instance's last_time_* tokens such as %_LAST_TIME_NEWS_%, because their text continues after
	 * LAST_TIME_ instead of closing with %.
	 */
	public static final String last_time = "%_LAST_TIME_%";
	public static final String log_id = "%_LOG_ID_%";
	/**
	 * message_time, public_message_time and trends_time are the three timestamps that
	 * message_status_list carries, each written as its own literal. %_MESSAGE_TIME_% is not found
	 * inside %_PUBLIC_MESSAGE_TIME_%, since MESSAGE there is preceded by PUBLIC_ rather than %_,
	 * so each timestamp needs its own replacement.
	 */
	public static final String message_time = "%_MESSAGE_TIME_%";
	public static final String public_message_time = "%_PUBLIC_MESSAGE_TIME_%";
	public static final String trends_time = "%_TRENDS_TIME_%";
	public static final String vote_type_id = "%_VOTE_TYPE_ID_%";
	/**
	 * The system property that gives the server when the program starts (the base of both the
	 * URLs here and RetrofitClient); setServerUrl changes it later.
	 */
	public static final String SERVER_URL_PROPERTY = "mivilia.server.url";
	/**
	 * Read by getServerUrl and by every initializer and constructor line below that starts with
	 * serverUrl. The system property is looked up only once, when the class is initialized;
	 * changing the property afterwards has no effect, and only setServerUrl changes this field. If
	 * the property is set, this field and noCdn start equal. If it is not, each field takes its
	 * own default, so upload addresses and the other addresses go to different hosts.
	 */
	private static String serverUrl = System.getProperty(SERVER_URL_PROPERTY, "http://www.golfapp.example/");
	/**
	 * The host of the uploads; setServerUrl sets it with serverUrl. Readers see whatever value was
	 * set last. Unlike the static final strings above, it is read at run time and not inlined, so
	 * changes are visible without recompiling callers.
	 */
	public static String noCdn = System.getProperty(SERVER_URL_PROPERTY, "http://2013.golfapp.example/");
    
    /**
     * Returns the host set most recently. This can differ from the host inside an existing
     * instance's addresses, because those were concatenated when that instance was constructed and
     * keep the old value after setServerUrl.
     */
    public static String getServerUrl() {
		return serverUrl;
	}

	/**
	 * Points the API host and the upload host at one value, so after this call the two defaults no
	 * longer differ. Only Method instances constructed afterwards use the new value. The argument
	 * is stored as given. Templates append bw_api.php? directly, so a value without a trailing
	 * slash runs host and path together, and a null argument becomes the text null at the start of
	 * every address built later.
	 */
	public static void setServerUrl(String serverUrl) {
		Method.serverUrl = serverUrl;
		Method.noCdn = serverUrl;
		// Logged at error priority, so the switch stays visible under log filters that hide debug
		// and info output.
		Log.e("Method", "切换至"+serverUrl);
	}
	

    /**
     * Instance placeholders, final and initialized with literals, so every instance holds the same
     * text. Field initializers run in declaration order when an instance is created, before the
     * constructor body. Java rejects an initializer that reads a later-declared field by its
     * simple name, so each placeholder must sit above the first template line that concatenates
     * it.
     */
    public final String register_phone = "%_REGISTER_PHONE_%" ;
    public final String location_phone = "%_LOCATION_PHONE_%" ;
    public final String code = "%_CODE_%" ;
    public final String password = "%_PASSWORD_%" ;
    public final String realname = "%_REALNAME_%" ;
    /**
     * Shared by most templates, including the later literal %_UID_% copies, so one replace fills
     * every copy in the address being prepared. It is not matched inside %_LOGIN_UID_%, %_TO_UID_%
     * or %_COACH_UID_%, where the character before _UID_ is not %. Example: replacing it with 42
     * in delete_comment gives cid=%_CID_%&uid=42&blogid=%_blogid_%, with two tokens still left to
     * fill.
     */
    public final String uid = "%_UID_%";
    public final String cid = "%_CID_%";
    /**
     * %_PAGE_% is not a substring of %_PAGE2_% or %_PAGE_SIZE_%, because the text after PAGE
     * continues with 2 or with SIZE in those tokens. This is why member_detail_new can take
     * different values for page and page2 through two separate replacements.
     */
    public final String page = "%_PAGE_%";
    public final String page2 = "%_PAGE2_%";
    public final String imei = "%_IMEI_%";
    /**
     * card_detail and qiuyuan_score_detail both build the query mod=score_list&ac=score_list
     * around this token, so one ndid value fills either of them.
     */
    public final String ndid = "%_NDID_%";
    public final String baofen_id = "%_BAOFEN_ID_%";
    public final String sex = "%_SEX_%";
    /**
     * event_blog_detail and item_detail carry this token. rank, rank_sex and fenzhan_detail
     * instead end with an empty pic_width=, so for those the caller appends the width to the end
     * of the string rather than replacing a token.
     */
    public final String pic_width = "%_PIC_WIDTH_%";
    //登录注册模块
    public final String register1 = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=register_msg&ac=send_msg&mobile="+register_phone+"&field_uid="+0 ;         //发送手机验证码（通过手机号）
    /**
     * Second step of phone registration, carrying register_phone and code. Its field_uid comes
     * from the int 0, which string concatenation turns into the text 0 when the instance is built.
     */
    public final String register2 = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=register_msg&ac=yanzheng_code&mobile="+register_phone+"&code="+code+"&field_uid="+0 ;         //验证手机验证码
    /**
     * Carries no placeholder, so the string is ready to use as built and needs no replacement.
     */
    public final String register3 = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=register&field_uid="+0 ;   //注册
    public final String register_email = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=register_email&field_uid="+0 ;                            //邮箱注册
    /**
     * The text is %_usernmae_% exactly as written, in lower case. login, at_me and comment_me are
     * filled only by replacing that spelling, so searching with this field rather than a retyped
     * string keeps filler and template in step.
     */
    public final String username = "%_usernmae_%";
    /**
     * Both the username and the password tokens sit in the query string, so after replacement both
     * values are part of the request address itself.
     */
    public final String login = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=login&username="+username+"&password="+password+"&field_uid="+0 ;//登录
	/**
	 * Static coach placeholders. set_user_coach reads coach_name, coach_phone and coach_begin_time
	 * through these constants, but writes %_COACH_ID_% and %_COACH_END_TIME_% as literals with the
	 * same text, so replacing by constant still fills all five.
	 */
	public static final String coach_id="%_COACH_ID_%";
	public static final String coach_name="%_COACH_NAME_%";
	public static final String coach_begin_time="%_COACH_BEGIN_TIME_%";
	public static final String coach_end_time="%_COACH_END_TIME_%";
	public static final String coach_phone="%_COACH_PHONE_%";

    //event模块
    public final String event_id = "%_EVENT_ID_%" ;
    /**
     * The token is the lower-case %_blogid_%, shared by the news detail, comment, delete and vote
     * templates. A replacement must match that case exactly; searching for an upper-case form
     * finds nothing.
     */
    public final String blogid = "%_blogid_%";
    public final String select_event = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=select_event";  //查询报名赛事列表
    public final String apply_time = "%_APPLY_TIME_%";
    public final String city = "%_CITY_%";
    /**
     * Besides the token prefix, the query adds no_token=1 and a fixed page_size of 10. apply_time,
     * city and page are the three values a caller fills.
     */
    public final String apply_ing = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=apply_ing&no_token=1&apply_time="+apply_time+"&city="+city+"&page="+page+"&page_size=10" ;  //在线报名
    public final String event_blog = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_blog&page="+page;   //赛事专题列表
    /**
     * Grouped with the event addresses but sent to mod=news with action news_detail_v2. The blogid
     * token fills arc_id, and uid and pic_width are separate tokens.
     */
    public final String event_blog_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=news_detail_v2&arc_id="+blogid+"&uid="+uid+"&pic_width="+pic_width ;    //赛事专题内容
    public final String event_room =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_room" ;   // 候赛室
    public final String event_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_detail&event_id="+event_id+"&page="+page;         // 赛事详情
    /**
     * The page size is fixed at 10 in the text, so a caller controls only which page to request.
     */
    public final String event_blog_detail_comment = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=comment_list&blogid="+blogid+"&page="+page+"&page_size=10" ;
    public final String event_blog_detail_comment_add = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=comment_add" ;


    public final String rule = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=rule&page="+page;   //规则
    public final String rule_user = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=rule_user&page="+page;   //用户规则
    public final String blog_comment_me = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=blog_comment_me&uid="+uid;   //blog评论消息
    public final String event_baoming_action = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_baoming_action" ;  //在线报名
    public final String delete_comment = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=delete_comment&cid="+cid+"&uid="+uid+"&blogid="+blogid;   //删除

    //球场模块
    public final String myid = "%_MYID_%";
    /**
     * Lower-case %_tid_%, used by topic_detail and delete_topic; a replacement must match that
     * case.
     */
    public final String tid = "%_tid_%";
    public final String buddyid ="%_BUDDYID_%";
	
    /**
     * club_index_nologin and club_index_login differ only in the action name and the uid token.
     * The caller picks one by login state, and both take the page token.
     */
    public final String club_index_nologin =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_index_nologin&page="+page ;   //首页未登陆
    public final String club_index_login = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_index_login&uid="+uid+"&page="+page ;   //首页登陆
    public final String kind = "%_KIND_%";
    /**
     * The action name is built from a token: the query reads ac=%_KIND_%_list. Replacing kind
     * with, say, fans gives ac=fans_list, so one template serves several club list actions. The
     * value must not carry its own _list suffix, or the action becomes fans_list_list.
     */
    public final String list_info =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac="+kind+"_list&uid="+uid+"&page="+page ;
    public final String my_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=my_detail&uid="+uid+"&page="+page;       // 我的话题
    /**
     * uid names the member being viewed, and myid fills login_uid. The two are different tokens
     * (%_UID_% and %_MYID_%), so each needs its own replacement, even when users view their own
     * page.
     */
    public final String member_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=member_detail&uid="+uid+"&login_uid="+myid;      // 用户信息
    public final String member_detail_new = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=member_detail&uid="+uid+"&login_uid="+myid+"&page="+page+"&page2="+page2;      // 用户信息
    public final String topic_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=topic_detail&tid="+tid;      // 话题详情
    public final String goods_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=goods_list&page="+page;                    // 周边
    public final String golf_news =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=all_list&page="+page;    //球新闻
    public final String news_qingshaonian =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=youth_list&page="+page+"&page_size=10";           //青少年列表

    /**
     * uid and buddyid are separate tokens, and both must be replaced before the request is sent.
     */
    public final String guanzhu_add =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=guanzhu_add&uid="+uid+"&buddyid="+buddyid; //关注
    public final String star_detail =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=star_detail&uid="+uid+"&login_uid="+myid;
    public final String delete_topic =serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=delete_topic&tid="+tid+"&uid="+uid;
    /**
     * Built on noCdn rather than serverUrl. With the default properties it therefore goes to a
     * different host from the neighbouring club addresses, until setServerUrl makes the two hosts
     * equal.
     */
    public final String update_member_info= noCdn+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=update_member_info";//修改个人信息 post
    /**
     * Carries uid, username (the %_usernmae_% text) and page, so three replacements are needed.
     */
    public final String at_me= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=at_me&uid="+uid+"&username="+username+"&page="+page;//@我的
    public final String comment_me= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=comment_me&uid="+uid+"&username="+username;//评论
	/**
	 * Holds the values a caller puts in place of %_TYPE_% in friend and friend_huan. As a
	 * non-static inner class it needs an enclosing Method instance, which is why it is reached
	 * through the friend_type field. Its fields are plain mutable strings, so code that changes
	 * one changes it for every reader of that Method instance.
	 */
	public class Friend_type{
		public String qiuchang="qiuchang";//type=qiuchang
		public String city="city";
		public String saishi="saishi";//type=saishi
		public String suiji = "suiji";//type=suiji
		public String search ="search";
	}

    //好友
    public final Friend_type friend_type = new Friend_type();
    /**
     * %_TYPE_% carries different meanings in different templates: friend types, the share type,
     * digg votes and several list filters. Each template is its own string, so a replacement
     * changes only the address being filled.
     */
    public final String type = "%_TYPE_%";
    public final String key = "%_KEY_%";
    /**
     * myid, not uid, fills the uid parameter here, so the caller must replace %_MYID_% to set it.
     */
    public final String friend = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=friend&uid="+myid+"&type="+type;
    public final String notinuid = "%_NOTINUID_%";
    /**
     * The same query as friend with one more token, notinuid, so three replacements are needed.
     */
    public final String friend_huan = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=friend&uid="+myid+"&type="+type+"&notinuid="+notinuid;
    /**
     * The search key fills the k parameter through the %_KEY_% token, and myid fills uid.
     */
    public final String friend_search = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=friend_search&uid="+myid+"&k="+key;
    public final String invite_link = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=invite_link";
    public final String system_msg = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=system_msg&uid="+uid;
    public final String ad_index = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=ad_index";
    /**
     * Unlike its neighbours, this address does not call stringTool.getToken(). It ends with an
     * empty sn=, so the caller appends the value after sn= instead of replacing a token.
     */
    public final String app_version= serverUrl+"bw_api.php?"+"mod=club&ac=app_version&type=android&sn=";
    public final String my_index = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=my_index&uid="+uid;

    //分站
    public final String sid = "%_SID_%";
    public final String fz_id = "%_FZ_ID_%";
    public final String card_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=card&uid="+uid+"&ac=show";//首页初始化
    /**
     * sid and myid are tokens, and the address ends with an empty pic_width= for the caller to
     * append. rank_sex is the same query with a sex token inserted before that end.
     */
    public final String rank = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=baofen&ac=rank&sid="+sid+"&login_uid="+myid+"&pic_width=";
    public final String rank_sex = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=baofen&ac=rank&sid="+sid+"&login_uid="+myid+"&sex="+sex+"&pic_width=";
    public final String fenzhan_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=card&ac=fenzhan_detail&fz_id="+fz_id+"&login_uid="+myid+"&pic_width=";
	

    /**
     * Points at weibo/api/api_m.php on the noCdn host. Its query runs from the token text straight
     * into ac=add_topic and has no mod parameter, unlike the bw_api.php addresses.
     */
    public final String add_topic= noCdn+"weibo/api/api_m.php?"+ stringTool.getToken()+ "ac=add_topic";
    /**
     * Goes to wap/baoming.php, a page path rather than bw_api.php. The token text is followed
     * directly by uid, which is filled from the myid token.
     */
    public final String baoming=serverUrl+"wap/baoming.php?"+ stringTool.getToken()+"uid="+myid+"&event_id="+event_id;//赛事报名
    //积分模块
    public final String province = "%_PROVINCE_%";
    /**
     * map_x and map_y are the coordinate tokens shared by select_field and nearest_select_field.
     */
    public final String map_x = "%_MAP_X_%";
    public final String map_y = "%_MAP_Y_%";
    public final String upid = "%_UPID_%";
    public final String out = "%_OUT_%";
    public final String out_par = "%_OUT_PAR_%";
    public final String in = "%_IN_%";
    public final String in_par = "%_IN_PAR_%";
    public final String tee = "%_TEE_%";
    /**
     * Spelled %_PARTENT_ID_% and read only by add_friend, for its parent_id parameter. It is a
     * different text from parent_id (%_PARENT_ID_%), which cats_list uses, so each template needs
     * its own token replaced.
     */
    public final String partent_id = "%_PARTENT_ID_%";
    public final String source = "%_SOURCE_%";
    public final String mobile = "%_MOBILE_%";
    public final String email = "%_EMAIL_%";
    /**
     * The %_FIELD_UID_% token. Many other addresses write field_uid=0 into their text at
     * construction, so only the templates that contain this token take a caller's value.
     */
    public final String field_uid = "%_FIELD_UID_%";
    public final String id = "%_ID_%";
    public final String group_id = "%_GROUP_ID_%";

    public final String select_field = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=select_field&province="+province+"&map_x="+map_x+"&map_y="+map_y+"&page="+page+"&page_size=10";    //积分模块场景
    /**
     * The same action as select_field, but without province and page, and with a fixed pagesize=1
     * where select_field sends page_size=10.
     */
    public final String nearest_select_field = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=select_field&map_x="+map_x+"&map_y="+map_y+"&pagesize=1";    //积分模块场景
    public final String select_city = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=select_city&upid="+upid;    //积分模块城市
    /**
     * Carries nine tokens. %_DATELINE_% is written as a literal because no field holds it, so a
     * caller replaces that exact text. Replacing %_OUT_% does not touch %_OUT_PAR_%, because the
     * text after OUT continues with _PAR; the same holds for in and in_par.
     */
    public final String score_add = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_add&uid="+uid+"&out="+out+"&out_par="+out_par+"&in="+in+"&in_par="+in_par+"&tee="+tee+"&field_uid="+field_uid+"&dateline=%_DATELINE_%";    //积分模块添加积分
	
    /**
     * The uid token fills from_uid, and partent_id fills parent_id, so the caller replaces by
     * those two fields.
     */
    public final String add_friend = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=add_friend&from_uid="+uid+"&parent_id="+partent_id+"&source="+source+"&tee="+tee+"&mobile="+mobile+"&realname="+realname;
    public final String score_link = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_link&source="+source;    //查询积分模块
    /**
     * Sends mod=club_event with action delete_group_user, keyed by three tokens: baofen_id, uid
     * and group_id.
     */
    public final String score_delete= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=delete_group_user&baofen_id="+baofen_id+"&uid="+uid+"&group_id="+group_id;    //删除积分模块
    public final String score_save= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_save";//提交积分卡
    public final String score_save_waika= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=score_save&id="+id;


    public final String score_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_list&uid="+uid+"&page="+page;    //查询积分列表
    public final String qiuyuan_score_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=qiuyuan_score_list&uid="+uid+"&page="+page;    //查询积分列表
    public final String qiuyuan_score_detail= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score_list&ac=score_list&ndid="+ndid;    //查询积分详情
    /**
     * Adds no_token=1 after the token text. score_detail is the mod=score form of the same lookup
     * and does not have this parameter.
     */
    public final String score_detail_waika= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=score_detail&id="+id+"&no_token=1";    //查询积分详情
    public final String score_detail= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_detail&id="+id;    //查询积分详情
    /**
     * Built on noCdn and keyed by the id token, which is the same %_ID_% text that score_detail
     * and score_edit use.
     */
    public final String up_pic = noCdn+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=up_pic&id="+id;//积分卡单张图片上传

    public final String score_comment_add= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_comment_add";    //增加评论

    public final String waika_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=waika_list&uid="+uid+"&page="+page;    //查询积分列表
    public final String score_edit= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=score_edit&id="+id;
    public final String qiuyou_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=qiuyou_list&uid="+uid;    //查询

    public final String fenxi_index= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=fenxi_index&uid="+uid;

    public final String fenxi_chengji= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=fenxi_chengji&uid="+uid;    //查询
    public final String fenxi_tuigan= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=fenxi_tuigan&uid="+uid;    //查询
    public final String fenxi_guoling= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=score&ac=fenxi_guoling&uid="+uid;    //查询
    public final String year= "%_YEAR_%";
    public final String fenzhan_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=fenzhan_list&event_id="+sid+"&year="+year;    //查询

    /**
     * apptype=android and type=ad_welcome are fixed, so the address takes no replacement.
     */
    public final String ad_welcome= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad_list&type=ad_welcome&apptype=android";
    public final String team_small= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=team&ac=small&sid="+sid;
    public final String team_heng= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=team&ac=heng&sid="+sid;
    public final String team_shuban= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=team&ac=shuban&sid="+sid;
    /**
     * Built on noCdn and sent to the weibo api_m.php script, like add_topic, with ac=upload_pic
     * and no mod parameter.
     */
    public final String upload_pic= noCdn+"weibo/api/api_m.php?"+ stringTool.getToken()+ "ac=upload_pic";
    public final String update_password= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=update_password";
    public final String update_mobile= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=update_mobile";
    public final String get_password_by_message= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=get_password_by_message&mobile="+mobile;//通过短信找回密码
    public final String ad_welcome1= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad_new_welcome";

    public final String sys_msg_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=sys_msg_list&uid="+uid;

    public final String photo_album_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=photo&ac=album_list&page="+page;
    public final String album_id = "%_ALBUM_ID_%";
    public final String photo_photo_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=photo&ac=photo_list&album_id="+album_id+"&page="+page;
    /**
     * %_PAGESIZE_% is the page size token of trainRecord_coach. The constructor field page_size
     * holds a different text, %page_size, used by bobao_arc_list1, so each must be replaced with
     * its own exact spelling.
     */
    public final String pagesize = "%_PAGESIZE_%";
    public final String photo_video_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=video&ac=video_list&page="+page;
    public final String video_id = "%_VIDEO_ID_%";
    public final String photo_video_detail= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=video&ac=video_detail&video_id="+video_id;


    public final String district_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=district&ac=list";//通过主页拿到区
   /**
    * from=android is fixed, and field_uid is the built-in 0, so nothing in this address is left to
    * replace.
    */
   public final String bwm_reg= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "&mod=bwm_reg&ac=bwm_reg&field_uid="+0+"&from=android";


    /**
     * Asks for page 1 with page_size 500 in a single request and has no paging tokens, so it
     * cannot be paged without editing the text.
     */
    public final String dz_ticket_event_list= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=dz_ticket_event_list&page=1&page_size=500&field_uid="+0;//免票赛事列表
    /**
     * Goes to api/field.php instead of bw_api.php, still on serverUrl and still with the token
     * prefix.
     */
    public final String uidtomobile= serverUrl+"api/field.php?"+ stringTool.getToken()+ "mod=manage_event&ac=uidtomobile&uid="+uid+"&field_uid="+0;
    /**
     * The imei token fills the sn parameter, next to event_id.
     */
    public final String event_ticket_list=serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=ticket_apply_detail&event_id="+event_id+"&sn="+ imei;
    public final String free_ticket2 = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=ticket_apply_batch";
    public final String field_space=serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_space&ac=field_space";//场地空间
    /**
     * A fixed page_size of 500 and no page token. ticket_user_ticket_list below does the same with
     * 3000.
     */
    public final String user_ticket_list=serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=user_ticket_list&uid="+uid+"&page_size=500";//用户票列表
    public final String user_ticket_id="%_USER_TICKET_ID_%";
    public final String user_ticket_detail=serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=user_ticket_detail&user_ticket_id="+user_ticket_id; //用户票详情
    /**
     * ticket_youji and ticket_zengsong end with an empty ids=, so the caller appends the ids after
     * replacing user_ticket_id.
     */
    public final String ticket_youji=serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=youji&user_ticket_id="+user_ticket_id+ "&ids=";
    public final String ticket_zengsong = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=zengsong&user_ticket_id="+user_ticket_id+"&ids=" ;
    public final String ticket_id = "%_TICKET_ID_%";
    public final String ticket_user_ticket_list  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=ticket&ac=user_ticket_list&from_uid="+uid+"&ticket_id="+ticket_id+"&page_size=3000";


    //分享
    public final String arc_id = "%_ARC_ID_";
    /**
     * Uses arc_id, whose text is %_ARC_ID_ with no closing %. A replacement must search for that
     * exact text, because %_ARC_ID_% is not found here; news_detail_comment_add reads the same
     * field.
     */
    public final String share_count  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=news&ac=share_count&type="+type+"&arc_id="+arc_id;
     //  新商城
    public final String parent_id = "%_PARENT_ID_%";
    public final String item_cats_id = "%_ITEM_CATS_ID_%";
    public final String item_id = "%_ITEM_ID_%";
    public final String ids = "%_IDS_%";
    public final String nums = "%_NUMS_%";
    public final String item_cart_ids = "%_ITEM_CART_IDS_%";
    public final String order_sn = "%_ORDER_SN_%";
    public final String names = "%_NAMES_%";
    public final String values = "%_VALUES_%";
    public final String status = "%_STATUS_%";
    /**
     * %_ORDER_SN_% is not a substring of %_OLD_ORDER_SN_%, since ORDER there is preceded by OLD_
     * rather than %_. The order_sn and old_order_sn tokens can therefore be replaced
     * independently.
     */
    public final String old_order_sn = "%_OLD_ORDER_SN_%";
    public final String field_id = "%_FIELD_ID_%";
    /**
     * The text is %_KEYWORD%_, with the % before the final underscore. search_result is filled
     * only by replacing that exact text.
     */
    public final String keyword = "%_KEYWORD%_";
    /**
     * Each shop address from here through order_list writes field_uid=0 into its text at
     * construction. parent_id selects the category level.
     */
    public final String cats_list  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=cats_list&field_uid="+0+"&parent_id="+parent_id;//分类列表
    public final String item_list  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=item_list&field_uid="+0+"&item_cats_id="+item_cats_id+"&page="+page;//商品列表
    public final String item_detail  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=item_detail&field_uid="+0+"&item_id="+item_id+ "&pic_width=" + pic_width;//商品详情
    public final String item_cart_insert  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=item_cart_insert&field_uid="+0+"&uid="+uid+"&ids="+ids + "&nums=" +nums;//加入购物车
    public final String item_cart  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=item_cart&field_uid="+0+"&uid="+uid;//购物车列表
    public final String item_cart_delete  = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=item_cart_delete&field_uid="+0+"&uid="+uid+"&item_cart_ids="+item_cart_ids;//删除购物车
    /**
     * Carries item_cart_ids, ids, nums and old_order_sn. %_IDS_% does not occur inside
     * %_ITEM_CART_IDS_%, because IDS there is preceded by CART_, so replacing ids leaves the cart
     * token intact.
     */
    public final String new_order = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=new_order&field_uid="+0+"&uid="+uid+"&item_cart_ids="+item_cart_ids+"&ids="+ids+"&nums="+nums+"&old_order_sn="+old_order_sn;//创建订单
    /**
     * names and values are a pair of tokens filled together with order_sn to update one order.
     */
    public final String new_order_save = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=new_order_save&field_uid="+0+"&uid="+uid+"&order_sn="+order_sn+"&names="+names+"&values="+values;//更新用户订单
    public final String order_status = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=order_status&field_uid="+0+"&uid="+uid+"&order_sn="+order_sn+"&status="+status;//更新订单状态
    public final String new_order_sn = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=new_order_sn&field_uid="+0+"&uid="+uid+"&order_sn="+order_sn;
    public final String order_list = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=item&ac=order_list&field_uid="+0+"&uid="+uid+"&page="+page;//用户订单列表

    //app
    public final String app_list = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_app&ac=app_tuijian_list";
    /**
     * field_uid is a real token here, unlike in the shop addresses, and app_version_type=android
     * is fixed.
     */
    public final String app_detail = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_app&ac=app_detail&field_uid="+field_uid+"&app_version_type=android";
    public final String news_list = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_app&ac=news_list&page="+page;
	/**
	 * Static final and built from literals only, so its host is fixed at compile time and
	 * setServerUrl never changes it. It carries no token text, and the action parameter a is
	 * itself the %_CATEGORY_% token.
	 */
	public static final String category_list="http://sina.golfapp.example/index.php?g=api&m=category&a=%_CATEGORY_%&no_token=1";
	public static final String category="%_CATEGORY_%";
    public final String zimeiti_list = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=news&ac=user_list&page="+page;
    /**
     * field_id, the %_FIELD_ID_% token, fills field_id, and app_version_type=android is fixed.
     */
    public final String app_download = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_app&ac=app_download&field_id="+field_id+ "&app_version_type=android";
    public final String search_result = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=field_app&ac=app_list&keyword="+keyword+ "&page="+page;
	
	
	

    //直播
    public final String event_zhibo_detail = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=zhibo&ac=event_zhibo_detail&event_id="+event_id;
    //咨询
    public final String arc_name = "%_ARC_NAME_%";
    public final String arc_content = "%_ARC_CONTENT_%";
    /**
     * Built on noCdn. uid and arc_name are tokens, while arc_content has no place in this query.
     */
    public final String news_add = noCdn+"bw_api.php?"+ stringTool.getToken() + "mod=news&ac=news_add&uid="+uid+"&arc_name="+arc_name;
    /**
     * Built on noCdn with uid as the only token.
     */
    public final String news_add_pic = noCdn+"bw_api.php?"+ stringTool.getToken() + "mod=news&ac=news_add_pic&uid="+uid;
    public final String news_delete = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=news&ac=news_delete&blogid="+blogid+"&uid="+uid;
    public final String event_zhibo_play = serverUrl+"bw_api.php?"+ stringTool.getToken() + "&mod=zhibo&ac=event_zhibo_play&event_id="+event_id;
    public final String laidebi= serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=team_laidebei&ac=heng&event_id="+event_id;
	/**
	 * Blank finals, declared without a value and assigned exactly once in the constructor. The
	 * compiler rejects any constructor line that reads one of them by name before its assignment,
	 * so it enforces the order there: placeholders before the templates that use them. The few
	 * fields below declared without final get no such check.
	 */
	public final String iamhere_apply;
	public final String iamhere_apply_save;
	public final String iamhere_invite;
	public final String iamhere_invite_save;
	public final String card_detail;
	public final String baoming_add;
	public final String baoming_add_save;
	public final String login_uid;
	public final String activity_apply_add_new;
	public final String activity_apply_add_action;
	public final String qingshaonian_add;
	public final String qingshaonian_save;
	public final String rank_type;
	public final String user_group;
	public final String rank_year;
	public final String qingshaonian_rank;
	public final String rank_search;
	public final String send_number;
	public final String send_msg;
	public final String send_code;
	public final String send_code_email;
	public final String ckeck_code;
	public final String ckeck_code_email;
	public final String register_xuantian;
	public final String register_xuantian_save;
	public final String qingshao_scorelive;
	public final String ticket_apply_add;
	public final String ticket_apply_add_action;
	public final String get_qingshaonian_erweima;
	public final String get_user_field_info_v2;
	public final String set_user_field_info;
	public final String get_user_erweima;
	public final String news_user_list;
	public final String set_user_pic;
	public final String add_user_collection;
	public final String get_user_collection_list;
	public final String del_user_collection;
	public final String set_user_fengmian;
	public final String get_user_fengmian;
	public final String get_user_fengmian_log_list;
	public final String del_user_fengmian_log;
	public final String vote_type_list;
	public final String get_vote_list;
	public final String add_user_vote_blog;
	public final String add_user_vote_fengmian;
	public final String get_user_coach_list;
	public final String coach_uid;
	public final String set_user_coach;
	public final String add_user_coach;
	public final String coach_add_erweima;
	public final String del_user_coach;
	public final String get_app_introduce_info;
	public final String get_app_state_info;
	public final String feedback_action;
	
	public final String version;
	public final String friend_list;
	public final String friend_del;
	public final String friend_add;
	public final String friend_arc_list;
	public final String friend_mobile_search;
	public final String user_role;
	public final String friend_recommend;
	public final String message_status_list;
	public final String trends_list;
	public final String message_list;
	public final String to_uid;
	public final String message_detail_list;
	public final String message_add;
	public final String message_del;
	public final String ad_new_user_list;
	public final String get_user_role_list;
	public final String rank_former_years;
	public final String zuji;
	public final String ac_type;
	public final String jifen_list;
	public final String jifen_rule;
	public final String jifen_mingxi_score;
	public final String jifen_mingxi_content;
	public final String jifen_mingxi_add_coach;
	public final String task_list;
	public final String task_id;
	public final String task_detail;
	public final String activity_list;
	public final String activity_id;
	public final String activity_detail;
	public final String activity_apply_add;
	public final String activity_apply_list;
	public final String task_sub_id;
	public final String task_log_add;
	public final String comment_content;
	public final String activity_comment_add;
	public final String activity_comment_list;
	public final String bwm_reg_baoming_add;
	public final String coach_comment_list;
	public final String jifen_mingxi_type;
	public final String jifen_mingxi_add;
	public final String bobao_id;
	public final String bobao_arc_list;
	public final String fresh_load;//刷新载入的标识
	public final String fresh_load_time;
	public final String page_size;
	public final String bobao_arc_list1;
	public final String bobao_comment_list;
	public final String bobao_arc_id;
	public final String bobao_comment_content;
	public final String bobao_comment_add;
	public final String bobao_zhibo_add;
	public final String bobao_comment_id;
	public final String bobao_comment_pid;
	public final String bobao_comment_comment_add;
	public final String bobao_arc_content;
	public final String bobao_arc_pic;
	public final String voice_timelong;
	public final String bobao_arc_add;
	public final String dingcai_type;
	public final String bobao_comment_dingcai;
	public final String bobao_arc_dingcai;
	public final String register_agreement;
	public final String now_fenzhan_id;
	public final String team_bigan;
	public final String team_bigan_normal;
	public final String team_total;

	//新闻资讯的两个接口
	public final String news_page;//(分页显示新闻信息;)
	public final String news_top;//置顶新闻接口

	//签到接口
	public final String activity_qiandao_add;
	public final String bobao_new_content;
	public final String qingshaonian;
	public final String last_time_news;//最近一次读取新闻数据的时间
	public final String last_time_field_space;
	public final String last_time_user_center;
	public final String last_time_ticket;
	public final String last_time_task;
	public final String last_time_activity;
	public final String last_time_event;
	public final String last_time_rank;
	public final String last_time_baoming;

	/**
	 * Assigned in the constructor with nine last_time_* tokens plus uid, so filling it takes ten
	 * replacements.
	 */
	public final String menu;
	public final String test;

	public final String toppic_id;
	public final String zhuanti_detail;
	public final String bobao_arc_delete;
	public final String obao_comment_delete;
	/**
	 * The dollar sign is a legal Java identifier character, so callers refer to this field as
	 * $task_is_show.
	 */
	public final String $task_is_show;
	public final String jifenbang;
	public final String bobao_comment;

	public final String equip_list;
	public final String dict_id;
	
	public final String brand_id;
	public final String equip_set;
	public final String ad_bifen;
	public final String ad;
	public final String index;
	public final String index_ad;
	public final String event_menu;
	public final String user_center;
	public final String user_center1;
	public final String my_medal;
	public final String rank_menu;
	public final String event_cate;
	public final String event_cate_type;
	public final String search;
	public final String event_list;
	public final String club_event;
	public final String jifenyuan_password;
	public final String jifenyuan_name;
	public final String jifenyuan_login;
	public final String yueqiu_list;
	public final String yueqiu_id;
	public final String yueqiu_detail;
	public final String yueqiu_exit;
	public final String waika_player;
	public final String jifenyuan_id;
	public final String filed_type;
	public final String dongshu;
	public final String month;
	public final String day;
	public final String hour;
	public final String gid;
	public final String yanzheng_id;
	public final String waika_players;
	public final String waika_clubs;
	public final String waika_create_yueqiu;
	public final String waika_modify_score_card;
	public final String yueqiu_join;
	public final String user_rank_list;
	public final String club_field_uid;
	public final String club_rank;
	public final String tester_list;
	public final String tester_take;
	public final String tester_cancel;
	public final String time;
	public final String content;
	public final String trainRecord_coach;
	public final String trainRecord;
	public final String trainRecrod_add;
	public final String keshi_list;
	public final String renzheng_id;
	public final String zanzhushang_id;
	public final String add_renzheng_type;
	public final String jiaolian_erweima;
	public final String add_renzheng;
	public final String jiaolian_score;
	public final String zanzhushang;
	public final String zanzhushang_save;
	public final String skill_arc_id;
	public final String skill_id;
	public final String skill_name;
	public final String skill_number;
	public final String skill_new;
	public final String number_list;
	public final String comment_list;
	public final String comment_add;
	public final String name;
	public final String dian_qiu;
	public final String ac;
	public final String skill_add;
	public final String skill_number_add;
	public final String jifen_rank_list;
	public final String skill_starttime;
	public final String skill_endtime;
	public final String number_detail;
	public final String bidong_game;
	public final String ad_new;
	public final String baofen_bottom;
	public final String qingshao_vote;
	public final String toupiao_id;
	public final String club_index_toupiao;
	public final String value;
	public final String jiaolian_qiuyuan;
	public final String arc_xinde;
	public final String toupiao_comment;
	public final String club_comment;
	public final String club_comment_add;
	public final String source_id;
	public final String share_count_new;
	public final String bobao_list;
	public final String order_list_pay_status;
	public final String order_pay_list;
	public final String order_id;
	public final String order_number;
	public final String order_pay_detail;
	public final String order_pay_number;
	public final String order_pay_status_replace;
	public final String order_pay_type;
	public final String order_pay_status;
	public final String yubeizu;
	public final String activity_list_new;
	public final String activity_detail_new;
	public final String activity_comment_list_new;
	public final String activity_comment_add_new;
	public final String activity_apply_newlist;
	
	public final String erweima;				
	public final String activity_qiandao_add_new;
	public final String activity_exit;
	public final String zuzhizhe_qiandao;
	public final String jidi_list;
	public final String jidi_list_new;
	public final String jidi_id;
	public final String jidi_detail;
	public final String yuyue_add_from;
	public final String time_m;
	public final String time_d;
	public final String time_h;
	public final String time_i;
	public final String jianhuren_mobile;
	public final String qiuyuan_uid;
	public final String peitong_realname;
	public final String peitong_mobile;
	
	public final String yuyue_add;
	public final String yuyue_id;
	public final String jidi_qiandao;
	public final String yuyue_list;
	public final String jidi_type1;
	public final String my_peixun_v2;
	public final String event_year;
	public final String search_type;
	public final String text;
	public final String event_list_index;
	public final String baoming_detail;
	public final String baoming_apply_list;
	public final String event_baoming_comment_list;
	public final String event_baoming_comment_add;
	public final String biaoxian;
	
	public final String friend_list_new;
	public final String friend_del_new;
	public final String friend_add_new;
	public final String friend_search_new;
	public final String club_list;
	public final String select_club;
	/**
	 * Declared without final, unlike its neighbours. Code may reassign it, but user_club_add has
	 * already copied the constructor value into its text, so a later assignment does not change
	 * that address; club_name behaves the same way.
	 */
	public  String select_name;
	public  String club_name;
	public final String user_club_add;
	public final String user_video;
	/**
	 * video_name and video_intro are not final. user_video_add holds the placeholder text they had
	 * at construction, so values must be substituted into that address rather than assigned to
	 * these fields.
	 */
	public  String video_name;
	public  String video_intro;
	public final String user_video_add;
	public final String user_video_delete;
	public final String jifensai;
	public final String jiangli_jifen;
	public final String order_delete;
	/**
	 * appid and secret are not final. weixin1 captured their placeholder text in the constructor,
	 * so assigning real values to these fields later does not reach weixin1; the values have to be
	 * substituted for %_APPID_% and %_SECRET_% in the address.
	 */
	public  String appid;
	public  String secret;
	public final String weixin1;
	/**
	 * access_token and openid are not final. weixin2 captured their placeholder text when it was
	 * built, so it is filled by replacing %_ACCESS_TOKEN_% and %_OPENID_%.
	 */
	public  String access_token;
	public  String openid;
	public final String weixin2;
	public final String bidong_group;
	public final String yubeizu_bottom_ad;
	public final String jidi_index;
	public final String qianyue_list;
	public final String pingfen_list;
	public final String score;
	public final String pingfen_add;
	public final String message;
	public final String feedback;
	public final String yuyue_user;
	
	public final String chufa_list;
	public final String chufa_add;
	public final String chufa_type;
	public final String chufa_note;
	public final String chufa_add_action;
	public final String yuyue_delete;
	public final String qiandao_type;
	public final String qiandao;
	public final String uid_admin;
	public final String qiandao_queren;
	public final String peixun_feiyong;
	public final String feiyong_type;
	public final String peixun_feiyong_detail;
	public final String feiyong_id;
	public final String peixun_feiyong_status;
	public final String teach_index;
	public final String action;
	public final String search_content;
	public final String teach_video_list;
	public final String teach_video_detail;
	public final String comment_pid;
	public final String video_comment_add;
	public final String pic_add;
	public final String teach_expert_list;
	public final String ask_id;
	public final String ask_detail;
	public final String answer_uid;
	public final String ask_title;
	public final String ask_content;
	public final String is_share;
	public final String ask_add;
	public final String answer_add;
	public final String ask_list;
	public final String user_money_detail;
	public final String money;
	public final String user_chongzhi;
	public final String fenzu;
	public final String week_value;
	public final String week_yuyue_list;
	public final String tongji;
	public final String teach_search;
	public final String photo_list;
	public final String pic_name;
	public final String photo_add;
	public final String photo_id;
	public final String photo_delete;
	public final String rongyu_list;
	public final String rongyu_add;
	public final String school_list;
	public final String school_id;
	public final String school_detail;
	public final String intro;
	public final String url;
	public final String school_add;
	public final String school_pic_add;
	public final String jidi_type;
	public final String my_tongji;
	public final String event_user_id;
	public final String jifenka;
	public final String parent_cid;
	public final String news_detail_comment_add;
	public final String safe_book;
	public final String send_message;
	public final String year_check;
	public final String year_check_action;
	public final String jiaolian_renzheng;
	public final String fapiao_title;
	public final String fapiao_content;
	public final String fapiao_note;
	public final String fapiao_type;
	public final String address;
	public final String tel;
	public final String order_fapiao_add;
	public final String contact_us;
	public final String topic_list;
	public final String event_log_list;
	public final String about_arc_list;
	public final String teach_index_new;
	public final String jigou_list;
	public final String ask_share_list;
	public final String my_ask_list;
	public final String my_kecheng;
	
	public final String xueyuan_list;	
	public final String guanli_kecheng;
	public final String kecheng_id;
	public final String kecheng_detail;
	public final String jigou_index;
	public final String jiaolian_list;
	public final String xunlianying_index;
	public final String teach_video_index;
	public final String teach_comment_list;
	public final String teach_comment_add;
	public final String kecheng_type;
	public final String xunlianying_list;
	public final String kecheng_buy;
	public final String jiaolian_level_shanchang;
	public final String idcard;
	public final String jiaolian_card_number;
	public final String renzheng_jigou;
	public final String user_club;
	public final String jiaolian_year;
	public final String jiaolian_level;
	public final String jiaolian_shanchang;
	public final String jiaolian_renzheng_action;
	public final String kecheng_qiandao;
	public final String select_teach_expert;
	public final String friend_apply;
	public final String get_yanzhengma;
	public final String captcha;
	public final String country;
	public final String birth;
	public final String jiaolian_reg_action;
	public final String baoming_log;
	public final String user_jiugongge;
	public final String event_search_menu;
	public final String type_id;
	public final String baoming_select_user;
	public final String my_baoming_list;
	public final String my_activity_list;
	public final String news_search_menu;
	public final String news_search_list;
	public final String choujiang;

	/**
	 * URL templates and placeholders that NetWorkGetter reads and the fields above lacked; each
	 * template carries the placeholders its getter fills.
	 */
	public final String foreign_add;
	public final String foreign_save;
	/**
	 * allKey, areaKey and priceKey fill the filter parameters of both get_coach2 and
	 * get_mechanism2. shanchangKey appears only in get_coach2, and hotKey only in get_mechanism2,
	 * where it fills is_recommend.
	 */
	public final String allKey;
	public final String areaKey;
	public final String shanchangKey;
	public final String priceKey;
	public final String hotKey;
	public final String unit_id;
	/**
	 * Its token %_EVENT_AD_% is what dj_online_idquery_post puts in its query parameter.
	 */
	public final String event_ad;
	public final String ZhuXiao;
	public final String activity_ad;
	public final String add_course_one;
	public final String add_course_three;
	public final String add_course_two;
	public final String apply_list;
	public final String baoming_log2;
	public final String cankao_student_list;
	public final String coach_list;
	public final String dashang_add;
	public final String delete_course;
	public final String delete_sponsor;
	public final String delete_user;
	public final String dengji_grade_card_list;
	public final String dengji_grade_show;
	public final String dengji_zs_list_detael;
	public final String dj_baoming_detail_info;
	public final String dj_main_info;
	public final String dj_off_course_list;
	public final String dj_offline_ID_confirm;
	public final String dj_offline_ID_confirm_info;
	public final String dj_offline_baoming;
	public final String dj_offline_exam_site;
	public final String dj_offline_testarea_lists;
	public final String dj_online_idquery;
	public final String dj_online_idquery_post;
	public final String dj_test_news_lists;
	public final String dongtai_add_list;
	public final String fancy_golf_comment;
	public final String fancy_golf_comment_list;
	public final String fancy_golf_video_comment_list;
	public final String gcct;
	public final String gcct_biaozhun;
	public final String get_coach;
	public final String get_coach2;
	public final String get_mechanism;
	public final String get_mechanism2;
	public final String get_zhengshu_list;
	public final String golfgcct;
	public final String guanli_kecheng_new;
	public final String hot_search;
	public final String hot_search_baoming;
	public final String jinengceshi_chose;
	public final String jishu_tongji;
	public final String kecheng_detail_new;
	public final String kecheng_detail_rank;
	public final String message_add_status;
	public final String mivilia_money;
	public final String my_baoming_dengji_list;
	public final String my_course;
	public final String new_weixin_pay;
	public final String new_zhifubao_pay;
	public final String player_much;
	public final String player_much_add;
	public final String player_much_delete;
	public final String rank_guoji;
	public final String rank_search_guoji;
	public final String renzheng_list;
	public final String save_personal_perfile;
	public final String self_jifenka;
	public final String shanchang_list;
	public final String shanchang_list_save;
	public final String share_add_money;
	public final String share_count_new2;
	public final String shengqing_zhengshu;
	public final String space_jinneg_ceping;
	public final String space_video_ceping;
	public final String sponsor_list;
	public final String submit_shengqin_zhengshu;
	public final String team_bigan_gcct;
	public final String updata_sponsor;
	public final String user_add;
	public final String user_erweima;
	public final String user_list;
	public final String user_status;
	public final String video_add;
	public final String video_list;
	public final String video_list_new;
	public final String yingxioang_paihang;
	public final String yonghu_agreement;
	public final String zhengshu_record;
	/**
	 * The report (jubao) templates, built for each instance as the other addresses are, with %_UID_% style keys for uid, site_id, type,
	 * uid_to and report_content (NetWorkGetter fills them through makeKey).
	 */
	public final String SCORE_SHOW_GET_JUBAO_USERS = serverUrl+"bw_api.php?mod=jubao&ac=score_show_get_jubao_users&uid=%_UID_%&site_id=%_SITE_ID_%&type=%_TYPE_%";
	/**
	 * Built from serverUrl with no stringTool.getToken() text after the question mark. The
	 * uppercase name does not make it static, so it is read through an instance. Replacing %_UID_%
	 * leaves %_UID_TO_% alone, because the text after _UID_ there is TO rather than %.
	 */
	public final String SCORE_SHOW_JUBAO = serverUrl+"bw_api.php?mod=jubao&ac=score_show_jubao&uid=%_UID_%&site_id=%_SITE_ID_%&type=%_TYPE_%&uid_to=%_UID_TO_%&report_content=%_REPORT_CONTENT_%";

    /**
     * When this body starts, the field initializers have already run. Each right-hand side here
     * reads serverUrl or noCdn and calls stringTool.getToken() again, once per address. Every
     * address of this instance therefore holds whatever those returned at the moment it was built.
     */
    public Method() {
        // The zimeiti addresses come in pairs: the apply and yaoqing forms, each with a matching
        // _action address. All four fill only uid, and all but iamhere_apply fix field_uid to 0.
        iamhere_apply = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=zimeiti&ac=zimeiti_apply&uid="+uid;
        iamhere_apply_save = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=zimeiti&ac=zimeiti_apply_action&uid="+uid+"&field_uid="+0;
        iamhere_invite = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=zimeiti&ac=zimeiti_yaoqing&uid="+uid+"&field_uid="+0;
        iamhere_invite_save = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=zimeiti&ac=zimeiti_yaoqing_action&uid="+uid+"&field_uid="+0;

        // Builds the same query as qiuyuan_score_detail from the same ndid token, so either field
        // gives the same request.
        card_detail = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=score_list&ac=score_list&ndid="+ndid;
        //在线报名
        baoming_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=baoming_add&uid="+uid+"&event_id=";
        // baoming_add and this address end with an empty event_id=, so the caller appends the
        // event id instead of replacing a token. ticket_apply_add, ticket_apply_add_action and
        // both activity_apply_add addresses follow the same pattern.
        baoming_add_save = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=baoming_add_action&uid="+uid+"&event_id=";

        // Assigned before any template that uses it. The compiler's definite-assignment check
        // rejects task_list, index or any other reader placed above this line.
        login_uid = "%_LOGIN_UID_%";
        activity_apply_add_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_apply_add&uid="+uid+"&activity_id=";  //活动报名首页
        activity_apply_add_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_apply_add_action&uid="+uid+"&activity_id=";  //活动再次报名
        //青少年年度排名
        qingshaonian_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=qingshaonian_add&uid="+uid;
        qingshaonian_save = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=qingshaonian_add_action&uid="+uid;
        foreign_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=foreign_add&uid="+uid;
        foreign_save = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=foreign_add_action&uid="+uid;
        rank_type = "%_RANK_TYPE_%";
        user_group= "%_USER_GROUP_%";
        rank_year= "%_RANK_YEAR_%";
        qingshaonian_rank = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=rank&rank_type="+rank_type+"&user_group="+user_group+"&rank_year="+rank_year;
        // Written wholly with literal tokens, including %_IS_WAIJI_% and %_PAGE_SIZE_%, which no
        // field holds. %_KEY_% matches the key field, and %_PAGE_% matches page.
        rank_search = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=rank_search&k=%_KEY_%&is_waiji=%_IS_WAIJI_%&page=%_PAGE_%&page_size=%_PAGE_SIZE_%";

        //登陆注册
        send_number = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_msg&ac=send_number&mobile="+mobile+"&field_uid="+0;//验证手机号是否注册
        send_msg = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_email_msg&ac=send_number&email="+email+"&field_uid="+0;//验证邮箱是否注册
        // location_phone fills local_mobile next to the mobile token, so both must be replaced
        // before the code is sent.
        send_code = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_msg&ac=send_msg&mobile="+mobile+"&local_mobile="+location_phone+ "&field_uid="+0;//1-发送验证码到手机
        send_code_email = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_email_msg&ac=send_msg&email="+email+"&field_uid="+0;//2-发送验证码到邮箱
        // Checks the code with the mobile and code tokens. ckeck_code_email is the same step under
        // mod=register_email_msg, keyed by email.
        ckeck_code = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_msg&ac=yanzheng_code&mobile="+mobile+"&code="+code+"&field_uid="+0;//4-检验验证码(手机)
        ckeck_code_email = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_email_msg&ac=yanzheng_code&email="+email+"&code="+code+"&field_uid="+0;//4-检验验证码（邮箱）
        register_xuantian = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_xuantian&ac=register_xuantian&uid="+uid;
        register_xuantian_save = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=register_xuantian&ac=register_xuantian_action&uid="+uid;
        //青少年查榜单
        qingshao_scorelive = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baofen&ac=youth&event_id="+event_id+"&sex="+sex;
        //免票报名
        ticket_apply_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=ticket&ac=ticket_apply_add&uid="+uid+"&event_id=";
        ticket_apply_add_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=ticket&ac=ticket_apply_add_action&uid="+uid+"&event_id=";
        //新版青少年
        get_qingshaonian_erweima = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=get_qingshaonian_erweima&uid="+uid;
        get_user_field_info_v2 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=get_user_field_info_v2&uid="+uid;

        // Needs four replacements: uid plus the three field_* literals, which equal the static
        // field_table, field_key and field_value constants.
        set_user_field_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=set_user_field_info&uid="+uid+"&field_table="+"%_FIELD_TABLE_%"+"&field_key="+"%_FIELD_KEY_%"+"&field_value="+"%_FIELD_VALUE_%";
        get_user_erweima = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=get_user_erweima&uid="+uid;
        news_user_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=news&ac=user_list&page="+page+"&uid="+uid;
        // Built on noCdn with only uid as a token. set_user_fengmian below also uses noCdn but
        // carries no tokens at all.
        set_user_pic = noCdn+"bw_api.php?"+stringTool.getToken()+ "mod=fengmian&ac=set_user_pic&uid="+uid;
        // collection_type=blog is fixed in both add_user_collection and get_user_collection_list.
        // The c_id literal equals the static c_id constant.
        add_user_collection = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=add_user_collection&uid="+uid+"&collection_type=blog&c_id="+"%_C_ID_%";
        get_user_collection_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=get_user_collection_list&uid="+uid+"&collection_type=blog&page="+page;
        // Takes two ids, collection_id and c_id, each written as a literal equal to its static
        // constant, plus uid.
        del_user_collection = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=del_user_collection&collection_id="+"%_COLLECTION_ID_%"+"&uid="+uid+"&c_id="+"%_C_ID_%";
        set_user_fengmian = noCdn+"bw_api.php?"+stringTool.getToken()+ "mod=fengmian&ac=set_user_fengmian";
        get_user_fengmian = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fengmian&ac=get_user_fengmian&uid="+uid;
        get_user_fengmian_log_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fengmian&ac=get_user_fengmian_log_list&uid="+uid+"&page="+page;
        del_user_fengmian_log = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fengmian&ac=del_user_fengmian_log&uid="+uid+"&log_id="+"%_LOG_ID_%";
        vote_type_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=vote&ac=vote_type_list&uid="+uid;
        get_vote_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=vote&ac=get_vote_list&vote_type_id="+"%_VOTE_TYPE_ID_%"+"&page="+page;
        add_user_vote_blog = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=vote&ac=add_user_vote&uid="+uid+"&blog_id="+blogid;
        // Both vote addresses call ac=add_user_vote. The blog form sends blog_id and this one
        // sends fengmian_id, so each request carries only one of the two ids.
        add_user_vote_fengmian = serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=vote&ac=add_user_vote&uid="+uid+"&fengmian_id="+"%_FENGMIAN_ID_%";

        get_user_coach_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=get_user_coach_list&uid="+uid;
        coach_uid= "%_COACH_UID_%";
        // Carries no uid token. add_user_coach below calls the same ac=set_user_coach with uid,
        // coach_uid and a %_COACH_TYPE_% literal.
        set_user_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=set_user_coach&coach_id="+"%_COACH_ID_%" + "&coach_name="+coach_name + "&coach_phone="+coach_phone + "&coach_begin_time="+coach_begin_time + "&coach_end_time="+"%_COACH_END_TIME_%";

        add_user_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=set_user_coach&uid="+uid+"&coach_uid="+coach_uid+"&coach_begin_time="+"%_COACH_BEGIN_TIME_%"+"&coach_end_time="+"%_COACH_END_TIME_%"+"&coach_type="+"%_COACH_TYPE_%";
        coach_add_erweima = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=coach_erweima&uid="+uid;
        del_user_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=del_user_coach&uid="+uid+"&coach_id="+"%_COACH_ID_%";

        get_app_introduce_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=state&ac=get_app_introduce_info";
        get_app_state_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=state&ac=get_app_state_info";
        // uid plus four feedback literals, each matching the static feedback_* constant of the
        // same name.
        feedback_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=feedback&ac=feedback_action&uid="+uid+"&feedback_source="+"%_FEEDBACK_SOURCE_%"+"&feedback_source_version="+"%_FEEDBACK_SOURCE_VERSION_%"+"&feedback_contact="+"%_FEEDBACK_CONTACT_%"+"&feedback_content="+"%_FEEDBACK_CONTENT_%";

        // The text is %_VERSION_ with no closing %. friend_list, friend_list_new, user_center and
        // activity_list_new are filled only by replacing that exact text.
        version = "%_VERSION_" ;
        friend_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_list&uid="+uid+"&type="+type+"&version="+version;
        friend_del = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_del&uid="+uid+"&friend_uid="+"%_FRIEND_UID_%";
        // Ends with an empty friend_note=, so a note can be appended to the end after friend_uid
        // is filled.
        friend_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_add&&uid="+uid+"&friend_uid="+"%_FRIEND_UID_%"+"&friend_note=";
        friend_arc_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_arc_list&uid="+uid+"&type="+type+"&page="+page;
        friend_mobile_search = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_mobile_search&uid="+uid+"&user_mobile="+mobile+"&page="+page+"&key="+key;
        user_role = "%_USER_ROLE_%" ;
        friend_recommend = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_recommend&user_role="+user_role+"&uid="+uid+"&key="+key;

        message_status_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=message&ac=message_status_list&uid="+uid+"&message_time="+"%_MESSAGE_TIME_%"+"&trends_time="+"%_TRENDS_TIME_%"+"&public_message_time="+"%_PUBLIC_MESSAGE_TIME_%";
        trends_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=trends_list&uid="+uid+"&page="+page+"&last_time="+"%_LAST_TIME_%";
        message_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=message&ac=message_list&uid="+uid+"&last_time="+"%_LAST_TIME_%"+"&page="+page;
        // Distinct from uid and login_uid. Templates that carry two of these need both replaced;
        // message_add, for example, needs uid and to_uid.
        to_uid = "%_TO_UID_%" ;
        message_detail_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=message&ac=message_detail_list&uid="+uid+"&to_uid="+to_uid+"&page="+page;
        message_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=message&ac=message_add&uid="+uid+"&to_uid="+to_uid;
        message_del = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=message&ac=message_del&uid="+uid+"&to_uid="+to_uid;

        ad_new_user_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=ad&ac=ad_new_user_list";
        get_user_role_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=get_user_role_list";
        rank_former_years = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=rank_former_years"+"&uid="+uid;


        zuji= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_zuji&ac=zuji&uid="+uid;
        ac_type = "%_AC_TYPE_%";
        // The action name is the %_AC_TYPE_% token itself, so the caller chooses the jifen_mingxi
        // action by replacement. skill_new uses the same technique.
        jifen_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac="+ac_type+"&uid="+uid+"&page="+page;
        jifen_rule = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_zuji&ac=rule" ;
        jifen_mingxi_score = "%_JIFEN_MINGXI_SCORE_%";
        jifen_mingxi_content = "%_JIFEN_MINGXI_CONTENT_%";
        jifen_mingxi_add_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=jifen_mingxi_add" ;
        task_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=task&ac=task_list"+"&login_uid="+login_uid;
        task_id = "%_TASK_ID_%" ;
        // task_detail, activity_detail, activity_apply_add and task_log_add end with an empty
        // uid=, and activity_apply_list ends with an empty login_uid=; the caller appends the user
        // id to each.
        task_detail= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=task&ac=task_detail&task_id="+task_id+"&uid=";
        activity_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=activity&ac=activity_list";
        activity_id = "%_ACTIVITY_ID_%" ;
        activity_detail= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=activity&ac=activity_detail&activity_id="+activity_id+"&uid=";
        activity_apply_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=activity&ac=activity_apply_add&activity_id="+activity_id+"&uid=";
        activity_apply_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_apply_newlist&activity_id="+activity_id+"&login_uid=";
        task_sub_id = "%_TASK_SUB_ID_%" ;
        task_log_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=task&ac=task_log_add&task_id="+task_id+"&task_sub_id="+task_sub_id+"&uid=";
        // The text is %_COMMENT_COTENT_% as written. The activity, video and baoming comment
        // addresses are filled only by replacing that exact text.
        comment_content = "%_COMMENT_COTENT_%";
        activity_comment_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=activity&ac=activity_comment_add&activity_id="+activity_id+"&uid="+uid+"&comment_content="+comment_content;
        activity_comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=activity&ac=activity_comment_list&activity_id="+activity_id;
        bwm_reg_baoming_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "&mod=bwm_reg&ac=baoming_add&event_id=";
        coach_comment_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=coach_comment_list&coach_uid="+coach_uid+"&page="+page;
        jifen_mingxi_type = "%_jifen_mingxi_type_%";
        // jifen_mingxi_score is written as a fixed 0 rather than the %_JIFEN_MINGXI_SCORE_% token,
        // so this address sends a score of 0 in every request. jifen_mingxi_type is a lower-case
        // token.
        jifen_mingxi_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=jifen_mingxi_add&jifen_mingxi_type="+jifen_mingxi_type+"&jifen_mingxi_score=0"+"&jifen_mingxi_content="+jifen_mingxi_content+"&coach_uid="+coach_uid+"&uid="+uid;
        bobao_id = "%_BOBAO_ID_%";
        // page_size is fixed at 20, and the token set is bobao_id, page, login_uid and cid.
        bobao_arc_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_arc_list&bobao_id="+bobao_id+"&page="+page+"&page_size=20&login_uid="+login_uid+"&cid="+cid;
        fresh_load = "%fresh_load%";
        fresh_load_time = "%fresh_load_time%";
        // The text %page_size has no closing %. It sits at the very end of bobao_arc_list1, and a
        // replacement must search for that exact text.
        page_size = "%page_size";
        bobao_arc_list1 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_arc_list&bobao_id="+bobao_id+"&fresh_load="+fresh_load+"&fresh_load_time="+fresh_load_time+"&page_size="+page_size;
        bobao_comment_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_comment_list&bobao_id="+bobao_id+"&page="+page;
        bobao_arc_id = "%_BOBAO_ARC_ID_%";
        bobao_comment_content = "%_BOBAO_COMMENT_CONTENT_%";
        bobao_comment_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_comment_add&bobao_id="+bobao_id+"&uid="+uid+"&bobao_comment_content="+bobao_comment_content;
        // bobao_comment_add, bobao_zhibo_add and bobao_comment_comment_add share
        // ac=bobao_comment_add and are keyed by bobao_id, bobao_arc_id and bobao_comment_id
        // respectively. The three id tokens differ after %_BOBAO_, so none matches inside another.
        bobao_zhibo_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_comment_add&bobao_arc_id="+bobao_arc_id+"&uid="+uid+"&bobao_comment_content="+bobao_comment_content;
        bobao_comment_id = "%_BOBAO_COMMENT_ID_%";
        bobao_comment_pid= "%_BOBAO_COMMENT_PID_%";
        bobao_comment_comment_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_comment_add&bobao_comment_id="+bobao_comment_id+"&uid="+uid+"&bobao_comment_content="+bobao_comment_content;
        bobao_arc_content = "%_BOBAO_ARC_CONTENT_%";
        bobao_arc_pic = "%_BOBAO_ARC_PIC_%";
        voice_timelong = "%_VOICE_TIME_LONG_%";
        // bobao_id, uid, bobao_arc_content and voice_timelong (%_VOICE_TIME_LONG_%) are the
        // tokens. bobao_arc_pic has no place in this query.
        bobao_arc_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_arc_add&bobao_id="+bobao_id+"&uid="+uid+"&bobao_arc_content="+bobao_arc_content+"&voice_timelong="+voice_timelong;
        dingcai_type = "%_DINGCAI_TYPE_%";
        bobao_comment_dingcai= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_comment_dingcai&bobao_comment_id="+bobao_comment_id+"&dingcai_type="+dingcai_type;
        bobao_arc_dingcai= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao&ac=bobao_arc_dingcai&bobao_arc_id="+bobao_arc_id+"&dingcai_type="+dingcai_type;
        register_agreement= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=text&ac=register_agreement";

        now_fenzhan_id = "%_NOW_FENZHAN_ID_%";
        team_bigan= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baofen&ac=team_bigan&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id+"&sex="+sex;
        // Identical to team_bigan apart from the missing sex token.
        team_bigan_normal= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baofen&ac=team_bigan&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id;
        team_total= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=team&ac=team_total&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id;
        news_page = "%_NEWS_PAGE_%";
        // page is filled from news_page (%_NEWS_PAGE_%) rather than the page token, and
        // apptype=all is fixed.
        news_top= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=ad&ac=ad&page="+news_page+"&apptype=all";
        activity_qiandao_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_qiandao_add&activity_id="+activity_id+"&uid="+uid+"&to_uid="+to_uid;

        // All three tokens are literals equal to the static arc_time and comment_time constants
        // and to the bobao_id field.
        bobao_new_content = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bobao_new_content&ac=arc_comment&arc_time="+"%_ARC_TIME_%"+"&comment_time="+"%_COMMENT_TIME_%"+"&bobao_id="+"%_BOBAO_ID_%";
        //title
        qingshaonian = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=title";
        // Each last_time_* token is closed by _% right after its own suffix, so replacing one
        // never matches another. menu takes all nine, and index takes the news, event and rank
        // ones.
        last_time_news = "%_LAST_TIME_NEWS_%";
        last_time_field_space = "%_LAST_TIME_FIELD_SPACE_%";
        last_time_user_center = "%_LAST_TIME_USER_CENTER_%";
        last_time_ticket = "%_LAST_TIME_TICKET_%";
        last_time_task = "%_LAST_TIME_TASK_%";
        last_time_activity = "%_LAST_TIME_ACTIVITY_%";
        last_time_event = "%_LAST_TIME_EVENT_%";
        last_time_rank= "%_LAST_TIME_RANK_%";
        last_time_baoming= "%_LAST_TIME_BAOMING_%";
        //main
        menu = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=new&ac=menu&last_time_news="+last_time_news+"&last_time_field_space="+last_time_field_space+"&last_time_user_center="+last_time_user_center+"&last_time_ticket="+last_time_ticket+"&last_time_task="+last_time_task+"&last_time_activity="+last_time_activity+"&last_time_event="+last_time_event+"&last_time_rank="+last_time_rank+"&last_time_baoming="+last_time_baoming+"&uid="+uid;
        // Built on a fixed host instead of serverUrl, so setServerUrl has no effect on it.
        test= "http://www.golfclub.example/bw_api.php?"+ stringTool.getToken()+ "mod=test";
        // Spelled toppic_id with the text %_TOPPIC_ID_%. zhuanti_detail fills topic_id from it,
        // with page_size fixed at 10.
        toppic_id = "%_TOPPIC_ID_%";
        zhuanti_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=topic&ac=topic_detail&topic_id="+toppic_id+"&page="+page+"&page_size=10";
        bobao_arc_delete = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=bobao&ac=bobao_arc_delete&bobao_arc_id="+bobao_arc_id+"&uid="+uid;
        obao_comment_delete = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=bobao&ac=bobao_comment_delete&bobao_comment_id="+bobao_comment_id+"&uid="+uid;
        $task_is_show = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=system&ac=list";
        jifenbang = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=jifenbang";

        bobao_comment = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=bobao&ac=bobao_arc_detail&bobao_arc_id="+bobao_arc_id+"&bobao_id="+bobao_id;

        equip_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=equip_list&uid="+uid;
        dict_id = "%_DICT_ID_%";
        brand_id = "%_BRAND_ID_%";
        equip_set = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=equip_set&uid="+uid+"&dict_id="+dict_id+"&brand_id="+brand_id;
        ad_bifen = "%_AD_BIFEN_%";
        // The page parameter comes from the ad_bifen token.
        ad = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad&page="+ad_bifen;
        index = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=index&ac=index_v3&login_uid="+login_uid+"&last_time_news="+last_time_news+"&last_time_event="+last_time_event+"&last_time_rank="+last_time_rank;
        // page=app_index_top, apptype=all and field_uid=0 are fixed, so login_uid is the only
        // token.
        index_ad = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad&field_uid=0&page=app_index_top&apptype=all&login_uid="+login_uid;
        event_menu = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_menu&event_id="+event_id;

        // user_center adds the version token (%_VERSION_) to the same login_uid and to_uid pair
        // that user_center1 sends.
        user_center = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user_center&ac=user_index&login_uid="+login_uid+"&to_uid="+to_uid+"&version="+version;
        user_center1 = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user_center&ac=index&login_uid="+login_uid+"&to_uid="+to_uid;
        my_medal  = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user_center&ac=my_medal&uid="+uid;

        rank_menu = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=qingshaonian&ac=rank_menu";

        event_cate = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_cate";
        event_cate_type = "%_EVENT_CATE_TYPE%";
        search = "%_SEARCH_%";
        // event_cate is filled from event_cate_type, whose text is %_EVENT_CATE_TYPE%, with no
        // underscore before the last %. search is %_SEARCH_%.
        event_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_list&login_uid="+login_uid+"&event_cate="+event_cate_type+"&search="+search;

        club_event = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=index&bobao_id="+bobao_id+"&event_id="+event_id;
        jifenyuan_password = "%_JIFENYUAN_PASSWORD_%";
        jifenyuan_name = "%_JIFENYUAN_NAME_%";
        // Both the jifenyuan name and password tokens sit in the query string, so both values
        // travel in the address.
        jifenyuan_login = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=jifenyuan_login&jifenyuan_name="+jifenyuan_name+"&jifenyuan_password="+jifenyuan_password;
        // Fixes page_size=10 and has no page token; field_uid is a real token here.
        yueqiu_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=yueqiu_list&field_uid="+field_uid+"&page_size=10";
        yueqiu_id = "%_YUEQIU_ID_%";
        yueqiu_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=yueqiu_detail&login_uid="+login_uid+"&yueqiu_id="+yueqiu_id;
        yueqiu_exit = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=yueqiu_exit&login_uid="+login_uid+"&yueqiu_id="+yueqiu_id;
        waika_player = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club_event&ac=user_erweima&uid="+uid+"&no_token=1";
        jifenyuan_id = "%_JIFENYUAN_%";
        filed_type = "%_FILED_TYPE_%";
        dongshu = "%_DONGSHU_%";
        month = "%_MONTH_%";
        day = "%_DAY_%";
        hour = "%_HOUR_%";
        // gid fills the id parameter of waika_modify_score_card, not a gid parameter.
        gid = "%_GID_%";
        yanzheng_id = "%_YANZHENG_ID_%";
        waika_players =serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=user_add&jifenyuan_id="+jifenyuan_id+"&field_type="+filed_type+"%_UID_%";
        waika_clubs = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=club_list&no_token=1";
        // year fills time_y, and month, day and hour fill time_m, time_d and time_h. realname is
        // also a token here, and no_token=1 closes the query.
        waika_create_yueqiu = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=yueqiu_add&login_uid="+login_uid+"&field_uid="+field_id+"&event_id="+event_id+"&dongshu="+dongshu+"&time_y="+year+"&time_m="+month+"&time_d="+day+"&time_h="+hour+"&realname="+realname+"&no_token=1";
        waika_modify_score_card= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=score_edit&id="+gid+"&no_token=1";
        yueqiu_join= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=yueqiu_join&login_uid="+login_uid+"&yueqiu_id="+yueqiu_id+"&event_id="+event_id;
        user_rank_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=user_rank_list&uid="+uid+"&field_uid="+field_uid;
        // The text is %_CLUB_RANK_UID_%, so club_rank is filled by replacing that text, whatever
        // the field is named.
        club_field_uid="%_CLUB_RANK_UID_%";
        club_rank= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=club_rank&sex="+sex+"&club_field_uid="+club_field_uid;
        tester_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=yanzheng_list&to_uid="+to_uid+"&event_id="+event_id;
        tester_take= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=yanzheng_add&login_uid="+login_uid+"&to_uid="+to_uid+"&event_id="+event_id;
        tester_cancel= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac=yanzheng_delete&yanzheng_id="+yanzheng_id;
        time= "%_TIME_%";
        content= "%_CONTENT_%";

        trainRecord_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=peixun_list_jiaolian&login_uid="+login_uid+"&page="+page+"&page_size="+pagesize;
        trainRecord = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=peixun_list_new&login_uid="+login_uid;
        // jifen_mingxi_type is fixed at 1. names fills jifen_mingxi_name, time fills
        // jifen_mingxi_duration, and coach_uid takes the %_COACH_ID_% literal.
        trainRecrod_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=jifen_mingxi_add&login_uid="+login_uid+"&jifen_mingxi_type=1"+"&coach_uid="+"%_COACH_ID_%"+"&jifen_mingxi_name="+names+"&jifen_mingxi_duration="+time+"&jifen_mingxi_content="+content;
        keshi_list=serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=peixun_list_new&uid="+uid+"&to_uid="+to_uid+"&page="+page+"&page_size=10";
        renzheng_id = "%_RENZHENG_ID_%";
        zanzhushang_id = "%_ZANZHUSHANG_ID_%";
        add_renzheng_type= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=renzheng_type";
        jiaolian_erweima= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=jiaolian_erweima&uid="+uid;
        add_renzheng= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=renzheng_add&login_uid="+login_uid+"&renzheng_id="+renzheng_id;
        jiaolian_score= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jifen_mingxi&ac=jiaolian_score&login_uid="+login_uid+"&to_uid="+to_uid;
        zanzhushang= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=zanzhushang_list&uid="+uid;
        zanzhushang_save= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=zanzhushang_set&zanzhushang_id="+zanzhushang_id+"&login_uid="+login_uid;


        skill_arc_id = "%_SKILL_ARC_ID_%";
        skill_id = "%_SKILL_ID_%";
        skill_name = "%_SKILL_NAME_%";
        skill_number = "%_SKILL_NUMBER_%";
        skill_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac="+ac_type+"&skill_id="+skill_id+"&page="+page+"&page_size=10";
        // skill_id is fixed at 1 in the text, so this address takes no replacement.
        number_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=number_list&skill_id=1";
        comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=comment_list&skill_arc_id="+skill_arc_id+"&page="+page+"&page_size=10";
        comment_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=comment_add";
        name = "%_NAME_%";
        dian_qiu = "%_DIAN_QIU_%";
        // %_AC_% is the action name in jifen_rank_list and ask_list. It is not matched inside
        // %_AC_TYPE_%, because the text after AC_ continues with TYPE.
        ac = "%_AC_%";
        // name fills the content parameter and dian_qiu fills dianqiu, together with skill_id and
        // uid.
        skill_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=arc_add&skill_id="+skill_id+"&uid="+uid+"&content="+name+"&dianqiu="+dian_qiu;
        skill_number_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=arc_digg&skill_arc_id="+skill_arc_id+"&type="+type+"&uid="+uid;
        jifen_rank_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=club_event&ac="+ac+"&sex="+sex;
        skill_starttime= "%_STARTTIME_%";
        skill_endtime= "%_ENDTIME_%";
        // skill_starttime and skill_endtime fill starttime and endtime, and skill_number fills
        // number; page_size is fixed at 10.
        number_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=skill&ac=number_detail&skill_id="+skill_id+"&starttime="+skill_starttime+"&endtime="+skill_endtime+"&number="+skill_number+"&page="+page+"&page_size=10";

        bidong_game = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bidong&ac=bidong&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id+"&sex="+sex;
        ad_new = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad&page="+page+"&apptype=all";
        baofen_bottom = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=ad&ac=ad&field_uid="+field_uid+"&page=baofen_bottom&event_id="+event_id+"&apptype=all";
        qingshao_vote = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_index&uid="+uid;
        toupiao_id = "%_TOUPIAO_ID_%";
        club_index_toupiao = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_index_toupiao&login_uid="+login_uid+"&to_uid="+to_uid+"&toupiao_id="+toupiao_id;
        value = "%_VALUE_%";
        jiaolian_qiuyuan = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=jiaolian_qiuyuan&field_uid="+field_uid+"&value="+value;
        arc_xinde = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=arc_xinde&field_uid="+field_uid+"&value="+value+"&page="+page+"&page_size=10";
        toupiao_comment = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=toupiao&ac=toupiao_comment&toupiao_id="+toupiao_id+"&page="+page+"&page_size=10";
        club_comment = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_comment&field_uid="+field_uid+"&page="+page+"&page_size=10";
        club_comment_add = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=club&ac=club_comment_add&field_uid="+field_uid+"&uid="+uid+"&content="+content;

        source_id = "%_SOURCE_ID_%";
        share_count_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=share&ac=share_count&uid="+uid+"&source="+source+"&source_id="+source_id+"&type="+type;
        bobao_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=bobao&ac=bobao_list&page="+page+"&page_size=10&login_uid="+login_uid;

        order_list_pay_status = "%_ORDER_LIST_PAY_STATUS_%";
        // The order_status parameter is filled from order_list_pay_status
        // (%_ORDER_LIST_PAY_STATUS_%), which is a different text from order_pay_status_replace.
        order_pay_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=order&ac=order_list&login_uid="+login_uid+"&page="+page+"&page_size=10"+"&order_status="+order_list_pay_status;

        order_id = "%_ORDER_ID_%";
        order_number = "%_ORDER_NUMBER_%";
        order_pay_detail = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=order&ac=order_detail&order_number="+order_number;
        // Same text as order_number, %_ORDER_NUMBER_%. order_pay_detail, order_pay_status and
        // order_fapiao_add can be filled by replacing either field's value, and the new_weixin_pay
        // and new_zhifubao_pay literals match it too.
        order_pay_number = "%_ORDER_NUMBER_%";
        order_pay_status_replace = "%_ORDER_STATUS_%";
        order_pay_type = "%_ORDER_PAY_TYPE_%";
        order_pay_status = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=order&ac=order_staus&order_number="+order_pay_number+"&order_status="+order_pay_status_replace+"&order_pay_type="+order_pay_type;
        yubeizu = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=rank&ac=yubeizu&sex="+sex+"&search="+search;

        // Six tokens to fill: page, login_uid, to_uid, apply_time, city and version; page_size is
        // fixed at 10.
        activity_list_new = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "&mod=activity&ac=activity_list&page="+page+"&page_size=10&login_uid="+login_uid+"&to_uid="+to_uid+"&apply_time="+apply_time+"&city="+city+"&version="+version;
        activity_detail_new = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=activity&ac=activity_detail&activity_id="+activity_id+"&login_uid="+login_uid;
        activity_comment_list_new = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=activity&ac=activity_comment_list&activity_id="+activity_id+"&page="+page+"&page_size=10";
        activity_comment_add_new = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=activity&ac=activity_comment_add&activity_id="+activity_id+"&login_uid="+login_uid+"&comment_content="+comment_content;
        activity_apply_newlist = serverUrl+"bw_api.php?"+ stringTool.getToken() + "mod=activity&ac=activity_apply_newlist&activity_id="+activity_id+"&login_uid="+login_uid+"&page="+page+"&page_size=10";
        // The %_ERWEIMA_% token is shared by activity_qiandao_add_new, qiandao and
        // kecheng_qiandao.
        erweima= "%_ERWEIMA_%";
        activity_qiandao_add_new= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_qiandao_add&activity_id="+activity_id+"&login_uid="+login_uid+"&erweima="+erweima;
        activity_exit= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_exit&activity_id="+activity_id+"&login_uid="+login_uid;

        zuzhizhe_qiandao= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=zuzhizhe_qiandao&activity_id="+activity_id+"&login_uid="+login_uid+"&to_uid="+to_uid;
        jidi_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=jidi_list&page="+page+"&page_size=10&type="+type+"&search="+search+"&login_uid="+login_uid;
        jidi_list_new= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=jidi_list_new&page="+page+"&page_size=10&type="+type+"&search="+search+"&login_uid="+login_uid;

        jidi_id = "%_JIDI_ID_%";
        jidi_detail= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=jidi_detail_v2&jidi_id="+jidi_id+"&login_uid="+login_uid;
        yuyue_add_from= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=yuyue_add&jidi_id="+jidi_id+"&login_uid="+login_uid;
        time_m = "%_TIME_M_%";
        time_d = "%_TIME_D_%";
        time_h = "%_TIME_H_%";
        time_i = "%_TIME_I_%";
        jianhuren_mobile = "%_JIANHUREN_MOBILE_%";
        qiuyuan_uid= "%_QIUYUAN_UID_%";
        peitong_realname= "%_PEITONG_REALNAME_%";
        peitong_mobile= "%_PEITONG_MOBILE_%";
        // day and time are the shared %_DAY_% and %_TIME_% tokens. The time_m, time_d, time_h and
        // time_i placeholders have no place in this query.
        yuyue_add= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=yuyue_add_action&jidi_id="+jidi_id+"&login_uid="+login_uid+"&jianhuren_mobile="+jianhuren_mobile+"&qiuyuan_uid="+qiuyuan_uid+"&day="+day+"&time="+time+"&peitong_realname="+peitong_realname+"&peitong_mobile="+peitong_mobile;

        yuyue_id= "%_YUYUE_ID_%";
        jidi_qiandao= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=qiandao&jidi_id="+jidi_id+"&login_uid="+login_uid+"&to_uid="+to_uid;
        yuyue_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=yuyue_list_v3&jidi_id="+jidi_id+"&login_uid="+login_uid+"&type="+type+"&page="+page+"&page_size=10";

        // Same text as jidi_type, %_JIDI_TYPE_%, so replacing by either field fills both
        // my_peixun_v2 and my_tongji.
        jidi_type1 = "%_JIDI_TYPE_%";
        my_peixun_v2= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=my_peixun&login_uid="+login_uid+"&to_uid="+to_uid+"&jidi_type="+jidi_type1+"&page="+page+"&page_size=10";
        // event_year and search_type have no % at either end, so a replacement must search for
        // _EVENT_YEAR_ and _SEARCH_TYPE_ exactly.
        event_year = "_EVENT_YEAR_";
        search_type = "_SEARCH_TYPE_";
        text = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=event&ac=event_list_v3&event_cate="+event_cate+"&login_uid="+login_uid+"&search="+search+"&event_year="+event_year+"&search_type="+search_type;
        event_list_index = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=event&ac=event_list_index&event_cate="+event_cate+"&login_uid="+login_uid+"&search="+search+"&event_year="+event_year+"&search_type="+search_type+"&page_size=10&page="+page;

        baoming_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=baoming_detail&event_id="+event_id+"&login_uid="+login_uid;
        baoming_apply_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=baoming_apply_list&event_id="+event_id+"&login_uid="+login_uid+"&page="+page+"&page_size=10";

        event_baoming_comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=event_baoming_comment_list&event_id="+event_id+"&page="+page+"&page_size=10";
        event_baoming_comment_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=event_baoming_comment_add&event_id="+event_id+"&login_uid="+login_uid+"&comment_content="+comment_content;
        biaoxian = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=biaoxian&uid="+uid;
        friend_list_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_list&uid="+uid+"&type="+type+"&version="+version+"&page="+page+"&page_size=10";
        friend_del_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_del&uid="+uid+"&friend_uid="+"%_FRIEND_UID_%";
        friend_add_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_add&uid="+uid+"&friend_uid="+"%_FRIEND_UID_%";
        friend_search_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_search&uid="+uid+"&page="+page+"&page_size=10&search="+search;

        club_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=club_list&uid="+uid+"&to_uid="+to_uid+"&page="+page+"&page_size=10";
        select_club = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=select_club&uid="+uid+"&province="+province+"&city="+city+"&page="+page+"&page_size=10";
        select_name = "%_SELECT_NAME_%";
        // The text is %CLUB_NAME%, without underscores, so user_club_add is filled only by that
        // spelling.
        club_name = "%CLUB_NAME%";
        user_club_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_club_add&uid="+uid+"&select_name="+select_name+"&club_name="+club_name;
        user_video = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_video&uid="+uid+"&page="+page+"&page_size=10";
        video_name = "%_VIDEO_NAME_%";
        video_intro = "%_VIDEO_INTRO_%";
        user_video_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_video_add&uid="+uid+"&video_name="+video_name+"&video_intro="+video_intro;
        user_video_delete = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_video_delete&video_id="+video_id+"&uid="+uid;
        jifensai = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=jifensai&uid="+uid+"&page="+page+"&page_size=10&type="+type;
        jiangli_jifen = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=jiangli_jifen&uid="+uid+"&page="+page+"&page_size=10";
        order_delete = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=order&ac=order_delete&order_id="+order_id+"&uid="+uid;

        appid = "%_APPID_%";
        secret = "%_SECRET_%";
        // An absolute address on the WeChat OAuth service, independent of serverUrl and without
        // the token text. %_CODE_% here is the same text as the code field, so one replacement
        // fills it.
        weixin1 = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+appid+"&secret="+secret+"&code=%_CODE_%&grant_type=authorization_code";
        access_token = "%_ACCESS_TOKEN_%";
        openid = "%_OPENID_%";
        weixin2 = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;

        bidong_group = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=bidong&ac=bidong_group&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id+"&sex="+sex;
        yubeizu_bottom_ad = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=ad&ac=ad&page="+page+"&apptype=all";
        jidi_index =serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=jidi_index";

        qianyue_list =serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=qianyue_list&jidi_id="+jidi_id+"&type="+type;
        pingfen_list =serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=pingfen_list&page="+page+"&page_size=10&jidi_id="+jidi_id;
        score = "%_SCORE_%";
        pingfen_add =serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=pingfen_add&yuyue_id="+yuyue_id+"&login_uid="+login_uid+"&score="+score;
        message = "%_MESSAGE%";
        // feedback and teach_comment_add call the same mod=feedback&ac=comment. This one adds a
        // mobile token, and both take message as %_MESSAGE% with no closing underscore.
        feedback = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=feedback&ac=comment&uid="+uid+"&source="+source+"&source_id="+source_id+"&message="+message+"&mobile="+mobile;
        yuyue_user = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=yuyue_user&jidi_id="+jidi_id+"&page="+page+"&page_size=10";
        chufa_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=chufa_list&jidi_id="+jidi_id+"&uid="+uid+"&page="+page+"&page_size=10";
        chufa_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=chufa_add&jidi_id="+jidi_id+"&uid="+uid;
        chufa_type = "%_CHUFA_TYPE_%";
        chufa_note = "%_CHUFA_NOTE_%";
        chufa_add_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=chufa_add_action&jidi_id="+jidi_id+"&uid="+uid+"&chufa_type="+chufa_type+"&chufa_note="+chufa_note;
        yuyue_delete = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=yuyue_delete&yuyue_id="+yuyue_id+"&login_uid="+login_uid;

        qiandao_type = "%_QIANDAO_TYPE_%";
        // The action name is the qiandao_type token, and the address also carries jidi_id,
        // login_uid, erweima and yuyue_id.
        qiandao = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac="+qiandao_type+"&jidi_id="+jidi_id+"&login_uid="+login_uid+"&erweima="+erweima+"&yuyue_id="+yuyue_id;
        uid_admin = "%_UID_ADMIN_%";
        // uid_admin fills uid_admin next to yuyue_id and uid, so three replacements are needed.
        qiandao_queren = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=qiandao_queren&yuyue_id="+yuyue_id+"&uid="+uid+"&uid_admin="+uid_admin;
        peixun_feiyong = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=peixun_feiyong&jidi_id="+jidi_id+"&uid="+uid;
        feiyong_type ="%_FEIYONG_TYPE_%";
        peixun_feiyong_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=peixun_feiyong_detail&feiyong_type="+feiyong_type+"&jidi_id="+jidi_id+"&uid="+uid+"&page="+page+"&page_size=10";
        feiyong_id ="%_FEIYONG_ID_%";
        // The status token is %_STATUS_%, the same text that order_status uses.
        peixun_feiyong_status = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=peixun_feiyong_status&feiyong_id="+feiyong_id+"&status="+status;
        teach_index = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=teach_index&login_uid="+login_uid;
        action = "%_ACTION_%";
        search_content = "%_SEARCH_CONTENT_%";
        // action (%_ACTION_%) and search_content are the filters, and page_size is fixed at 10.
        teach_video_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=teach_video_list&action="+action+"&search_content="+search_content+"&page="+page+"&page_size=10";
        teach_video_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=teach_video_detail&video_id="+video_id+"&page="+page+"&page_size=10";
        comment_pid = "%_COMMENT_PID_%";
        video_comment_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=video_comment_add&video_id="+video_id+"&comment_pid="+comment_pid+"&uid="+uid+"&comment_content="+comment_content;
        pic_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=pic_add&id="+id+"&type="+type;
        teach_expert_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=teach_expert_list&search="+search+"&page="+page+"&page_size=10";
        ask_id = "%_ASK_ID_%";
        ask_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=ask_detail&login_uid="+login_uid+"&ask_id="+ask_id+"&page="+page+"&page_size=10";
        answer_uid = "%_ANSWER_UID_%";
        ask_title = "%_ASK_TITLE_%";
        ask_content = "%_ASK_CONTENT_%";
        is_share = "%_IS_SHARE_%";
        ask_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=ask_add&login_uid="+login_uid+"&answer_uid="+answer_uid+"&ask_title="+ask_title+"&ask_content="+ask_content+"&is_share="+is_share;
        answer_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=answer_add&ask_id="+ask_id+"&login_uid="+login_uid+"&type="+type+"&ask_title="+ask_title+"&ask_content="+ask_content;
        // The action name is the %_AC_% token, so one template serves several ask lists, selected
        // by replacement.
        ask_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac="+ac+"&login_uid="+login_uid+"&type="+type+"&page="+page+"&page_size=10";
        user_money_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_money_detail&login_uid="+login_uid+"&page="+page+"&page_size=10";
        money = "%_MONEY_%";
        user_chongzhi = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=user_chongzhi&login_uid="+login_uid+"&money="+money;
        fenzu = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=event&ac=fenzu&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id+"&page="+page+"&page_size=10";
        week_value = "%_WEEK_VALUE_%";

        week_yuyue_list= serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=week_yuyue_list&jidi_id="+jidi_id+"&week_value="+week_value+"&login_uid="+login_uid;
        tongji = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=tongji&jidi_id="+jidi_id;
        teach_search = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=search";
        // 个人信息
        photo_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=photo_list&uid="+uid;
        pic_name = "%_PIC_NAME_%";
        photo_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=photo_add&login_uid="+login_uid+"&pic_name="+pic_name;
        photo_id = "%_PHOTO_ID_%";
        photo_delete = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=photo_delete&login_uid="+login_uid+"&photo_id="+photo_id;
        rongyu_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=rongyu_list&uid="+uid;
        rongyu_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=rongyu_add&login_uid="+login_uid+"&name="+name;
        school_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=school_list&uid="+uid;
        school_id = "%_SCHOOL_ID_%";
        school_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=school_detail&school_id="+school_id;
        intro = "%_INTRO_%";
        // The url field holds the %_URL_% placeholder, which school_add fills along with name and
        // intro.
        url = "%_URL_%";
        school_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=school_add&login_uid="+login_uid+"&name="+name+"&intro="+intro+"&url="+url;
        school_pic_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user&ac=school_pic_add&id="+id;
        jidi_type = "%_JIDI_TYPE_%";
        my_tongji = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=my_tongji&login_uid="+login_uid+"&jidi_type="+jidi_type;

        event_user_id = "%_EVENT_USER_ID_%";
        jifenka = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baofen&ac=jifenka&event_id="+event_id+"&now_fenzhan_id="+now_fenzhan_id+"&event_user_id="+event_user_id;

        parent_cid = "%_PARENT_CID_%";

        // arc_id is %_ARC_ID_ with no closing %, and message is %_MESSAGE%, so both are replaced
        // by their exact texts together with uid and parent_cid.
        news_detail_comment_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=news&ac=comment_add&uid="+uid+"&arc_id="+arc_id+"&parent_cid="+parent_cid+"&message="+message;
        safe_book = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=safe_book&jidi_id="+jidi_id;

        send_message = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=jidi&ac=send_message&uid="+uid;
        year_check = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=year_check&uid="+uid;
        year_check_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=qingshaonian&ac=year_check_action&uid="+uid;
        jiaolian_renzheng = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=jiaolian_renzheng&uid="+uid;
        idcard = "%_IDCARD_%";
        jiaolian_card_number = "%_JIAOLIAN_CARD_NUMBER_%";
        renzheng_jigou = "%_RENZHENG_JIGOU_%";
        user_club = "%_USER_CLUB_%";
        jiaolian_year = "%_JIAOLIAN_YEAR_%";
        jiaolian_level = "%_JIAOLIAN_LEVEL_%";
        jiaolian_shanchang = "%_JIAOLIAN_SHANCHANG_%";
        // Nine tokens after uid. realname, intro, jiaolian_card_number and the other coach fields
        // must each be replaced, since none has a default in the text.
        jiaolian_renzheng_action = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=jiaolian_renzheng_action&uid="+uid+"&realname="+realname+"&jiaolian_card_number="+jiaolian_card_number+"&intro="+intro+"&renzheng_jigou="+renzheng_jigou+"&user_club="+user_club+"&jiaolian_year="+jiaolian_year+"&jiaolian_level="+jiaolian_level+"&jiaolian_shanchang="+jiaolian_shanchang;
        fapiao_title = "%_FAPIAO_TITLE_%";
        fapiao_content = "%_FAPIAO_CONTENT_%";
        fapiao_note = "%_FAPIAO_NOTE_%";
        fapiao_type = "%_FAPIAO_TYPE_%";
        address = "%_ADDRESS_%";
        tel = "%_TEL_%";
        order_fapiao_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=order&ac=order_fapiao_add&order_number="+order_number+"&fapiao_title="+fapiao_title+"&fapiao_content="+fapiao_content+"&fapiao_note="+fapiao_note+"&fapiao_type="+fapiao_type+"&realname="+realname+"&address="+address+"&tel="+tel;
        contact_us = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=index&ac=contact_us";
        topic_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=topic&ac=topic_list&page="+page+"&page_size=10";
        event_log_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=event_log&uid="+uid+"&page="+page+"&page_size=10";
        about_arc_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=about_arc_list&realname="+realname+"&page="+page+"&page_size=10";
        teach_index_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=index&login_uid="+login_uid;
        jigou_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=jigou_list&search="+search+"&page="+page+"&page_size=10";
        ask_share_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=ask_share_list&login_uid="+login_uid+"&page="+page+"&page_size=10";
        my_ask_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=ask_list&login_uid="+login_uid+"&page="+page+"&page_size=10";
        my_kecheng = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=my_kecheng&uid="+uid+"&page="+page+"&page_size=10";
        xueyuan_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=xueyuan_list&page="+page+"&page_size=10&jidi_id="+jidi_id;
        guanli_kecheng = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=guanli_kecheng&uid="+uid+"&page="+page+"&page_size=10";
        kecheng_id = "%_KECHENG_ID_%";
        kecheng_detail = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_detail&kecheng_id="+kecheng_id;
        jigou_index = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=jigou_index&jidi_id="+jidi_id;
        jiaolian_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=jiaolian_list&page="+page+"&page_size=10&search="+search;
        xunlianying_index = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_index&jidi_id="+jidi_id;
        teach_video_index = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=teach_index&login_uid="+login_uid;

        teach_comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=comment_list&kecheng_id="+kecheng_id+"&page="+page+"&page_size=10";
        // The same action as feedback without the mobile token.
        teach_comment_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=feedback&ac=comment&uid="+uid+"&source="+source+"&source_id="+source_id+"&message="+message;
        kecheng_type = "%_KECHENG_TYPE_%";
        xunlianying_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_list&jidi_id="+jidi_id+"&page="+page+"&page_size=10&kecheng_type="+kecheng_type;
        kecheng_buy = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_buy&uid="+uid+"&kecheng_id="+kecheng_id;
        jiaolian_level_shanchang = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=coach&ac=jiaolian_exp&uid="+uid;
        kecheng_qiandao = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_qiandao&erweima="+erweima;
        select_teach_expert = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=select_teach_expert&uid="+uid;
        friend_apply = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=friend&ac=friend_apply&uid="+uid+"&friend_uid="+"%_FRIEND_UID_%";
        get_yanzhengma= serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=coach&ac=send_message&mobile="+mobile;
        captcha = "%_CAPTCHA_%";
        country = "%_COUNTRY_%";
        birth = "%_BIRTH_%";
        // The city a coach teaches in is the literal %_JIAOLIAN_ZHIJIAO_CITY_%, which no field
        // holds, so it is filled by that exact text.
        jiaolian_reg_action = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=coach&ac=jiaolian_reg_action&realname="+realname+"&sex="+sex+"&mobile="+mobile+"&captcha="+captcha+"&jiaolian_year="+jiaolian_year+"&jiaolian_card_number="+jiaolian_card_number+"&jiaolian_level="+jiaolian_level+"&renzheng_jigou="+renzheng_jigou+"&jiaolian_shanchang="+jiaolian_shanchang+"&jiaolian_zhijiao_city=%_JIAOLIAN_ZHIJIAO_CITY_%&user_club="+user_club+"&intro="+intro+"&country="+country+"&idcard="+idcard+"&birth="+birth;

        // Uses literals: %_area_% in lower case and %_V_% for version, which differ from the
        // version field's %_VERSION_ text.
        baoming_log = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=baoming&ac=baoming_log&page="+page+"&page_size=10&login_uid="+login_uid+"&area=%_area_%&type=%_TYPE_%&city=%_CITY_%&key=%_KEY_%&version=%_V_%";
        user_jiugongge = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=user&ac=user_jiugongge&uid="+uid;
        event_search_menu = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=event&ac=event_search_menu";
        type_id = "%_TYPE_ID_%";
        // uid, not login_uid, fills the login_uid parameter here, as in my_baoming_list,
        // my_activity_list and choujiang; a caller must replace %_UID_% for these four.
        baoming_select_user = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=baoming&ac=baoming_select_user&login_uid="+uid+"&type="+type+"&type_id="+type_id;
        my_baoming_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=baoming&ac=my_baoming_list&page_size=10&login_uid="+uid+"&page="+page;
        // version=v3_2 is fixed, and apply_time and city are left empty, so only page, uid and
        // to_uid are filled.
        my_activity_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=activity&ac=activity_list&page_size=10&apply_time=&city=&version=v3_2&page="+page+"&login_uid="+uid+"&to_uid="+to_uid;

        news_search_menu = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=news_search_menu";
        news_search_list = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=news&ac=news_search_list&page_size=10&search="+search+"&page="+page;

        choujiang = serverUrl+"bw_api.php?"+ stringTool.getToken()+ "mod=choujiang&ac=choujiang&login_uid="+uid;

        allKey = "%_ALL_KEY_%";
        areaKey = "%_AREA_KEY_%";
        shanchangKey = "%_SHANCHANG_KEY_%";
        priceKey = "%_PRICE_KEY_%";
        hotKey = "%_HOT_KEY_%";
        unit_id = "%_UNIT_ID_%";
        event_ad = "%_EVENT_AD_%";
        ZhuXiao = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=zhuxiao";
        // From here on most addresses write their tokens as literals such as %_UID_%, %_PAGE_% and
        // %_ID_% instead of concatenating fields. These literals match the fields' texts, so the
        // same replacements apply.
        activity_ad = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=activity_ad&activity_id=%_ACTIVITY_ID_%";
        add_course_one = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=add_course_one&uid=%_UID_%";
        add_course_three = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=add_course_three&uid=%_UID_%";
        add_course_two = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=add_course_two&uid=%_UID_%&kecheng_id=%_KECHENG_ID_%";
        apply_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=activity&ac=apply_list&activity_id=%_ACTIVITY_ID_%&login_uid=%_LOGIN_UID_%&page=%_PAGE_%";
        baoming_log2 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=baoming_log2&page=%_PAGE_%&login_uid=%_LOGIN_UID_%";
        cankao_student_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=cankao_student_list&uid=%_UID_%&unit_id="+unit_id+"&page=%_PAGE_%";
        coach_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=coach_list&coach_type=%_COACH_TYPE_%&rank_type=%_RANK_TYPE_%";
        // watch_money and skill_money are literals that no field holds, filled next to uid and
        // video_id.
        dashang_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=dashang_add&uid=%_UID_%&video_id=%_VIDEO_ID_%&watch_money=%_WATCH_MONEY_%&skill_money=%_SKILL_MONEY_%";
        delete_course = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=delete_course&uid=%_UID_%&ids=%_IDS_%";
        delete_sponsor = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=sponsor&ac=delete_sponsor&uid=%_UID_%&vid=%_VID_%";
        delete_user = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=delete_user&uid=%_UID_%";
        // Replacing %_ID_% does not touch %_UID_%, because ID there is preceded by U rather than
        // %_, so id and uid can be filled in either order.
        dengji_grade_card_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dengji_grade_card_list&uid=%_UID_%&page=%_PAGE_%&type=%_TYPE_%&id=%_ID_%";
        dengji_grade_show = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dengji_grade_show&uid=%_UID_%&page=%_PAGE_%&type=%_TYPE_%";
        dengji_zs_list_detael = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dengji_zs_list_detael&uid=%_UID_%&type=%_TYPE_%&dengji_value=%_DENGJI_VALUE_%";
        dj_baoming_detail_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_baoming_detail_info&uid=%_UID_%&id=%_ID_%";
        dj_main_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_main_info&uid=%_UID_%";
        dj_off_course_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_off_course_list&uid=%_UID_%&id=%_ID_%&page=%_PAGE_%";
        dj_offline_ID_confirm = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_offline_id_confirm";
        dj_offline_ID_confirm_info = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_offline_id_confirm_info&uid=%_UID_%&to_uid=%_TO_UID_%";
        dj_offline_baoming = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_offline_baoming&uid=%_UID_%&to_uid=%_TO_UID_%&id=%_ID_%&group_id=%_GROUP_ID_%";
        // %_rankID_% is in mixed case and is filled only by that spelling, like %_area_% beside
        // it.
        dj_offline_exam_site = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_offline_exam_site&uid=%_UID_%&area=%_area_%&rankid=%_rankID_%&page=%_PAGE_%";
        dj_offline_testarea_lists = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_offline_testarea_lists&uid=%_UID_%&id=%_ID_%&group_id=%_GROUP_ID_%&page=%_PAGE_%";
        dj_online_idquery = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_online_idquery&uid=%_UID_%";
        dj_online_idquery_post = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_online_idquery_post&uid=%_UID_%&query="+event_ad;
        dj_test_news_lists = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=dj_test_news_lists&uid=%_UID_%&page=%_PAGE_%";
        dongtai_add_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=dongtai_add_list&uid=%_UID_%";
        fancy_golf_comment = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=fancy_golf_comment&uid=%_UID_%&source=%_SOURCE_%&source_id=%_SOURCE_ID_%&message=%_MESSAGE%&mobile=%_MOBILE_%&cid=%_CID_%";
        fancy_golf_comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=fancy_golf_comment_list&uid=%_UID_%&page=%_PAGE_%&video_id=%_VIDEO_ID_%";
        fancy_golf_video_comment_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=fancy_golf_video_comment_list&uid=%_UID_%&page=%_PAGE_%&video_id=%_VIDEO_ID_%&vid=%_VID_%";
        gcct = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=gcct&ac=gcct&login_uid=%_LOGIN_UID_%";
        gcct_biaozhun = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=gcct&ac=gcct_biaozhun&uid=%_UID_%&key=%_KEY_%&page=%_PAGE_%";
        get_coach = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=get_coach&page=%_PAGE_%";
        // Combines the literal %_KEY_% and %_PAGE_% tokens with four filter keys from the fields
        // set just above.
        get_coach2 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=get_coach2&key=%_KEY_%&all="+allKey+"&area_id="+areaKey+"&shanchang="+shanchangKey+"&price="+priceKey+"&page=%_PAGE_%";
        get_mechanism = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=get_mechanism&page=%_PAGE_%";
        get_mechanism2 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=get_mechanism2&page=%_PAGE_%&key=%_KEY_%&all="+allKey+"&area_id="+areaKey+"&price="+priceKey+"&is_recommend="+hotKey;
        get_zhengshu_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=get_zhengshu_list&uid=%_UID_%&to_uid=%_TO_UID_%";
        golfgcct = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=gcct&ac=golfgcct&login_uid=%_LOGIN_UID_%";
        guanli_kecheng_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=guanli_kecheng_new&uid=%_UID_%&page=%_PAGE_%";
        hot_search = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=hot_search";
        hot_search_baoming = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baoming&ac=hot_search_baoming";
        jinengceshi_chose = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=jinengceshi_chose&uid=%_UID_%";
        jishu_tongji = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=jishu_tongji&type=%_TYPE_%&sex=%_SEX_%";
        kecheng_detail_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_detail_new&kecheng_id=%_KECHENG_ID_%";
        kecheng_detail_rank = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=kecheng_detail_rank&uid=%_UID_%&kecheng_id=%_KECHENG_ID_%";
        // Five literal tokens after the token prefix: uid, trends_id, coach_id, add_status and
        // coach_status.
        message_add_status = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=message_add_status&uid=%_UID_%&trends_id=%_TRENDS_ID_%&coach_id=%_COACH_ID_%&add_status=%_ADD_STATUS_%&coach_status=%_COACH_STATUS_%";
        mivilia_money = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=mivilia_money&uid=%_UID_%";
        my_baoming_dengji_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=my_baoming_dengji_list&uid=%_UID_%&page=%_PAGE_%";
        my_course = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=teach&ac=my_course&uid=%_UID_%&page=%_PAGE_%";
        new_weixin_pay = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=order&ac=new_weixin_pay&order_number=%_ORDER_NUMBER_%";
        new_zhifubao_pay = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=order&ac=new_zhifubao_pay&order_number=%_ORDER_NUMBER_%";
        // player_much, player_much_add and player_much_delete share the %_USER_TYPE_% literal, and
        // the first and last also take %_IDS_%.
        player_much = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=player&ac=player_much&uid=%_UID_%&user_type=%_USER_TYPE_%&to_uid=%_TO_UID_%&ids=%_IDS_%";
        player_much_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=player&ac=player_much_add&uid=%_UID_%&to_uid=%_TO_UID_%&user_type=%_USER_TYPE_%";
        player_much_delete = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=player&ac=player_much_delete&uid=%_UID_%&ids=%_IDS_%&user_type=%_USER_TYPE_%";
        // The literals equal the rank_type and user_group fields, so the fillers of
        // qingshaonian_rank also fill this address.
        rank_guoji = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=rank_guoji&rank_type=%_RANK_TYPE_%&user_group=%_USER_GROUP_%";
        rank_search_guoji = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=rank_search_guoji&key=%_KEY_%";
        renzheng_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=renzheng_list&uid=%_UID_%";
        save_personal_perfile = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=save_personal_perfile&uid=%_UID_%&field_value=%_FIELD_VALUE_%";
        self_jifenka = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=baofen&ac=self_jifenka&event_id=%_EVENT_ID_%";
        shanchang_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=shanchang_list&uid=%_UID_%";
        shanchang_list_save = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=shanchang_list_save&uid=%_UID_%&ids=%_IDS_%";
        share_add_money = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=share_add_money&uid=%_UID_%";
        share_count_new2 = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=share&ac=share_count_new2&type=%_TYPE_%&source_id=%_SOURCE_ID_%&source=%_SOURCE_%";
        shengqing_zhengshu = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=shengqing_zhengshu&uid=%_UID_%&id=%_ID_%";
        space_jinneg_ceping = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=space_jinneg_ceping&uid=%_UID_%&to_uid=%_TO_UID_%";
        space_video_ceping = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=space_video_ceping&uid=%_UID_%&page=%_PAGE_%";
        sponsor_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=sponsor&ac=sponsor_list&uid=%_UID_%";
        // Seven literal tokens; name, mobile, address, email and money match the name, mobile,
        // address, email and money fields.
        submit_shengqin_zhengshu = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=submit_shengqin_zhengshu&uid=%_UID_%&id=%_ID_%&name=%_NAME_%&mobile=%_MOBILE_%&address=%_ADDRESS_%&email=%_EMAIL_%&money=%_MONEY_%";
        team_bigan_gcct = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=gcct&ac=team_bigan_gcct&login_uid=%_LOGIN_UID_%&event_id=%_EVENT_ID_%&now_fenzhan_id=%_NOW_FENZHAN_ID_%";
        updata_sponsor = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=sponsor&ac=updata_sponsor&uid=%_UID_%";
        // The coach literals match the static coach constants and coach_uid, and realname and
        // mobile match their fields.
        user_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=user_add&uid=%_UID_%&coach_uid=%_COACH_UID_%&coach_begin_time=%_COACH_BEGIN_TIME_%&coach_end_time=%_COACH_END_TIME_%&realname=%_REALNAME_%&mobile=%_MOBILE_%";
        user_erweima = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=user_erweima&uid=%_UID_%";
        user_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=user_list&uid=%_UID_%";
        user_status = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=user_center&ac=user_status&uid=%_UID_%&coach_id=%_COACH_ID_%&coach_status=%_COACH_STATUS_%";
        video_add = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=video_add&uid=%_UID_%&vid=%_VID_%";
        video_list = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=video_list&uid=%_UID_%&page=%_PAGE_%";
        video_list_new = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=fancy_golf&ac=video_list_new&uid=%_UID_%&page=%_PAGE_%&type=%_TYPE_%&vid=%_VID_%";
        yingxioang_paihang = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=yingxioang_paihang&uid=%_UID_%&id=%_ID_%&page=%_PAGE_%&name=%_NAME_%";
        yonghu_agreement = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=text&ac=yonghu_agreement";
        zhengshu_record = serverUrl+"bw_api.php?"+stringTool.getToken()+ "mod=dengji&ac=zhengshu_record&uid=%_UID_%&id=%_ID_%";
    }

    /**
     * Result codes, as int constants 1 to 4. Being static final compile-time constants, their
     * values are copied into the code of callers, which keep their old numbers until they are
     * recompiled.
     */
    public static final class Status {
        public static final int cancel = 4;
        public static final int fail = 3;
        public static final int ing = 2;
        public static final int suc = 1;
    }
}
