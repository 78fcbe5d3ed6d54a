package com.mivilia.NetWork;

/**
 * Endpoint URLs, URL placeholders and request parameter names of the network layer.
 */
public class Method {
	/**
	 * Compile-time constant, so javac inlines the 0 into every class that reads it. Changing it
	 * needs those classes recompiled as well, not just this one.
	 */
	public static final int client_id = 0;
	/**
	 * Placeholders follow the pattern %_NAME_% and are meant to be found inside URL templates and
	 * replaced with real values. The percent-underscore markers keep a token from matching
	 * ordinary text in a URL. A new placeholder should keep this pattern, and its name must not be
	 * a substring of another placeholder.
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
	 * The field_* placeholders share the FIELD_ prefix but end differently, so replacing one
	 * cannot consume part of another.
	 */
	public static final String field_key = "%_FIELD_KEY_%";
	public static final String field_table = "%_FIELD_TABLE_%";
	public static final String field_value = "%_FIELD_VALUE_%";
	public static final String friend_uid = "%_FRIEND_UID_%";
	/**
	 * last_time also appears as a substring of nothing else here, because each placeholder is
	 * closed by the trailing _%. That closing marker is what keeps LAST_TIME from clashing with
	 * names like ARC_TIME or MESSAGE_TIME.
	 */
	public static final String last_time = "%_LAST_TIME_%";
	public static final String log_id = "%_LOG_ID_%";
	public static final String message_time = "%_MESSAGE_TIME_%";
	/**
	 * public_message_time contains MESSAGE_TIME_% as its tail. Its own token starts with
	 * %_PUBLIC_, so an exact replace of %_MESSAGE_TIME_% never matches inside it, because the
	 * characters before MESSAGE differ.
	 */
	public static final String public_message_time = "%_PUBLIC_MESSAGE_TIME_%";
	public static final String trends_time = "%_TRENDS_TIME_%";
	public static final String vote_type_id = "%_VOTE_TYPE_ID_%";
	/**
	 * Private but not final, so the base address can be reassigned at run time only through code
	 * in this class. Any URL built from it before a reassignment keeps the old host.
	 */
	private static String serverUrl = "http://www.golfapp.example/";
	/**
	 * Public and not final, so any class may reassign it, and readers see whatever value was set
	 * last. Unlike the static final strings above, it is read at run time and not inlined, so
	 * changes are visible without recompiling callers.
	 */
	public static String noCdn = "http://2013.golfapp.example/";
	
	/**
	 * Instance fields are final, so each one is fixed once an instance is constructed and cannot
	 * be repointed afterwards. Reading them needs an instance of Method, unlike the static
	 * placeholders.
	 */
	public final String register_phone;
	public final String location_phone ;
	public final String code;
	public final String password;
	public final String realname;
	public final String uid;
	public final String cid;
	public final String page;
	public final String page2;
	public final String imei;
	public final String ndid;
	public final String baofen_id;
	public final String sex;
	public final String pic_width;
	public final String register1 ;
	public final String register2 ;
	public final String register3 ;
	public final String register_email;//邮箱注册
	public final String username;
	public final String login;
	/**
	 * The coach_* placeholders are static constants like those at the top, although they sit among
	 * the instance fields. They are reachable as Method.coach_id without an instance.
	 */
	public static final String coach_id="%_COACH_ID_%";
	public static final String coach_name="%_COACH_NAME_%";
	public static final String coach_begin_time="%_COACH_BEGIN_TIME_%";
	public static final String coach_end_time="%_COACH_END_TIME_%";
	public static final String coach_phone="%_COACH_PHONE_%";

	public final String event_id;
	public final String blogid;
	public final String select_event;//我报名的赛事
	public final String apply_time;
	public final String city;
	public final String apply_ing;//正在报名中的赛事
	public final String event_blog;//赛事相关的活动列表
	public final String event_blog_detail;//赛事的活动详情
	public final String event_room;//比赛的组
	public final String event_detail;//比赛详情
	public final String event_blog_detail_comment;//活动详情的评论
	public final String event_blog_detail_comment_add;//活动详情评论增加接口

	public final String rule;//报名规定
	public final String rule_user;//报名的选手的名单
	public final String blog_comment_me;
	public final String event_baoming_action;
	public final String delete_comment;
	public final String myid;
	public final String tid;
	public final String buddyid;
	
	public final String club_index_nologin;
	public final String club_index_login;
	public final String kind;//球会的类型
	public final String list_info;
	public final String my_detail;//个人积分的详情
	public final String member_detail;
	public final String member_detail_new;
	public final String topic_detail;
	public final String goods_list;
	public final String golf_news;
	public final String news_qingshaonian;
	public final String guanzhu_add;
	public final String star_detail;
	public final String delete_topic;
	public final String update_member_info;
	public final String at_me;
	public final String comment_me;
	/**
	 * Inner class, not static, so a Friend_type can only be created through an existing Method
	 * instance. Its fields are plain, non-final public strings, and any holder may overwrite them.
	 * The value of each field equals its own name.
	 */
	public class Friend_type{
		/**
		 * The trailing comments show these values are sent as the type parameter, giving
		 * type=qiuchang and so on.
		 */
		public String qiuchang="qiuchang";//type=qiuchang
		public String city="city";
		public String saishi="saishi";//type=saishi
		public String suiji = "suiji";//type=suiji
		public String search ="search";
	}
	/**
	 * Final only fixes which Friend_type object this refers to. The strings inside it stay
	 * mutable.
	 */
	public final Friend_type friend_type;
	public final String type;
	public final String key;
	public final String friend;
	public final String notinuid;
	public final String friend_huan;
	public final String friend_search;
	public final String invite_link;
	public final String system_msg;
	public final String ad_index;
	public final String app_version;
	public final String my_index;
	public final String sid;
	public final String fz_id;
	public final String card_list;
	public final String rank;
	public final String rank_sex;
	public final String fenzhan_detail;
	
	public final String add_topic;
	public final String baoming;
	public final String province;
	public final String map_x;
	public final String map_y;
	public final String upid;
	public final String out;
	public final String out_par;
	public final String in ;
	public final String in_par ;
	public final String tee ;
	public final String partent_id ;
	public final String source ;
	public final String mobile ;
	public final String email ;
	public final String field_uid ;
	public final String id ;
	public final String group_id ;
	public final String select_field ;
	public final String nearest_select_field ;
	public final String select_city ;
	public final String score_add ;
	
	public final String add_friend;//多人添加好友
	public final String score_link ;
	public final String score_delete ;
	public final String score_save;
	public final String score_save_waika;
	public final String score_list ;//积分列表
	public final String qiuyuan_score_list ;
	public final String qiuyuan_score_detail;
	public final String score_detail_waika;
	public final String score_detail;
	public final String up_pic ;
	public final String score_comment_add;
	public final String waika_list;
	public final String score_edit;
	public final String qiuyou_list;
	public final String fenxi_index;
	public final String fenxi_chengji;
	public final String fenxi_tuigan;
	public final String fenxi_guoling;
	public final String year;
	public final String fenzhan_list;
	public final String ad_welcome;
	public final String team_small;	public final String team_heng;	public final String team_shuban;
	public final String upload_pic;
	public final String update_password;
	public final String update_mobile;
	public final String get_password_by_message;
	public final String ad_welcome1;
	public final String sys_msg_list;
	public final String photo_album_list;
	public final String album_id;
	public final String photo_photo_list;
	public final String pagesize;
	public final String photo_video_list;
	public final String video_id;
	public final String photo_video_detail;
	public final String district_list;
	public final String bwm_reg;
	public final String dz_ticket_event_list;
	public final String uidtomobile;
	public final String event_ticket_list;
	public final String free_ticket2;
	public final String field_space;
	public final String user_ticket_list;
	public final String user_ticket_id;
	public final String user_ticket_detail;
	public final String ticket_youji;
	public final String ticket_zengsong;
	public final String ticket_id;
	public final String ticket_user_ticket_list;

	public final String arc_id;
	public final String share_count;
	public final String parent_id;
	public final String item_cats_id;
	public final String item_id;
	public final String ids;
	public final String nums;
	public final String item_cart_ids;
	public final String order_sn;
	public final String names;
	public final String values;
	public final String status;
	public final String old_order_sn;
	public final String field_id;
	public final String keyword;
	public final String cats_list;
	public final String item_list;
	public final String item_detail;
	public final String item_cart_insert;
	public final String item_cart ;
	public final String item_cart_delete ;
	public final String new_order ;
	public final String new_order_save;
	public final String order_status;
	public final String new_order_sn;
	public final String order_list;
	public final String app_list;
	public final String app_detail;
	public final String news_list;
	/**
	 * Static constant with a %_CATEGORY_% token inside. That token is exactly the category
	 * constant declared next, so replacing Method.category in this string gives a usable URL. The
	 * host here is fixed and does not follow serverUrl or noCdn. The query already carries
	 * no_token=1, so extra parameters must be appended with &, not ?.
	 */
	public static final String category_list="http://sina.golfapp.example/index.php?g=api&m=category&a=%_CATEGORY_%&no_token=1";
	/**
	 * Must stay identical to the token embedded in category_list. If the two drift apart, the
	 * replace finds nothing and the literal placeholder is sent to the server.
	 */
	public static final String category="%_CATEGORY_%";
	public final String zimeiti_list;
	public final String app_download;
	public final String search_result;
	
	
	
	public final String event_zhibo_detail;
	public final String arc_name;
	public final String arc_content;
	public final String news_add;
	public final String news_add_pic;
	public final String news_delete;
	public final String event_zhibo_play;
	public final String laidebi;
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
	/**
	 * Marks whether a request is a pull-to-refresh load. It is paired with fresh_load_time, which
	 * carries the time the refresh is based on.
	 */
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
	/**
	 * Each last_time_* field keys a separate timestamp per screen or module, so refreshing one
	 * module does not reset another's incremental load.
	 */
	public final String last_time_news;//最近一次读取新闻数据的时间
	public final String last_time_field_space;
	public final String last_time_user_center;
	public final String last_time_ticket;
	public final String last_time_task;
	public final String last_time_activity;
	public final String last_time_event;
	public final String last_time_rank;
	public final String last_time_baoming;

	public final String menu;
	public final String test;

	public final String toppic_id;
	public final String zhuanti_detail;
	public final String bobao_arc_delete;
	public final String obao_comment_delete;
	/**
	 * The $ is a legal Java identifier character and is part of the field name, so callers must
	 * write $task_is_show exactly.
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
	 * Unlike its neighbours, this field is not final, so it may be changed after construction by
	 * any code holding the instance. The same holds for club_name, video_name, video_intro, appid,
	 * secret, access_token and openid.
	 */
	public  String select_name;
	public  String club_name;
	public final String user_club_add;
	public final String user_video;
	public  String video_name;
	public  String video_intro;
	public final String user_video_add;
	public final String user_video_delete;
	public final String jifensai;
	public final String jiangli_jifen;
	public final String order_delete;
	/**
	 * appid and secret are mutable instance fields. Code reading them depends on whatever was
	 * assigned last on that particular instance.
	 */
	public  String appid;
	public  String secret;
	/**
	 * weixin1 is final, so a URL assembled here at construction does not pick up later changes to
	 * appid or secret. Values that may change have to be substituted when the request is built.
	 */
	public final String weixin1;
	/**
	 * access_token and openid are mutable, like appid and secret. weixin2 below is final and fixed
	 * at construction, so any token inserted into it later must be applied at request time.
	 */
	public  String access_token;
	public  String openid;
	/**
	 * Same rule as weixin1: final, so later assignments to access_token or openid are not
	 * reflected in this string.
	 */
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
}
