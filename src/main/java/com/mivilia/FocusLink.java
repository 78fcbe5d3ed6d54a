/*
 * Turns an action string and an id string into a screen launch, as used for banner, focus and
 * welcome links. Each public method compares the action case-insensitively against a chain of
 * known values and builds an Intent for the first one that matches. Ids are passed through as
 * text, parsed as integers, or split on commas into a main id and an optional sub-id. Some actions
 * first check the shared static User.user and open LoginActivity when it is null. A
 * NumberFormatException from any parse is caught and shown as a toast, and an action that matches
 * nothing shows a different toast.
 */
package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.app.AppDetailActivity;
import com.lornenex.app.AppListActivity;
import com.lornenex.mobilestore.Mobilestore_cats_list;
import com.lornenex.mobilestore.Mobilestore_item_detail;
import com.lornenex.mobilestore.Mobilestore_item_list;
import com.lornenex.mobilestore.StoreItem;
import com.lornenex.video.VideoActivity;
import com.mivilia.bmwticket.BMWDetailActivity;
import com.mivilia.bmwticket.BMWListActivity;
import com.mivilia.network.Method;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.bobao.BoBaoXListViewActivity;
import com.mivilia.community.CommunityMessageActivity;
import com.mivilia.game.laidebei.LaidebeiActivity;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.game.bidong.ScoreLiveGerenHoleDetailActivity;
import com.mivilia.homepage_menu.HomepageNewsActivity;
import com.mivilia.homepage_menu.JifenRanskListActivity;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.iamhere.QingshaonianIAmHereApplyActivity;
import com.mivilia.math.EventRoomActivity;
import com.mivilia.math.Math_FenzhanlistActivity;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.math.Mathcenter_1Activity;
import com.mivilia.math.Mathcenter_2_ActivityNew;
import com.mivilia.math.Mathcenter_4Activity;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.news.NewsPhotoActivityNew;
import com.mivilia.photo.HomepageMediaActivity;
import com.mivilia.qingshaojidi.JideHomeActivity;
import com.mivilia.qingshaojidi.JidiDetailActivity;
import com.mivilia.qingshaojidi.QingshaoPeixunCenterActivity;
import com.mivilia.qingshaonian.QingshaoScoreLiveDetailActivity;
import com.mivilia.qingshaonian.QingshaonianYubeiRankActivity;
import com.mivilia.qingshaonian.RankActivity;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.qingshaovote.QingshaoVoteWebActivity;
import com.mivilia.WebActivityLijing;
import com.mivilia.register.RegisterStep1Activity;
import com.mivilia.skill.SkillListActivity;
import com.mivilia.sumeractivity.SumerDetailActivity;
import com.mivilia.task.TaskActivity;
import com.mivilia.task.TaskDetailActivity;
import com.mivilia.teach.TeachHudongListActivity;
import com.mivilia.teach.TeachIndexNewActivity;
import com.mivilia.teach.TeachJigouListActivity;
import com.mivilia.teach.TeachKechengDetailActivity;
import com.mivilia.teach.TeachVideoDetailActivity;
import com.mivilia.teach.TeachVideoIndexActivity;
import com.mivilia.teach.TeachVideoListActivity;
import com.mivilia.teach.TeachXunlianyingIndexActivity;
import com.mivilia.teach.TeachYouxiuJiaolianListActivity;
import com.mivilia.team_bigan.Team_biganScoreliveDetailActivity;
import com.mivilia.team_bigan_new.TeamBiganNewDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.TeachJiaoLianZhuCeActivity;
import com.mivilia.coach.CoachRenzhengActivity;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.UsercenterPersonActivity;
import com.mivilia.waika2015.Waika2015Activity;
import com.mivilia.yaoyiyao.YaoYiYaoActivity;
import com.mivilia.zhuanti.ActivityAndEventEnterListActivity;
import com.mivilia.zhuanti.ToppicDetailActivity;
import com.mivilia.zhuanti.ToppicListActivity;

/**
 * Holds no fields of its own; the only shared state read is User.user, which decides login gating
 * and supplies the uid appended to some URLs.
 */
public class FocusLink {

	/**
	 * The main dispatcher: the first matching branch wins, so a later branch testing the same
	 * action never runs. action must not be null, because the first comparison dereferences it and
	 * only NumberFormatException is caught. id is read only by branches that need it, and
	 * event_banner is forwarded only by a few branches as a banner or share-logo extra.
	 */
	public static void focus_link(Activity activity,String action,String id,String event_banner){
		// Logs when either value is non-empty; String.valueOf turns a null into the text "null"
		// instead of throwing.
		if (!TextUtils.isEmpty(action)|| !TextUtils.isEmpty(id)) {
			Log.e("focus_link-----action------", String.valueOf(action));
			Log.e("focus_link-----id------", String.valueOf(id));
		}
		// Each branch parses its ids before calling startActivity, so a bad number aborts the
		// branch before any screen opens and goes straight to the toast in the catch.
		try {
			if(action.equalsIgnoreCase("fenzhan_list"))
			{
				Log.e("FocusLink-fenzhan_list", "FocusLink-fenzhan_list");
				// Splits "sid,fenzhan_id". For example, "12,3" gives sid 12 and fenzhan_id 3,
				// while "12" or "12," gives only sid 12, because split drops trailing empty
				// strings. An empty id yields [""], and parsing that throws NumberFormatException.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, Math_FenzhanlistActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						// The sub-id is optional; without it the extra is absent and the receiving
						// screen sees no fenzhan_id key.
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
				
			}
			else if(action.equalsIgnoreCase("news_detail") || action.equalsIgnoreCase("blog_detail")){
				// The whole id is parsed as one integer, so a comma form such as "12,3" fails here
				// and ends in the parameter toast.
				activity.startActivity(new Intent(activity,
						NewsDetailActivity.class).putExtra("blogid",
						Integer.parseInt(id)).putExtra("show_vote", false));
			} else if (action.equalsIgnoreCase("event_apply_id")) {
				// With no current User.user, only the login screen opens; the detail screen is not
				// queued to open after login.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					// event_id goes through as the raw string, unlike the integer extras used
					// elsewhere, so the receiving screen must read it as a String.
					activity.startActivity(new Intent(activity, MathcenterDetailActivity.class)
							.putExtra("event_id", id));
				}
			} else if (action.equalsIgnoreCase("year_check")) {
				// Same login gate as above; when logged in, the apply screen opens with no id
				// extra at all.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					Intent it = new Intent(activity, QingshaonianIAmHereApplyActivity.class);
					activity.startActivity(it);
				}
			} else if (action.equalsIgnoreCase("event_apply")) {
				// The same target and extra as event_apply_id, but with no login check.
				activity.startActivity(new Intent(activity, MathcenterDetailActivity.class)
						.putExtra("event_id", id));
			} else if (action.equalsIgnoreCase("fenzhan_detail")) {
				// Passes the id as fz_id, with the fixed action text the detail screen uses to
				// choose its mode.
				activity.startActivity(new Intent(activity, ScoreLiveDetailActivityNew1.class)
						.putExtra("fz_id", Integer.parseInt(id)).putExtra("action", "event_detail"));
			} else if(action.equalsIgnoreCase("event_detail") || action.equalsIgnoreCase("mathcenter")){
				Log.e("event_detail---FOcusLink", "event_detail---FOcusLink");
				// Same "sid,fenzhan_id" split as fenzhan_list; for "40,7" the extras are sid 40
				// and fenzhan_id 7. Both event_detail and mathcenter reach this branch.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, ScoreLiveDetailActivityNew1.class)
								.putExtra("sid", Integer.parseInt(temp_id[0])).putExtra("action", "evemt_detail");
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			} else if(action.equalsIgnoreCase("event_detail_sex")){
				String[] temp_id = id.split(",");
				// Identical to the event_detail branch except for the action extra handed to the
				// detail screen.
				Intent it = new Intent(activity, ScoreLiveDetailActivityNew1.class)
								.putExtra("sid", Integer.parseInt(temp_id[0])).putExtra("action", "event_detail_sex");
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("wap") || action.equalsIgnoreCase("url")){
				// The id is treated as a URL and forwarded unchanged; nothing is parsed, so this
				// branch cannot reach the number-format toast.
				activity.startActivity(new Intent(activity, WebActivityLijing.class).putExtra("url", id));
			}else if (action.equalsIgnoreCase("wap_share")) {
				// url and share_url are both the id, and event_banner supplies the image used for
				// sharing.
				activity.startActivity(new Intent(activity, WebShareActivity.class).putExtra("url", id)
						.putExtra("share_logo", event_banner).putExtra("share_url", id));
			}else if (action.equalsIgnoreCase("wap_uid_share")) {
				// Appends "&login_uid=" directly, so id is expected to already carry a query
				// string. For an id ending in "?a=1", a logged-out user gets "?a=1&login_uid=0"
				// and uid 57 gets "?a=1&login_uid=57". share_url keeps the bare id, so a shared
				// link carries no uid.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, WebUidShareActivity.class)
							.putExtra("url", id+"&login_uid=0").putExtra("share_logo", event_banner)
							.putExtra("share_url", id));
				} else {
					activity.startActivity(new Intent(activity, WebUidShareActivity.class)
							.putExtra("url", id+"&login_uid="+User.user.uid).putExtra("share_logo", event_banner)
							.putExtra("share_url", id));
				}
			} else if (action.equalsIgnoreCase("event_list")) {
				// The category is passed as the raw id string.
				activity.startActivity(new Intent(activity, Mathcenter_2_ActivityNew.class)
						.putExtra("event_cate", id));
			} else if (action.equalsIgnoreCase("bmw_apply")) {
				activity.startActivity(new Intent(activity, BMWDetailActivity.class));
			} else if (action.equalsIgnoreCase("apply_ticket")) {
				activity.startActivity(new Intent(activity, BMWListActivity.class));
			} else if (action.equalsIgnoreCase("system_msg")) {
				// The condition is written the other way round here: a present user opens
				// messages, and an absent one goes to login.
				if (User.user != null) {
					activity.startActivity(new Intent(activity, CommunityMessageActivity.class));
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			} else if (action.equalsIgnoreCase("golf_forum_list")) {
				// The title is a fixed literal, not taken from the link.
				activity.startActivity(new Intent(activity, Mathcenter_4Activity.class)
						.putExtra("title", "高球论坛"));
			} else if (action.equalsIgnoreCase("golf_forum_detail")) {
				// The forum id travels under the event_id key as an int.
				activity.startActivity(new Intent(activity, EventRoomActivity.class)
						.putExtra("event_id", Integer.parseInt(id)));
			} else if (action.equalsIgnoreCase("album_list")) {
				activity.startActivity(new Intent(activity, HomepageMediaActivity.class));
			} else if (action.equalsIgnoreCase("teach_kecheng_detail")) {
				// kecheng_id is passed as a string and not validated.
				activity.startActivity(new Intent(activity, TeachKechengDetailActivity.class)
						.putExtra("kecheng_id", id));
			} else if (action.equalsIgnoreCase("album_detail")) {
				activity.startActivity(new Intent(activity, NewsPhotoActivityNew.class)
						.putExtra("album_id", Integer.parseInt(id)));
			} else if (action.equalsIgnoreCase("apply_ticket_detail")) {
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					// Method is created only to read its URL prefixes, and the raw id is
					// concatenated onto both. The form and save URLs must share the same id so
					// that the submitted form matches the one shown.
					Intent it = new Intent();
					it.setClass(activity, IAmHereApplyActivity.class);
					it.putExtra("title", "索取门票");
					Method m = new Method();
					it.putExtra("form_url", m.ticket_apply_add + id);
					it.putExtra("save_url", m.ticket_apply_add_action + id);
					activity.startActivity(it);
				}
			} else if (action.equalsIgnoreCase("my_ticket")) {
				if (User.user != null) {
					activity.startActivity(new Intent(activity, MyTicketListActivity.class));
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			} else if(action.equalsIgnoreCase("event_detail_laidebei")){
				// Same comma split, but this target gets no event_banner.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, LaidebeiActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]));
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			} else if(action.equalsIgnoreCase("event_detail_team_cjgt")){
				String[] temp_id = id.split(",");
				// The sub-id goes under now_fenzhan_id, not fenzhan_id, which matches what this
				// target screen reads.
				Intent it = new Intent(activity, TeamBiganNewDetailActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("now_fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("item_cats_list")){
				// parent_id must be an integer; text ids end in the parameter toast.
				activity.startActivity(new Intent(activity, Mobilestore_cats_list.class).putExtra("parent_id", Integer.parseInt(id)));
			} else if(action.equalsIgnoreCase("item_list")){
				// An empty title is passed, leaving the list screen to supply its own heading.
				activity.startActivity(new Intent(activity, Mobilestore_item_list.class).putExtra("item_cats_id", Integer.parseInt(id)).putExtra("title", ""));
			} else if(action.equalsIgnoreCase("item_detail")){
				// A placeholder StoreItem carries only the id and an empty name. The detail screen
				// receives it as an object extra, so StoreItem must be a type Intent.putExtra
				// accepts.
				StoreItem temp = new StoreItem();
				temp.item_id = Integer.parseInt(id);
				temp.item_name = "";
				activity.startActivity(new Intent(activity, Mobilestore_item_detail.class).putExtra("item", temp));
			} else if(action.equalsIgnoreCase("event_detail_youth")){
				String[] temp_id = id.split(",");
				// The sub-id is not parsed: for "8,3" the extra add becomes the query fragment
				// "&now_fenzhan_id=3", so a non-numeric sub-id passes through unchecked.
				Intent it = new Intent(activity, QingshaoScoreLiveDetailActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("add", "&now_fenzhan_id="+temp_id[1]);
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("activity_list")){
				// known action without a target screen
			}else if(action.equalsIgnoreCase("task_list")){
				// Opens the task list with no extras.
				activity.startActivity(new Intent(activity, TaskActivity.class));
			}else if(action.equalsIgnoreCase("activity_detail")){
				activity.startActivity(new Intent(activity, SumerDetailActivity.class).putExtra("activity_id", id));
			}else if(action.equalsIgnoreCase("task_detail")){
				// TaskDetailActivity.Type.task is an enum constant, which Intent carries as a
				// Serializable extra; task_id stays a string.
				activity.startActivity(new Intent(activity, TaskDetailActivity.class).putExtra("task_id", id).putExtra("type", TaskDetailActivity.Type.task));
			}else if(action.equalsIgnoreCase("bobao_detail")){
				// bobao_id is forwarded as the raw string.
				activity.startActivity(new Intent(activity,BoBaoActivity.class).putExtra("bobao_id", id));
			}else if(action.equalsIgnoreCase("event_detail_team_bigan")){
				String[] temp_id = id.split(",");
				// The main id goes under event_id rather than sid, and the optional sub-id under
				// now_fenzhan_id.
				Intent it = new Intent(activity, Team_biganScoreliveDetailActivity.class)
								.putExtra("event_id", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("now_fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			} else if(action.equalsIgnoreCase("GCCTchoujiang")){
				// Opens with no extras, so nothing from id or event_banner reaches this screen.
				activity.startActivity(new Intent(activity, YaoYiYaoActivity.class));
			}else if(action.equalsIgnoreCase("topic_detail")){
				// topic_id is passed as the unparsed id string.
				activity.startActivity(new Intent(activity, ToppicDetailActivity.class).putExtra("topic_id", id));
			}else if(action.equalsIgnoreCase("baoming_list")){
				activity.startActivity(new Intent(activity, ActivityAndEventEnterListActivity.class));
			}else if(action.equalsIgnoreCase("event_apply_list")){
				activity.startActivity(new Intent(activity, Mathcenter_1Activity.class));
			}else if(action.equalsIgnoreCase("field_space_list")){
				activity.startActivity(new Intent(activity, AppListActivity.class));
			}else if(action.equalsIgnoreCase("field_space_detail")){
				// field_uid must be an integer.
				activity.startActivity(new Intent(activity, AppDetailActivity.class).putExtra("field_uid", Integer.parseInt(id)));
			} else if(action.equalsIgnoreCase("video_url")){
				// The id is used as the video URL.
				activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", id));
			} else if(action.equalsIgnoreCase("news_list")){
				activity.startActivity(new Intent(activity, HomepageNewsActivity.class));
			} else if(action.equalsIgnoreCase("jiaolian_reg")){
				activity.startActivity(new Intent(activity, TeachJiaoLianZhuCeActivity.class));
			} else if(action.equalsIgnoreCase("jiaolian_renzheng")){
				activity.startActivity(new Intent(activity, CoachRenzhengActivity.class));
			} else if (action.equalsIgnoreCase("register")) {
				activity.startActivity(new Intent(activity, RegisterStep1Activity.class));
			} else if(action.equalsIgnoreCase("youth_register")){
				// Logs the action before the youth registration form is built.
				Log.e("青少注册-----222222222222---", action);
				// Builds the registration form from Method's fixed add and save URLs. The title
				// comes from a string resource, and uid is the string "0".
				Intent it = new Intent(activity,IAmHereApplyActivity.class);
				it.putExtra("title", activity.getResources().getString(R.string.sliding_menu_right_younthregister));
				Method m = new Method();
				it.putExtra("form_url", m.qingshaonian_add);
				it.putExtra("save_url", m.qingshaonian_save);
				it.putExtra("uid","0");
				activity.startActivity(it);
			} else if (action.equalsIgnoreCase("score_list")) {
				// known action without a target screen
			}else if(action.equalsIgnoreCase("youth_rank")){
				// Opens the youth ranking with no extras.
				activity.startActivity(new Intent(activity,RankActivity.class));
			}else if(action.equalsIgnoreCase("club_score_rank")  || action.equalsIgnoreCase("register")){
				// known action without a target screen
			} else if (action.equalsIgnoreCase("user_center")) {
				// A user object with uid 0 counts as logged out, in addition to a null user. The
				// uid is sent as text, so 57 becomes "57".
				if (User.user == null || User.user.uid == 0) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}else{
					activity.startActivity(new Intent(activity, UsercenterPersonActivity.class).putExtra("uid", User.user.uid+""));
				}
			}else if(action.equalsIgnoreCase("user_info")){
			}else if(action.equalsIgnoreCase("club_event_index")){
				// Nothing is parsed, so neither part can raise the parameter toast. For "5,9",
				// event_id is "5" and bobao_id is "9".
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, Waika2015Activity.class).putExtra("event_id", temp_id[0]);
				if (temp_id.length > 1) {
					it.putExtra("bobao_id", temp_id[1]);
				}
				activity.startActivity(it);
			}else if(action.equalsIgnoreCase("club_event_index")){
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, Waika2015Activity.class).putExtra("event_id", temp_id[0]);
				if (temp_id.length > 1) {
					it.putExtra("bobao_id", temp_id[1]);
				}
				activity.startActivity(it);
			}else if(action.equalsIgnoreCase("jiqiaosai")){
				activity.startActivity(new Intent(activity,SkillListActivity.class));
			}else if(action.equalsIgnoreCase("guanjunsai_jifen")){
				// Only the first comma part is used, as a string; any sub-id is dropped.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, JifenRanskListActivity.class)
								.putExtra("event_id", temp_id[0]);
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("event_detail_bidong")){
				// The optional sub-id goes under fz_id, parsed as an int.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, ScoreLiveGerenHoleDetailActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]));
						if (temp_id.length > 1) {
							it.putExtra("fz_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("WAP_uid")){
				// Builds the same URL as wap_uid_share, with login_uid set to 0 or the current
				// uid, but opens WapUidWebActivity.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, WapUidWebActivity.class)
							.putExtra("url", id+"&login_uid=0").putExtra("share_logo", event_banner)
							.putExtra("share_url", id));
				} else {
					activity.startActivity(new Intent(activity, WapUidWebActivity.class)
							.putExtra("url", id+"&login_uid="+User.user.uid).putExtra("share_logo", event_banner)
							.putExtra("share_url", id));
				}
			}
			else if(action.equalsIgnoreCase("club_space")){
				// Opens the club vote screen with no extras.
				activity.startActivity(new Intent(activity,ClubVoteActivity.class));
			}
			else if(action.equalsIgnoreCase("bobao_list")){
				activity.startActivity(new Intent(activity,BoBaoXListViewActivity.class));
			}
			else if(action.equalsIgnoreCase("yubeizu_rank")){
				activity.startActivity(new Intent(activity,QingshaonianYubeiRankActivity.class));
			}
			else if(action.equalsIgnoreCase("youth_peixun_jidi")){
				activity.startActivity(new Intent(activity,QingshaoPeixunCenterActivity.class));
			}
			else if(action.equalsIgnoreCase("youth_peixun_jidi_list")){
				activity.startActivity(new Intent(activity,JideHomeActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_video_list")){
				// The id becomes the list's action filter, and the search text starts out empty.
				activity.startActivity(new Intent(activity,TeachVideoListActivity.class).putExtra("action",id).putExtra("search_content", ""));
			}
			else if(action.equalsIgnoreCase("teach_video_detail")){
				// The key spelling vidoe_id must match what TeachVideoDetailActivity reads.
				activity.startActivity(new Intent(activity,TeachVideoDetailActivity.class).putExtra("vidoe_id",id));
			}
			else if(action.equalsIgnoreCase("teach_index")){
				// The teaching home screen requires a user; otherwise the login screen opens.
				if (User.user == null){ 
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity,TeachIndexNewActivity.class));
				}
			}
			else if(action.equalsIgnoreCase("youth_peixun_jidi_detail")){
				// jidi_id is passed as the raw string.
				activity.startActivity(new Intent(activity,JidiDetailActivity.class).putExtra("jidi_id",id));
			}
			else if(action.equalsIgnoreCase("topic_list")){
				activity.startActivity(new Intent(activity,ToppicListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_ask_list")){
				// Same login gate as teach_index.
				if (User.user == null){ 
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity,TeachHudongListActivity.class));
				}
			}
			else if(action.equalsIgnoreCase("teach_jiaolian_list")){
				activity.startActivity(new Intent(activity,TeachYouxiuJiaolianListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_jigou_list")){
				activity.startActivity(new Intent(activity,TeachJigouListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_kecheng_index")){
				// The id is passed under jidi_id to the camp index screen.
				activity.startActivity(new Intent(activity,TeachXunlianyingIndexActivity.class).putExtra("jidi_id", id));
			}
			else if(action.equalsIgnoreCase("teach_video_index")){
				// teach_video_index, my_peixun and ask_list all open this same screen without
				// extras.
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else if(action.equalsIgnoreCase("my_peixun")){
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else if(action.equalsIgnoreCase("ask_list")){
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else {
				// Reached only for a non-null action that matched no branch; an empty action ends
				// silently, without a toast.
				if (!tool.isStrEmpty(action)) {
					mToast.show(activity, activity.getResources().getString(R.string.invalid_skip));
				}
			}
		} catch (NumberFormatException e) {
			// Only number-format failures from the parses above land here; the other exceptions
			// named in the preconditions propagate to the caller.
			mToast.show(activity, activity.getResources().getString(R.string.param_unusual));
		}
		
	}
	/**
	 * A narrow variant that handles only WAP_uid and does nothing for every other action, showing
	 * no toast. It uses action_text as the share logo instead of event_banner. action must still
	 * be non-null.
	 */
	public static void focus_link_text(Activity activity,String action,String id,String event_banner,String action_text){
		if (!TextUtils.isEmpty(action)) {
			Log.e("focus_link_text-----action------", action);
		}
		try {
			Log.e("focus_link_text", "focus_link_text");
			// URL construction matches the WAP_uid branch of focus_link; for id "...?p=2" and uid
			// 9, the result is "...?p=2&login_uid=9".
			if(action.equalsIgnoreCase("WAP_uid")){
				if (User.user == null) {
					activity.startActivity(new Intent(activity, WapUidWebActivity.class)
							.putExtra("url", id+"&login_uid=0").putExtra("share_logo", action_text)
							.putExtra("share_url", id));
				} else {
					activity.startActivity(new Intent(activity, WapUidWebActivity.class)
							.putExtra("url", id+"&login_uid="+User.user.uid).putExtra("share_logo", action_text)
							.putExtra("share_url", id));
				}
			}
		}catch (NumberFormatException e) {
			// Nothing in this method parses a number.
			mToast.show(activity, activity.getResources().getString(R.string.param_unusual));
		}
		
	}
	/**
	 * Dispatcher for welcome-screen links, with most actions shared with focus_link. Some actions
	 * open different screens, such as event_apply, register, WAP_uid, user_center and
	 * topic_detail, and several actions are not handled at all and fall through to the
	 * invalid-action toast. The same preconditions hold: a non-null action, and an id where a
	 * branch reads one.
	 */
	public static void focus_link_welcome(Activity activity,String action,String id,String event_banner){

		if (!TextUtils.isEmpty(action)) {
			Log.e("focus_link_welcome-----action------", action);
		}
		try {
			if(action.equalsIgnoreCase("fenzhan_list"))
			{
				// Same split as in focus_link: "12,3" gives sid 12 and fenzhan_id 3.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, Math_FenzhanlistActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
				
			}
			else if(action.equalsIgnoreCase("news_detail") || action.equalsIgnoreCase("blog_detail")){
				// The single integer id is sent as blogid, with voting hidden.
				activity.startActivity(new Intent(activity,
						NewsDetailActivity.class).putExtra("blogid",
						Integer.parseInt(id)).putExtra("show_vote", false));
			} else if (action.equalsIgnoreCase("event_apply_id")) {
				// When logged in, opens the registration form instead of the event detail screen
				// used by focus_link.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					// The id is parsed before being appended, so the form and save URLs get the
					// normalised number ("007" becomes "7") and a non-numeric id shows the
					// parameter toast.
					Intent it = new Intent(activity, IAmHereApplyActivity.class);
					it.putExtra("title", "赛事报名");
					Method m = new Method();
					it.putExtra("form_url", m.baoming_add+Integer.parseInt(id) );
					it.putExtra("save_url", m.baoming_add_save+Integer.parseInt(id));
					activity.startActivity(it);
				}
			} else if (action.equalsIgnoreCase("event_apply")) {
				// Same form as event_apply_id but with no login check.
				Intent it = new Intent(activity, IAmHereApplyActivity.class);
				it.putExtra("title", "赛事报名");
				Method m = new Method();
				it.putExtra("form_url", m.baoming_add+Integer.parseInt(id) );
				it.putExtra("save_url", m.baoming_add_save+Integer.parseInt(id));
				activity.startActivity(it);
			} else if (action.equalsIgnoreCase("fenzhan_detail")) {
				activity.startActivity(new Intent(activity, ScoreLiveDetailActivityNew1.class)
						.putExtra("fz_id", Integer.parseInt(id)).putExtra("action", "event_detail"));
			} else if(action.equalsIgnoreCase("event_detail") || action.equalsIgnoreCase("mathcenter")){
				// Same sid and optional fenzhan_id handling as the main dispatcher.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, ScoreLiveDetailActivityNew1.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("action", "evemt_detail");
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			} else if(action.equalsIgnoreCase("event_detail_sex")){
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, ScoreLiveDetailActivityNew1.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("action", "event_detail_sex");
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("wap") || action.equalsIgnoreCase("url")){
				// Raw id forwarded as the page URL.
				activity.startActivity(new Intent(activity, WebActivityLijing.class).putExtra("url", id));
			}else if (action.equalsIgnoreCase("event_list")) {
				activity.startActivity(new Intent(activity, Mathcenter_2_ActivityNew.class)
						.putExtra("event_cate", id));
			} else if (action.equalsIgnoreCase("bmw_apply")) {
				activity.startActivity(new Intent(activity, BMWDetailActivity.class));
			} else if (action.equalsIgnoreCase("apply_ticket")) {
				activity.startActivity(new Intent(activity, BMWListActivity.class));
			} else if (action.equalsIgnoreCase("system_msg")) {
				// A present user opens messages; otherwise the login screen opens.
				if (User.user != null) {
					activity.startActivity(new Intent(activity, CommunityMessageActivity.class));
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			} else if (action.equalsIgnoreCase("golf_forum_list")) {
				activity.startActivity(new Intent(activity, Mathcenter_4Activity.class)
						.putExtra("title", "高球论坛"));
			} else if (action.equalsIgnoreCase("golf_forum_detail")) {
				activity.startActivity(new Intent(activity, EventRoomActivity.class)
						.putExtra("event_id", Integer.parseInt(id)));
			} else if (action.equalsIgnoreCase("album_list")) {
				activity.startActivity(new Intent(activity, HomepageMediaActivity.class));
			} else if (action.equalsIgnoreCase("album_detail")) {
				activity.startActivity(new Intent(activity, NewsPhotoActivityNew.class)
						.putExtra("album_id", Integer.parseInt(id)));
			} else if (action.equalsIgnoreCase("apply_ticket_detail")) {
				// The raw id is appended to both ticket URLs, as in focus_link.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					Intent it = new Intent();
					it.setClass(activity, IAmHereApplyActivity.class);
					it.putExtra("title", "索取门票");
					Method m = new Method();
					it.putExtra("form_url", m.ticket_apply_add + id);
					it.putExtra("save_url", m.ticket_apply_add_action + id);
					activity.startActivity(it);
				}
			} else if (action.equalsIgnoreCase("my_ticket")) {
				if (User.user != null) {
					activity.startActivity(new Intent(activity, MyTicketListActivity.class));
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			} else if(action.equalsIgnoreCase("event_detail_laidebei")){
				String[] temp_id = id.split(",");
				// No banner is forwarded for this target.
				Intent it = new Intent(activity, LaidebeiActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]));
						if (temp_id.length > 1) {
							it.putExtra("fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("item_cats_list")){
				activity.startActivity(new Intent(activity, Mobilestore_cats_list.class).putExtra("parent_id", Integer.parseInt(id)));
			} else if(action.equalsIgnoreCase("item_list")){
				activity.startActivity(new Intent(activity, Mobilestore_item_list.class).putExtra("item_cats_id", Integer.parseInt(id)).putExtra("title", ""));
			} else if(action.equalsIgnoreCase("item_detail")){
				// A placeholder item with only item_id set, as in focus_link.
				StoreItem temp = new StoreItem();
				temp.item_id = Integer.parseInt(id);
				temp.item_name = "";
				activity.startActivity(new Intent(activity, Mobilestore_item_detail.class).putExtra("item", temp));
			} else if(action.equalsIgnoreCase("event_detail_youth")){
				String[] temp_id = id.split(",");
				// The sub-id is embedded unparsed into the add query fragment.
				Intent it = new Intent(activity, QingshaoScoreLiveDetailActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("add", "&now_fenzhan_id="+temp_id[1]);
						}
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("activity_list")){
				// known action without a target screen
			}else if(action.equalsIgnoreCase("task_list")){
				activity.startActivity(new Intent(activity, TaskActivity.class));
			}else if(action.equalsIgnoreCase("activity_detail")){
				activity.startActivity(new Intent(activity, SumerDetailActivity.class).putExtra("activity_id", id));
			}else if(action.equalsIgnoreCase("task_detail")){
				activity.startActivity(new Intent(activity, TaskDetailActivity.class).putExtra("task_id", id).putExtra("type", TaskDetailActivity.Type.task));
			}else if(action.equalsIgnoreCase("bobao_detail")){
				activity.startActivity(new Intent(activity,BoBaoActivity.class).putExtra("bobao_id", id));
			}else if(action.equalsIgnoreCase("event_detail_team_bigan")){
				String[] temp_id = id.split(",");
				// The main id goes under event_id and the sub-id under now_fenzhan_id.
				Intent it = new Intent(activity, Team_biganScoreliveDetailActivity.class)
								.putExtra("event_id", Integer.parseInt(temp_id[0]))
								.putExtra("event_banner", event_banner);
						if (temp_id.length > 1) {
							it.putExtra("now_fenzhan_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}
			else if(action.equalsIgnoreCase("topic_detail")){
				// Starts the home screen and then the topic screen, so the topic shows on top and
				// going back returns to the home screen rather than to the welcome screen.
				activity.startActivity(new Intent(activity, Homepage2015Activity.class));
				activity.startActivity(new Intent(activity, ToppicDetailActivity.class).putExtra("topic_id", id));
			}
			else if(action.equalsIgnoreCase("event_apply_list")){
				activity.startActivity(new Intent(activity, Mathcenter_1Activity.class));
			} else if(action.equalsIgnoreCase("field_space_list")){
				activity.startActivity(new Intent(activity, AppListActivity.class));
			} else if(action.equalsIgnoreCase("field_space_detail")){
				activity.startActivity(new Intent(activity, AppDetailActivity.class).putExtra("field_uid", Integer.parseInt(id)));
			} else if(action.equalsIgnoreCase("video_url")){
				activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", id));
			} else if(action.equalsIgnoreCase("news_list")){
				activity.startActivity(new Intent(activity, HomepageNewsActivity.class));
			} else if (action.equalsIgnoreCase("register")) {
				// In this dispatcher, register opens the coach registration screen, not
				// RegisterStep1Activity.
				activity.startActivity(new Intent(activity, TeachJiaoLianZhuCeActivity.class));
			} else if(action.equalsIgnoreCase("youth_register")){
				Log.e("青少注册-----111111---", action);
				Intent it = new Intent(activity,IAmHereApplyActivity.class);
				// A literal title replaces the string resource, and no uid extra is added, unlike
				// the focus_link version.
				it.putExtra("title", "全国青少年球员注册");
				Method m = new Method();
				it.putExtra("form_url", m.qingshaonian_add);
				it.putExtra("save_url", m.qingshaonian_save);
				activity.startActivity(it);
			} else if (action.equalsIgnoreCase("score_list")) {
				// known action without a target screen
			}else if(action.equalsIgnoreCase("youth_rank")){
				activity.startActivity(new Intent(activity,RankActivity.class));
			}else if(action.equalsIgnoreCase("club_score_rank")  || action.equalsIgnoreCase("register")){
				// known action without a target screen
			}  else if (action.equalsIgnoreCase("user_center")) {
				// Same logged-out test as focus_link, but the target here is UserCenterActivity.
				if (User.user == null || User.user.uid == 0) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}else {
					activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", User.user.uid+""));
				}
			} else if(action.equalsIgnoreCase("user_info")){
			} else if(action.equalsIgnoreCase("club_event_index")){
				// Both parts pass as strings; "5,9" gives event_id "5" and bobao_id "9".
				String[] temp_id = id.split(",");
				Intent	it = new Intent(activity, Waika2015Activity.class).putExtra("event_id", temp_id[0]);
				if (temp_id.length > 1) {
					it.putExtra("bobao_id", temp_id[1]);
				}
				activity.startActivity(it);
			}else if(action.equalsIgnoreCase("club_event_index")){
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, Waika2015Activity.class).putExtra("event_id", temp_id[0]);
				if (temp_id.length > 1) {
					it.putExtra("bobao_id", temp_id[1]);
				}
				activity.startActivity(it);
			}else if(action.equalsIgnoreCase("jiqiaosai")){
				activity.startActivity(new Intent(activity,SkillListActivity.class));
			}else if(action.equalsIgnoreCase("guanjunsai_jifen")){
				// Only the first comma part is forwarded.
				String[] temp_id = id.split(",");
				Intent it = new Intent(activity, JifenRanskListActivity.class)
								.putExtra("event_id", temp_id[0]);
						activity.startActivity(it);
			}else if(action.equalsIgnoreCase("event_detail_bidong")){
				String[] temp_id = id.split(",");
				// Optional sub-id as fz_id, parsed as an int.
				Intent it = new Intent(activity, ScoreLiveGerenHoleDetailActivity.class)
								.putExtra("sid", Integer.parseInt(temp_id[0]));
						if (temp_id.length > 1) {
							it.putExtra("fz_id", Integer.parseInt(temp_id[1]));
						}
						activity.startActivity(it);
			}else if (action.equalsIgnoreCase("WAP_uid")) {
				// WAP_uid here opens the youth vote web screen, and event_banner travels under its
				// own key rather than as a share logo.
				if (User.user == null) {
					activity.startActivity(new Intent(activity, QingshaoVoteWebActivity.class)
							.putExtra("url", id+"&login_uid=0").putExtra("event_banner", event_banner));
				} else {
					activity.startActivity(new Intent(activity, QingshaoVoteWebActivity.class)
							.putExtra("url", id+"&login_uid="+User.user.uid).putExtra("event_banner", event_banner));
				}
			}
			else if(action.equalsIgnoreCase("club_space")){
				activity.startActivity(new Intent(activity,ClubVoteActivity.class));
			}
			else if(action.equalsIgnoreCase("bobao_list")){
				activity.startActivity(new Intent(activity,BoBaoXListViewActivity.class));
			}
			else if(action.equalsIgnoreCase("yubeizu_rank")){
				activity.startActivity(new Intent(activity,QingshaonianYubeiRankActivity.class));
			} 
			else if(action.equalsIgnoreCase("youth_peixun_jidi")){
				// Both youth_peixun_jidi and youth_peixun_jidi_list open JideHomeActivity in this
				// dispatcher.
				activity.startActivity(new Intent(activity,JideHomeActivity.class));
			}
			else if(action.equalsIgnoreCase("youth_peixun_jidi_list")){
				activity.startActivity(new Intent(activity,JideHomeActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_video_list")){
				activity.startActivity(new Intent(activity,TeachVideoListActivity.class).putExtra("action",id).putExtra("search_content", ""));
			}
			else if(action.equalsIgnoreCase("teach_video_detail")){
				activity.startActivity(new Intent(activity,TeachVideoDetailActivity.class).putExtra("vidoe_id", id));
			}
			else if(action.equalsIgnoreCase("teach_index")){
				if (User.user == null){ 
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity,TeachIndexNewActivity.class));
				}
			}
			else if(action.equalsIgnoreCase("youth_peixun_jidi_detail")){
				activity.startActivity(new Intent(activity,JidiDetailActivity.class).putExtra("jidi_id",id));
			} else if(action.equalsIgnoreCase("year_check")){
				if (User.user == null) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					Intent it = new Intent(activity, QingshaonianIAmHereApplyActivity.class);
					activity.startActivity(it);
				}
			}
			else if(action.equalsIgnoreCase("topic_list")){
				activity.startActivity(new Intent(activity,ToppicListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_ask_list")){
				// The teaching Q&A list requires a user, as in focus_link.
				if (User.user == null){ 
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity,TeachHudongListActivity.class));
				}
			}
			else if(action.equalsIgnoreCase("teach_jiaolian_list")){
				activity.startActivity(new Intent(activity,TeachYouxiuJiaolianListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_jigou_list")){
				activity.startActivity(new Intent(activity,TeachJigouListActivity.class));
			}
			else if(action.equalsIgnoreCase("teach_kecheng_index")){
				// The id is forwarded unchanged as jidi_id.
				activity.startActivity(new Intent(activity,TeachXunlianyingIndexActivity.class).putExtra("jidi_id", id));
			}
			else if(action.equalsIgnoreCase("teach_video_index")){
				// teach_video_index, my_peixun and ask_list all open the video index.
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else if(action.equalsIgnoreCase("my_peixun")){
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else if(action.equalsIgnoreCase("ask_list")){
				activity.startActivity(new Intent(activity,TeachVideoIndexActivity.class));
			}
			else {
				// Unmatched non-empty actions, including ones focus_link handles such as
				// wap_share, get the invalid-action toast.
				if (!tool.isStrEmpty(action)) {
					mToast.show(activity, activity.getResources().getString(R.string.invalid_skip));
				}
			}
		} catch (NumberFormatException e) {
			// Shows the parameter toast when an id part cannot be parsed as an int.
			mToast.show(activity, activity.getResources().getString(R.string.param_unusual));
		}
	}

}
