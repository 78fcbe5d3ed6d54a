/*
 * Static request helpers for the app's server API. Each method takes a URL template from a new
 * Method instance and fills its %_NAME_% placeholders with chained String.replace calls. It then
 * sends the request through DownLoadData.get, post or uploadFile, or through
 * DownLoadDataWithCache. The reply text goes to a matching JsonGet* parser, a named parser or
 * GsonUtils.json2Bean. No state is kept between calls; the methods read static values such as
 * User.user, its uid, the screen width, density and picWidth, and SessionUtil.getUid(). Because
 * replace is literal, a placeholder missing from a template stays untouched and a null value
 * throws NullPointerException.
 */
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

import app.data.AppDetailInfo;
import app.data.AppListInfo;
import app.data.AppDetailParser;
import app.data.AppListParser;
import session.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import app.shop.CategoryParser;
import app.shop.ItemInfo;
import com.lornenex.info.CoachVipInfo;
import com.mivilia.bean.CoachRankBean;
import com.mivilia.bean.FancyUserMoney;
import com.mivilia.bean.StudentForCoachBean;
import com.mivilia.bmwticket.BMWDetailActivity;
import com.mivilia.bmwticket.JsonGetBwm_reg_baoming_add;
import com.mivilia.bobao.BoBao;
import com.mivilia.bobao.JsonGetBoBaoList;
import com.mivilia.bobao.JsonGetBobao_arc_list;
import com.mivilia.bobao.JsonGetBobao_comment_list;
import com.mivilia.bobao.JsonGetBobao_new_content;
import com.mivilia.club.Club;
import com.mivilia.club.JsonGetClub_list;
import com.mivilia.community.CardDetail;
import com.mivilia.community.JsonGetCommunityOtherCardDeatil;
import com.mivilia.cover.coach.JsonGet_class_recrod;
import com.mivilia.cover.coach.JsonGet_renzheng_type_list;
import com.mivilia.cover.coachevaluate.JsonGetCoach_comment_list;
import com.mivilia.dengji.CankaoStudentInfo;
import com.mivilia.dengji.ChoseInfo;
import com.mivilia.dingyue.ChannelItem;
import com.mivilia.dingyue.JsonGetCategory_list;
import com.mivilia.homepage_new.ContactUs;
import com.mivilia.homepage_new.JsonGetContack_us;
import com.mivilia.info.DeleteCourseInfo;
import com.mivilia.network.support.JsonGetBlog_comment_me;
import com.mivilia.network.support.JsonGetCard_list;
import com.mivilia.qingshaojidi.Jidi;
import com.mivilia.qingshaojidi.JsonGetChufa_add;
import com.mivilia.qingshaojidi.JsonGetChufa_list;
import com.mivilia.qingshaovote.JsonGetClub_comment;
import com.mivilia.skill.JsonGetComment_list;
import com.mivilia.skill.Skill;
import com.mivilia.usercenter.GeneralInfo;
import com.mivilia.vo.Blog_comment_me;
import com.mivilia.vo.Card;
import com.mivilia.vo.ClassRecord;
import com.mivilia.vo.RenzhengClub;
import com.mivilia.waika2015.ClubRank;
import com.mivilia.waika2015.Club_Event;
import com.mivilia.waika2015.JsonGetClub_event;
import com.mivilia.waika2015.JsonGetClub_rank;
import android.text.TextUtils;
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
import com.mivilia.text.JsonGetMathcenter_list;
import com.mivilia.usercenter.JsonGetEvent_log_list;
import com.mivilia.usercenter.UserCenter;
import com.mivilia.usercenter.JsonUser_center;
import com.mivilia.vo.DetailData;
import com.mivilia.vo.EventBlogDetail;
import com.mivilia.vo.EventBlogDetailComment;
import com.mivilia.vo.EventNew;
import com.mivilia.vo.EventRoom;
import com.mivilia.vo.Fenxi_index;
import com.mivilia.vo.Parse;
import com.mivilia.vo.Scorerank;
import java.util.Calendar;
import com.lornenex.info.GcctInfo;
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
import com.mivilia.game.bidong.JsonGetBidongAd;
import com.mivilia.game.bidong.JsonGetGerenHole;
import com.mivilia.iamhere.Data;
import com.mivilia.iamhere.Get_qingshaonian_erweima;
import com.mivilia.iamhere.IAmHereSave;
import com.mivilia.iamhere.JsonGetGet_qingshaonian_erweima;
import com.mivilia.iamhere.JsonGetIamhere_apply;
import com.mivilia.iamhere.JsonGetIamhere_save;
import com.mivilia.network.support.JsonGetFree_ticket;
import com.mivilia.network.support.JsonGetFriend;
import com.mivilia.network.support.JsonGetGuanzhu_add;
import com.mivilia.register.JsonGetGet_user_role_list;
import com.mivilia.teach.JsonGetTeach_my_kecheng;
import com.mivilia.teach.TeachLevelShanchang;
import com.mivilia.vo.Coach;
import com.mivilia.vo.Score;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.JsonGetClub;
import com.mivilia.waika2015.JsonGetPlayerName;
import com.mivilia.zhuanti.bean.BaoMingSearch;
import com.mivilia.zhuanti.bean.CoachInfo;
import com.mivilia.zhuanti.bean.CoachSearchInfo;
import com.mivilia.zhuanti.bean.MechanismInfo;
import app.shop.ItemDetailParser;
import app.shop.ItemListParser;
import com.lornenex.mobilestore.JsonGetItem_list;
import com.lornenex.mobilestore.StoreItem;
import com.lornenex.mobilestore.StoreSub;
import com.mivilia.bean.JidiListBean;
import com.mivilia.bean.QingShaoJiShuTongJiBean;
import com.mivilia.bean.UCMyEntryHuodongBean;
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
import com.mivilia.network.support.JsonGetInvite_link;
import com.mivilia.network.support.JsonGetList_info;
import com.mivilia.network.support.JsonGetLogin;
import com.mivilia.network.support.JsonGetMember_detail;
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
import com.mivilia.tool.stringTool;
import com.mivilia.usercenter.JsonGetJiaolian_score;
import com.mivilia.usercenter.JsonGetKeshi_list;
import com.mivilia.vo.MemberDetail;
import com.mivilia.waika2015.JsonGetJiFen_id;
import com.mivilia.waika2015.JsonGetParList;
import app.shop.OrderDetailParser2;
import app.shop.OrderInfo;
import app.shop.OrderListParser;
import com.lornenex.mobilestore.JsonGetNew_order_sn;
import com.mivilia.alipay.AliPayInfo;
import com.mivilia.alipay.JsonGetOrder_detail;
import com.mivilia.alipay.JsonGetOrder_pay_list;
import com.mivilia.alipay.Order;
import com.mivilia.bean.NewsSearchBean;
import com.mivilia.bean.UCMyEntryMathBean;
import com.mivilia.bean.UserCenterPhotoBean;
import com.mivilia.info.PlayerMuchInfo;
import com.mivilia.info.ResultInfo;
import com.mivilia.math.JsonGetEvent_blog_youth;
import com.mivilia.network.support.JsonGetPhoto_album_list;
import com.mivilia.network.support.JsonGetPhoto_photo_list;
import com.mivilia.network.support.JsonGetSelect_field;
import com.mivilia.news.JsontGetNews_top;
import com.mivilia.photo.Album;
import com.mivilia.photo.JsonGetPhoto_video_detail;
import com.mivilia.photo.JsonGetPhoto_video_list;
import com.mivilia.photo.Video_List;
import com.mivilia.qingshaojidi.Feiyong;
import com.mivilia.qingshaojidi.JsonGetJidi_yuyue_list;
import com.mivilia.qingshaojidi.JsonGetPeicun_feiyong;
import com.mivilia.qingshaojidi.JsonGetPeixun_feiyong_detail;
import com.mivilia.qingshaojidi.JsonGetpingfen_list;
import com.mivilia.skill.JsonGetNumber_list;
import com.mivilia.skill.JsonGetSkill_new;
import com.mivilia.usercenter.JsonGetMy_tongji;
import com.mivilia.usercenter.JsonGetPhoto_list;
import com.mivilia.usercenter.JsonMy_metal;
import com.mivilia.usercenter.UCMyEntryDengjiBean;
import com.mivilia.usercenter.UserCenterPhoto;
import com.mivilia.vo.Field;
import com.mivilia.waika2015.JsonGetPlayerGroup;
import com.mivilia.zimeiti.JsonGetNews_add;
import com.mivilia.zimeiti.Zimeiti;
import com.mivilia.bean.InternationalRankBean;
import com.mivilia.bobao.JsonGetRegister_agreement;
import com.mivilia.card.JsonGetScoreList_new;
import com.mivilia.club.JsonGetSelect_club;
import com.mivilia.cover.card.JsonGetQiuyuanScore_detail;
import com.mivilia.homepage_new.JsonGetRank_Menu;
import com.mivilia.info.RenzhengListInfo;
import com.mivilia.jubao.JuBaoBean;
import com.mivilia.jubao.JuBaoGetUsersBean;
import com.mivilia.math.SelectEvent;
import com.mivilia.network.support.JsonGetRule;
import com.mivilia.network.support.JsonGetScore_detail;
import com.mivilia.network.support.JsonGetScore_edit;
import com.mivilia.network.support.JsonGetScore_link;
import com.mivilia.network.support.JsonGetScore_list;
import com.mivilia.network.support.JsonGetSelect_city;
import com.mivilia.network.support.JsonGetSelect_event;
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
import com.mivilia.usercenter.JsonGetRongyu_list;
import com.mivilia.usercenter.JsonGetSchool_detail;
import com.mivilia.usercenter.JsonGetScoll_list;
import com.mivilia.usercenter.JsonGetUsercenter_school_add;
import com.mivilia.vo.City;
import com.mivilia.vo.Jianghu;
import com.mivilia.vo.Score_list;
import app.data.AppListInfo;
import app.data.AppListParser;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import com.mivilia.bean.GCCTBean;
import com.mivilia.bean.PublicInfo;
import com.mivilia.bobao.JsonGetShare_count_new;
import com.mivilia.dengji.ShenqingZhengshuInfo;
import com.mivilia.dengji.SubmitZhengshuInfo;
import com.mivilia.info.SelfJiFenKaInfo;
import com.mivilia.info.ShanChangInfo;
import com.mivilia.network.support.JsonGetStar_detail;
import com.mivilia.network.support.JsonGetSys_msg_list;
import com.mivilia.network.support.JsonGetSystem_msg;
import com.mivilia.network.support.JsonGetTeam_heng;
import com.mivilia.network.support.JsonGetTeam_shuban;
import com.mivilia.network.support.JsonGetTeam_small;
import com.mivilia.network.support.JsonGetTopic_detail;
import com.mivilia.qingshaojidi.JsonGetJidi_tongji;
import com.mivilia.register.JsonGetSend_number;
import com.mivilia.task.JsonGetTask_detail;
import com.mivilia.task.JsonGetTask_list;
import com.mivilia.teach.JsonGetTeach_comment_list;
import com.mivilia.teach.JsonGetTeach_expert_list;
import com.mivilia.teach.JsonGetTeach_index;
import com.mivilia.teach.JsonGetTeach_index_new;
import com.mivilia.teach.JsonGetTeach_search;
import com.mivilia.teach.JsonGetTeach_select_expert;
import com.mivilia.teach.JsonGetTeach_video_detail;
import com.mivilia.teach.JsonGetTeach_video_index;
import com.mivilia.teach.JsonGetTeach_video_list;
import com.mivilia.team_bigan_new.JsonGetTeamBiganNew;
import com.mivilia.usercenter.SpaceJinengtestInfo;
import com.mivilia.usercenter.SpaceVideotestInfo;
import com.mivilia.usercenter.SponsorInfo;
import com.mivilia.vo.Chengji_Shu;
import com.mivilia.vo.Chengji_heng;
import com.mivilia.vo.Paiming;
import com.mivilia.vo.Sys_msg_list_line;
import com.mivilia.vo.Tester;
import com.mivilia.vo.system_msg;
import com.mivilia.waika2015.JsonGetTesterList;
import com.mivilia.zhuanti.JsonGetTopic_list;
import com.mivilia.zhuanti.Toppic;
import toast.ToastUtils2;
import ticket.TicketDetailParser;
import ticket.Ticket;
import ticket.TicketDetail;
import ticket.TicketListParser;
import com.mivilia.JsonGetLijing_weixin;
import com.mivilia.JsonGetLijing_weixin2;
import com.mivilia.Weixin;
import com.mivilia.bean.FancyGolfBean;
import com.mivilia.bean.QRStudentInfoBean;
import com.mivilia.bean.UsercenterPersonBean;
import com.mivilia.bobao.JsonGetYonghu_agreement;
import com.mivilia.bobao.JsonGetZhuXiao;
import com.mivilia.club.JsonGetUser_video;
import com.mivilia.cover.message.trends.JsonGetTrends_list;
import com.mivilia.cover.message.trends.Trend;
import com.mivilia.cover.vote.JsonGetVote_type_list;
import com.mivilia.cover.vote.VoteType;
import com.mivilia.cover.zuji.JsonGetZuji;
import com.mivilia.cover.zuji.Zuji;
import com.mivilia.dengji.HzeroPaihangInfo;
import com.mivilia.dengji.ZhengshuRecordInfo;
import com.mivilia.iamhere.JsonGetQingshaoIamhere_apply;
import com.mivilia.network.support.JsonGetUidtomobile;
import com.mivilia.network.support.JsonGetWaika_list;
import com.mivilia.qingshaojidi.JsonGetJidi_yuyue_newlist;
import com.mivilia.qingshaojidi.JsonGetJidiweek_yuyue_list;
import com.mivilia.qingshaojidi.JsonGetYuyue_add_from;
import com.mivilia.qingshaojidi.JsonGetYuyue_user;
import com.mivilia.qingshaonian.JsonGetYubeizu;
import com.mivilia.qingshaovote.JsonGetToupiao_comment;
import com.mivilia.teach.JsonGetTeach_user_money_detail;
import com.mivilia.teach.JsonGetTeach_video_comment_add;
import com.mivilia.teach.JsonGetTeach_xueyuan_list;
import com.mivilia.teach.JsonGetTeach_xunlianying_index;
import com.mivilia.teach.JsonGetTeach_xunlianying_list;
import com.mivilia.usercenter.JsonGet_zanzhushang;
import com.mivilia.usercenter.UserCenterResultBean;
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
import session.SessionUtil;

/**
 * Static helpers that fill request URL templates, fetch them and parse the
 * returned JSON or text into beans.
 */
/**
 * ClassName: NetWorkGetter
 * Description: 联网相关方法封装
 */
public class NetWorkGetter {
	private static final String TAG = "NetWorkGetter";
	/**
	 * Fetches the fixed $task_is_show template with no substitution and returns whatever string
	 * JsonGetTask extracts from the reply.
	 */
	public static String $task_is_show() throws NetWorkError {
		return JsonGetTask.getData(DownLoadData.get(new Method().$task_is_show));
	}


	
	/**
	 * The endpoint is chosen by an exact match of atfind against one of two Chinese labels. Any
	 * other label leaves responseData null, and that null goes straight to the parser. Both
	 * branches are parsed by JsonGetClub_index_nologin, the same parser club_index uses for its
	 * topic lists.
	 */
	public static List<Topic> AtmeAndCommentme(int page, String atfind) throws NetWorkError {
		Method method = new Method();
		String responseData = null;
		if (atfind.equals("@提到我的")) {
			// Only the login name is URL-encoded with tool.urlCode; the uid and page are inserted
			// as plain text, the page through page + "".
			String url = method.at_me.replace("%_UID_%", User.getUidString()).replace("%_usernmae_%", tool.urlCode(User.getLoginName())).replace("%_PAGE_%", page + "");
			responseData = DownLoadData.get(url);
		} else if (atfind.equals("评论我的")) {
			// This branch fills only the uid and the encoded login name, so the page value takes
			// no part in the comment list URL.
			String url = method.comment_me.replace("%_UID_%", User.getUidString()).replace("%_usernmae_%", tool.urlCode(User.getLoginName()));
			responseData = DownLoadData.get(url);
		}
		return JsonGetClub_index_nologin.getData(responseData);
	}



	/**
	 * Fills the order number into new_weixin_pay and maps the JSON reply straight onto
	 * WXPrepareOrderInfo through GsonUtils. Unlike most methods here it declares no NetWorkError.
	 */
	public static WXPrepareOrderInfo New_weinxin_pay(String orderId){
		String content = DownLoadData.get(new Method().new_weixin_pay.replace("%_ORDER_NUMBER_%", orderId));
		WXPrepareOrderInfo info = GsonUtils.json2Bean(content,WXPrepareOrderInfo.class);

		return  info;

	}



	

	/**
	 * Realname goes into the URL as given, without tool.urlCode. The reply is read by
	 * JsonGetEvent_blog, the blog-list parser also used by event_blog, golf_news, goods_list,
	 * news_list and zimeiti_list.
	 */
	public static List<Bloglist> about_arc_list(String uid, String realname, int page) throws NetWorkError {
		return JsonGetEvent_blog.getData( DownLoadData.get(  new Method().about_arc_list.replace("%_REALNAME_%", realname).replace("%_PAGE_%", page + "").replace("%_UID_%", uid + "") ));
	}

	// 活动赛事专栏广告位
	public static List<Ad> activity_ad( String activity_id ) throws NetWorkError{
		// Uses the same ad parser as ad, baofen_bottom and event_ad; only the template and its one
		// placeholder differ.
		return JsonGetAd.getData(DownLoadData.get( new Method().activity_ad.replace("%_ACTIVITY_ID_%", activity_id) ));
	}
	
	/**
	 * 活动赛事报名
	 * @param activity_id
	 * @return
	 * @throws NetWorkError
	 */
	public static NetWorkError activity_apply_add(String activity_id) throws NetWorkError {
		// The uid is appended after the filled template instead of replacing a placeholder. The
		// template therefore has to end exactly where the uid text belongs. The reply is turned
		// into a status object by JsonGet.general.
		return JsonGet.general( DownLoadData.get(  new Method().activity_apply_add.replace("%_ACTIVITY_ID_%", activity_id) + User.getUidString()  ));
	}

	/**
	 * 活动赛事的报名列表
	 * @param activity_id
	 * @return
	 * @throws NetWorkError
	 */
	public static Object activity_apply_list(String activity_id) throws NetWorkError {
		// Same suffix scheme as activity_apply_add, but User.getUid() is appended directly and
		// string concatenation turns it into text. The result is returned as a plain Object, so
		// callers must cast it.
		return JsonGetActivity_apply_list.getData( DownLoadData.get(  new Method().activity_apply_list.replace("%_ACTIVITY_ID_%", activity_id) + User.getUid()  ));
	}
	/**
	 * Unlike activity_apply_add, the login uid comes from the caller rather than from User, and
	 * the page is stringified with page + "".
	 */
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
		// The comment text is inserted into the URL as given; this method applies no tool.urlCode,
		// unlike AtmeAndCommentme, so any encoding is up to the caller.
		return JsonGet.general( DownLoadData.get(  new Method().activity_comment_add.replace("%_ACTIVITY_ID_%", activity_id).replace("%_UID_%", uid).replace("%_COMMENT_COTENT_%", comment_contoent)  ));
	}




	/**
	 * Newer variant keyed by %_LOGIN_UID_% instead of %_UID_%. Both variants return the status
	 * object JsonGet.general builds from the reply.
	 */
	public static NetWorkError activity_comment_add_new( String activity_id,String login_uid,String comment_contoent ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get(  new Method().activity_comment_add_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", login_uid).replace("%_COMMENT_COTENT_%", comment_contoent)  ));
	}



	/**
	 * 活动赛事评论列表
	 * @param activity_id
	 * @return
	 */
	public static List<Task> activity_comment_list(String activity_id) throws NetWorkError {
		// No paging here; the whole comment list for the activity is read into Task objects by
		// JsonGetActivity_comment_list.
		return JsonGetActivity_comment_list.getData(DownLoadData.get(new Method().activity_comment_list.replace("%_ACTIVITY_ID_%", activity_id)));
	}

	/**
	 * Paged variant that reads the comments into Sumer objects through JsonGetSumer_comment_list
	 * instead of Task objects.
	 */
	public static List<Sumer> activity_comment_list_new( String activity_id, int page ) throws NetWorkError{
		return JsonGetSumer_comment_list.getData(DownLoadData.get(new Method().activity_comment_list_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_PAGE_%", page + "")) );
	}

	/**
	 * 活动赛事详情 TaskDetail
	 */
	public static TaskDetail activity_detail(String activity_id) throws NetWorkError {	// 活动赛事详情
		String url ;
		// When User.user is null, the literal 0 is appended where a uid would go. In both branches
		// the template ends right before the uid value, which is attached by concatenation.
		if( User.user == null ){
			url = new Method().activity_detail.replace("%_ACTIVITY_ID_%", activity_id) + 0;
		}else{
			url = new Method().activity_detail.replace("%_ACTIVITY_ID_%", activity_id) + User.getUidString();
		}
		// The width is the screen width divided by density, minus 20, and the cast drops any
		// fraction. For example, a width of 1080 and a density of 3 give 360 - 20 = 340, sent as
		// &width=340.
		url += "&width=" + (int) (User.screenWidth/User.density - 20.0F);
		return JsonGetActivity_detail.getData(DownLoadData.get(url));
	}

	public static Sumer activity_detail_new( String activity_id, String login_uid ) throws NetWorkError{
		// Takes the login uid from the caller and appends the precomputed User.picWidth instead of
		// deriving a width the way activity_detail does.
		return JsonGetSumer_detail.getData( DownLoadData.get( new Method().activity_detail_new.replace("%_LOGIN_UID_%", login_uid).replace("%_ACTIVITY_ID_%", activity_id) + "&width=" + User.picWidth ) );
	}

	/**
	 * Leaving an activity is one URL call; the reply is reduced to a NetWorkError status by
	 * JsonGet.general.
	 */
	public static NetWorkError activity_exit( String activity_id, String login_uid ) throws NetWorkError {
		return JsonGet.general( DownLoadData.get(new Method().activity_exit.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", login_uid)));
	}
	

	/**
	 * The page is appended as &page=, so the activity_list template must already carry a query
	 * string for the extra parameter to join.
	 */
	public static List<Task> activity_list(int page) throws NetWorkError {
		return JsonGetActivity_list.getData( DownLoadData.get(new Method().activity_list + "&page=" + page ));
	}
	
	/**
	 * Six values fill six placeholders in a single chain of replace calls. A value that happens to
	 * contain a later placeholder's text would itself be rewritten by the following replace.
	 */
	public static List<Sumer> activity_list_new( String login_uid, int page, String city_switch, String is_apply, String activity_type, String version ) throws NetWorkError{
		return JsonGetSumer_list.getData( DownLoadData.get( new Method().activity_list_new.replace("%_LOGIN_UID_%", login_uid).replace("%_PAGE_%", page + "").replace("%_TO_UID_%", city_switch).replace("%_APPLY_TIME_%", is_apply).replace("%_CITY_%", activity_type).replace("%_VERSION_", version) ) );
	}

	/**
	 * The caller's own uid comes from User.getUid(), turned to text by + "", and the scanned uid
	 * fills %_TO_UID_%.
	 */
	public static Object activity_qiandao_add( String activity_id, String erweimaUid ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get( new Method().activity_qiandao_add.replace("%_ACTIVITY_ID_%", activity_id).replace("%_UID_%", User.getUid() + "").replace("%_TO_UID_%", erweimaUid)) );
	}
	/**
	 * The second argument fills %_LOGIN_UID_% and random fills %_ERWEIMA_%; nothing is taken from
	 * User here.
	 */
	public static NetWorkError activity_qiandao_add_new( String activity_id, String erweimaUid,String random ) throws NetWorkError{
		return JsonGet.general( DownLoadData.get( new Method().activity_qiandao_add_new.replace("%_ACTIVITY_ID_%", activity_id).replace("%_LOGIN_UID_%", erweimaUid).replace("%_ERWEIMA_%",random)) );
	}
 
	/**
	 * Delegates URL building to adUrl, so the same address can be had without a fetch.
	 */
	public static List<Ad> ad( String bifen ) throws NetWorkError {
		return JsonGetAd.getData(DownLoadData.get(adUrl(bifen)));
	}
	/**
	 * Pure string work with no network call: bifen replaces %_AD_BIFEN_% in the ad template.
	 */
	public static String adUrl( String bifen ){
		return  new Method().ad.replace("%_AD_BIFEN_%", bifen );
	}
 
	/**
	 * Sends the raw User.screenWidth, not the density-adjusted width that activity_detail
	 * computes.
	 */
	public static Ad_index ad_index() throws NetWorkError{
		return JsonGetAd_index.getData(DownLoadData.get(new Method().ad_index + "&width=" + User.screenWidth));
	}


	/**
	 * The template needs no substitution; the list is read by JsonGetAd_New_User.
	 */
	public static List<Ad_New_User> ad_new_user_list() throws NetWorkError{
		return JsonGetAd_New_User.getData(DownLoadData.get( new Method().ad_new_user_list ));
	}

	/**
	 * The only ad call here that passes the caller's Context on to DownLoadDataWithCache instead
	 * of calling DownLoadData.get.
	 */
	public static List<Welcome> ad_welcome(Context context) throws NetWorkError {
		return JsonGetAd_welcome.getData(DownLoadDataWithCache.get( new Method().ad_welcome, context ));
	}

	/**
	 * Parses the reply into a single Ad through JsonGetAd_new, not a list like the other ad
	 * methods.
	 */
	public static Ad ad_welcome1() throws NetWorkError {
		return JsonGetAd_new.getData(DownLoadData.get(new Method().ad_welcome1));
	}



	/**
	 * The URL carries only the uid. Both maps and the JSONArray go to
	 * DownLoadData.newUploadFileForJSON. The raw reply is logged before GsonUtils maps it onto
	 * AddCourseOneInfo.
	 */
	public static AddCourseOneInfo add_course_one(String login_uid,
												  Map<String,Object> map,Map<String,Object> map2,JSONArray array) {
		Method method = new Method();
		String url = method.add_course_one.replace("%_UID_%",login_uid);
		String str = DownLoadData.newUploadFileForJSON(url,map,map2,array);

		Log.e("json", "json" + str);
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);

	}



	public static AddCourseOneInfo add_course_three(String login_uid,
			String kechenng_id,String pic_order,String filePath) {
		Method method = new Method();
		// kecheng_id and pic_order travel as entries of the field map next to the file at
		// filePath; the fourth uploadFile argument is null in this call.
		Map<String,String> map = new HashMap<String, String>();
		map.put("kecheng_id",kechenng_id);
		map.put("pic_order",pic_order);
		String url = method.add_course_three.replace("%_UID_%",login_uid);
		String str = DownLoadData.uploadFile(url,map,filePath,null);
		Log.e("json", "json" + str);
		Log.e("url", method.add_course_three.replace("%_UID_%",login_uid));
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);
	}



	public static AddCourseOneInfo add_course_two(String login_uid,
			String content,String kecheng_id) {
		Method method = new Method();
		Log.e("传进来的context",content);
		List<NameValuePair> postValues = new ArrayList<NameValuePair>();
		// The course text is passed in the pair list for DownLoadData.post under kecheng_content,
		// not in the URL; the uid and kecheng_id go in the URL.
		postValues.add(new BasicNameValuePair("kecheng_content", content));	
		String url = method.add_course_two.replace("%_UID_%",login_uid).replace("%_KECHENG_ID_%", kecheng_id);
		String str = DownLoadData.post(url,postValues);
		Log.e("json", "json" + str);
		Log.e("url", method.add_course_two.replace("%_UID_%",login_uid).replace("%_KECHENG_ID_%", kecheng_id));
		return GsonUtils.json2Bean(str,AddCourseOneInfo.class);
	}



	//添加好友
	public static Add_data add_friend(int uid, String mobile, String tag, String shouji_show, String realname ) throws NetWorkError {			
		// The caller's own uid comes from User. The int uid argument fills %_PARTENT_ID_% and is
		// turned to text by + "". The remaining strings are inserted as given.
		return JsonGetAdd_data.getData(DownLoadData.get( new Method().add_friend.replace("%_UID_%", User.getUidString() ).replace("%_PARTENT_ID_%", uid + "").replace("%_SOURCE_%", mobile).replace("%_TEE_%", tag).replace("%_MOBILE_%", shouji_show).replace("%_REALNAME_%", realname)) );
	}

	public static NetWorkError add_renzheng( String login_uid, String renzheng_id, String renzheng_name, String renzheng_pic ) throws NetWorkError {
		String url = new Method().add_renzheng.replace("%_LOGIN_UID_%", login_uid).replace("%_RENZHENG_ID_%", renzheng_id);
		// The name and the picture travel in two separate maps passed to uploadFile rather than in
		// the URL; only the login uid and renzheng_id are substituted.
		HashMap <String, String> ps = new HashMap<String, String>();
		ps.put("renzheng_name", renzheng_name);
		HashMap <String, String> fs = new HashMap<String, String>();
		fs.put("renzheng_pic", renzheng_pic);
		return JsonGet.general(DownLoadData.uploadFile(url, ps, fs));
	}
	//添加教练
	public static NetWorkError add_user_coach(String uid,String coach_uid,
											  String time_begin,String time_end,String coach_type){

		Method method = new Method();
		// All five values are substituted into the URL; no throws clause is declared, and the
		// reply is reduced by JsonGet.general.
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
		// The int arc_id is stringified with + "" and fills %_C_ID_%; the uid comes from User.
		return JsonGet.general( DownLoadData.get( new Method().add_user_collection.replace("%_C_ID_%", arc_id + "" ).replace("%_UID_%", User.getUidString() ) ) );
	}

	
	/**
	 * 给活动 赛事园 点评点赞
	 */
	public static NetWorkError add_user_vote_blog( int arc_id ) throws NetWorkError{
		// This template uses the lowercase %_blogid_% placeholder; replace is case-sensitive, so
		// the exact spelling in the template must match.
		return JsonGet.general( DownLoadData.get(  new Method().add_user_vote_blog.replace("%_UID_%", User.getUidString()).replace("%_blogid_%", arc_id+"") ));
	}

	public static NetWorkError add_user_vote_fengmian(int arc_id) throws NetWorkError{
		// Same pattern as add_user_vote_blog, but the id fills %_FENGMIAN_ID_% and the vote goes
		// to a cover rather than a blog.
		return JsonGet.general( DownLoadData.get(  new Method().add_user_vote_fengmian.replace("%_UID_%", User.getUidString()).replace("%_FENGMIAN_ID_%", arc_id+"") ));
	}
	public static List<Ad> all_ad( String bifen ) throws NetWorkError {
		// The bifen argument fills %_PAGE_% of the ad_new template, and the reply goes through
		// JsonGetIndex_Ad, the parser index_ad also uses.
		return JsonGetIndex_Ad.getData(DownLoadData.get(new Method().ad_new.replace("%_PAGE_%", bifen ) ));
	}
	
	public static Teach answer_add( String ask_id, String login_uid,String ask_title,String ask_content,String is_share,Map<String,String> license ) throws NetWorkError{
		Method method = new Method();
		HashMap<String, String> pss = new HashMap<String, String>();
		// is_share fills %_TYPE_%, and all question text is in the URL. An empty map pss is sent
		// as the field map, so only the license map adds content to the upload.
		String url = method.answer_add.replace("%_ASK_ID_%", ask_id).replace("%_LOGIN_UID_%", login_uid).replace("%_ASK_TITLE_%", ask_title).replace("%_ASK_CONTENT_%", ask_content).replace("%_TYPE_%", is_share);
		String str = DownLoadData.uploadFile( url, pss, license );
		return JsonGetAnswer_add.getData( str ) ;
	}
	public static AppDetailInfo app_detail( int cate_id ) throws NetWorkError{
		// cate_id is stringified and fills %_FIELD_UID_%; the reply goes to AppDetailParser rather
		// than a JsonGet class.
		return  AppDetailParser.parse( DownLoadData.get( new Method().app_detail.replace("%_FIELD_UID_%", cate_id+"")) );
	}
	public static NetWorkError app_download( int idx ) throws NetWorkError{
		// idx fills %_FIELD_ID_% and the reply is a plain status from JsonGet.general.
		return  JsonGet.general( DownLoadData.get( new Method().app_download.replace("%_FIELD_ID_%", idx + "") ) );
	}
	
	public static AppListInfo app_list() throws NetWorkError{
		// The template takes no values; AppListParser builds the list, the same parser
		// search_result uses.
		return AppListParser.parse(DownLoadData.get(new Method().app_list));		
	}

	public static App_version app_version(String app_v) throws NetWorkError {
		// app_v is appended right after the template, and then &uid= with the uid from SessionUtil
		// rather than User.
		String url = new Method().app_version + app_v + "&uid=" + SessionUtil.getUid();
		return JsonGetApp_version.getData(DownLoadData.get(url));
	}

	public static List<Event> apply_ing(String city, String is_like_sign, int page ) throws NetWorkError{
		Method method = new Method();
		// The login_uid parameter is added only when User.myIsNotNull() is true; otherwise it is
		// left out entirely rather than sent as 0.
		String uid = User.myIsNotNull() ? "&login_uid=" + User.getUidString() : "";
		return JsonGetApply_ing.getData( DownLoadData.get( method.apply_ing.replace("%_APPLY_TIME_%", city).replace("%_CITY_%", is_like_sign).replace("%_PAGE_%", page + "" ) + uid));
	}
	public static Sumer apply_list(String fensi_uid, String zhanghao_uid, int page ) throws NetWorkError{
		// Shares the JsonGetSumer_canyu parser with activity_apply_newlist; only the template
		// differs.
		return JsonGetSumer_canyu.getData( DownLoadData.get(new Method().apply_list.replace("%_ACTIVITY_ID_%", fensi_uid).replace("%_LOGIN_UID_%", zhanghao_uid).replace("%_PAGE_%", page+"") ) );
	}
	
	/**
	 * 青少引导文章详情 所有信得
	 * @param blog_id
	 * @return
	 */
	public static QingshaoXinde arc_xinde( String blog_id,int uid , int page ) throws NetWorkError{
		// The blog id fills %_FIELD_UID_%, and the int uid and page become text for %_VALUE_% and
		// %_PAGE_%.
		return JsonGetArc_xinde.getData( DownLoadData.get( new Method().arc_xinde.replace("%_FIELD_UID_%", blog_id).replace("%_VALUE_%", uid+"").replace("%_PAGE_%", page+"") ) );
	}
	public static Teach ask_add( String ask_id, String login_uid,  Map<String, String> license,String ask_title,String ask_content ,String is_share ) throws NetWorkError{

		Method method = new Method();
		HashMap<String, String> pss = new HashMap<String, String>();
		// Same upload shape as answer_add: an empty field map, the license map, and all text
		// substituted into the URL, with is_share in %_IS_SHARE_%.
		String url = method.ask_add.replace("%_ANSWER_UID_%", ask_id).replace("%_LOGIN_UID_%", login_uid).replace("%_ASK_TITLE_%", ask_title).replace("%_ASK_CONTENT_%", ask_content).replace("%_IS_SHARE_%", is_share);
		String str = DownLoadData.uploadFile( url, pss, license );
		return JsonGetAnswer_add.getData( str ) ;
	}

	public static Teach ask_detail( String zhanghao_uid, String fensi_uid, int page ) throws NetWorkError{
		// The second argument fills %_ASK_ID_% and the first %_LOGIN_UID_%; the reply is one Teach
		// object holding the question detail.
		return JsonGetTeach_ask_detail.getData( DownLoadData.get(new Method().ask_detail.replace("%_LOGIN_UID_%", zhanghao_uid).replace("%_ASK_ID_%", fensi_uid).replace("%_PAGE_%", page+"")));
	}
	public static Teach ask_list( String key, String city, String day, int page ) throws NetWorkError{
		// Four positional values fill the action, login uid, type and page slots in that order.
		return JsonGetTeach_ask_list.getData( DownLoadData.get( new Method().ask_list.replace("%_AC_%", key).replace("%_LOGIN_UID_%", city).replace("%_TYPE_%",day).replace("%_PAGE_%", page+"")));
	}

	public static List<Teach> ask_share_list(String uid, int page) throws NetWorkError {
		// A paged list of shared questions, read into Teach objects by
		// JsonGetTeach_ask_share_list.
		return JsonGetTeach_ask_share_list.getData( DownLoadData.get(new Method().ask_share_list.replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", page + "")));
	}

	public static List<Ad> baofen_bottom(String key, String city) throws NetWorkError {
		// Reuses the common ad parser JsonGetAd; the two strings fill %_FIELD_UID_% and
		// %_EVENT_ID_%.
		return JsonGetAd.getData( DownLoadData.get( new Method().baofen_bottom.replace("%_FIELD_UID_%", key).replace("%_EVENT_ID_%", city)));
	}
	
	
	public static Sumer baoming_apply_list( String login_uid, String event_id, int page ) throws NetWorkError{
		// The first argument fills %_EVENT_ID_% and the second %_LOGIN_UID_%, positions that
		// differ from baoming_detail.
		return JsonGetBaoming_apply_list.getData( DownLoadData.get(new Method().baoming_apply_list.replace("%_EVENT_ID_%", login_uid).replace("%_LOGIN_UID_%", event_id).replace("%_PAGE_%", page+"")));
	}
	
	
	public static Sumer baoming_detail( String event_id, String login_uid ) throws NetWorkError{
		// Appends User.picWidth as &width=, like activity_detail_new.
		return JsonGetBaoming_detail.getData( DownLoadData.get(new Method().baoming_detail.replace("%_LOGIN_UID_%", login_uid).replace("%_EVENT_ID_%", event_id) + "&width=" + User.picWidth ) );
	}

	/**
	 * 活动赛事 报名 列表
	 */
	public static ActivityAndEventBean baoming_log( int page, int login_uid, String cate_id, String city, String time,String sex ,String key) {
		Method method = new Method();
		// The parameters are named one along from what callers pass: cate_id is the area, city the
		// type, time the city, sex the search key and key the version, each filling its own slot.
		String url =  method.baoming_log.replace("%_PAGE_%", page+"").replace("%_LOGIN_UID_%", login_uid+"").replace("%_area_%", cate_id).replace("%_TYPE_%", city).replace("%_CITY_%", time).replace("%_KEY_%",sex).replace("%_V_%",key);
		// No NetWorkError is declared; the raw reply is logged and then mapped onto
		// ActivityAndEventBean by GsonUtils.
		String jsonData = DownLoadData.get(url);
		Log.e("活动赛事 报名 列表 ",""+jsonData);
		return GsonUtils.json2Bean(jsonData, ActivityAndEventBean.class);
	}

	public static ActivityAndEventBean baoming_log(int page,int login_uid,String cate_id, String city, String time,String sex ,String key,
												   String month,String level ) {
		Method method = new Method();
		// Fills the same slots as the seven-argument version, then appends month and level as
		// extra query parameters; month "3" and level "A" add &month=3&level=A.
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
		// The filters travel as the text map of uploadFile with an empty second map, so only the
		// page and login uid are in the URL.
		String jsonData = DownLoadData.uploadFile(url, pss, new HashMap<String, String>());
		Log.e("活动赛事 报名 列表 ",""+jsonData);
		return GsonUtils.json2Bean(jsonData, ActivityAndEventBean.class);
	}
	public static  BaomingSelectUserBean baoming_select_user(int  uid, String  type, String type_id) {

		Method method = new Method();
		// Three values fill the uid, type and type id slots; the reply is logged and mapped onto
		// BaomingSelectUserBean.
		String url =  method.baoming_select_user.replace("%_UID_%", uid+"")
				.replace("%_TYPE_%", type).replace("%_TYPE_ID_%", type_id);
		String jsonData = DownLoadData.get(url);
		Log.e("报名选择球员",""+jsonData);
		return GsonUtils.json2Bean(jsonData, BaomingSelectUserBean.class);
	}


	public static Medal biaoxian( String uid ) throws NetWorkError{
		// One uid in, one Medal object out through JsonGetBiaoxian.
		return JsonGetBiaoxian.getData( DownLoadData.get( new Method().biaoxian.replace("%_UID_%", uid) ) );
	}
	
	public static GerenHole bidong_group( String event_id, String nid, int fenzhan_id ) throws NetWorkError{
		// The int third argument is stringified for %_SEX_%. getBiDong fills the same three
		// placeholders but in the bidong_game template.
		return JsonGetBidong_group.getData( DownLoadData.get( new Method().bidong_group.replace("%_EVENT_ID_%", event_id).replace("%_NOW_FENZHAN_ID_%", nid).replace("%_SEX_%", fenzhan_id+"") ) );
	}

	
    public static List<Blog_comment_me> blog_comment_me() throws NetWorkError {
        Method method = new Method();
        // Reads the uid from User, not from a parameter.
        String url = method.blog_comment_me.replace("%_UID_%", User.getUidString());
        String data = DownLoadData.get(url);
        return JsonGetBlog_comment_me.getData(data);
    }

    public static NetWorkError bobao_arc_add(String bobao_id, String uid, String content, String voice_time, Map<String, String> user_pic) throws NetWorkError {
        Method method = new Method();
        HashMap<String, String> params = new HashMap<String, String>();
        // Text and voice length go into the URL; the params map passed to uploadFile stays empty,
        // and user_pic is the only map with entries.
        String url1=method.bobao_arc_add.replace("%_BOBAO_ID_%", bobao_id).replace("%_UID_%", uid).replace("%_BOBAO_ARC_CONTENT_%",content).replace("%_VOICE_TIME_LONG_%",voice_time);

        String data = DownLoadData.uploadFile(url1, params,user_pic);
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_arc_delete( String bobao_arc_id) throws NetWorkError {
        Method method = new Method();
        // The arc id comes from the caller and the uid from User.
        String data = DownLoadData.get(method.bobao_arc_delete.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_UID_%", User.getUidString()));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_arc_dingcai(String bobao_arc_id, String dingcai_type) throws NetWorkError {
        Method method = new Method();
        // No uid is sent; only the arc id and dingcai_type fill the template.
        String data = DownLoadData.get(method.bobao_arc_dingcai.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_DINGCAI_TYPE_%", dingcai_type));
        return JsonGet.general(data);
    }

    public static Object bobao_arc_list(String bobao_id, int page,String login_uid,String cid,String tuijian) throws NetWorkError {
        Method method = new Method();
        String url = null;
        // When User.user is null, "0" replaces the caller's login_uid, so the argument only counts
        // when a user is set.
        if(User.user!=null) {
                url=method.bobao_arc_list.replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_%", page + "").replace("%_LOGIN_UID_%",login_uid);
            }else{
            url=method.bobao_arc_list.replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_%", page + "").replace("%_LOGIN_UID_%","0");
            }

       // cid and tuijian are filled after the branch, so both URL variants receive them.
       url = url.replace("%_CID_%",cid).replace("%_TYPE_%", tuijian);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data);
    }
    public static Object bobao_arc_list_load(String bobao_id, String last_arc_time,String page_size,String tuijian) throws NetWorkError {
        Method method = new Method();
        // %fresh_load% becomes "after" and %fresh_load_time% the last arc time.
        // bobao_arc_list_refresh sends "before" instead, and the rest of the request is the same.
        String url=method.bobao_arc_list1.replace("%fresh_load%","after").replace("%fresh_load_time%",last_arc_time).replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_SIZE_%", page_size).replace("%_TYPE_%", tuijian);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data);
    }
    public static Object bobao_arc_list_refresh(String bobao_id, String last_arc_time,String page_size,String tuijian) throws NetWorkError {
        Method method = new Method();
        String url=method.bobao_arc_list1.replace("%fresh_load%","before").replace("%fresh_load_time%",last_arc_time).replace("%_BOBAO_ID_%",bobao_id).replace("%_PAGE_SIZE_%", page_size).replace("%_TYPE_%", tuijian);
        String data =DownLoadData.get(url);
        return JsonGetBobao_arc_list.getData(data);
    }

    public static NetWorkError bobao_comment_add(String bobao_id, String uid, String content) throws NetWorkError {
        Method method = new Method();
        // Bobao id, uid and comment text all go into the URL as given and the reply is a plain
        // status.
        String data =DownLoadData.get(method.bobao_comment_add.replace("%_BOBAO_ID_%", bobao_id).replace("%_UID_%", uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_comment_comment_add(String bobao_arc_id,String uid, String content) throws NetWorkError {
        Method method = new Method();
        // The first argument fills %_BOBAO_COMMENT_ID_%, so it is the comment being replied to.
        String data =DownLoadData.get(method.bobao_comment_comment_add.replace("%_BOBAO_COMMENT_ID_%", bobao_arc_id).replace("%_UID_%",uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bobao_comment_dingcai(String bobao_comment_id, String dingcai_type) throws NetWorkError {
        Method method = new Method();
        // Only the comment id and dingcai_type are sent; no uid.
        String data =DownLoadData.get(method.bobao_comment_dingcai.replace("%_BOBAO_COMMENT_ID_%", bobao_comment_id).replace("%_DINGCAI_TYPE_%", dingcai_type));
        return JsonGet.general(data);
    }

    public static Object bobao_comment_list(String bobao_id, int page) throws NetWorkError {
        Method method = new Method();
        // A paged comment list returned as Object; JsonGetBobao_comment_list decides the concrete
        // type.
        String data = DownLoadData.get(method.bobao_comment_list.replace("%_BOBAO_ID_%", bobao_id).replace("%_PAGE_%", page + ""));
        return JsonGetBobao_comment_list.getData(data);
    }

    public static List<BoBao> bobao_list(int page_size,String uid) throws NetWorkError {
        Method method = new Method();
        // page_size is stringified into the %_PAGE_% slot, and the login uid fills %_LOGIN_UID_%.
        String url=method.bobao_list.replace("%_PAGE_%", page_size + "").replace("%_LOGIN_UID_%",uid);
        String data =DownLoadData.get(url);
        return JsonGetBoBaoList.getData(data);
    }

    public static Object bobao_new_content(String arc_time, String comment_time, String bobao_id) throws NetWorkError {
        Method method = new Method();
        // The two timestamps and the bobao id fill their slots, and arc_time is logged before
        // parsing.
        String url=method.bobao_new_content.replace("%_ARC_TIME_%", arc_time).replace("%_COMMENT_TIME_%", comment_time).replace("%_BOBAO_ID_%", bobao_id);
        String data =DownLoadData.get(url);
        Log.e("devuser","networkgetter页面arc_time_________"+arc_time);
        return JsonGetBobao_new_content.getData(data);
    }

    public static NetWorkError bobao_zhibo_add(String bobao_arc_id,String uid, String content) throws NetWorkError {
        Method method = new Method();
        // Like bobao_comment_comment_add but with the zhibo template; the first argument fills
        // %_BOBAO_ARC_ID_%.
        String data =DownLoadData.get(method.bobao_zhibo_add.replace("%_BOBAO_ARC_ID_%", bobao_arc_id).replace("%_UID_%",uid).replace("%_BOBAO_COMMENT_CONTENT_%", content));
        return JsonGet.general(data);
    }

    public static NetWorkError bwm_reg(String qiancheng, String family_name, String name, String year, String month, String day, String phone, String email, String province, String city, String address, String postcode, String watch_date, int is_owners, String bwm_cars, String buy_car_date, int is_contact) throws NetWorkError {
        Method method = new Method();

        // Every text field is URL-encoded with tool.urlCode before it goes into the pair list,
        // while the two int flags are only stringified. The pairs are passed to DownLoadData.post
        // against the fixed bwm_reg URL.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("qiancheng", tool.urlCode(qiancheng)));
        nameValuePairs.add(new BasicNameValuePair("family_name", tool.urlCode(family_name)));
        nameValuePairs.add(new BasicNameValuePair("name", tool.urlCode(name)));
        nameValuePairs.add(new BasicNameValuePair("year", tool.urlCode(year)));
        nameValuePairs.add(new BasicNameValuePair("month", tool.urlCode(month)));
        nameValuePairs.add(new BasicNameValuePair("day", tool.urlCode(day)));
        nameValuePairs.add(new BasicNameValuePair("phone", tool.urlCode(phone)));
        nameValuePairs.add(new BasicNameValuePair("email", tool.urlCode(email)));
        nameValuePairs.add(new BasicNameValuePair("province", tool.urlCode(province)));
        nameValuePairs.add(new BasicNameValuePair("city", tool.urlCode(city)));
        nameValuePairs.add(new BasicNameValuePair("address", tool.urlCode(address)));
        nameValuePairs.add(new BasicNameValuePair("postcode", tool.urlCode(postcode)));
        nameValuePairs.add(new BasicNameValuePair("watch_date", tool.urlCode(watch_date)));
        nameValuePairs.add(new BasicNameValuePair("is_owners", is_owners + ""));
        nameValuePairs.add(new BasicNameValuePair("bwm_cars", tool.urlCode(bwm_cars)));
        nameValuePairs.add(new BasicNameValuePair("buy_car_date", tool.urlCode(buy_car_date)));
        nameValuePairs.add(new BasicNameValuePair("is_contact", is_contact + ""));


        Log.e("nameValuePairs", nameValuePairs.toString());
        String data = DownLoadData.post(method.bwm_reg, nameValuePairs);

        return JsonGet.general(data);
    }

    public static Object bwm_reg_baoming_add() throws NetWorkError {
        Method method = new Method();
        // Reads the static BMWDetailActivity.bmw_event_id at call time, so that field must hold
        // the event id before this method runs.
        String url = method.bwm_reg_baoming_add + BMWDetailActivity.bmw_event_id;
        String data = DownLoadData.get(url);
        return JsonGetBwm_reg_baoming_add.getData(data);
    }

    public static CankaoStudentInfo cankao_studengt_list(String uid, String ids, String page){
        Log.e("参数",uid+"==="+ids+"======="+page);
        Method m = new Method();
        // The value of m.unit_id is itself the text searched for in the template, so whatever that
        // field holds is what gets swapped for ids.
        String url = m.cankao_student_list.replace("%_UID_%", uid).replace(m.unit_id, ids).replace("%_PAGE_%", page);
        String data = DownLoadData.get(url);
        CankaoStudentInfo info = GsonUtils.json2Bean(data, CankaoStudentInfo.class);
        return info;
    }

    public static CardDetail card_detail(String ndid) throws NetWorkError {
        Method method = new Method();
        // The ndid fills %_NDID_%; JsonGetCommunityOtherCardDeatil builds the CardDetail.
        String url = method.card_detail.replace("%_NDID_%", ndid);
        String data = DownLoadData.get(url);
        return JsonGetCommunityOtherCardDeatil.getData(data);
    }

    public static List<Card> card_list(int puid) throws NetWorkError {
        Method method = new Method();
        // The int puid is stringified into %_UID_%.
        String data = DownLoadData.get(method.card_list.replace("%_UID_%", puid + ""));
        return JsonGetCard_list.getData(data);
    }

    public static List<ChannelItem> category_list(String module_id) throws NetWorkError {
        Method method = new Method();
        // The address is a literal with no_token=1 rather than a Method field; module_id replaces
        // %_CATEGORY_%.
        String url = "http://api.portal.example/index.php?g=api&m=category&a=%_CATEGORY_%&no_token=1".replace("%_CATEGORY_%", module_id);
        String data = DownLoadData.get(url);
        return JsonGetCategory_list.getData(data);
    }

    public static List<ItemInfo> cats_list(int category_id) throws NetWorkError {
        Method method = new Method();
        // The int category id fills %_PARENT_ID_%; CategoryParser.parseCategories turns the reply
        // into ItemInfo entries.
        String data = DownLoadData.get(method.cats_list.replace("%_PARENT_ID_%", category_id + ""));
        return CategoryParser.parseCategories(data);
    }

    public static NetWorkError check_code(String mobile, String code) throws NetWorkError {
        Method method = new Method();
        // Uses the Method field spelled ckeck_code; mobile and code go into the URL as given.
        String data = DownLoadData.get(method.ckeck_code.replace("%_MOBILE_%", mobile).replace("%_CODE_%", code));
        return JsonGet.general(data);
    }

    public static NetWorkError check_code_email(String email, String code) throws NetWorkError {
        Method method = new Method();
        // Email counterpart of check_code, using the ckeck_code_email field.
        String data = DownLoadData.get(method.ckeck_code_email.replace("%_EMAIL_%", email).replace("%_CODE_%", code));
        return JsonGet.general(data);
    }

    public static ChoseInfo chhose_qiuyuan(String uid) {
        Method m = new Method();
        // The uid fills the jinengceshi_chose template and the reply maps onto ChoseInfo.
        String data = DownLoadData.get(m.jinengceshi_chose.replace("%_UID_%", uid));
        ChoseInfo info = GsonUtils.json2Bean(data, ChoseInfo.class);
        return info;
    }

    public static NetWorkError choujiang(String uid) {
        Method m = new Method();
        // Declares no throws clause; the reply is reduced by JsonGet.general.
        String url = m.choujiang.replace("%_UID_%", uid);
        String data = DownLoadData.get(url);
        NetWorkError info = JsonGet.general(data);
        return info;
    }

    public static List<Jidi> chufa_add(String id, String uid) throws NetWorkError {
        Method method = new Method();
        // Returns a list of Jidi entries parsed from the reply, not a status object.
        String url = method.chufa_add.replace("%_JIDI_ID_%", id).replace("%_UID_%", uid);
        String data = DownLoadData.get(url);
        return JsonGetChufa_add.getData(data);
    }

    public static NetWorkError chufa_add_action(String id, String uid, String type, String note) throws NetWorkError {
        Method method = new Method();
        // Type and note are inserted as given into %_CHUFA_TYPE_% and %_CHUFA_NOTE_%.
        String url = method.chufa_add_action.replace("%_JIDI_ID_%", id).replace("%_UID_%", uid).replace("%_CHUFA_TYPE_%", type).replace("%_CHUFA_NOTE_%", note);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static Jidi chufa_list(String id, String puid, int page) throws NetWorkError {
        Method method = new Method();
        // The page is stringified; a single Jidi object wraps the page of results.
        String url = method.chufa_list.replace("%_JIDI_ID_%", id).replace("%_UID_%", puid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);
        return JsonGetChufa_list.getData(data);
    }

    public static ClassRecord class_record(String puid, int from, int page_size) throws NetWorkError {
        Method method = new Method();
        String url = "";
        // A from of 0 selects the coach template with paging, and that same 0 also fills the page
        // slot. Any other from selects trainRecord with only the uid, so class_record("5", 0, 20)
        // asks for page 0 with size 20.
        if (from == 0) {
            url = method.trainRecord_coach.replace("%_LOGIN_UID_%", puid + "").replace("%_PAGE_%", "" + from).replace("%_PAGE_SIZE_%", "" + page_size);
        } else {
            url = method.trainRecord.replace("%_LOGIN_UID_%", puid + "");
        }
        String data = DownLoadData.get(url);
        return JsonGet_class_recrod.getData(data);
    }


    public static NetWorkError class_record_add(String uid, String coachId, String time, String content, String pic) throws NetWorkError {
        Method method = new Method();
        // The pic argument fills %_NAMES_%; coach id, time and content are inserted as given.
        String data = DownLoadData.get(method.trainRecrod_add.replace("%_LOGIN_UID_%", uid)
                .replace("%_TIME_%", time).replace("%_CONTENT_%", content).replace("%_NAMES_%", pic)
                .replace("%_COACH_ID_%", coachId));
        return JsonGet.general(data);
    }


    public static QingshaoXinde club_comment(String field_uid, int page) throws NetWorkError {
        Method method = new Method();

        // The page is stringified and the field uid fills %_FIELD_UID_%; the reply is read as
        // QingshaoXinde.
        String url = method.club_comment.replace("%_FIELD_UID_%", field_uid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);
        return JsonGetClub_comment.getData(data);
    }

    public static NetWorkError club_comment_add(String field_uid, String uid, String content) throws NetWorkError {
        Method method = new Method();

        // Field uid, user uid and content all go into the URL as given.
        String url = method.club_comment_add.replace("%_FIELD_UID_%", field_uid).replace("%_UID_%", uid).replace("%_CONTENT_%", content);
        String data =DownLoadData.get(url);
        return JsonGet.general(data);
    }

    /**
     * 活动信息
     */
    public static Club_Event club_event(String puid, String event_id) throws NetWorkError {
        Method m = new Method();
        // The puid argument fills %_BOBAO_ID_% in the club_event template.
        String url = m.club_event.replace("%_BOBAO_ID_%", puid).replace("%_EVENT_ID_%", event_id);
        String data = DownLoadData.get(url);
        return JsonGetClub_event.getData(data);
    }

    public static List<Topic> club_index(int page) throws NetWorkError {
        Method m = new Method();
        String url = "";
        // With User.user set, the login template carries the uid; otherwise the nologin template
        // takes only the page. Both replies use the same parser.
        if (User.user != null) {
            url = m.club_index_login.replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + "");
        } else {
            url = m.club_index_nologin.replace("%_PAGE_%", page + "");
        }
        String data = DownLoadData.get(url);
        return JsonGetClub_index_nologin.getData(data);
    }

    public static NetWorkError club_index_toupiao(String login_uid,String to_uid, String toupiao_id) throws NetWorkError {
        Method method = new Method();
        // Three ids fill the login, target and vote slots; the reply is a plain status.
        String url = method.club_index_toupiao.replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid).replace("%_TOUPIAO_ID_%", toupiao_id);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static List<Club> club_list(String uid,String tid,int page) throws NetWorkError {
        Method method = new Method();
        // The second argument fills %_TO_UID_%; page is stringified.
        String url = method.club_list.replace("%_UID_%", uid).replace("%_TO_UID_%", tid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);

        return JsonGetClub_list.getData(data);
    }
    //排行榜
    public static ClubRank club_rank(String sex, String club_rank_uid) throws NetWorkError {
        Method method = new Method();

        // Sex and the rank uid are inserted as given; JsonGetClub_rank builds the ClubRank.
        String url = method.club_rank.replace("%_SEX_%", sex).replace("%_CLUB_RANK_UID_%", club_rank_uid);
        String data = DownLoadData.get(url);
        return JsonGetClub_rank.getData(data);
    }

    public static Object coach_comment_list(String coach_uid, int page) throws NetWorkError {
        Method method = new Method();

        // The page is stringified; the result is an Object whose type JsonGetCoach_comment_list
        // decides.
        String url = method.coach_comment_list.replace("%_COACH_UID_%", coach_uid).replace("%_PAGE_%", page + "");
        String data = DownLoadData.get(url);

        return JsonGetCoach_comment_list.getData(data);
    }

    public static CoachRankBean coach_list(String type,String rank_type) {
        Method method = new Method();

        // Declares no NetWorkError; the reply maps onto CoachRankBean through GsonUtils.
        String url = method.coach_list.replace("%_COACH_TYPE_%", type).replace("%_RANK_TYPE_%",rank_type);
        String data = DownLoadData.get(url);


        CoachRankBean bean= GsonUtils.json2Bean(data, CoachRankBean.class);

        return bean;
    }

    public static List<RenzhengClub> coach_renzheng_types() throws NetWorkError {
        Method method = new Method();

        // The add_renzheng_type template is fetched as is, with no placeholder to fill.
        String url = method.add_renzheng_type;
        String data = DownLoadData.get(url);

        return JsonGet_renzheng_type_list.getData(data);
    }
    //排行榜搜索
    public static CoachVipInfo coach_vip(String key) {
        Method method = new Method();
        // Uses the rank_search_guoji template, as player_vip and school_vip do, but reads the
        // reply as CoachVipInfo; rank_search_guoji reads the same URL as InternationalRankBean.
        String url = method.rank_search_guoji.replace("%_KEY_%", key);
        String data = DownLoadData.get(url);
        CoachVipInfo bean= GsonUtils.json2Bean(data, CoachVipInfo.class);

        return bean;
    }

    public static NetWorkError comment_add(String aid, String uid, String comment_content) throws NetWorkError {
        Method method = new Method();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The three values are passed in the pair list for DownLoadData.post rather than in the
        // URL.
        nameValuePairs.add(new BasicNameValuePair("skill_arc_id", aid));
        nameValuePairs.add(new BasicNameValuePair("uid", uid));
        nameValuePairs.add(new BasicNameValuePair("comment_content", comment_content));

        String data = DownLoadData.post(method.comment_add, nameValuePairs);



        return JsonGet.general(data);
    }

    public static List<Skill> comment_list(String skill_arc_id, int page) throws NetWorkError {
        Method method = new Method();

        // The skill arc id and stringified page fill the template; JsonGetComment_list returns
        // Skill items.
        String url = method.comment_list.replace("%_SKILL_ARC_ID_%", skill_arc_id).replace("%_PAGE_%", page + "");
        String data =DownLoadData.get(url);
        return JsonGetComment_list.getData(data);
    }


    public static ContactUs contact_us() throws NetWorkError {
        Method method = new Method();

        // The contact_us template is fetched unchanged.
        String url = method.contact_us;
        String data = DownLoadData.get(url);
        return JsonGetContack_us.getData(data);
    }

    /**
     * 创建新约球
     */
    public static NetWorkError create_new_yueqiu(String name, String login_uid, String clubId, String event, String donghsu, String year
            , String month, String day, String times) throws NetWorkError {
        Method method = new Method();
        // Nine values fill the login, field, event, hole count, date, hour and name slots; none is
        // encoded here.
        String url = method.waika_create_yueqiu.replace("%_LOGIN_UID_%", login_uid)
                .replace("%_FIELD_ID_%", clubId).replace("%_EVENT_ID_%", event).replace("%_DONGSHU_%",
                        donghsu).replace("%_YEAR_%", year).replace("%_MONTH_%", month)
                .replace("%_DAY_%", day).replace("%_HOUR_%", times).
                        replace("%_REALNAME_%", name);
        String data =DownLoadData.get(url);

        return JsonGet.general(data);
    }

    public static NetWorkError dashang_add(String uid, String videoid, String watchMoney, String skillMoney) {
        Method method = new Method();
        // Both money amounts are inserted as given strings; no throws clause is declared.
        String url = method.dashang_add.replace("%_UID_%", uid).replace("%_VIDEO_ID_%", videoid)
                .replace("%_WATCH_MONEY_%", watchMoney).replace("%_SKILL_MONEY_%", skillMoney);
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }

    public static FancyUserMoney mivilia_money(String uid) {
        Method method = new Method();
        // Maps the reply onto FancyUserMoney with GsonUtils; nothing is declared as thrown.
        String url = method.mivilia_money.replace("%_UID_%", uid);
        String data = DownLoadData.get(url);

        FancyUserMoney fancyUserMoney = GsonUtils.json2Bean(data, FancyUserMoney.class);

        return fancyUserMoney;
    }

    /**
     * 删除教练
     */
    public static NetWorkError del_user_coach(int exam_id) throws NetWorkError {
        Method method = new Method();

        // The int argument fills %_COACH_ID_% and the uid comes from User.
        String url = method.del_user_coach.replace("%_UID_%", User.getUidString()).replace("%_COACH_ID_%", exam_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    public static NetWorkError del_user_collection(int exam_id, int c_id) throws NetWorkError {
        Method method = new Method();

        // The first int fills %_COLLECTION_ID_% and the second %_C_ID_%, both stringified.
        String url = method.del_user_collection.replace("%_UID_%", User.getUidString()).replace("%_COLLECTION_ID_%", exam_id + "").replace("%_C_ID_%", c_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    /**
     * 删除封面记录
     */
    public static NetWorkError del_user_fengmian_log(int log_id) throws NetWorkError {
        Method method = new Method();

        // The uid comes from User and the int log id is stringified.
        String url = method.del_user_fengmian_log.replace("%_UID_%", User.getUidString()).replace("%_LOG_ID_%", log_id + "");
        String data = DownLoadData.get(url);

        return JsonGet.general(data);
    }

    /**
     * 删除评论
     */
    public static NetWorkError delete_comment(int cid, int blogid) throws NetWorkError {
        Method m = new Method();
        // The comment id, uid from User and blog id fill their slots; %_blogid_% is lowercase here
        // too.
        String url = m.delete_comment.replace("%_CID_%", cid + "").replace("%_UID_%", User.getUidString()).replace("%_blogid_%", blogid + "");
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }
    public static DeleteCourseInfo delete_course(String uid, String ids) {
        Method m = new Method();
        // The filled URL is logged again after the fetch, built a second time from the same
        // template.
        String url = m.delete_course.replace("%_UID_%", uid).replace("%_IDS_%", ids);
        String data = DownLoadData.get(url);
        Log.e("url", m.delete_course.replace("%_UID_%", uid).replace("%_IDS_%", ids));
        return GsonUtils.json2Bean(data, DeleteCourseInfo.class);

    }

    public static GeneralInfo delete_sponsor(String uid, String vid) {
        Method m = new Method();
        // Declares no throws clause; the raw reply is logged and mapped onto GeneralInfo.
        String url = m.delete_sponsor.replace("%_UID_%", uid).replace("%_VID_%", vid);
        String data = DownLoadData.get(url);
        Log.e("赞助商删除", "" + data);
        GeneralInfo info = GsonUtils.json2Bean(data, GeneralInfo.class);
        return info;
    }

    public static NetWorkError delete_topic(int tid) throws NetWorkError {
        Method m = new Method();
        // %_tid_% is lowercase in this template, as in topic_detail.
        String url = m.delete_topic.replace("%_tid_%", tid + "").replace("%_UID_%", User.getUidString());
        String data = DownLoadData.get(url);
        return JsonGet.general(data);
    }



    public static StudentForCoachBean delete_user(String coachUid, String ids) {
        Method m = new Method();
        // &no_token=1&ids= is appended after the filled template, so ids is a caller-built list
        // text added as is.
        String url = m.delete_user.replace("%_UID_%", coachUid) + "&no_token=1&ids=" + ids;
        String data = DownLoadData.get(url);
        StudentForCoachBean bean = GsonUtils.json2Bean(data, StudentForCoachBean.class);
        return bean;
    }


	public static JinengGradeshowDetailInfo dengji_grade_card_list(String uid,
			String page, String id, String rank, String type) {
		Method mm = new Method();
		// mm.rank is itself the placeholder text swapped for rank. dengji_grade_card_list2 builds
		// the same URL and only maps the reply onto a different bean class.
		String result = DownLoadData.get(mm.dengji_grade_card_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", page)
				.replace("%_TYPE_%", type).replace("%_ID_%", id)
				.replace(mm.rank, rank));
		return GsonUtils
				.json2Bean(result, JinengGradeshowDetailInfo.class);
	}

	public static ShizhanGradeshowDetailInfo dengji_grade_card_list2(String uid,
			String page, String id, String rank, String type) {
		Method mm = new Method();
		// Same request as dengji_grade_card_list; the caller picks the bean layout by picking this
		// method.
		String result = DownLoadData.get(mm.dengji_grade_card_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", page)
				.replace("%_TYPE_%", type).replace("%_ID_%", id)
				.replace(mm.rank, rank));
		return GsonUtils
				.json2Bean(result, ShizhanGradeshowDetailInfo.class);
	}

	public static GradeShowInfo dengji_grade_show(String uid, String type,
			String page) {
		Method mm = new Method();
		// Three values fill uid, page and type; the reply maps onto GradeShowInfo.
		String result = DownLoadData.get(mm.dengji_grade_show
				.replace("%_UID_%", uid).replace("%_PAGE_%", page)
				.replace("%_TYPE_%", type));
		return GsonUtils.json2Bean(result, GradeShowInfo.class);
	}

	public static DengjiGradeDetailInfo dengji_list_detail(String uid,
			String gid, String type) {
		Method mm = new Method();
		// gid fills %_DENGJI_VALUE_% in the dengji_zs_list_detael template.
		String result = DownLoadData.get(mm.dengji_zs_list_detael
				.replace("%_UID_%", uid).replace("%_TYPE_%", type)
				.replace("%_DENGJI_VALUE_%", gid));
		return GsonUtils.json2Bean(result, DengjiGradeDetailInfo.class);
	}

	public static DengjishizhanGradeDetailInfo dengji_list_detail2(String uid,
			String gid, String type) {
		Method mm = new Method();
		// Same request as dengji_list_detail, read as DengjishizhanGradeDetailInfo.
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
		// The district_list template is fetched unchanged and read as a province list.
		return JsonGetDistrict_list.getData(DownLoadData
				.get(new Method().district_list));
	}

	public static Object dj_baoming_detail_info(
			String uid, String eid) {
		Method m = new Method();
		// Returns Object, though the value is always built as a DJBaomingDetailBean.
		String result = DownLoadData.get(m.dj_baoming_detail_info
				.replace("%_UID_%", uid).replace("%_ID_%", eid));
		return GsonUtils.json2Bean(result, DJBaomingDetailBean.class);
	}

	public static DJMainInfoBean dj_main(String uid) 
			throws NetWorkError {
		Method m = new Method();
		// The filled URL is logged after the fetch under the 等级 tag.
		String result = DownLoadData.get(m.dj_main_info.replace("%_UID_%", uid));
		Log.e("==等级模块==", m.dj_main_info.replace("%_UID_%", uid));
		return GsonUtils.json2Bean(result, DJMainInfoBean.class);
	}

	public static Object dj_off_course_list(String type, String eid,
			String page) throws NetWorkError {
		Method m = new Method();
		// The type argument fills %_UID_% and eid fills %_ID_%.
		String result = DownLoadData.get(m.dj_off_course_list
				.replace("%_UID_%", type).replace("%_ID_%", eid)
				.replace("%_PAGE_%", page));
		return GsonUtils.json2Bean(result, DJOffCourseListBean.class);
	}

	public static Object dj_offline_ID_confirm_info(
			String eid, String uid) {
		Method m = new Method();
		// The first argument fills %_UID_% and the second %_TO_UID_%.
		String result = DownLoadData.get(m.dj_offline_ID_confirm_info
				.replace("%_UID_%", eid).replace("%_TO_UID_%", uid));
		return GsonUtils.json2Bean(result, DJOffIDConfirmInfoBean.class);
	}

	public static Object dj_offline_ID_confirm_post(
			String uid, String realName, String type, String province,
			String postCord, String mail, Map<String, String> paramPic) {
		Method m = new Method();
		String url = m.dj_offline_ID_confirm;
		// All text goes into the field map, uid included, and the URL is the bare template.
		// postCord is sent under the key mobil and the pictures travel in paramPic.
		Map<String, String> param = new HashMap<String, String>();
		param.put("uid", uid);
		param.put("realname", realName);
		param.put("dengji_id", type);
		param.put("province_id", province);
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
		// The ids go in the URL and the personal details in the field map; postCord here is sent
		// under the key mobile.
		String url = m.dj_offline_baoming.replace("%_UID_%", uid)
				.replace("%_TO_UID_%", uid2).replace("%_ID_%", eid)
				.replace("%_GROUP_ID_%", groupid);
		Map<String, String> param = new HashMap<String, String>();
		param.put("realname", realName);
		param.put("dengji_id", type);
		param.put("province_id", province);
		param.put("mobile", postCord);
		param.put("email", mail);
		String json = DownLoadData.uploadFile(url, param, paramPic);
		Log.e("json", "json" + json);
		return GsonUtils.json2Bean(json, DJBaomingResultBean.class);
	}

	public static Object dj_offline_exam_site(String uid,
			String area, String id, String page) throws NetWorkError {
		Method mm = new Method();
		// Area, rank id and page fill the %_area_%, %_rankID_% and %_PAGE_% slots.
		String result = DownLoadData.get(mm.dj_offline_exam_site
				.replace("%_UID_%", uid).replace("%_area_%", area)
				.replace("%_rankID_%", id).replace("%_PAGE_%", page));

		return GsonUtils.json2Bean(result, DJOffExamSiteBean.class);
	}

	public static Object dj_offline_testarea_lists(
			String uid, String id, String id2, String page) {
		Method m = new Method();
		// id2 fills %_GROUP_ID_%; the reply maps onto DJOffTestAreaBean.
		String result = DownLoadData.get(m.dj_offline_testarea_lists
				.replace("%_UID_%", uid).replace("%_ID_%", id)
				.replace("%_GROUP_ID_%", id2).replace("%_PAGE_%", page));
		return GsonUtils.json2Bean(result, DJOffTestAreaBean.class);
	}

	public static Object dj_online_idquery(String uid) {
		Method m = new Method();
		// One uid fills the template; GsonUtils maps the reply onto DJOnLienIDQueryBean.
		String result = DownLoadData.get(m.dj_online_idquery.replace(
				"%_UID_%", uid));
		return GsonUtils.json2Bean(result, DJOnLienIDQueryBean.class);
	}

	public static Object dj_online_idquery_post_query(
			String id, String query) {
		Method m = new Method();
		// The value of m.event_ad is the placeholder text swapped for query.
		String result = DownLoadData.get(m.dj_online_idquery_post
				.replace("%_UID_%", id)
				.replace(m.event_ad, query));
		return GsonUtils.json2Bean(result, DJOnLineIDQueryInfoBean.class);
	}

	public static Object dj_test_news_lists(String id,
			String page) throws NetWorkError {
		Method m = new Method();
		// The id fills %_UID_% and the string page fills %_PAGE_%.
		String result = DownLoadData.get(m.dj_test_news_lists.replace(
				"%_UID_%", id).replace("%_PAGE_%", page));
		return GsonUtils.json2Bean(result, DJTestNewsListsBean.class);
	}

	public static DynamicAddBean dongtai_add_list(String uid) {
		Method m = new Method();
		// Declares no throws clause; the reply maps onto DynamicAddBean.
		String url = m.dongtai_add_list.replace("%_UID_%", uid);
		String result = DownLoadData.get(url);
		return GsonUtils.json2Bean(result, DynamicAddBean.class);
	}

	public static List<Event> dz_ticket_event_list() throws NetWorkError {
		// Fixed template with no values; read as an Event list.
		return JsonGetDz_ticket_event_list.getData(DownLoadData
				.get(new Method().dz_ticket_event_list));
	}

	// 获得器材列表
	public static List<Zhuangbei> equip_list(String uid)
			throws NetWorkError {
		Method m = new Method();
		// The uid fills the equip_list template and JsonGetEquip_list returns Zhuangbei items.
		String result = DownLoadData.get(m.equip_list.replace("%_UID_%", uid));
		return JsonGetEquip_list.getData(result);
	}

	public static NetWorkError equip_set(String uid, String zhuangbeiID,
			String pinpaiID) throws NetWorkError {
		Method m = new Method();
		// The two ids fill %_DICT_ID_% and %_BRAND_ID_%; the reply is a plain status.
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
		// Same ad parser as activity_ad and ad; only the event id is substituted.
		return JsonGetAd.getData(DownLoadData.get(new Method().event_ad.replace(
				"%_EVENT_ID_%", event_id)));
	}

	public static NetWorkError event_baoming_action(int type,
			List<NameValuePair> flag) throws NetWorkError {

		// The caller-built pair list is passed unchanged to DownLoadData.post against the fixed
		// event_baoming_action URL.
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

		// The comment text fills %_COMMENT_COTENT_% as given; callers handle any encoding.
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
		// The page is stringified; the reply is read as Sumer items.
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
		// Shares JsonGetEvent_blog with the other blog-list methods; only the page is substituted.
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
		// An empty uid is sent when User.user is null.
		String uid = User.user != null ? User.getUid() + "" : "";
		// The variable named url actually holds the reply text that DownLoadDataWithCache.get
		// returns for the filled address.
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
		// The blog id and page fill the template; the comments are read by
		// JsonGetTopic_detail_comment.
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
		// All ten fields go in the pair list for DownLoadData.post; the ints are stringified and
		// the texts are sent as given.
		List<NameValuePair> flag = new ArrayList<NameValuePair>();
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
		
		// Returns the raw reply text; nothing parses it here, so callers read the result
		// themselves.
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
		// The event_cate template is fetched unchanged.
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
		// Both ints are stringified into %_EVENT_ID_% and %_PAGE_%.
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
		// "0" stands in for the login uid when User.user is null.
		String login_uid = User.user != null ? User.getUidString() : "0";
		String data = DownLoadData.get(m.event_list
				.replace("%_EVENT_CATE_TYPE%", event_cate_type)
				.replace("%_LOGIN_UID_%", login_uid).replace("%_SEARCH_%",
						search));
		Log.e("NetworkGetter", "NetworkGetter");
		// Parsed by JsonGetMathCenter_2, while event_list_index and text use
		// JsonGetMathcenter_list.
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
		// A null or empty year or search type becomes "", so its placeholder is cleared instead of
		// replace throwing on null; search, page and menu_status get no such guard.
		if(TextUtils.isEmpty(E_date)){
			E_date = "";
		}
		if(TextUtils.isEmpty(Emonth)){
			Emonth = "";
		}
		// The two branches build the same URL except for the login uid, "0" when User.user is
		// null. The year and search-type placeholders are written without percent signs, and
		// m.event_cate is the text swapped for the category; menu_status is appended last.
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
		// The int PAGE is stringified into %_PAGE_%.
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
		// The event id fills %_EVENT_ID_% and the reply becomes an Event_menu.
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
		// The event_room template is fetched unchanged.
		return JsonGetEvent_room.getData(DownLoadData
				.get(new Method().event_room));
	}

	public static Object event_search_menu() {
		Method m = new Method();
		// Declares no throws clause; the reply is logged and mapped onto MathcenterNewSearchBean.
		String result = DownLoadData.get(m.event_search_menu);
		Log.e("赛事列表搜索 相关", "" + result);
		return GsonUtils.json2Bean(result, MathcenterNewSearchBean.class);
	}

	public static Event event_zhibo_detail(int event_id) {
		// The int event id is stringified; no throws clause is declared, unlike event_zhibo_play.
		return JsonGetEvent_zhibo_detail.getData(DownLoadData.get(new Method().event_zhibo_detail
				.replace("%_EVENT_ID_%", event_id + "")));
	}

	public static Event event_zhibo_play(int event_id)
			throws NetWorkError {
		// Same single substitution as event_zhibo_detail, read by JsonGetEvent_zhibo_play.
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
		// The message placeholder is written %_MESSAGE% with one trailing underscore-free percent;
		// all six values are inserted as given.
		return JsonGet.general(DownLoadData.get(m.fancy_golf_comment
				.replace("%_UID_%", uid).replace("%_SOURCE_%", source)
				.replace("%_SOURCE_ID_%", source_id)
				.replace("%_MESSAGE%", message).replace("%_MOBILE_%", mobile)
				.replace("%_CID_%", cid)));
	}

	public static CommentListBean fancy_golf_comment_list(
			String source_id, String page, String uid) {
		Method m = new Method();
		// The first argument fills %_UID_% and the last fills %_VIDEO_ID_%; no throws clause is
		// declared.
		return GsonUtils.json2Bean(DownLoadData.get(m.fancy_golf_comment_list
				.replace("%_UID_%", source_id).replace("%_PAGE_%", page)
				.replace("%_VIDEO_ID_%", uid)), CommentListBean.class);
	}

	public static FancyGolfCommentBean fancy_golf_video_comment_list(
			String uid, String page, String source_id, String vid) {
		// Logs all four arguments before building the request.
		Log.i("NetWorkGetter", "fancy_golf_video_comment_list() called with: uid = ["
				+ uid + "], page = [" + page + "], video_id = [" + source_id + "], vid = [" + vid + "]");
		Method m = new Method();
		return GsonUtils.json2Bean(DownLoadData.get(m.fancy_golf_video_comment_list
				.replace("%_UID_%", uid).replace("%_PAGE_%", page)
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
		// Same placeholders as fancy_golf_comment minus %_CID_%, against the feedback template.
		return JsonGet.general(DownLoadData.get(m.feedback
				.replace("%_UID_%", uid).replace("%_SOURCE_%", source)
				.replace("%_SOURCE_ID_%", source_id)
				.replace("%_MESSAGE%", message).replace("%_MOBILE_%", mobile)));
	}

	public static NetWorkError feedback_action(String uid, String source,
			String source_version, String contact, String content)
			throws NetWorkError {
		Method m = new Method();
		// Five values fill the feedback uid, source, version, contact and content slots.
		return JsonGet.general(DownLoadData.get(m.feedback_action
				.replace("%_UID_%", uid)
				.replace("%_FEEDBACK_SOURCE_%", source)
				.replace("%_FEEDBACK_SOURCE_VERSION_%", source_version)
				.replace("%_FEEDBACK_CONTACT_%", contact)
				.replace("%_FEEDBACK_CONTENT_%", content)

		));
	}

	public static Parse fenxi_chengji() throws NetWorkError {
		// Each of the four fenxi calls fills only %_UID_% from User; they differ in template and
		// parser.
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
		// An empty uid is used when User.user is null.
		String uid = User.user != null ? User.getUid() + "" : "";
		// picWidth and pic_url are appended in that order after the filled template, so the
		// template ends just before the width and pic_url supplies the text that follows it.
		String url = DownLoadData.get(m.fenzhan_detail.replace(
				"%_FZ_ID_%", id + "").replace("%_MYID_%", uid)
				+ User.picWidth + pic_url);

		return JsonGetRank.getData(url);
	}

	public static String fenzhan_list(int sid) throws NetWorkError {

		Method m = new Method();
		// The year comes from the device calendar at call time, so the stage list follows the
		// current year.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Returns the raw reply without parsing.
		return DownLoadData.get(m.fenzhan_list.replace("%_SID_%",
				sid + "").replace("%_YEAR_%", year + ""));
	}

	public static Fenzu fenzu(String id, String fenzhan_id, int page)
			throws NetWorkError {
		Method m = new Method();
		String uid = User.myIsNotNull() ? User.getUidString() : "";
		// Event id, stage id and page fill the template; JsonGetFenzuScodelive builds the Fenzu.
		return JsonGetFenzuScodelive.getData(DownLoadData.get(m.fenzu
				.replace("%_EVENT_ID_%", id)
				.replace("%_NOW_FENZHAN_ID_%", fenzhan_id)
				.replace("%_PAGE_%", page + "")));

	}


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
		// The ticket fields are passed in the pair list for DownLoadData.post; ticketId is forced
		// to text with "" +.
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair("realname", name));
		postParameters.add(new BasicNameValuePair("phone", tel));
		postParameters.add(new BasicNameValuePair("sex", sex));
		postParameters.add(new BasicNameValuePair("address", address));
		postParameters.add(new BasicNameValuePair("ticket_id", ""+ticketId));
		postParameters.add(new BasicNameValuePair("ticket_type", ticketType));
		postParameters.add(new BasicNameValuePair("ticket_nums", ticketNums));
		postParameters.add(new BasicNameValuePair("phone_imei", phone_imei));
		
		// The uid is sent only when User.user is set; otherwise the field is omitted.
		if(User.user!=null){
			postParameters.add(new BasicNameValuePair("uid", User.getUidString()));
		}
		// age, company and company_post are sent only when infoVisible is true.
		if(infoVisible){
			postParameters.add(new BasicNameValuePair("age", age));
			postParameters.add(new BasicNameValuePair("company", company));
			postParameters.add(new BasicNameValuePair("company_post", company_post));
		}
		String result = DownLoadData.post(method.free_ticket2, postParameters);
		// JsonGetFree_ticket turns the reply into a String result.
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
		// The own uid comes from User and type fills %_TYPE_%.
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
		// The own uid and the friend uid come from the caller; the reply is a plain status.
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
		// Newer twin of friend_add with the same two placeholders against friend_add_new.
		String url = method.friend_add_new.replace("%_UID_%", uid).replace(
				"%_FRIEND_UID_%", friendUid);
		String result = DownLoadData.get(url);
		return JsonGet.general(result);
	}

	public static NetWorkError friend_apply(String uid, String friendUid)
			throws NetWorkError {

		Method method = new Method();
		// Same two placeholders as friend_add, used with the friend_apply template.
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
		// The order argument fills %_TYPE_%; the page is stringified.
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
		// Same placeholders as friend_add; removes through the friend_del template.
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
		// Newer twin of friend_del using friend_del_new.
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
		String notInUid = "";
		// The uids already shown are joined with commas: uids 12 and 34 give "12,34," and the trim
		// below leaves "12,34". An empty list leaves "".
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
		// &key= is added only when key is not empty, and the key is URL-encoded; "golf club" is
		// sent in the form tool.urlCode returns.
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
		// The is_look argument fills %_VERSION_ and page is stringified.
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
		// Mobile and key are inserted as given; JsonGetUserInfo reads the matches.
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
		// The reply is read by JsonGetFriend_list, the parser friend_list uses.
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
		// The own uid comes from User; the key fills %_KEY_% as given.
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
		// Search text fills %_SEARCH_% as given and page is stringified.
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
		// The uid fills %_LOGIN_UID_% and the reply maps onto GcctInfo.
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
		// yard fills %_PAGE_% and type fills %_KEY_%.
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
		// The raw reply is logged before JsonGetGerenHole parses it.
		String json = DownLoadData.get(url);
		Log.e("getBiDong", json);
		return JsonGetGerenHole.getData(json);
	}

	// 获取比洞列表的轮播广告
	public static List<Ad> getBiDongAd(String page_index,String page) {
		Method method = new Method();
		// Fills both %_PAGE_% and %_V_% of ad_new, while all_ad fills only %_PAGE_%; no throws
		// clause is declared.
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
		// Uses the jiaolian_erweima template but reads the reply with JsonGetPlayerName, as
		// get_player_name does.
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
		// Uses coach_add_erweima and reads a Coach through JsonGet_coach_erweima.
		String url = method.coach_add_erweima.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGet_coach_erweima.getData(json);
	}

	/**
	 * 得到证书列表
	 */
	public static Object get_Zhengshu_List(String login_uid, String to_uid) throws NetWorkError {
		Method method = new Method();
		// Returns Object, built as ZhengshuListInfo by GsonUtils.
		String url = method.get_zhengshu_list.replace("%_UID_%", login_uid).replace("%_TO_UID_%", to_uid);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, ZhengshuListInfo.class);
	}
	/**
	 * 关于高球界 NetWorkError 
	 */
	public static CoverSystemSettingAbout get_app_introduce_info() throws NetWorkError{
		Method method = new Method();
		// get_app_introduce_info and get_app_state_info share the same parser; only the template
		// differs.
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
		String json = DownLoadData.get(url);
		return JsonGetGet_app_introduce.getData(json);
	}
	/**
	 * 获取外卡球会列表
	 * @return
	 * @throws NetWorkError 
	 */
	public static ArrayList<com.mivilia.vo.Club> get_club_list() throws NetWorkError {
		// The return type is written fully qualified because Club is already imported from
		// com.mivilia.club.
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
		// Only the page is in the URL; the filter map is sent as the field map of uploadFile with
		// an empty second map.
		String url = method.get_coach.replace("%_PAGE_%", pageIndex+"");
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
		// method.allKey, areaKey, shanchangKey and priceKey are the placeholder texts swapped for
		// the filter values; the page is filled last.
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
		// The hot_search template is fetched as is and the reply is logged before mapping.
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
		// The hot_search_baoming template is fetched unchanged.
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
		// The uid fills jiaolian_level_shanchang and GsonUtils maps the reply onto
		// TeachLevelShanchang.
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
		// Same upload scheme as get_coach: page in the URL, filters in the field map.
		String url = method.get_mechanism.replace("%_PAGE_%", pageIndex+"");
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
		// priceKey takes order_type and hotKey takes is_recommend, alongside the key, all and area
		// slots.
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
		// Returns nothing itself: JsonGetNewBoBao_list.getData receives the reply with commentInfo
		// and the listener, and any results go through those.
		String url = method.bobao_comment.replace("%_BOBAO_ID_%", bobao_id)
				.replace("%_BOBAO_ARC_ID_%", bobao_arc_id);
		String json = DownLoadData.get(url);
		JsonGetNewBoBao_list.getData(json, commentInfo, boBaoGetListener);
	}

	
	
	/**通过短信找回密码的接口*/
	public static NetWorkError get_password_by_message(String mobile,String pcode,String pecode){
		 Method method = new Method();
		 // Mobile and both image-code values fill their slots; no throws clause is declared.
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
		// The uid fills waika_player; the reply is read as a Score.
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
		// The int uid is stringified into %_UID_%.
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
		// The return type is fully qualified because com.mivilia.vo.Coach is also imported.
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
		// extra is appended after the filled template, so it must bring its own & prefix.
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
		// JsonGetGet_user_erweima returns a String taken from the reply.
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
		// &login_uid=0 is appended when User.user is null, else the current uid.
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
		// The viewed uid and stringified page fill the template.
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
		// Uses the get_user_field_info_v2 template with the uid from User.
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
		// The role-list template is fetched unchanged and turned into a String array.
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
		// get_vote_list_blog and get_vote_list_fengmian send the same URL and differ only in the
		// parser applied.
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
		// Same URL as get_vote_list_blog, read as Fengmian items.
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
		// Fills mobile, both image codes and %_V_%; no throws clause is declared.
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
		// Page 1 goes through DownLoadDataWithCache with the Context; later pages through
		// DownLoadData.get. Both use the same URL and parser.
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
		// The uid is sent twice: once through %_LOGIN_UID_% and again appended as &uid=.
		String json = DownLoadData.get(url+"&uid="+uid);
		return GsonUtils.json2Bean(json, GcctInfo.class);
	}
	/**
	 * 商品列表NetWorkError 
	 */
	public static List<Bloglist> goods_list(int page) throws NetWorkError{
		Method method = new Method();
		// Read by the blog-list parser JsonGetEvent_blog, though the entries are goods.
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
		// The coach uid and stringified page fill the template; JsonGetTeach_my_kecheng returns
		// the courses.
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
		// Same parser and placeholders as guanli_kecheng, against guanli_kecheng_new.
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
		// Both ints are stringified; the result is the String that JsonGetGuanzhu_add pulls from
		// the reply.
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
		
		// uid and authorid both come from User. Only the author name is URL-encoded; message is
		// sent as given and parent_cid is fixed to "0".
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("scoreid", scoreid+""));
		data.add(new BasicNameValuePair("uid", User.getUidString()));
		data.add(new BasicNameValuePair("authorid", User.getUidString()));
		data.add(new BasicNameValuePair("author", tool.urlCode(User.getUserName())));
		data.add(new BasicNameValuePair("message", message));
		data.add(new BasicNameValuePair("is_feed", is_feed+""));
		data.add(new BasicNameValuePair("parent_cid", "0"));
		String json = DownLoadData.post(method.score_comment_add, data);
		// Returns the raw reply text from score_comment_add without parsing.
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
		// caller passing an empty or no uid sends it empty. The type argument is the full request
		// template, not a type name.
		if(User.user==null&&tool.isStrEmpty(uid)){
			uid="0";
		}
		// uid can still be null here when User.user is set, so it maps to an empty string before
		// replace, which rejects null.
		url =url.replace("%_UID_%", uid == null ? "" : uid);
		
		String stringData = DownLoadData.get(url);
		return JsonGetIamhere_apply.getData(stringData);
	}

	/**
	 * iamhere报名
	 * @throws NetWorkError 
	 */
	public static IAmHereSave iamhere_save(String type,Map<String, String> list,Map<String, String> postFiles,String uid) throws NetWorkError{
		Method method = new Method();
		// Unlike iamhere_apply, an empty or null uid becomes "0" whether or not a user is set.
		if(tool.isStrEmpty(uid)){
			uid="0";
		}
		// type is the full request template; only %_UID_% is filled and the two maps go to
		// uploadFile.
		String url =  type.replace("%_UID_%", uid);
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
		// The uid is "0" when User.myIsNotNull() is false.
		String uid = User.myIsNotNull()?User.getUidString():"0";
		// The address is the server root, then path, then code, followed by four plain query
		// parameters. For path "a.php?" and code "x=1" the start is root + "a.php?x=1&uid=…".
		String url = Method.getServerUrl() + path + code;
		url += "&uid="+uid+"&pcode=" + pcode + "&pecode=" + pecode + "&v=" + v;
		logging.AppLogger.log("NetWorkGetter", "==requestUrl:"+url);
		String stringData = DownLoadData.get(url);
		return JsonGet.general(stringData);
	}

	private static String makeKey(String string) {
		// Builds a placeholder from a field name: " uid " gives "%_UID_%". toUpperCase() follows
		// the default locale, which the jubao methods rely on for their keys.
		return "%_" + string.trim().toUpperCase() + "_%";
	}


	public static HomePage index(String login_uid, String last_time_new, String last_time_event, String last_time_rank) throws NetWorkError{
		// Four timestamps and the login uid fill the index template; the parser result is cast to
		// HomePage.
		return (HomePage)JsonGetIndex.getData(DownLoadData.get(new Method().index.replace("%_LOGIN_UID_%", login_uid).replace("%_LAST_TIME_NEWS_%", last_time_new).replace("%_LAST_TIME_EVENT_%", last_time_event).replace("%_LAST_TIME_RANK_%", last_time_rank)));
	}
	public static List<Ad> index_ad(String login_uid) throws NetWorkError{
		// The login uid fills index_ad; JsonGetIndex_Ad is shared with all_ad.
		return JsonGetIndex_Ad.getData(DownLoadData.get(new Method().index_ad.replace("%_LOGIN_UID_%", login_uid)));
	}
	public static String invite_link() throws NetWorkError{
		// The invite_link template is fetched unchanged and reduced to a String.
		return JsonGetInvite_link.getData(DownLoadData.get(new Method().invite_link));
	}
	public static boolean isMd5(String md5) {
		// Null or any length other than 32 returns false before the regex runs.
		if (md5 == null || md5.length() != 32)
			return false;
		// Accepts exactly 32 hex digits of either case, so "D41D8CD98F00B204E9800998ECF8427E"
		// passes and a 32-char string with a "g" fails.
		return md5.matches("^[a-fA-F0-9]{32}$");
	}

    public static List<StoreItem> item_cart() throws NetWorkError {
        // The uid from User fills item_cart; ItemListParser builds the items.
        return ItemListParser.parseItems(DownLoadData.get(new Method().item_cart.replace("%_UID_%", User.getUidString())));
    }

    public static NetWorkError item_cart_delete(List<StoreItem> data) throws NetWorkError{
        String e = "";
        // Walks every group and every sub-item, so groups holding cart ids 3,5 and 8 give "3,5,8,"
        // before trimming.
        for(int i = 0, len = data.size(); i < len; i++) {
            for(int j=0, l = data.get(i).list.size(); j < l; j++) {
                e +=  data.get(i).list.get(j).item_cart_id + ",";
            }
        }
        // The trailing comma is cut only when something was collected, so an empty cart sends an
        // empty id list.
        if(e.length() != 0) {
            e = e.substring(0, e.length() - 1);
        }
        return JsonGet.general(DownLoadData.get(new Method().item_cart_delete.replace("%_UID_%", User.getUidString()).replace("%_ITEM_CART_IDS_%", e)));
    }

    public static NetWorkError item_cart_insert(List<StoreSub> data) throws NetWorkError {
        String e = "";
		String m = "";
        // Builds two parallel lists: items 7 (num 2) and 9 (num 1) give "7,9" and "2,1" after
        // trimming.
        for(int i = 0, len = data.size(); i < len; i++) {
			StoreSub sub = data.get(i);
            e +=  sub.item_id + ",";
			m += sub.num + ",";
        }
		// There is no empty check here, so data must hold at least one item, or substring(0, -1)
		// throws StringIndexOutOfBoundsException.
		e = e.substring(0, e.length() - 1);
        m = m.substring(0, m.length() -1);
        return JsonGet.general(DownLoadData.get(new Method().item_cart_insert.replace("%_UID_%", User.getUidString()).replace("%_IDS_%", e).replace("%_NUMS_%", m)));
    }

    public static StoreItem item_detail(int item_id) throws NetWorkError{
        // The width is sent as float text: a width of 1080 and a density of 3 give 360 - 20.0F,
        // which is "340.0" in the URL.
        return ItemDetailParser.parseItemDetail(DownLoadData.get(new Method().item_detail.replace("%_ITEM_ID_%", "" + item_id).replace("%_PIC_WIDTH_%", "" + (User.screenWidth / User.density - 20.0F))));
    }

    public static List<StoreItem> item_list(int item_cats_id, int page) throws NetWorkError{
        // Category id and page are stringified into their slots.
        return JsonGetItem_list.getData(DownLoadData.get(new Method().item_list.replace("%_ITEM_CATS_ID_%", "" + item_cats_id).replace("%_PAGE_%", ""+page)));
    }

    public static Club jiangli_jifen(String uid, int page) throws NetWorkError{
        // The uid and stringified page fill jiangli_jifen; the reply is a Club.
        return JsonGetJiangli_jifen.getData(DownLoadData.get(new Method().jiangli_jifen.replace("%_UID_%", uid).replace("%_PAGE_%", "" + page)));
    }


    public static Teach jiaolian_list(int page, String search) throws NetWorkError{
        // Search text goes in as given.
        return JsonGetTeach_jiaolian_list.getData(DownLoadData.get(new Method().jiaolian_list.replace("%_PAGE_%", "" + page).replace("%_SEARCH_%", search)));
    }

    public static NetWorkError jiaolian_reg_action(Map<String, String> filePath, String realname, String sex, String mobile, String captcha, String jiaolian_year, String jiaolian_card_number, String jiaolian_level, String renzheng_jigou, String jiaolian_shanchang, String jiaolian_zhijiao_city, String user_club, String intro, String country, String idcard, String birth) throws NetWorkError{
        // All registration text goes into the URL. An empty field map is sent, and filePath is the
        // only map passed with content.
        return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_reg_action.replace("%_REALNAME_%", realname).replace("%_SEX_%", sex).replace("%_MOBILE_%", mobile).replace("%_CAPTCHA_%", captcha).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_ZHIJIAO_CITY_%", jiaolian_zhijiao_city).replace("%_USER_CLUB_%", user_club).replace("%_INTRO_%", intro).replace("%_COUNTRY_%", country).replace("%_IDCARD_%", idcard).replace("%_BIRTH_%", birth), new HashMap<String, String>(), filePath));
    }

    public static NetWorkError jiaolian_renzheng_action(Map<String, String> filePath, String uid, String realname, String jiaolian_year, String jiaolian_level, String jiaolian_shanchang, String jiaolian_card_number, String intro, String renzheng_jigou, String user_club) throws NetWorkError{
        // Same shape as jiaolian_reg_action: text in the URL, an empty field map, files in
        // filePath.
        return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_renzheng_action.replace("%_UID_%", uid).replace("%_REALNAME_%", realname).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_INTRO_%", intro).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_USER_CLUB_%", user_club), new HashMap<String, String>(), filePath));
    }

	public static NetWorkError jiaolian_renzheng_action_lijing(Map<String, String> filePath, String uid, String realname, String idcard, String jiaolian_year, String jiaolian_level, String jiaolian_shanchang, String jiaolian_card_number, String mobile, String intro, String renzheng_jigou, String user_club) throws NetWorkError{
		// Uses the same template as jiaolian_renzheng_action but also fills %_IDCARD_% and
		// %_MOBILE_%; replace changes nothing when a placeholder is missing.
		return JsonGet.general(DownLoadData.uploadFile(new Method().jiaolian_renzheng_action.replace("%_UID_%", uid).replace("%_REALNAME_%", realname).replace("%_IDCARD_%", idcard).replace("%_JIAOLIAN_YEAR_%", jiaolian_year).replace("%_JIAOLIAN_LEVEL_%", jiaolian_level).replace("%_JIAOLIAN_SHANCHANG_%", jiaolian_shanchang).replace("%_JIAOLIAN_CARD_NUMBER_%", jiaolian_card_number).replace("%_MOBILE_%", mobile).replace("%_INTRO_%", intro).replace("%_RENZHENG_JIGOU_%", renzheng_jigou).replace("%_USER_CLUB_%", user_club), new HashMap<String, String>(), filePath));
	}

    public static UserCenter jiaolian_score(String login_uid, String to_uid) throws NetWorkError{
        // The login uid and target uid fill the template; JsonGetJiaolian_score returns a
        // UserCenter.
        return JsonGetJiaolian_score.getData(DownLoadData.get(new Method().jiaolian_score.replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid)));
    }

    public static Jidi jidi_detail(String jidi_id) throws NetWorkError {
        // "0" stands in for the login uid when User.user is null.
        return JsonGetJidi_detail.getData(DownLoadData.get(new Method().jidi_detail.replace("%_JIDI_ID_%", jidi_id).replace("%_LOGIN_UID_%", User.user == null  ? "0" : User.getUidString())));
    }
    public static Jidi jidi_index() throws NetWorkError{
        // The jidi_index template is fetched unchanged.
        return JsonGetJidi_index.getData(DownLoadData.get(new Method().jidi_index));
    }

	public static List<Jidi> jidi_list(int page, String type, String search, String login_uid) throws NetWorkError{
		// Four values fill page, type, search and login uid.
		return JsonGetJidi.getData(DownLoadData.get(new Method().jidi_list.replace("%_PAGE_%", ""+page).replace("%_TYPE_%", type).replace("%_SEARCH_%", search).replace("%_LOGIN_UID_%", login_uid)));
	}

    public static JidiListBean jidi_list_new(int page, String type, String search, String login_uid) throws NetWorkError{
        // Same placeholders as jidi_list against jidi_list_new, mapped onto JidiListBean by
        // GsonUtils.
        String json = DownLoadData.get(new Method().jidi_list_new.replace("%_PAGE_%", ""+page).replace("%_TYPE_%", type).replace("%_SEARCH_%", search).replace("%_LOGIN_UID_%", login_uid));
        return GsonUtils.json2Bean(json, JidiListBean.class);
    }

    public static NetWorkError jidi_qiandao(String jidi_id, String login_uid, String to_uid) throws NetWorkError{
        // Three ids fill the check-in template; the reply is a plain status.
        return JsonGet.general(DownLoadData.get(new Method().jidi_qiandao.replace("%_JIDI_ID_%", jidi_id).replace("%_LOGIN_UID_%", login_uid).replace("%_TO_UID_%", to_uid)));
    }

	public static List<JiFen> jifen_list(String ac_type, String uid, int page) throws NetWorkError{
		// ac_type, uid and page fill their slots; JsonGetJifen_list returns JiFen entries.
		return JsonGetJifen_list.getData(DownLoadData.get(new Method().jifen_list.replace("%_AC_TYPE_%", ac_type).replace("%_UID_%", uid).replace("%_PAGE_%", "" + page)));
	}

	public static Object jifen_mingxi_add(String event_user_id,String user_id,String jifen_mingxi_content) throws NetWorkError {
		// event_user_id fills %_COACH_UID_%, user_id fills %_jifen_mingxi_type_% and the uid comes
		// from User.
		return JsonGet.general(DownLoadData.get(new Method().jifen_mingxi_add.replace("%_COACH_UID_%", event_user_id).replace("%_UID_%", User.getUidString()).replace("%_jifen_mingxi_type_%", user_id).replace("%_JIFEN_MINGXI_CONTENT_%", jifen_mingxi_content)));
	}

    public static NetWorkError jifen_mingxi_add_coach(List<NameValuePair> parames) throws NetWorkError{
        // Passes the caller-built pairs unchanged to DownLoadData.post.
        return JsonGet.general(DownLoadData.post(new Method().jifen_mingxi_add_coach, parames));
    }

    public static com.mivilia.vo.JiFen jifen_rank_list(String ac, String sex) {
        // The return type is fully qualified because com.mivilia.cover.zuji.JiFen is also
        // imported; no throws clause is declared.
        return JsonGet_jifen_list.getData(DownLoadData.get(new Method().jifen_rank_list.replace("%_AC_%", ac).replace("%_SEX_%", sex)));
    }

	public static String jifen_rule() throws NetWorkError{
		// Fixed template; JsonGetJife_rule returns the rule text.
		return JsonGetJife_rule.getData(DownLoadData.get(new Method().jifen_rule));
	}

	public static Jifenbang jifenbang() throws NetWorkError {
		// Fixed template read as a Jifenbang.
		return JsonGetJifenbang.getData(DownLoadData.get(new Method().jifenbang));
	}

	public static Jifenka jifenka(String event_id, String now_fenzhan_id, String event_user_id) throws NetWorkError {
		// Event id, stage id and event user id fill their slots.
		return JsonGetJifenka.getData(DownLoadData.get(new Method().jifenka.replace("%_EVENT_ID_%", event_id).replace("%_NOW_FENZHAN_ID_%", now_fenzhan_id).replace("%_EVENT_USER_ID_%", event_user_id)));
	}

    public static Club jifensai(String uid, String type, String group, int page) throws  NetWorkError{
        // Four values fill uid, type, group and page.
        return JsonGetJifensai.getData(DownLoadData.get(new Method().jifensai.replace("%_UID_%", uid).replace("%_TYPE_%", type).replace("%_GROUP_%", group).replace("%_PAGE_%", "" + page)));
    }

	public static String jifenyuan_login(String login_name, String login_password) throws NetWorkError {
		// Name and password are inserted into the URL as given; unlike login, no MD5 step is
		// applied here.
		return JsonGetJiFen_id.getData(DownLoadData.get(new Method().jifenyuan_login.replace("%_JIFENYUAN_NAME_%", login_name).replace("%_JIFENYUAN_PASSWORD_%", login_password)));
	}

	public static Teach jigou_index(String jidi_id) throws NetWorkError {
		// The id fills %_JIDI_ID_% and the reply is a Teach.
		return JsonGetTeach_jigou_index.getData(DownLoadData.get(new Method().jigou_index.replace("%_JIDI_ID_%", jidi_id)));
	}

    public static Teach jigou_list(String search, int page) throws NetWorkError {
        // Search text and stringified page fill the template.
        return JsonGetTeach_jigou_list.getData(DownLoadData.get(new Method().jigou_list.replace("%_SEARCH_%", search).replace("%_PAGE_%", "" + page)));
    }

	public static QingShaoJiShuTongJiBean jishu_tongji(String time, String sex) {
		// time fills %_TYPE_% and sex fills %_SEX_%; the reply maps onto QingShaoJiShuTongJiBean.
		String url = new Method().jishu_tongji.replace("%_TYPE_%", time).replace("%_SEX_%", sex);
		String json = DownLoadData.get(url);
		return GsonUtils.json2Bean(json, QingShaoJiShuTongJiBean.class);
	}

    public static Teach kecheng_buy(String uid, String kecheng_id) throws NetWorkError{
        // The uid and course id fill the buy template; the reply is read as Teach.
        return JsonGetTeach_kecheng_buy.getData(DownLoadData.get(new Method().kecheng_buy.replace("%_UID_%", uid).replace("%_KECHENG_ID_%", kecheng_id)));
    }

    public static Teach kecheng_detail(String kecheng_id) throws NetWorkError{
        // The course id fills kecheng_detail and the reply is read as Teach.
        return JsonGetTeach_kecheng_detail.getData(DownLoadData.get(new Method().kecheng_detail.replace("%_KECHENG_ID_%", kecheng_id)));
    }

	public static CourseDetailInfo kecheng_detail_new(String kecheng_id) throws NetWorkError {
		// Same placeholder as kecheng_detail against kecheng_detail_new, mapped onto
		// CourseDetailInfo.
		return GsonUtils.json2Bean(DownLoadData.get(new Method().kecheng_detail_new.replace("%_KECHENG_ID_%", kecheng_id)), CourseDetailInfo.class);
	}

	public static CourseDetailInfo kecheng_detail_rank(String uid, String kecheng_id) throws NetWorkError {
		// Adds the uid to the course lookup and maps the reply onto CourseDetailInfo.
		return GsonUtils.json2Bean(DownLoadData.get(new Method().kecheng_detail_rank.replace("%_UID_%", uid).replace("%_KECHENG_ID_%", kecheng_id)), CourseDetailInfo.class);
	}
	public static NetWorkError kecheng_qiandao(String erweima) throws NetWorkError {
		// The scanned code fills %_ERWEIMA_%.
		return JsonGet.general(DownLoadData.get(new Method().kecheng_qiandao.replace("%_ERWEIMA_%",erweima)));
	}

    public static UserCenter keshi_list(String uid, int page, String toUid) throws NetWorkError {
        // The uid, stringified page and target uid fill the template.
        return JsonGetKeshi_list.getData(DownLoadData.get(new Method().keshi_list.replace("%_UID_%", uid).replace("%_PAGE_%", "" + page).replace("%_TO_UID_%", toUid)));
    }

	public static Laidebei laidebei(int uid, int id) throws NetWorkError {
		String tempUrl = "";
		// The stage parameter is added only when id is not 0: id 5 adds &fenzhan_id=5, id 0 adds
		// nothing.
		if(id != 0)
			tempUrl = "&fenzhan_id="+id;

		// The int first argument fills %_EVENT_ID_% of the template field spelled laidebi.
		return JsonGetLaidebei.getData(DownLoadData.get(new Method().laidebi.replace("%_EVENT_ID_%", ""+uid) + tempUrl));
	}

    public static List<User_info> list_info(String uid, int id, int page) throws NetWorkError {
        // The first argument fills %_KIND_% and the int id fills %_UID_%.
        return JsonGetList_info.getData(DownLoadData.get(new Method().list_info.replace("%_KIND_%", uid).replace("%_UID_%", id+"").replace("%_PAGE_%", page+"")));
    }

	public static User_info login(String username, String password, boolean is_remember) throws NetWorkError {
		List<NameValuePair> list = new ArrayList<NameValuePair>();

		list.add(new BasicNameValuePair("username", username));
		// A password that is not already 32 hex digits is MD5-hashed with stringTool before
		// sending. An already hashed value passes through unchanged, so hashing happens at most
		// once.
		if(!isMd5(password)){
			password = stringTool.MD5(password);
		}
		list.add(new BasicNameValuePair("password", password));
		// The URL is built from the server root, a token from stringTool.getToken() and fixed mod
		// and field_uid parameters. The credentials go in the pair list for DownLoadData.post.
		String url =Method.getServerUrl() +"bw_api.php?"+ stringTool.getToken()+"mod=login&field_uid=0";
		return JsonGetLogin.getData(DownLoadData.post(url, list));
	}

	public static MemberDetail member_detail(int uid, int page, int page2, boolean is_jishu_tab) throws NetWorkError {
		String tempString = new Method().member_detail_new.replace("%_UID_%", "" + uid).replace("%_MYID_%", User.getUidString()).replace("%_PAGE_%", "" + page).replace("%_PAGE2_%", "" + page2);
		// The jishu tab asks for 500 rows of the second list; other tabs ask for 1.
		if(is_jishu_tab) {
			tempString += "&page_size2=500";
		}else {
			tempString += "&page_size2=1";
		}
		return JsonGetMember_detail.getData(DownLoadData.get(tempString));
	}

	public static Object menu(String last_time_news, String last_time_field_space, String last_time_user_center, String last_time_ticket, String last_time_task, String last_time_activity, String last_time_event, String last_time_rank, String last_time_baoming) throws NetWorkError {
		// Nine timestamps fill their slots, and the uid comes from User.getUid() stringified.
		return JsonGetMenu.getData(DownLoadData.get(new Method().menu.replace("%_LAST_TIME_NEWS_%", last_time_news).replace("%_LAST_TIME_FIELD_SPACE_%", last_time_field_space).replace("%_LAST_TIME_USER_CENTER_%", last_time_user_center).replace("%_LAST_TIME_TICKET_%", last_time_ticket).replace("%_LAST_TIME_TASK_%", last_time_task).replace("%_LAST_TIME_ACTIVITY_%", last_time_activity).replace("%_LAST_TIME_EVENT_%", last_time_event).replace("%_LAST_TIME_RANK_%", last_time_rank).replace("%_LAST_TIME_BAOMING_%", last_time_baoming).replace("%_UID_%", ""+User.getUid())));
	}

    public static NetWorkError message_add(String uid, String to_uid, String value) throws NetWorkError {
		// The message content is passed in the pair list for DownLoadData.post; uid and to_uid go
		// in the URL.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("message_content",value));
        return JsonGet.general(DownLoadData.post(new Method().message_add.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid), list));
    }

	public static NetWorkError message_add_status(String uid, String trends_id, String coach_id, String add_status, String coach_status) {
		// Five values fill the status template.
		String url = new Method().message_add_status.replace("%_UID_%", uid).replace("%_TRENDS_ID_%", trends_id).replace("%_COACH_ID_%", coach_id).replace("%_ADD_STATUS_%", add_status).replace("%_COACH_STATUS_%", coach_status);
		String json = DownLoadData.get(url);
		// Maps the reply straight onto NetWorkError with GsonUtils rather than through
		// JsonGet.general.
		return GsonUtils.json2Bean(json, NetWorkError.class);
	}

    public static NetWorkError message_del(String uid, String to_uid) throws NetWorkError {
        // Both uids fill the delete template.
        return JsonGet.general(DownLoadData.get(new Method().message_del.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid)));
    }

    public static List<Private> message_detail_list(String uid, String to_uid, int page, int page_size) throws NetWorkError{
        // page_size is appended as a separate parameter after the filled template.
        return JsonGetMessage_list.getData(DownLoadData.get(new Method().message_detail_list.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_PAGE_%", ""+page) + "&page_size=" + page_size));
    }

	public static List<Private> message_list(String uid, int page, String last_time) throws NetWorkError{
		// last_time fills %_LAST_TIME_%; the messages are parsed by JsonGetMessage_list, as in
		// message_detail_list.
		return JsonGetMessage_list.getData(DownLoadData.get(new Method().message_list.replace("%_UID_%", uid).replace("%_PAGE_%", ""+page).replace("%_LAST_TIME_%", last_time)));
	}

	public static Message_status_list message_status_list(String uid) throws NetWorkError {
		// The uid fills the template and GsonUtils maps the reply onto Message_status_list.
		String json = DownLoadData.get(new Method().message_status_list.replace("%_UID_%", uid));
		return GsonUtils.json2Bean(json, Message_status_list.class);
	}

	public static Score modify_score_card(String gid) throws NetWorkError {
		// The parser result is cast to Score.
		return (Score)JsonGetParList.get_data(DownLoadData.get(new Method().waika_modify_score_card.replace("%_GID_%", gid)));
	}

	public static UCMyEntryHuodongBean my_activity_list(String uid, String page, String to_uid) {
		// Page is a String here; the reply is logged and mapped onto UCMyEntryHuodongBean.
		String url = new Method().my_activity_list.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid).replace("%_PAGE_%", page);
        String json = DownLoadData.get(url);
        Log.e("个人中心  我的报名 活动列表", ""+json);
        return GsonUtils.json2Bean(json, UCMyEntryHuodongBean.class);
	}

	public static List<Teach> my_ask_list(String uid, int page) throws NetWorkError {
		// The uid fills %_LOGIN_UID_%.
		return JsonGetTeach_my_ask_list.getData(DownLoadData.get(new Method().my_ask_list.replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", ""+page)));
	}



    /**
     * 个人中心-我的报名-等级列表
     */
    public static UCMyEntryDengjiBean my_baoming_dengji_list(String uid, String index) {
        Method url = new Method();
        // The Method instance is named url here; index fills %_PAGE_%.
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
        // Same shape as my_baoming_dengji_list but reads UCMyEntryMathBean.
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
        // The raw reply is logged before JsonGetTeach_my_kecheng parses it.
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
        // Both ints are stringified; JsonGetMember_detail is also used by member_detail and
        // my_index.
        return JsonGetMember_detail
                .getData(DownLoadData.get(url.my_detail.replace("%_UID_%", uid + "").replace("%_PAGE_%", page + "")));
    }

    public static MemberDetail my_index() throws NetWorkError {
        Method url = new Method();
        // The uid comes from User rather than a parameter.
        return JsonGetMember_detail.getData(DownLoadData.get(url.my_index.replace("%_UID_%", User.getUidString())));
    }

    /**
     * 我的课程
     */
    public static List<Teach> my_kecheng(String uid, int page) throws NetWorkError {
        Method url = new Method();
        // Same parser as my_course and guanli_kecheng, against the my_kecheng template.
        return JsonGetTeach_my_kecheng.getData(DownLoadData.get(url.my_kecheng.replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 个人中心--金银牌
     */
    public static UserCenter my_medal(String uid) throws NetWorkError {
        Method url = new Method();
        // Parsed by JsonMy_metal into a UserCenter.
        return JsonMy_metal.getData(DownLoadData.get(url.my_medal.replace("%_UID_%", uid)));
    }

    /**
     * 我的培训
     */
    public static List<Jidi> my_peixun(String login_uid, String to_uid, String jidi_type, int page)
            throws NetWorkError {
        Method url = new Method();
        // Uses the my_peixun_v2 template; four values fill login uid, target uid, type and page.
        return JsonGetJidi_yuyue_list.getData(DownLoadData.get(url.my_peixun_v2.replace("%_LOGIN_UID_%", login_uid)
                .replace("%_TO_UID_%", to_uid).replace("%_JIDI_TYPE_%", jidi_type).replace("%_PAGE_%", page + "")));
    }

    /**
     * 个人中心统计
     */
    public static UserCenter my_tongji(String login_uid, String jidi_type) throws NetWorkError {
        Method url = new Method();
        // The login uid and jidi type fill my_tongji.
        return JsonGetMy_tongji.getData(DownLoadData.get(url.my_tongji.replace("%_LOGIN_UID_%", login_uid).replace("%_JIDI_TYPE_%", jidi_type)));
    }

    /**
     * 获取球场
     */
    public static Field nearest_select_field(double lat, double lon) throws NetWorkError {
        // The reply must list at least one field: element 0 is taken and cast to Field, and an
        // empty list throws IndexOutOfBoundsException. lat fills %_MAP_X_% and lon %_MAP_Y_% as
        // double text, for example "31.2".
        return (Field) JsonGetSelect_field.getData(
                DownLoadData.get(new Method().nearest_select_field.replace("%_MAP_X_%", lat + "").replace("%_MAP_Y_%", lon + ""))).get(0);
    }

    /**
     * 支付宝支付
     */
    public static AliPayInfo new_alipay_pay(String orderNumber) {
        Method url = new Method();
        // The order number fills new_zhifubao_pay and the reply maps onto AliPayInfo.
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
        // Builds three comma lists over every group's sub-items. Items with cart ids 4 and 0 add
        // only "4" to item_cart_ids, but both item ids and both counts are still listed.
        for (int i = 0; i < buyGoodLists.size(); i++) {
            for (int j = 0; j < buyGoodLists.get(i).list.size(); j++) {
                StoreSub m = buyGoodLists.get(i).list.get(j);
                if (m.item_cart_id != 0)
                    item_cart_ids += m.item_cart_id + ",";
                ids += m.item_id + ",";
                nums += m.num + ",";
            }
        }
        // Each trailing comma is trimmed only when the list is non-empty, so an empty purchase
        // sends empty lists.
        item_cart_ids = item_cart_ids.length() == 0 ? item_cart_ids : item_cart_ids.substring(0, item_cart_ids.length() - 1);
        ids = ids.length() == 0 ? ids : ids.substring(0, ids.length() - 1);
        nums = nums.length() == 0 ? nums : nums.substring(0, nums.length() - 1);
        // A null or empty order_sn becomes "" so %_OLD_ORDER_SN_% is cleared.
        order_sn = tool.isStrEmpty(order_sn) ? "" : order_sn;
        String str = DownLoadData.get(
                url.new_order.replace("%_UID_%", User.getUidString())
                        .replace("%_ITEM_CART_IDS_%", item_cart_ids)
                        .replace("%_IDS_%", ids)
                        .replace("%_NUMS_%", nums)
                        .replace("%_OLD_ORDER_SN_%", order_sn));
        // OrderDetailParser2 turns the reply into an OrderInfo.
        return OrderDetailParser2.parseOrderDetail(str);
    }

    /**
     * 询问页面提交
     */
    public static NetWorkError new_order_save(String order_sn, Map<String, String> map) throws NetWorkError {
        Method url = new Method();
        String keys = "";
        String values = "";
        // Keys and values are joined with ^ and only the values are URL-encoded: {a=1, b=2} gives
        // keys "a^b" and values "1^2". Both come from the same entry in each round, so their
        // positions match whatever order the map yields.
        for (Map.Entry entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            keys = keys + key + "^";
            values = values + tool.urlCode(value) + "^";
        }
        // Each trailing ^ is trimmed only when the map was non-empty.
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
        // The uid from User and the given order_sn fill the template; JsonGetNew_order_sn returns
        // the new number text.
        String str = DownLoadData.get(url.new_order_sn.replace("%_UID_%", User.getUidString()).replace("%_ORDER_SN_%", order_sn));
        return JsonGetNew_order_sn.getData(str);
    }

    /**
     * 帖子添加
     */
    public static Zimeiti news_add(String arc_title, String arc_content) throws NetWorkError {
        Method url = new Method();
        // The title goes into the URL while the content is passed in the pair list for
        // DownLoadData.post.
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
        // arc_id and pic_order are sent as text fields with the file path; the fourth uploadFile
        // argument is null.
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
        // %_blogid_% is lowercase in this template; the uid comes from User.
        return JsonGet
                .general(DownLoadData.get(url.news_delete.replace("%_blogid_%", blogid + "").replace("%_UID_%", User.getUidString())));
    }

    public static NetWorkError news_detail_comment_add(String uid, String arc_id, String parent_cid, String message)
            throws NetWorkError {
        Method url = new Method();
        // Four values fill uid, article id, parent comment and message.
        return JsonGet.general(DownLoadData
                .get(url.news_detail_comment_add.replace("%_UID_%", uid).replace("%_ARC_ID_", arc_id)
                        .replace("%_PARENT_CID_%", parent_cid).replace("%_MESSAGE%", message)));
    }

    /**
     * 自媒体列表,第一页走缓存
     */
    public static List<Bloglist> news_list(int page, Context context) {
        Method url = new Method();
        // Page 1 goes through DownLoadDataWithCache with the Context and later pages through
        // DownLoadData.get; no throws clause is declared.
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
        // Same page-1 split as news_list, read by JsonGetEvent_blog_youth.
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
        // Page is a String here; both values are inserted as given.
        return JsonGetEvent_blog.getData(DownLoadData
                .get(url.news_search_list.replace("%_PAGE_%", page).replace("%_SEARCH_%", key)));
    }

    /**
     * 自媒体搜索菜单数据
     */
    public static NewsSearchBean news_search_menu() {
        Method url = new Method();
        // The news_search_menu template is fetched unchanged and mapped onto NewsSearchBean.
        String str = DownLoadData.get(url.news_search_menu);
        return GsonUtils.json2Bean(str, NewsSearchBean.class);
    }

    /**
     * 自媒体
     */
    public static List<Bloglist> news_top(String count) throws NetWorkError {
        Method url = new Method();
        // count fills %_NEWS_PAGE_%; JsontGetNews_top reads the list.
        return JsontGetNews_top.getData(DownLoadData.get(url.news_top.replace("%_NEWS_PAGE_%", count)));
    }


    /**
     * 他的帖子
     */
    public static List<Article> news_user_list(String uid, int page) throws NetWorkError {
        Method url = new Method();
        // The uid and stringified page fill the template.
        return JsonGetNews_user_list
                .getData(DownLoadData.get(url.news_user_list.replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 数字
     */
    public static Skill number_detail(String skill_id, String start_time, String end_time, String skill_number, int page)
            throws NetWorkError {
        Method url = new Method();
        // Five values fill skill id, start time, end time, skill number and page.
        return JsonGetSkill_new.getData(DownLoadData
                .get(url.number_detail.replace("%_SKILL_ID_%", skill_id).replace("%_STARTTIME_%", start_time)
                        .replace("%_ENDTIME_%", end_time).replace("%_SKILL_NUMBER_%", skill_number)
                        .replace("%_PAGE_%", page + "")));
    }

    public static Skill number_list(String skill_id) throws NetWorkError {
        Method url = new Method();
        // The skill id fills number_list and JsonGetNumber_list builds the Skill.
        return JsonGetNumber_list.getData(DownLoadData.get(url.number_list.replace("%_SKILL_ID_%", skill_id)));
    }

    /**
     * 订单-删除
     */
    public static NetWorkError order_delete(String order_id, String getUID) throws NetWorkError {
        Method url = new Method();
        // The order id and caller-given uid fill the template.
        return JsonGet
                .general(DownLoadData.get(url.order_delete.replace("%_ORDER_ID_%", order_id).replace("%_UID_%", getUID)));
    }

    /**
     * 增加发票
     */
    public static NetWorkError order_fapiao_add(String order_number, String fapiao_title, String fapiao_content,
                                                String realname, String tel, String address, String invoice_note, String is_def) throws NetWorkError {
        Method url = new Method();
        // is_def fills %_FAPIAO_TYPE_% and invoice_note %_FAPIAO_NOTE_%.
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
        // The uid from User and stringified page fill order_list; OrderListParser builds the list.
        String str = DownLoadData
                .get(url.order_list.replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + ""));
        return OrderListParser.parseOrderList(str);
    }

    /**
     * 支付列表详情
     */
    public static Order order_pay_detail(String order_number) throws NetWorkError {
        Method url = new Method();
        // The order number fills order_pay_detail.
        return JsonGetOrder_detail
                .getData(DownLoadData.get(url.order_pay_detail.replace("%_ORDER_NUMBER_%", order_number)));

    }

    /**
     * 支付列表
     */
    public static List<Order> order_pay_list(String login_uid, int page, int pay_status) throws NetWorkError {
        Method url = new Method();
        // The int pay status and page are stringified into their slots.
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
        // Pay status and pay type are inserted as given.
        return JsonGet.general(DownLoadData
                .get(url.order_pay_status.replace("%_ORDER_NUMBER_%", order_number).replace("%_ORDER_STATUS_%", pay_status)
                        .replace("%_ORDER_PAY_TYPE_%", order_pay_type)));
    }

    /**
     * 订单-更新状态
     */
    public static NetWorkError order_status(String order_sn, int i) throws NetWorkError {
        Method url = new Method();
        // The int i is stringified into %_STATUS_%.
        String str = DownLoadData
                .get(url.order_status.replace("%_UID_%", User.getUidString()).replace("%_ORDER_SN_%", order_sn).replace("%_STATUS_%", "" + i));
        return JsonGet.general(str);
    }

    /**
     * 用户培训费用列表
     */
    public static Jidi peixun_feiyong(String jidi_id, String uid) throws NetWorkError {
        Method url = new Method();
        // The jidi id and uid fill the template; the reply is a Jidi.
        return JsonGetPeicun_feiyong
                .getData(DownLoadData.get(url.peixun_feiyong.replace("%_JIDI_ID_%", jidi_id).replace("%_UID_%", uid)));
    }

    /**
     * 用户培训费用明细
     */
    public static List<Feiyong> peixun_feiyong_detail(String mode, String jidi_id, String uid, int page)
            throws NetWorkError {
        Method url = new Method();
        // mode fills %_FEIYONG_TYPE_%; the page is stringified.
        return JsonGetPeixun_feiyong_detail
                .getData(DownLoadData.get(url.peixun_feiyong_detail.replace("%_FEIYONG_TYPE_%", mode)
                        .replace("%_JIDI_ID_%", jidi_id).replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    /**
     * 用户领取状态
     */
    public static NetWorkError peixun_feiyong_status(String status, String kecheng_id) throws NetWorkError {
        Method url = new Method();
        // kecheng_id fills %_FEIYONG_ID_%.
        return JsonGet.general(DownLoadData.get(
                url.peixun_feiyong_status.replace("%_STATUS_%", status).replace("%_FEIYONG_ID_%", kecheng_id)));
    }

    /**
     * 图片添加
     */
    public static NetWorkError photo_add(String id, String type, Map<String, String> files) throws NetWorkError {
        Method url = new Method();
        // An empty field map is sent; id and type are in the URL and files carries the upload.
        HashMap<String, String> map = new HashMap<String, String>();
        return JsonGet.general(DownLoadData
                .uploadFile(url.photo_add.replace("%_LOGIN_UID_%", id).replace("%_PIC_NAME_%", type), map, files));
    }

    /**
     * 相册列表
     */
    public static List<Album> photo_album_list(int page) throws NetWorkError {
        Method url = new Method();
        // Only the page is substituted.
        return JsonGetPhoto_album_list
                .getData(DownLoadData.get(url.photo_album_list.replace("%_PAGE_%", page + "")));
    }

    /**
     * 图片删除
     */
    public static NetWorkError photo_delete(String login_uid, String picture_id) throws NetWorkError {
        Method url = new Method();
        // The login uid and picture id fill the template.
        return JsonGet.general(DownLoadData.get(
                url.photo_delete.replace("%_LOGIN_UID_%", login_uid).replace("%_PHOTO_ID_%", picture_id)));
    }

    /**
     * 我的图片
     */
    public static List<UserCenterPhoto> photo_list(String uid) throws NetWorkError {
        Method url = new Method();
        // Same URL as photo_list1, read by JsonGetPhoto_list into UserCenterPhoto items.
        return JsonGetPhoto_list.getData(DownLoadData.get(url.photo_list.replace("%_UID_%", uid)));
    }
    public static UserCenterPhotoBean photo_list1(String uid) throws NetWorkError {
        Method url = new Method();
        String str = DownLoadData.get(url.photo_list.replace("%_UID_%", uid));
        // The new UserCenterPhotoBean is replaced at once by the GsonUtils result on the next
        // line.
        UserCenterPhotoBean json2bean  = new UserCenterPhotoBean();
        json2bean = GsonUtils.json2Bean(str, UserCenterPhotoBean.class);
        return json2bean;
    }

    /**
     * 照片列表
     */
    public static List<Album> photo_photo_list(int album_id, int page) {
        Method url = new Method();
        // Paged photo list with the server's own page size.
        return JsonGetPhoto_photo_list.getData(DownLoadData
                .get(url.photo_photo_list.replace("%_ALBUM_ID_%", album_id + "").replace("%_PAGE_%", page + "")));
    }

    public static List<Album> photo_photo_list(int album_id, int page, int page_size) {
        Method url = new Method();
        // Same as the two-argument form, with &page_size= appended after the filled template.
        return JsonGetPhoto_photo_list.getData(
                DownLoadData.get(url.photo_photo_list.replace("%_ALBUM_ID_%", album_id + "").replace("%_PAGE_%", page + "")
                        + "&page_size=" + page_size));
    }

    /**
     * 视频列表
     */
    public static List<Video_List> photo_video_list(int page) throws NetWorkError {
        Method url = new Method();
        // Only the page is substituted.
        return JsonGetPhoto_video_list
                .getData(DownLoadData.get(url.photo_video_list.replace("%_PAGE_%", page + "")));
    }

    /**
     * 视频详情
     */
    public static List<Video_List> phtot_video_detail(int video_id) {
        Method url = new Method();
        // The method name is spelled phtot; the int video id is stringified.
        return JsonGetPhoto_video_detail
                .getData(DownLoadData.get(url.photo_video_detail.replace("%_VIDEO_ID_%", video_id + "")));
    }

    /**
     * 图片上传
     */
    public static NetWorkError pic_add(String id, String type, Map<String, String> files) throws NetWorkError {
        Method url = new Method();
        HashMap<String, String> map = new HashMap<String, String>();
        // An empty field map is sent; id and type fill the URL and files carries the upload.
        return JsonGet.general(
                DownLoadData.uploadFile(url.pic_add.replace("%_ID_%", id).replace("%_TYPE_%", type), map, files));
    }

    /**
     * 评分提交
     */
    public static NetWorkError pingfen_add(String yuyue_id, String login_uid, String score) throws NetWorkError {
        Method url = new Method();
        // Three values fill the booking, login uid and score slots.
        return JsonGet.general(DownLoadData.get(url.pingfen_add.replace("%_YUYUE_ID_%", yuyue_id)
                .replace("%_LOGIN_UID_%", login_uid).replace("%_SCORE_%", score)));
    }

    /**
     * 评分列表
     */
    public static Jidi pingfen_list(String jidi_id, int page) throws NetWorkError {
        Method url = new Method();
        // The jidi id and stringified page fill pingfen_list.
        return JsonGetpingfen_list.getData(
                DownLoadData.get(url.pingfen_list.replace("%_JIDI_ID_%", jidi_id).replace("%_PAGE_%", page + "")));
    }

    /**
     * 球员列表
     */
    public static PlayerMuchInfo player_much(String uid, String role_name) {
        Method host = new Method();
        // The uid and role fill player_much; the reply and the URL are logged.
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
        // The three values fill uid, target and user type of player_much_add.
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
        // to_uid fills %_IDS_%, so it may carry several ids as one text.
        String str = DownLoadData.get(
                host.player_much_delete.replace("%_UID_%", uid).replace("%_IDS_%", to_uid).replace("%_USER_TYPE_%", type));
        Log.e("json", str);
        Log.e("url", host.player_much.replace("%_UID_%", uid).replace("%_IDS_%", to_uid));
        return GsonUtils.json2Bean(str, ResultInfo.class);
    }

    public static CoachVipInfo player_vip(String key) {
        Method host = new Method();
        // Same template as coach_vip and school_vip, mapped onto CoachVipInfo.
        String str = DownLoadData.get(host.rank_search_guoji.replace("%_KEY_%", key));
        return GsonUtils.json2Bean(str, CoachVipInfo.class);
    }

    public static String post_players_uid(String jifenyuan, String filedtype, String uid1, String uid2, String uid3, String uid4) throws NetWorkError {
        Method url = new Method();
        String newsUrl = url.waika_players.replace("%_JIFENYUAN_%", jifenyuan).replace("%_FILED_TYPE_%", filedtype);
        // Each uid is added only when it is non-empty and not "0": uid1 "12", uid2 "0", uid3 ""
        // and uid4 "40" give "&uid1=12&uid4=40".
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

        // The whole built string replaces %_UID_%, so when all four are skipped the placeholder
        // becomes empty.
        String s = DownLoadData.get(newsUrl.replace("%_UID_%", buffer.toString()));
        return JsonGetPlayerGroup.get_data(s);

    }
	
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
		// Five values fill type, jidi id, login uid, code and booking id.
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
		// yuyue_id, uid and the admin login uid fill their slots.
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
		// The jidi id and type fill qianyue_list.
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
		// The uid is "0" unless User.myIsNotNull() is true; the field map goes to uploadFile as
		// text fields beside the pictures.
		String uid = "0";
		if (User.myIsNotNull()) uid = User.getUidString();
		String json = DownLoadData.uploadFile(method.year_check_action.replace("%_UID_%", uid)
				,field_uid,pics);
		return JsonGetIamhere_save.getData(json);
	}
	
	public static QingshaoScorelive qingshao_scorelive(int event_id,int sex,String img_width) throws NetWorkError{
		Method method = new Method();
		// The login uid defaults to "0" in the same way.
		String uid = "0";
		if (User.myIsNotNull()) uid = User.getUidString();
		// img_width is appended straight after the uid with no separator, so it must bring its own
		// &name= prefix.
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
		// The uid fills qingshao_vote.
		String json = DownLoadData.get(new Method().qingshao_vote.replace("%_UID_%", uid));
		return JsonGetQingshao_vote.getData(json);
	}
	
	public static QingshaoVote qingshao_vote_more(String uid, int page) throws NetWorkError{
		// Uses the jiaolian_qiuyuan template; the uid fills %_FIELD_UID_% and the page %_VALUE_%.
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
		// Only builds and logs the URL; no request is made. The four arguments fill key, overseas
		// flag, page and page size in that order.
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
		// A null or empty year becomes "", clearing %_RANK_YEAR_%.
		String year = "";
		if(!TextUtils.isEmpty(rank_year)) year = rank_year;
		// Only builds the URL. login_uid must not be null, or replace throws a
		// NullPointerException. The shared rank template lacks the paging, overseas and login
		// parameters, so they are appended here (names as in rank_search).
		String url = (new Method().qingshaonian_rank + "&is_waiji=%_IS_WAIJI_%&page=%_PAGE_%&page_size=%_PAGE_SIZE_%&login_uid=%_LOGIN_UID_%").replace("%_RANK_TYPE_%", rank_type)
				.replace("%_USER_GROUP_%", user_group).replace("%_RANK_YEAR_%", year)
				.replace("%_IS_WAIJI_%", sex)
				.replace("%_PAGE_%", uid).replace("%_PAGE_SIZE_%", page).replace("%_LOGIN_UID_%", login_uid);
		Log.e("NetWorkGetter","qingshaonian_rank_url="+url);
		return url;
		
	}
			
	public static com.mivilia.qingshaonian.Rank qingshaonian_rank(String rank_type, String user_group, String rank_year) throws NetWorkError {
		String year = "";
		// A null or empty year is cleared the same way.
		if (!TextUtils.isEmpty(rank_year)) year = rank_year;
		// Fetches the bare rank template without the paging parameters that qingshaonian_rank_url
		// appends. The parser is named with its package because another JsonGetRank is imported.
		return com.mivilia.qingshaonian.JsonGetRank.getData(DownLoadData.get(new Method().qingshaonian_rank.replace("%_RANK_TYPE_%", rank_type)
				.replace("%_USER_GROUP_%", user_group).replace("%_RANK_YEAR_%", year)));
	}

	public static Qingshao_title qingshaonian_title() throws NetWorkError{
		// The qingshaonian template is fetched unchanged.
		String json = DownLoadData.get(new Method().qingshaonian);
		return JsonGetQingshaonian_title.getData(json);
	}
	
	public static List<Score_list> qiuyou_list(String uid) throws NetWorkError{
		// The uid fills qiuyou_list and the reply is a list of Score_list.
		String json = DownLoadData.get(new Method().qiuyou_list.replace("%_UID_%", uid));
		return JsonGetScore_list.getData(json);
	}
	
	public static Score_list qiuyuan_score_detail(String ndid) throws NetWorkError{
		// The ndid fills %_NDID_%.
		String json = DownLoadData.get(new Method().qiuyuan_score_detail.replace("%_NDID_%", ndid));
		return JsonGetQiuyuanScore_detail.getData(json);
	}
	
	public static List<Score_list> qiuyuan_score_list(String uid,int page) throws NetWorkError{
		// The uid and stringified page fill the template.
		String json = DownLoadData.get(new Method().qiuyuan_score_list.replace("%_UID_%", uid)
				.replace("%_PAGE_%", "" + page));
		return JsonGetScore_list.getData(json);
	}
	
	public static com.mivilia.game.scorelive.Scorerank rank(int sid,int fenzhan_id) throws NetWorkError{
		Method method = new Method();
		String uid = "";
		// The uid stays empty when User.user is null.
		if (null != User.user) uid = "" + User.getUid();
		String fen_zhan = "";
		// The stage parameter is added only for a positive fenzhan_id: rank(7, 3) adds
		// &now_fenzhan_id=3 after picWidth, rank(7, 0) adds nothing.
		if (fenzhan_id>0) fen_zhan = "&now_fenzhan_id=" + fenzhan_id;
		// picWidth is appended straight after the filled template, so the template ends where the
		// width belongs.
		String json = DownLoadData.get(method.rank.replace("%_SID_%",  "" + sid).replace("%_MYID_%", uid)
				+ User.picWidth + fen_zhan);
		return com.mivilia.game.scorelive.JsonGetRank.getData(json);
	}
	
	public static List<QingshaoFormer>  rank_former_years(String uid) throws NetWorkError{
		// The uid fills rank_former_years.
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
		// on_season fills %_USER_GROUP_%; the reply maps onto InternationalRankBean.
		String json = DownLoadData.get(new Method().rank_guoji.replace("%_RANK_TYPE_%", rank_type)
				.replace("%_USER_GROUP_%", on_season));
		return GsonUtils.json2Bean(json, InternationalRankBean.class);
	}
	
	public static Event_menu rank_menu(String v) throws NetWorkError{
		// The version fills %_V_%.
		String json = DownLoadData.get(new Method().rank_menu.replace("%_V_%", v));
		return JsonGetRank_Menu.getData(json);
	}
	
	public static InternationalRankBean rank_search_guoji(String keyword){
		// Same template as coach_vip, mapped onto InternationalRankBean.
		String json = DownLoadData.get(new Method().rank_search_guoji.replace("%_KEY_%", keyword));
		return GsonUtils.json2Bean(json, InternationalRankBean.class);
	}
	
	public static com.mivilia.game.scorelive.Scorerank rank_sex(int sid,int fenzhan_id,int sex) throws NetWorkError{
		// Builds the URL like rank but adds the sex slot.
		Method method = new Method();
		String uid = "";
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
		// Returns the raw reply; the phone and the location phone fill their slots.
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
		// Returns the raw reply for the phone and code check.
		return DownLoadData.get(new Method().register2.replace("%_REGISTER_PHONE_%", phone)
				.replace("%_CODE_%", code));
	}

	/**
	 *  保存密码
	 * @param username
	 * @param password
	 * @param realname
	 * @param is_auto_guanzhu
	 * @return  新用户的uid，0为注册未完成
	 * @throws NetWorkError
	 * @throws JSONException 
	 */
	public static int register3(String username,String password,String realname, boolean is_auto_guanzhu) throws NetWorkError, JSONException{
		Method method = new Method();
		List<NameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("username", username));
		list.add(new BasicNameValuePair("password", password));
		list.add(new BasicNameValuePair("realname", realname));
		// The boolean becomes "1" or "0" in the form.
		list.add(new BasicNameValuePair("is_auto_guanzhu", is_auto_guanzhu ? "1" : "0"));

		// Posts to the register3 URL, the same one register_save uses.
		String json = DownLoadData.post(method.register3, list);
		// A response that is not null, empty or the text "null" is parsed the same way as in
		// register_save, and 0 means no usable response.
		if(json != null && !json.equals("") && !json.equals("null")) {
			return JsonGetRegister_save.getData(json);
		}else {
			return 0;
		}
	}
	
	public static String register_agreement() throws NetWorkError{
		// Fixed template; JsonGetRegister_agreement returns the agreement text.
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
		// The variable named url holds the reply from DownLoadData.post, not an address.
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
		// Same as register_save but posts to register_email.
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
		// The reply and the URL are both logged before mapping onto RenzhengListInfo.
		String url = DownLoadData.get(method.renzheng_list.replace("%_UID_%", uid));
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
		// The name is in the URL, the field map is empty and pics carries the upload.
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
		// The uid fills rongyu_list.
		String json = DownLoadData.get(new Method().rongyu_list.replace("%_UID_%", uid));
		return JsonGetRongyu_list.getData(json);
	}
	
	public static Jianghu rule(int page) throws NetWorkError{
		// The int page is stringified.
		String json = DownLoadData.get(new Method().rule.replace("%_PAGE_%", "" + page));
		return JsonGetRule.getData(json);
	}
	
	public static List<User_info> rule_user(int page) throws NetWorkError{
		// Read by JsonGetList_info, the parser list_info uses.
		String json = DownLoadData.get(new Method().rule_user.replace("%_PAGE_%", "" + page));
		return JsonGetList_info.getData(json);
	}
	
	public static Jidi safe_book(String order_id) throws NetWorkError{
		// order_id fills %_JIDI_ID_%.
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
		// The uid and value fill the template, and the reply is logged.
		String url = new Method().save_personal_perfile.replace("%_UID_%", uid)
				.replace("%_FIELD_VALUE_%", value);
		String json = DownLoadData.get(url);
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
		// phone fills %_URL_%; the name and introduction also go into the URL, with pics as the
		// upload.
		String json = DownLoadData.uploadFile(method.school_add.replace("%_LOGIN_UID_%", uid)
				.replace("%_NAME_%", name).replace("%_INTRO_%", introduction)
				.replace("%_URL_%", phone),params,pics);
		return JsonGetUsercenter_school_add.getData(json);
	}
	
	public static UserCenter school_detail(String uid)throws NetWorkError{
		// The uid argument fills %_SCHOOL_ID_%.
		String url = new Method().school_detail.replace("%_SCHOOL_ID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetSchool_detail.getData(json);
	}
	
	public static List<UserCenterPhoto> school_list(String uid)
			throws NetWorkError{
		// The uid fills school_list; JsonGetScoll_list returns UserCenterPhoto items.
		String json = DownLoadData.get(new Method().school_list.replace("%_UID_%", uid));
		return JsonGetScoll_list.getData(json);
	}
	
	public static NetWorkError school_pic_add(String uid,Map<String,String> pics) throws NetWorkError{
		Method method = new Method();
		Map<String,String> params = new HashMap<String, String>();
		// The uid argument fills %_ID_%; an empty field map is sent with pics.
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
		// Same template as coach_vip and player_vip.
		String json = DownLoadData.get(new Method().rank_search_guoji.replace("%_KEY_%", s_name));
		return GsonUtils.json2Bean(json, CoachVipInfo.class);
	}
	
	public static NetWorkError score_add(String uid,String out,String out_par,String in,String in_par,String tee,int field_id,String ndriver) throws NetWorkError{
		// The uid placeholder is filled from User, field_id is stringified and ndriver fills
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
		// This overload fills three placeholders in score_delete.
		String url = new Method().score_delete.replace("%_BAOFEN_ID_%", baofen_id).replace("%_UID_%", uid).replace("%_GROUP_ID_%", group_id);
		return JsonGet.general(DownLoadData.get(url));
		
	}
	public static NetWorkError score_delete(int id) throws NetWorkError{
		// The int overload fills only %_ID_% in the same template.
		String url = new Method().score_delete.replace("%_ID_%", "" + id);
		return JsonGet.general(DownLoadData.get(url));
		
	}
	
	public static Score_list score_detail(int id) throws NetWorkError{
		// The int id is stringified into score_detail.
		String url = new Method().score_detail.replace("%_ID_%", "" + id);
		return JsonGetScore_detail.getData(DownLoadData.get(url));
	}
	
	public static Score_list score_detail_new(int id) throws NetWorkError{
		// Uses score_detail_waika and reads with JsonGetScoreList_new.
		String url = new Method().score_detail_waika.replace("%_ID_%", "" + id);
		return JsonGetScoreList_new.getData(DownLoadData.get(url));
	}
	
	public static List<Score> score_edit(int id) throws NetWorkError{
		// The int id is stringified into score_edit.
		String json = DownLoadData.get(new Method().score_edit.replace("%_ID_%", "" + id));
		return JsonGetScore_edit.getData(json);
	}
	
	public static String score_link(String source) throws NetWorkError{
		// The source fills score_link and the result is a String.
		String json = DownLoadData.get(new Method().score_link.replace("%_SOURCE_%", source));
		return JsonGetScore_link.getData(json);
	}
	
	public static List<Score_list> score_list(String uid,int page,String bottom) throws NetWorkError{
		// bottom is appended after the filled template and must bring its own & prefix.
		String json = DownLoadData.get(new Method().score_list.replace("%_UID_%", uid)
				.replace("%_PAGE_%", "" + page) + bottom);
		return JsonGetScore_list.getData(json);
	}
	
	public static NetWorkError score_save(List<Score> list) throws NetWorkError{
		Method method = new Method();
		JSONArray jsonArray = new JSONArray();
		try {
			// Each Score becomes {"score": [...], "id": "<id>"}; a Score with id 5 and holes
			// "4","5" gives [{"score":["4","5"],"id":"5"}].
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
			e.printStackTrace();
		}
		List<NameValuePair> param = new ArrayList<>();
		// The whole array travels as one text field named score.
		param.add(new BasicNameValuePair("score", jsonArray.toString()));
		return JsonGet.general(DownLoadData.post(method.score_save, param));
	}
	//适用于外卡
	public static NetWorkError score_save(List<Score> list,int mode) throws NetWorkError{
		Method method = new Method();
		JSONArray jsonArray = new JSONArray();
		try {
			for(int i = 0;i < list.size();i++){
				int nu_ = 18;
				JSONArray jsonArray_1 = new JSONArray();
				// Mode 1 sends the first nine entries and then nine "-"; mode 2 sends nine "-" and
				// then shibadong positions 0–8 as holes 10–18. Any other mode sends all eighteen.
				// Empty entries become "-" in every mode.
				if (mode == 1) {
					for(int j = 0;j<9;j++){
						if (TextUtils.isEmpty(list.get(i).shibadong.get(j))) {
							jsonArray_1.put("-");
						}else
							jsonArray_1.put(list.get(i).shibadong.get(j));
					}
					for(int j = 0;j<9;j++){
						jsonArray_1.put("-");
					}
				}else if (mode == 2) {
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
					// This branch reads eighteen entries, so shibadong must hold at least 18
					// values here and at least 9 in modes 1 and 2.
					for(int j = 0;j<nu_;j++){
						if (TextUtils.isEmpty(list.get(i).shibadong.get(j))) {
							jsonArray_1.put("-");
						}else
							jsonArray_1.put(list.get(i).shibadong.get(j));
					}
				}
				JSONObject object = new JSONObject();
				
				object.put("score", jsonArray_1);
				// The id field here is baofen_id, not the id used by the one-argument score_save.
				object.put("id", list.get(i).baofen_id);
				jsonArray.put(object);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> param = new ArrayList<>();
		param.add(new BasicNameValuePair("score", jsonArray.toString()));
		Log.e("hhhhhhhhhh", jsonArray.toString());
		// The URL takes the first score's id, so list must not be empty.
		return JsonGet.general(DownLoadData.post(method.score_save_waika.replace("%_ID_%",list.get(0).id+""), param));
	}
	
	public static JuBaoGetUsersBean score_show_get_jubao_users(String uid,String site_id,String type){
		// Placeholders are built by makeKey, so "uid" becomes %_UID_% and "site_id" becomes
		// %_SITE_ID_%.
		String url = new Method().SCORE_SHOW_GET_JUBAO_USERS.replace(makeKey("uid"), uid).replace(makeKey("site_id"), site_id).
				replace(makeKey("type"), type);
		return GsonUtils.json2Bean(DownLoadData.get(url),
				JuBaoGetUsersBean.class);
	}

	
	public static JuBaoBean score_show_jubao(String uid,String site_id,String type,String uid_to,String report_content){
		// The five values fill keys built by makeKey; report_content is inserted as given.
		String url = new Method().SCORE_SHOW_JUBAO.replace(makeKey("uid"), uid)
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
		// The keyword and stringified page fill the template; AppListParser reads the reply.
		String json = DownLoadData.get(new Method().search_result.replace("%_KEYWORD%_", keyword).replace("%_PAGE_%", "" + page));
		return AppListParser.parse(json);
	}
	
	public static List<City> select_city(int province) throws NetWorkError{
		// The province id fills %_UPID_%.
		String json = DownLoadData.get(new Method().select_city.replace("%_UPID_%", "" + province));
		return JsonGetSelect_city.getData(json);
	}
	
	public static List<Club> select_club(String uid,String order_id,String qualth,int page) throws NetWorkError{
		Method method = new Method();
		// order_id fills %_PROVINCE_% and qualth fills %_CITY_%.
		String json = DownLoadData.get(method.select_club.replace("%_UID_%", uid)
				.replace("%_PROVINCE_%", order_id).replace("%_CITY_%", qualth)
				.replace("%_PAGE_%", "" + page));
		return JsonGetSelect_club.getData(json);
	}
	
	public static SelectEvent select_event(String field_id) throws NetWorkError{
		Method method = new Method();
		String uid = "";
		// &login_uid= is added only when User.myIsNotNull() is true.
		if (User.myIsNotNull()) uid = "&login_uid=" + User.getUidString();
		// field_id is appended directly after the template, so the template ends where the field
		// id belongs.
		String json = DownLoadData.get(method.select_event + field_id + uid);
		return JsonGetSelect_event.getData(json);
	}

	
	public static List<Field> select_field(int cityid,double map_x,double map_y,int page,String json_) throws NetWorkError{
		Method method = new Method();
		// Doubles are stringified; cityid fills %_PROVINCE_%.
		String url = method.select_field.replace("%_PROVINCE_%", "" + cityid)
				.replace("%_MAP_X_%", "" + map_x).replace("%_MAP_Y_%", "" + map_y).replace("%_PAGE_%", "" + page);
		// &k= is added only for a non-empty json_, URL-encoded with tool.urlCode.
		if (!tool.isStrEmpty(json_)) url += "&k=" + tool.urlCode(json_);
		return JsonGetSelect_field.getData(DownLoadData.get(url));
	}
	

	public static Teach select_teach_expert(String uid) throws NetWorkError {
		// The uid fills select_teach_expert.
		String url = new Method().select_teach_expert.replace(
				"%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGetTeach_select_expert.getData(json);
	}
	public static SelfJiFenKaInfo self_jifenka(String id) throws NetWorkError {
		Method m = new Method();
		// The event id fills the template, and both the URL and the reply are logged.
		String url = m.self_jifenka.replace("%_EVENT_ID_%", id);
		String json = DownLoadData.get(url);
		Log.e("url", m.self_jifenka.replace("%_EVENT_ID_%", id) );
		
		Log.e("个人积分卡广告", json );
		return GsonUtils.json2Bean(json, SelfJiFenKaInfo.class);
	}

	public static NetWorkError send_code(String mobile,String areacode, String code1,String code2)
			throws NetWorkError {
		// The area code fills %_LOCATION_PHONE_% and the two codes fill %_PCODE_% and %_PECODE_%.
		String url = new Method().send_code.replace("%_MOBILE_%", mobile).replace("%_LOCATION_PHONE_%", areacode).replace("%_PCODE_%", code1).replace("%_PECODE_%", code2);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	public static NetWorkError send_code_email(String email,
			String securityCode, String imageResponseId) throws NetWorkError {

		// The email, security code and image response id fill their slots.
		String url = new Method().send_code_email.replace("%_EMAIL_%", email)
				.replace("%_PCODE_%", securityCode)
				.replace("%_PECODE_%", imageResponseId);
		String json = DownLoadData.get(url);

		return JsonGet.general(json);
	}

	public static NetWorkError send_message(String ShenqingId)
			throws NetWorkError {

		// ShenqingId fills %_UID_%.
		String url = new Method().send_message.replace("%_UID_%", ShenqingId);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	public static int send_msg(String email) throws NetWorkError {
		// JsonGetSend_number returns an int, as in send_number.
		String url = new Method().send_msg.replace("%_EMAIL_%", email);
		String json = DownLoadData.get(url);
		return JsonGetSend_number.getData(json);
	}

	public static int send_number(String mobile) throws NetWorkError {
		// The mobile fills send_number.
		String url = new Method().send_number.replace("%_MOBILE_%", mobile);
		String json = DownLoadData.get(url);
		return JsonGetSend_number.getData(json);
	}
	
	public static NetWorkError set_user_coach(int liked_id,String name,String phone,String begin,String user_class) throws NetWorkError {
		
		// The static Method fields coach_name, coach_phone and coach_begin_time are the
		// placeholder texts here; user_class fills %_COACH_END_TIME_%.
		String url = new Method().set_user_coach
				.replace("%_COACH_ID_%", ""+liked_id)
				.replace(Method.coach_name, name)
				.replace(Method.coach_phone, phone)
				.replace(Method.coach_begin_time, begin)
				.replace("%_COACH_END_TIME_%", user_class);
		 String json = DownLoadData.get(url);
		 return JsonGet.general(json);
	}
	
	public static NetWorkError set_user_fengmian(String title, String content, String name, String path  ) throws NetWorkError{
		 Method m = new Method();
		 // The uid and text fields travel in the field map with fengmian_img fixed to "0"; path is
		 // the upload and the fourth argument is null.
		 Map<String, String> param = new HashMap<String, String>();
		 param.put("uid", User.getUidString());
		 param.put("fengmian_content", content );		 
		 param.put("fengmian_title",title );		 
		 param.put("fengmian_name",name );		 
		 param.put("fengmian_img",0+"" );		 
		 String json = DownLoadData.uploadFile(m.set_user_fengmian, param , path,null);
		 return JsonGet.general(json);
	}
	
	public static NetWorkError set_user_field_info(String table, String key, String value) throws NetWorkError {
		
		// The uid from User and the table, key and value fill the template.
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
			 // The image at imgPath is uploaded with an empty field map and the uid from User.
			 String json = DownLoadData.uploadFile(m.set_user_pic.replace("%_UID_%", User.getUidString()), map, imgPath,null);
			 
			 Log.e("set_user_pic", json );
			 // A final copy is made because the anonymous Runnable can only capture final locals.
			 final String json2;
			 json2 = json;
			 // The toast is posted to the UI thread with the message JsonGet.general reads from
			 // the reply; this method does not wait for it.
			 activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ToastUtils2.show(JsonGet.general(json2).message);
					
				}
			});
			
			 // The same reply is also parsed by JsonGetGet_user_erweima, and that String is
			 // returned.
			 return JsonGetGet_user_erweima.getData(json);
	}
	
	public static String  set_user_pic_touid( String imgPath,final Activity activity,String to_uid) throws NetWorkError{
		 Method m = new Method();
			HashMap<String, String> map = new HashMap<String, String>();
			 // Same as set_user_pic with &to_uid= appended to the address.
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
           // The uid fills shanchang_list; the reply and the URL are logged.
           String url = m.shanchang_list.replace("%_UID_%",  userId);
           String json2 = DownLoadData.get(url);
           Log.e("json" , json2);
           Log.e("url",    m.shanchang_list.replace("%_UID_%",  userId));
           return GsonUtils.json2Bean(json2, ShanChangInfo.class);
	   }
	   
	   public static ResultInfo shanchang_list_save(String uid , String ids) throws NetWorkError {
           Method m = new Method();
           // ids fills %_IDS_%; the reply, the ids and the URL are logged.
           String url = m.shanchang_list_save.replace("%_UID_%",  uid).replace("%_IDS_%", ids);
           String json2 = DownLoadData.get(url);
           Log.e("json" , json2);
           Log.e("ids" , ids);
           Log.e("url",    m.shanchang_list_save.replace("%_UID_%",  uid).replace("%_IDS_%", ids));
           return GsonUtils.json2Bean(json2, ResultInfo.class);
	   }

	public static NetWorkError share_add_money(String uid) {
		// The uid fills share_add_money; no throws clause is declared.
		String url = new Method().share_add_money
				.replace("%_UID_%", uid);
		String json = DownLoadData.get(url);
		return JsonGet.general(json);
	}

	public static PublicInfo share_count(String source, String type,
			int sourceId) throws NetWorkError {

		// Uses share_count_new2; the int sourceId is stringified.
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
		
		// The two branches differ only in the uid: "0" when User.user is null. s is the same URL
		// built again for the log line.
		if(User.user != null){
			json2  = DownLoadData.get(m.share_count_new
					.replace("%_UID_%",  User.getUidString())
					.replace("%_SOURCE_%",  from_table)
					.replace("%_SOURCE_ID_%",  from_id)
					.replace("%_TYPE_%",  uid));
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
		
		// The fetched reply, not s, is parsed into a BoBao.
		return JsonGetShare_count_new.getData(json2);
	}
	
	public static NetWorkError skill_number_add(String skill_arc_id,
			String skill_uid, String type) throws NetWorkError {
		// The reply goes through JsonGet.generalForComment, as in tester_take, rather than
		// general.
		String json = DownLoadData.get(new Method().skill_number_add
				.replace("%_SKILL_ARC_ID_%", skill_arc_id)
				.replace("%_UID_%", skill_uid).replace("%_TYPE_%", type));
		return JsonGet.generalForComment(json);
	}
	
	   public static ShenqingZhengshuInfo shenqing_zhengshu(String uid, String eventid) {
	           Method m = new Method();
	           // Uses the template field spelled shengqing_zhengshu; eventid fills %_ID_%.
	           String url = m.shengqing_zhengshu.replace("%_UID_%", uid).replace("%_ID_%", eventid);
	           String json = DownLoadData.get(url);
	           Log.e("个人中心  我的报名  等级列表", ""+json);
	         return GsonUtils.json2Bean(json, ShenqingZhengshuInfo.class);
	   }
	   
	   public static Skill skill_new(String videoTypeId, int currentPageInt,
			String ticketTypeString) throws NetWorkError {

		// Video type, page and ticket type fill skill id, page and action type.
		String json = DownLoadData.get(new Method().skill_new
				.replace("%_SKILL_ID_%", videoTypeId)
				.replace("%_PAGE_%", (currentPageInt + ""))
				.replace("%_AC_TYPE_%", ticketTypeString));
		return JsonGetSkill_new.getData(json);
	}
	
	 
	  public static SubmitZhengshuInfo submit_zhengshu( String uid,  String eventid, String name, String moile , String address,String beizhu,  String fapiao) {
			Method m = new Method();
		 	// beizhu fills %_EMAIL_% and fapiao fills %_MONEY_%.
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

		// Uses space_jinneg_ceping with uid and target uid.
		String json = DownLoadData.get(new Method().space_jinneg_ceping
				.replace("%_UID_%", uid).replace("%_TO_UID_%", to_uid));

		return GsonUtils.json2Bean(json, SpaceJinengtestInfo.class);
	}

	public static SpaceVideotestInfo space_video_test(String uid, String page) {
		// The uid and page fill space_video_ceping.
		String json = DownLoadData.get(new Method().space_video_ceping
				.replace("%_UID_%", uid).replace("%_PAGE_%", page));

		return GsonUtils.json2Bean(json, SpaceVideotestInfo.class);
	}
	
	   public static SponsorInfo sponsor_list(String uid) {
           Method m = new Method();
           // The uid fills sponsor_list and the reply is logged.
           String url = m.sponsor_list.replace("%_UID_%", uid);
           String json = DownLoadData.get(url);
             Log.e("赞助商", ""+json);
         return GsonUtils.json2Bean(json, SponsorInfo.class);
   }
	

	   
	public static User_info star_detail(int star_id, int story_id)
			throws NetWorkError {
		// star_id fills %_UID_% and story_id fills %_MYID_%.
		String json = DownLoadData.get(new Method().star_detail
				.replace("%_UID_%", star_id + "")
				.replace("%_MYID_%", story_id + ""));
		return JsonGetStar_detail.getData(json);
	}
	
	
	public static List<Sys_msg_list_line> sys_msg_list(String user_id) throws NetWorkError {
		// The user id fills sys_msg_list.
		String json = DownLoadData.get( new Method().sys_msg_list.replace("%_UID_%", user_id ));
		return JsonGetSys_msg_list.getData(json);
	}
	public static system_msg system_msg() throws NetWorkError {
		// The uid comes from User.
		String json = DownLoadData.get( new Method().system_msg.replace("%_UID_%", User.getUidString() ));
		return JsonGetSystem_msg.getData(json);
	}

	public static TaskDetail task_detail(String taskId) throws NetWorkError {
		// The uid, or 0 when User.user is null, is appended after the filled template.
		String json = DownLoadData.get(new Method().task_detail
				.replace("%_TASK_ID_%", taskId)
				+ (User.user == null ? 0 : User.getUid()));
		return JsonGetTask_detail.getData(json);
	}

	public static List<Task> task_list(int i) throws NetWorkError {
		// The login uid is the current uid or "0", and &page= is appended last.
		String json = DownLoadData.get((User.user != null ? new Method().task_list
				.replace("%_LOGIN_UID_%", User.getUidString())
				: new Method().task_list.replace("%_LOGIN_UID_%", 0 + ""))
				+ "&page=" + i);
		return JsonGetTask_list.getData(json);
	}

	public static NetWorkError task_log_add(String taskId, String teamcode)
			throws NetWorkError {
		// The uid from User is appended after the task and sub-task ids.
		String json = DownLoadData
				.get(new Method().task_log_add
						.replace("%_TASK_ID_%", taskId)
						.replace("%_TASK_SUB_ID_%", teamcode)
						+ User.getUidString());
		
		return JsonGet.general(json);
	}
	
	public static List<Teach> teach_comment_list(String source_id, int page) throws NetWorkError {
		// source_id fills %_KECHENG_ID_%.
		String json = DownLoadData
				.get(new Method().teach_comment_list
						.replace("%_KECHENG_ID_%", source_id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_comment_list.getData(json);
	}

	public static List<Teach> teach_expert_list(String education_id, int page)
			throws NetWorkError {
		// education_id fills %_SEARCH_%.
		String json = DownLoadData
				.get(new Method().teach_expert_list
						.replace("%_SEARCH_%", education_id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_expert_list.getData(json);
	}

	public static Teach teach_index(String tabName) throws NetWorkError {
		// tabName fills %_LOGIN_UID_%.
		String json = DownLoadData
				.get(new Method().teach_index.replace("%_LOGIN_UID_%", tabName));
		return JsonGetTeach_index.getData(json);
	}
	
	public static Teach teach_index_new(String tabName) throws NetWorkError {
		// Same placeholder as teach_index against teach_index_new.
		String json = DownLoadData
				.get(new Method().teach_index_new.replace("%_LOGIN_UID_%", tabName));
		return JsonGetTeach_index_new.getData(json);
	}

	public static List<Teach> teach_search() throws NetWorkError {
		// The teach_search template is fetched unchanged.
		String json = DownLoadData.get(new Method().teach_search);
		return JsonGetTeach_search.getData(json);
	}

	public static Teach teach_video_detail(String id, int page)
			throws NetWorkError {
		// The video id and stringified page fill the template.
		String json = DownLoadData
				.get(new Method().teach_video_detail.replace("%_VIDEO_ID_%", id)
						.replace("%_PAGE_%", page + ""));
		return JsonGetTeach_video_detail.getData(json);
	}

	public static NetWorkError teach_comment_add(String uid, String source,
			String sourceId, String content) throws NetWorkError {
		// The content fills %_MESSAGE%.
		String json = DownLoadData.get(new Method().teach_comment_add
				.replace("%_UID_%", uid)
				.replace("%_SOURCE_%", source).replace("%_SOURCE_ID_%", sourceId)
				.replace("%_MESSAGE%", content));
		return JsonGet.general(json);
	}

	public static Teach teach_video_index(String tabName)
			throws NetWorkError {
		// tabName fills %_LOGIN_UID_% of teach_video_index.
		String json = DownLoadData
				.get(new Method().teach_video_index.replace("%_LOGIN_UID_%",
						tabName));
		return JsonGetTeach_video_index.getData(json);
	}

	public static Teach teach_video_list(String videoTypeId,
			int currentPageInt, String ticketType_string) throws NetWorkError {
		// videoTypeId fills %_ACTION_% and ticketType_string fills %_SEARCH_CONTENT_%.
		String json = DownLoadData.get(new Method().teach_video_list
				.replace("%_ACTION_%", videoTypeId)
				.replace("%_PAGE_%", currentPageInt + "")
				.replace("%_SEARCH_CONTENT_%", ticketType_string));
		return JsonGetTeach_video_list.getData(json);
	}
	
	public static Object team_bigan(String event_id, String education_id,
			int match_id) throws NetWorkError {
		// The int match_id fills %_SEX_%, and the reply is read by JsonGetQingshaoScodelive.
		String json = DownLoadData .get(new Method().team_bigan
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", education_id)
				.replace("%_SEX_%", match_id + ""));
		return JsonGetQingshaoScodelive.getData(json);
	}
	
	public static GCCTBean team_bigan_gcct(String event_id, String n,
			String m) {
		// The first argument fills %_LOGIN_UID_%, the second %_EVENT_ID_% and the third the stage.
		String s = new Method().team_bigan_gcct
				.replace("%_LOGIN_UID_%", event_id)
				.replace("%_EVENT_ID_%", n)
				.replace("%_NOW_FENZHAN_ID_%", m);
				String json = DownLoadData .get(s);
			      
		return GsonUtils.json2Bean(json, GCCTBean.class);
	}
	
	public static Object team_bigan_normal(String event_id, String fenzhanId)
			throws NetWorkError {
		// Same parser as team_bigan without the sex slot.
		String json = DownLoadData.get(new Method().team_bigan_normal
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", fenzhanId));
		return JsonGetQingshaoScodelive.getData(json);
	}

	public static Chengji_heng team_heng(int sid) throws NetWorkError {
		// The int sid is stringified into team_heng.
		String json = DownLoadData
				.get(new Method().team_heng.replace("%_SID_%", sid + ""));
		return JsonGetTeam_heng.getData(json);
	}

	public static Paiming team_shuban(int sid) throws NetWorkError {
		// Same single substitution against team_shuban.
		String json = DownLoadData.get(new Method().team_shuban.replace(
				"%_SID_%", sid + ""));
		return JsonGetTeam_shuban.getData(json);
	}

	public static Chengji_Shu team_small(int sid) throws NetWorkError {
		// Same single substitution against team_small.
		String json = DownLoadData.get(new Method().team_small.replace(
				"%_SID_%", sid + ""));
		return JsonGetTeam_small.getData(json);
	}
	
	public static Object team_total(String event_id, String id2)
			throws NetWorkError {
		// The event and stage ids fill team_total, and the reply is logged.
		String json = DownLoadData.get(new Method().team_total
				.replace("%_EVENT_ID_%", event_id)
				.replace("%_NOW_FENZHAN_ID_%", id2));
		Log.e("TAG", "2016年06月13日新增 队际巡回-团体比杆赛接口"+json);
		return JsonGetTeamBiganNew.getData(json);
	}
	
	public static String test() throws NetWorkError {
		// The test template is fetched unchanged and JsonGetTest returns a String.
		String json = DownLoadData.get(new Method().test);

		return JsonGetTest.getData(json);
	}

	public static NetWorkError tester_cancel(String user_id)
			throws NetWorkError {
		// user_id fills %_YANZHENG_ID_%.
		String json = DownLoadData.get(new Method().tester_cancel
				.replace("%_YANZHENG_ID_%", user_id));
		return JsonGet.general(json);
	}

	public static Tester tester_list(String id, String eventId)
			throws NetWorkError {
		// id fills %_TO_UID_%.
		String json = DownLoadData.get(new Method().tester_list
				.replace("%_TO_UID_%", id).replace("%_EVENT_ID_%", eventId));
		return JsonGetTesterList.getData(json);
	}

	public static NetWorkError tester_take(String source_id, String to_uid,
			String event_id) throws NetWorkError {
		// source_id fills %_LOGIN_UID_%; the reply goes through generalForComment.
		String json = DownLoadData.get(new Method().tester_take
				.replace("%_LOGIN_UID_%", source_id)
				.replace("%_TO_UID_%", to_uid)
				.replace("%_EVENT_ID_%", event_id));
		return JsonGet.generalForComment(json);
	}

	public static EventNew text(String search, String pageString,
			String year, String searchType) throws NetWorkError {
		Method m = new Method();
		// A null or empty year or search type becomes "", clearing its placeholder.
		if (TextUtils.isEmpty(year)) {
			year = "";
		}
		if (TextUtils.isEmpty(searchType)) {
			searchType = "";
		}
		// The search argument replaces m.event_cate and pageString fills %_SEARCH_%.
		String url = m.text.replace(m.event_cate, search)
				.replace("%_SEARCH_%", pageString);
		String url2 = url.replace("%_LOGIN_UID_%",
				User.user == null ? "0" : User.getUidString())
				.replace("_EVENT_YEAR_", year)
				.replace("_SEARCH_TYPE_", searchType);
		String json = DownLoadData.get(url2);
		return JsonGetMathcenter_list.getData(json);
	}

	public static List<Ticket> ticket_user_ticket_list(int uid)
			throws NetWorkError {
		// The uid comes from User and the int argument fills %_TICKET_ID_%.
		String json = DownLoadData.get(new Method().ticket_user_ticket_list
				.replace("%_UID_%", User.getUidString())
				.replace("%_TICKET_ID_%", uid + ""));
		return TicketListParser.parseList(json);
	}

	public static NetWorkError ticket_youji(int zid, String uid)
			throws NetWorkError {
		// The uid string is appended after the filled template.
		String json = DownLoadData
				.get(new Method().ticket_youji.replace("%_USER_TICKET_ID_%",
						zid + "")
						+ uid);
		return JsonGet.general(json);
	}

	public static NetWorkError ticket_zengsong(int zid, String uid)
			throws NetWorkError {
		// Same suffix scheme as ticket_youji against ticket_zengsong.
		String json = DownLoadData
				.get(new Method().ticket_zengsong.replace("%_USER_TICKET_ID_%",
						zid + "")
						+ uid);
		return JsonGet.general(json);
	}

	public static Jidi tongji(String uid) throws NetWorkError {
		// The argument fills %_JIDI_ID_%.
		String json = DownLoadData.get(new Method().tongji.replace(
				"%_JIDI_ID_%", uid));
		return JsonGetJidi_tongji.getData(json);
	}

	public static Topic topic_detail(int tid) throws NetWorkError {
		// %_tid_% is lowercase here, as in delete_topic.
		String json = DownLoadData.get(new Method().topic_detail.replace(
				"%_tid_%", tid + ""));
		return JsonGetTopic_detail.getData(json);
	}

	public static Toppic topic_list(int pagNo) throws NetWorkError {
		// The page number is stringified.
		String json = DownLoadData.get(new Method().topic_list.replace(
				"%_PAGE_%", pagNo + ""));
		return JsonGetTopic_list.getData(json);
	}


    public static QingshaoXinde toupiao_comment(String toupiaoId, int page) throws NetWorkError {
        // The vote id and stringified page fill the template.
        return JsonGetToupiao_comment.getData(DownLoadData.get(new Method().toupiao_comment
                .replace("%_TOUPIAO_ID_%", toupiaoId).replace("%_PAGE_%", page + "")));
    }

    public static List<Trend> trends_list(String uid, int page, String last_time) throws NetWorkError {
        // The uid, page and last_time fill trends_list.
        return JsonGetTrends_list.getData(DownLoadData.get(new Method().trends_list
                .replace("%_UID_%", uid).replace("%_PAGE_%", page + "").replace("%_LAST_TIME_%", last_time)));
    }

    public static String uidtomobile() {
        // The uid comes from User; no throws clause is declared.
        return JsonGetUidtomobile.getData(DownLoadData.get(new Method().uidtomobile
                .replace("%_UID_%", User.getUidString())));
    }

    public static GeneralInfo updata_sponsor(String zanzhushang_logo) throws NetWorkError {
        Method m = new Method();
        // The logo path goes in the file map under zanzhushang_logo with an empty field map.
        Map<String, String> fileMap = new HashMap<String, String>();
        fileMap.put("zanzhushang_logo", zanzhushang_logo);
        String res = DownLoadData.uploadFile(m.updata_sponsor.replace("%_UID_%", User.getUidString()), new HashMap<String, String>(), fileMap);
        Log.e("上传赞助商图标", "" + res);
        return GsonUtils.json2Bean(res, GeneralInfo.class);
    }

    public static NetWorkError update_member_info(String realname, String email, String djy, String fileUrl, boolean isfile) throws NetWorkError {
        Method m = new Method();
        // All fields go in the field map; is_path is "Y" or "N" from isfile, and fileUrl is the
        // upload path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", User.getUidString());
        param.put("realname", realname);
        param.put("email", email);
        param.put("chadian", djy);
        param.put("is_path", isfile ? "Y" : "N");
        String response = DownLoadData.uploadFile(m.update_member_info, param, fileUrl, null);
        return JsonGet.general(response);
    }

    public static NetWorkError update_mobile(String mobile_old, String mobile_new) throws NetWorkError {
        Method m = new Method();
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        // The uid and both numbers are passed in the pair list for DownLoadData.post.
        l.add(new BasicNameValuePair("uid", User.getUidString()));
        l.add(new BasicNameValuePair("mobile_old", mobile_old));
        l.add(new BasicNameValuePair("mobile_new", mobile_new));
        return JsonGet.general(DownLoadData.post(m.update_mobile, l));
    }

    public static NetWorkError update_password(String oldpwd, String newpwd1, String newpwd2) throws NetWorkError {
        Method m = new Method();
        // The uid and three password values are passed in the pair list for DownLoadData.post; no
        // hashing is applied here.
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        l.add(new BasicNameValuePair("uid", User.getUidString()));
        l.add(new BasicNameValuePair("oldpwd", oldpwd));
        l.add(new BasicNameValuePair("newpwd1", newpwd1));
        l.add(new BasicNameValuePair("newpwd2", newpwd2));
        return JsonGet.general(DownLoadData.post(m.update_password, l));
    }

    public static NetWorkError upload_pic(int id, String url) throws NetWorkError {
        Method m = new Method();
        // tid is sent as a text field beside the file at url.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tid", "" + id);
        String response = DownLoadData.uploadFile(m.upload_pic, param, url, null);
        return JsonGet.general(response);
    }

    public static NetWorkError user_add(String uid, String coach_uid, String coach_begin_time, String coach_end_time, String realname, String mobile) {
        // Maps the reply onto NetWorkError with GsonUtils; no throws clause is declared.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_add.replace("%_UID_%", uid)
                .replace("%_COACH_UID_%", coach_uid).replace("%_COACH_BEGIN_TIME_%", coach_begin_time)
                .replace("%_COACH_END_TIME_%", coach_end_time).replace("%_REALNAME_%", realname)
                .replace("%_MOBILE_%", mobile)), NetWorkError.class);
    }

    public static UserCenter user_center(String login_uid, String to_uid, String version) throws NetWorkError {
        // The version fills %_VERSION_.
        return JsonUser_center.getData(DownLoadData.get(new Method().user_center.replace("%_LOGIN_UID_%", login_uid)
                .replace("%_TO_UID_%", to_uid).replace("%_VERSION_", version)));
    }

    public static UserCenterResultBean user_center1(String loginUid, String toUid) throws NetWorkError {
        // Uses a new Gson directly rather than GsonUtils.
        String respOnse = DownLoadData.get(new Method().user_center1
                .replace("%_LOGIN_UID_%", loginUid).replace("%_TO_UID_%", toUid));
        return new Gson().fromJson(respOnse, UserCenterResultBean.class);
    }

    public static NetWorkError user_chongzhi(String mobile, String money) throws NetWorkError {
        // The first argument fills %_LOGIN_UID_% and money fills %_MONEY_%.
        return JsonGet.general(DownLoadData.get(new Method().user_chongzhi
                .replace("%_LOGIN_UID_%", mobile).replace("%_MONEY_%", money)));
    }

    public static NetWorkError user_club_add(String uid, String name, String msg, Map<String, String> fileMap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // m.select_name and m.club_name are the placeholder texts swapped for name and msg.
        return JsonGet.general(DownLoadData.uploadFile(m.user_club_add
                .replace("%_UID_%", uid).replace(m.select_name, name).replace(m.club_name, msg), param, fileMap));
    }

    public static QRStudentInfoBean user_erweima(String uid) {
        // The uid fills user_erweima and the reply maps onto QRStudentInfoBean.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_erweima
                .replace("%_UID_%", uid)), QRStudentInfoBean.class);
    }

    public static Object user_jiugongge(String uid) {
        // The reply is logged and returned as Object, built as UsercenterPersonBean.
        String jsonStr = DownLoadData.get(new Method().user_jiugongge.replace("%_UID_%", uid));
        Log.e("个人 九宫格 页面 ", "" + jsonStr);
        return GsonUtils.json2Bean(jsonStr, UsercenterPersonBean.class);
    }

    public static StudentForCoachBean user_list(String uid) {
        // The uid fills user_list and the reply maps onto StudentForCoachBean.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_list
                .replace("%_UID_%", uid)), StudentForCoachBean.class);
    }

    public static Teach user_money_detail(String uid, int page) throws NetWorkError {
        // The uid fills %_LOGIN_UID_%.
        return JsonGetTeach_user_money_detail.getData(DownLoadData.get(new Method().user_money_detail
                .replace("%_LOGIN_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static UserRank user_rank_list(String display_name, String orderBy) throws NetWorkError {
        // display_name fills %_UID_% and orderBy fills %_FIELD_UID_%.
        return JsonGetUserRanklist.getData(DownLoadData.get(new Method().user_rank_list.replace("%_UID_%", display_name)
                .replace("%_FIELD_UID_%", orderBy)));
    }

    public static NetWorkError user_status(String coachid, String string, String objects) {
        // Maps the reply straight onto NetWorkError.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().user_status.replace("%_UID_%", coachid)
                .replace("%_COACH_ID_%", string).replace("%_COACH_STATUS_%", objects)), NetWorkError.class);
    }

    public static TicketDetail user_ticket_detail(int user_ticket_id) throws NetWorkError {
        // The int id is stringified and TicketDetailParser reads the reply.
        return TicketDetailParser.parseDetail(DownLoadData.get(new Method().user_ticket_detail.replace("%_USER_TICKET_ID_%", "" + user_ticket_id)));
    }

    public static List<Ticket> user_ticket_list() throws NetWorkError {
        // The uid comes from User.
        return TicketListParser.parseList(DownLoadData.get(new Method().user_ticket_list.replace("%_UID_%", User.getUidString())));
    }

    public static List<Club> user_video(String uid, int page) throws NetWorkError { // 视频
        // The uid and stringified page fill user_video.
        return JsonGetUser_video.getData(DownLoadData.get(new Method().user_video
                .replace("%_UID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static NetWorkError user_video_add(String videoId, String select_name, String club_name, Map<String, String> fileMap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // m.video_name and m.video_intro are the placeholder texts; videoId fills %_UID_%.
        return JsonGet.general(DownLoadData.uploadFile(m.user_video_add
                .replace("%_UID_%", videoId).replace(m.video_name, select_name)
                .replace(m.video_intro, club_name), param, fileMap));
    }

    public static NetWorkError user_video_delete(String video_id, String uid) throws NetWorkError {
        // The video id and uid fill the delete template.
        return JsonGet.general(DownLoadData.get(new Method().user_video_delete
                .replace("%_VIDEO_ID_%", video_id).replace("%_UID_%", uid)));
    }

    public static NetWorkError video_add(String id, Map<String, String> filemap, String source) {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // source fills %_VID_%; no throws clause is declared.
        return JsonGet.general(DownLoadData.uploadFile(m.video_add
                .replace("%_UID_%", id).replace("%_VID_%", source), param, filemap));
    }

    public static Teach video_comment_add(String id, String pid, String con, String cont, Map<String, String> filemap) throws NetWorkError {
        Method m = new Method();
        HashMap<String, String> param = new HashMap<String, String>();
        // pid fills %_COMMENT_PID_%, con fills %_UID_% and cont fills the comment text.
        return JsonGetTeach_video_comment_add.getData(DownLoadData.uploadFile(m.video_comment_add
                .replace("%_VIDEO_ID_%", id).replace("%_COMMENT_PID_%", pid)
                .replace("%_UID_%", con).replace("%_COMMENT_COTENT_%", cont), param, filemap));
    }

    public static FancyGolfBean video_list(String uid, String page) {
        // Page is a String; the reply maps onto FancyGolfBean.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().video_list
                .replace("%_UID_%", uid).replace("%_PAGE_%", page)), FancyGolfBean.class);
    }

    // 视频列表
    public static FancyGolfBean video_list_new(String uid, String page, String type, String vid) {
        // Adds type and vid to video_list's placeholders.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().video_list_new
                .replace("%_UID_%", uid).replace("%_PAGE_%", page).replace("%_TYPE_%", type)
                .replace("%_VID_%", vid)), FancyGolfBean.class);
    }

    public static List<VoteType> vote_type_list(String loginUid) throws NetWorkError {
        // The login uid fills vote_type_list.
        return JsonGetVote_type_list.getData(DownLoadData.get(new Method().vote_type_list
                .replace("%_UID_%", loginUid)));
    }

    public static Waika_list waika_list(int page) throws NetWorkError {
        // The uid from User and stringified page fill waika_list.
        return JsonGetWaika_list.getData(DownLoadData.get(new Method().waika_list
                .replace("%_UID_%", User.getUidString()).replace("%_PAGE_%", page + "")));
    }

    public static Jidi week_yuyue_list(String jidiId, String week) throws NetWorkError {
        // The login uid comes from User and week fills %_WEEK_VALUE_%.
        return JsonGetJidiweek_yuyue_list.getData(DownLoadData.get(new Method().week_yuyue_list
                .replace("%_JIDI_ID_%", jidiId).replace("%_LOGIN_UID_%", User.getUidString()).replace("%_WEEK_VALUE_%", week)));
    }

    public static Weixin weixin1(String appid, String secret, String code) throws NetWorkError {
        Method m = new Method();
        // m.appid and m.secret are the placeholder texts; code fills %_CODE_%.
        return JsonGetLijing_weixin.getData(DownLoadData.get(m.weixin1
                .replace(m.appid, appid).replace(m.secret, secret).replace("%_CODE_%", code)));
    }

    public static Weixin weixin2(String access_token, String openid) throws NetWorkError {
        Method m = new Method();
        // m.access_token and m.openid are the placeholder texts.
        return JsonGetLijing_weixin2.getData(DownLoadData.get(m.weixin2
                .replace(m.access_token, access_token).replace(m.openid, openid)));
    }

    public static Teach xueyuan_list(String id, int page) throws NetWorkError {
        // The id fills %_JIDI_ID_%.
        return JsonGetTeach_xueyuan_list.getData(DownLoadData.get(new Method().xueyuan_list
                .replace("%_JIDI_ID_%", id).replace("%_PAGE_%", page + "")));
    }

    public static Teach xunlianying_index(String jid_id) throws NetWorkError {
        // The id fills %_JIDI_ID_%.
        return JsonGetTeach_xunlianying_index.getData(DownLoadData.get(new Method().xunlianying_index.replace("%_JIDI_ID_%", jid_id)));
    }

    public static List<Teach> xunlianying_list(String jidi_id, String kecheng_type, int page) throws NetWorkError {
        // Three values fill jidi id, course type and page.
        return JsonGetTeach_xunlianying_list.getData(DownLoadData.get(new Method().xunlianying_list
                .replace("%_JIDI_ID_%", jidi_id).replace("%_KECHENG_TYPE_%", kecheng_type).replace("%_PAGE_%", page + "")));
    }

    // 检查是否能报名,返回提示语
    public static Data year_check(String uid) throws NetWorkError {
        // The uid fills year_check and JsonGetQingshaoIamhere_apply returns a Data.
        return JsonGetQingshaoIamhere_apply.getData(DownLoadData.get(new Method().year_check.replace("%_UID_%", uid)));
    }

    // 名人堂的英雄榜
    public static HzeroPaihangInfo yingxiong_paihang(String uid, String dengjiId, String name, String page) {
        // Uses the template field spelled yingxioang_paihang; four values fill uid, id, page and
        // name.
        String url = new Method().yingxioang_paihang.replace("%_UID_%", uid).replace("%_ID_%", dengjiId)
                .replace("%_PAGE_%", page).replace("%_NAME_%", name);
        return GsonUtils.json2Bean(DownLoadData.get(url), HzeroPaihangInfo.class);
    }

    public static String yonghu_agreement() throws NetWorkError {
        // Fixed template; the agreement text is returned.
        return JsonGetYonghu_agreement.getData(DownLoadData.get(new Method().yonghu_agreement));
    }

    public static Jifenbang yubeizu(int sex, String search) throws NetWorkError {
        // The int sex is stringified and search fills %_SEARCH_%.
        return JsonGetYubeizu.getData(DownLoadData.get(new Method().yubeizu.replace("%_SEX_%", sex + "")
                .replace("%_SEARCH_%", search)));
    }

    public static YueQiu_Item yueqiu_detail(String id, String keyWord) throws NetWorkError {
        // id fills %_LOGIN_UID_% and keyWord fills %_YUEQIU_ID_%.
        return JsonGetYueqiu_detail.getData(DownLoadData.get(new Method().yueqiu_detail
                .replace("%_LOGIN_UID_%", id).replace("%_YUEQIU_ID_%", keyWord)));
    }

    public static NetWorkError yueqiu_exit(String mes, String from_uid) throws NetWorkError {
        // mes fills %_LOGIN_UID_% and from_uid fills %_YUEQIU_ID_%.
        return JsonGet.general(DownLoadData.get(new Method().yueqiu_exit
                .replace("%_LOGIN_UID_%", mes).replace("%_YUEQIU_ID_%", from_uid)));
    }

    public static NetWorkError yueqiu_join(String login_uid, String pid, String uid) throws NetWorkError {
        // The third argument fills %_EVENT_ID_%.
        return JsonGet.general(DownLoadData.get(new Method().yueqiu_join
                .replace("%_LOGIN_UID_%", login_uid).replace("%_YUEQIU_ID_%", pid)
                .replace("%_EVENT_ID_%", uid)));
    }

    public static List<YueQiuList_Item> yueqiu_list(String status) throws NetWorkError {
        // status fills %_FIELD_UID_%.
        return JsonGetYueqiu_list.getData(DownLoadData.get(new Method().yueqiu_list
                .replace("%_FIELD_UID_%", status)));
    }

    public static NetWorkError yuyue_add(String id, String day, String time,
                                         String toUid, String time2, String token,
                                         String role, String msg) throws NetWorkError {
        Method m = new Method();
        // Each value is sent twice: once in the pair list and once in the URL. The second argument
        // supplies login_uid, the third jianhuren_mobile, the fifth day and the sixth time.
        List<NameValuePair> l = new ArrayList<NameValuePair>();
        l.add(new BasicNameValuePair("jidi_id", id));
        l.add(new BasicNameValuePair("login_uid", day));
        l.add(new BasicNameValuePair("jianhuren_mobile", time));
        l.add(new BasicNameValuePair("qiuyuan_uid", toUid));
        l.add(new BasicNameValuePair("day", time2));
        l.add(new BasicNameValuePair("time", token));
        l.add(new BasicNameValuePair("peitong_realname", role));
        l.add(new BasicNameValuePair("mobile", msg));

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
        // mess fills %_LOGIN_UID_%.
        return JsonGetYuyue_add_from.getData(DownLoadData.get(new Method().yuyue_add_from
                .replace("%_JIDI_ID_%", id).replace("%_LOGIN_UID_%", mess)));
    }

    public static NetWorkError yuyue_delete(String id, String uid) throws NetWorkError {

        // The booking id and uid fill the delete template.
        return JsonGet.general(DownLoadData.get(new Method().yuyue_delete
                .replace("%_YUYUE_ID_%", id).replace("%_LOGIN_UID_%", uid)));
    }

    public static Jidi yuyue_list(String yuyueId, String uid, String id,
                                  int page) throws NetWorkError {
        // The third argument fills %_TYPE_%.
        return JsonGetJidi_yuyue_newlist.getData(DownLoadData
                .get(new Method().yuyue_list.replace("%_JIDI_ID_%", yuyueId)
                        .replace("%_LOGIN_UID_%", uid).replace("%_TYPE_%", id)
                        .replace("%_PAGE_%", page + "")));
    }

    public static List<Jidi> yuyue_user(String uid, int page) throws NetWorkError {
        // The uid argument fills %_JIDI_ID_%.
        return JsonGetYuyue_user.getData(DownLoadData.get(new Method().yuyue_user
                .replace("%_JIDI_ID_%", uid).replace("%_PAGE_%", page + "")));
    }

    public static Brand zanzhushang_list(String jidiId) throws NetWorkError {
        // jidiId fills %_UID_% of the zanzhushang template.
        return JsonGet_zanzhushang.getData(DownLoadData.get(new Method().zanzhushang
                .replace("%_UID_%", jidiId)));
    }

    public static NetWorkError zanzhushang_save(String jidiId, String zanzhuId) {
        // jidiId fills %_LOGIN_UID_%; no throws clause is declared.
        return JsonGet.general(DownLoadData.get(new Method().zanzhushang_save
                .replace("%_LOGIN_UID_%", jidiId).replace("%_ZANZHUSHANG_ID_%", zanzhuId)));
    }

    public static Object zhaunti_detail(String uid, String page) throws NetWorkError {
        // The uid comes from SessionUtil and is appended as &uid=.
        return JsonGetToppic_detail.getData(DownLoadData.get(new Method().zhuanti_detail
                .replace("%_TOPPIC_ID_%", uid).replace("%_PAGE_%", page) + "&uid=" + SessionUtil.getUid()));
    }

    public static Object zhengshu_record(String uid, String r) {
        // The reply is returned as Object, built as ZhengshuRecordInfo.
        return GsonUtils.json2Bean(DownLoadData.get(new Method().zhengshu_record
                .replace("%_UID_%", uid).replace("%_ID_%", r)), ZhengshuRecordInfo.class);
    }

    public static int zhuXiao() throws NetWorkError {
        // The uid from SessionUtil is appended to the ZhuXiao template.
        return JsonGetZhuXiao.getData(DownLoadData.get(new Method().ZhuXiao + "&uid=" + SessionUtil.getUid()));
    }

    public static List<Bloglist> zimeiti_list(int page, String key, Context context, String uid) {
        Method m = new Method();
        // A null or empty key becomes "", so nothing extra is appended.
        if (tool.isStrEmpty(key)) key = "";
        String ret = null;
        // key is appended after the filled template, so a non-empty key must bring its own &
        // prefix. Page 1 goes through DownLoadDataWithCache, later pages through DownLoadData.get.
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
        // The uid fills zuji.
        return JsonGetZuji.getData(DownLoadData.get(new Method().zuji.replace("%_UID_%", uid)));
    }

    public static NetWorkError zuzhizhe_qiandao(String activityId, String owmerUid, String uid) throws NetWorkError {
        // The activity id, owner uid and target uid fill the check-in template.
        return JsonGet.general(DownLoadData.get(new Method().zuzhizhe_qiandao
                .replace("%_ACTIVITY_ID_%", activityId).replace("%_LOGIN_UID_%", owmerUid).replace("%_TO_UID_%", uid)));
    }


}
