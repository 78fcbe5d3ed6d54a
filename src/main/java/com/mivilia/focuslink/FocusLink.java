/*
 * Turns an action string, an id string and an extra text into navigation inside the app. The
 * four-argument focus_link first turns null arguments into empty strings. It then tests the action
 * against a long chain of string comparisons and, on the first match, builds an Intent, calls a
 * navigator or shows a dialog. Depending on the action, the id string is read as a user id, a page
 * address, HTML, a number or a comma-separated pair, and every integer parse failure is caught
 * once at the end and shown as a toast. Several routes read or write shared statics such as
 * User.user, and some send a user who is not logged in to LoginActivity instead. The five-argument
 * overload and HTMLContentFocus both lead into the four-argument method, and shwoAgement is its
 * helper for showing HTML in a dialog.
 */
package com.mivilia.focuslink;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.lornenex.app.AppDetailActivity;
import com.lornenex.app.AppListActivity;
import com.lornenex.mivilia.vip.CoachVipActivity;
import com.lornenex.mivilia.vip.PlayerVipActivity;
import com.lornenex.mivilia.vip.SchoolVipActivity;
import com.lornenex.mivilia.vip.WebWithUidAndShareActivity;
import com.lornenex.mobilestore.Mobilestore_cats_list;
import com.lornenex.mobilestore.Mobilestore_item_detail;
import com.lornenex.mobilestore.Mobilestore_item_list;
import com.lornenex.mobilestore.StoreItem;
import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.video.VideoActivity;
import com.mivilia.ExpandKt;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebActivityLijing;
import com.mivilia.WebUidShareActivity;
import com.mivilia.alipay.OrderListHomeActivity;
import com.mivilia.bmwticket.BMWDetailActivity;
import com.mivilia.bmwticket.BMWListActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.bobao.BoBaoAddActivity;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.bobao.BoBaoXListViewActivity;
import com.mivilia.club.UserVideoActivity;
import com.mivilia.coach.CoachRankActivity;
import com.mivilia.coach.CoachRenzhengActivity;
import com.mivilia.coach.CoachZhuCeActivity;
import com.mivilia.coach.StudentListUnderCoachActivity;
import com.mivilia.community.CommunityMessageActivity;
import com.mivilia.community.sys_msg.DynamicAddingActivity;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoActivity;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.dengji.DJKDFBActivity;
import com.mivilia.dengji.DJOFFLineIDActivity;
import com.mivilia.dengji.DJOffTestDetailActivity;
import com.mivilia.dengji.DengJiMainActivity;
import com.mivilia.dengji.DengjiRecordActivity;
import com.mivilia.dengji.DengjiPaihangActivity;
import com.mivilia.dengji.GcctSaishiActivity;
import com.mivilia.dengji.GradeShowActivity;
import com.mivilia.fancygolf.FancyGolfActivity;
import com.mivilia.game.bidong.ScoreLiveGerenHoleDetailActivity;
import com.mivilia.game.gcct.GCCTActivity;
import com.mivilia.game.laidebei.LaidebeiActivity;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.homepage_menu.HomepageNewsActivity;
import com.mivilia.homepage_menu.JifenRanskListActivity;
import com.mivilia.homepage_new.ContactUsActivity;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.iamhere.QingshaonianIAmHereApplyActivity;
import com.mivilia.LoginActivity;
import com.mivilia.math.EventRoomActivity;
import com.mivilia.math.Math_FenzhanlistActivity;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.math.Mathcenter_1Activity;
import com.mivilia.math.Mathcenter_2_ActivityNew;
import com.mivilia.math.Mathcenter_4Activity;
import com.mivilia.network.Method;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.news.NewsPhotoActivityNew;
import com.mivilia.photo.HomepageMediaActivity;
import com.mivilia.qingshaojidi.JideHomeActivity;
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.qingshaojidi.JidiDetailActivity;
import com.mivilia.qingshaojidi.QingshaoPeixunCenterActivity;
import com.mivilia.qingshaonian.QingShaoJiShuTongJiActivity;
import com.mivilia.qingshaonian.QingshaoScoreLiveDetailActivity;
import com.mivilia.qingshaonian.QingshaonianYubeiRankActivity;
import com.mivilia.qingshaonian.Rank2017Activity;
import com.mivilia.qingshaonian.viewmodel.RankViewModel;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.register.RegisterStep1Activity;
import com.mivilia.register.college_students_register.CollegeStudentRegisterActivity;
import com.mivilia.skill.SkillListActivity;
import com.mivilia.sumeractivity.SumerDetailActivity;
import com.mivilia.task.ActivityBaomingActivity;
import com.mivilia.task.TaskActivity;
import com.mivilia.task.TaskDetailActivity;
import com.mivilia.teach.TeachHudongListActivity;
import com.mivilia.teach.TeachIndexNewActivity;
import com.mivilia.teach.TeachJigouListActivity;
import com.mivilia.teach.TeachKechengDetailActivity;
import com.mivilia.teach.TeachMyKechengListActivity;
import com.mivilia.teach.TeachMyHudongListActivity;
import com.mivilia.teach.TeachVideoDetailActivity;
import com.mivilia.teach.TeachVideoIndexActivity;
import com.mivilia.teach.TeachVideoListActivity;
import com.mivilia.teach.TeachXunlianyingIndexActivity;
import com.mivilia.teach.TeachYouxiuJiaolianListActivity;
import com.mivilia.team_bigan.Team_biganScoreliveDetailActivity;
import com.mivilia.team_bigan_new.TeamBiganNewDetailActivity;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UCMyEntryHomeActivity;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.UsercenterPersonNewActivity;
import com.mivilia.usercenter.UsercenterPhotoListActivity;
import com.mivilia.util.UrlUtil;
import com.mivilia.waika2015.Waika2015Activity;
import com.mivilia.yaoyiyao.YaoYiYaoActivity;
import com.mivilia.zhuanti.TjCoachActivity;
import com.mivilia.zhuanti.TjMechanismActivity;
import com.mivilia.zhuanti.ToppicDetailActivity;
import com.mivilia.zhuanti.ToppicListActivity;
import com.mivilia.zhuanti.newsignup.SignupListActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.module.home_page.model.NavClickUtils;
import com.module.home_page.ui.activity.HomeMainActivity;
import com.module.home_page.ui.activity.XieHuiRegListActivity;
import com.module.hunanreg.HnRegActivity;
import com.module.hunanreg.HnRegNewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import navigation.AthletesListLauncherKt;
import navigation.SchoolSpaceLauncherKt;
import navigation.UserSpaceLauncherKt;
import navigation.VipOrgLauncherKt;
import user.space.nav.SpaceNavigator;
import navigation.GolfSkillLevelListLauncherKt;

import com.module.ixreria.ui.activity.IxreriaRegisterActivity;

import logging.AppLogger;

import toast.ToastUtils2;

import app.appraiser.nav.AppraiserNavigator;
import app.feedback.nav.FeedbackNavigator;

/**
 * Has no instance state: every entry point is static and works only through the Activity passed in
 * and the app-wide statics it reads.
 */
public class FocusLink {
	/**
	 * Action name that routes to shwoAgement, where action_id is shown as HTML inside a dialog
	 * rather than opened as an address.
	 */
	public static final String WEBVIEW = "DZGolfWebView";
	/**
	 * Tag passed to AppLogger for the routing logs below.
	 */
	private final static String TAG = "FocusLink";

	/**
	 * Dispatches one action. Names compared with equals or TextUtils.equals are case-sensitive,
	 * while those compared with equalsIgnoreCase match any letter case, so "WAP" reaches the web
	 * route but "Login" matches nothing. An action that matches no branch does nothing. The logout
	 * and WEBVIEW routes cast the Activity to AppCompatActivity, so callers using them must pass
	 * one.
	 */
	public static void focus_link(final Activity activity, String action, String action_id, String logo_add_content) {
		// Null arguments become empty strings so every branch below can call equals and split
		// without a null check; for example a null action_id becomes "", which splits into one
		// empty token.
		action = action == null ? "" : action;
		action_id = action_id == null ? "" : action_id;
		logo_add_content = logo_add_content == null ? "" : logo_add_content;
		AppLogger.log(TAG, "focus_link: " + "focus_link-----action------:" + action);
		AppLogger.log(TAG, "focus_link: " + "focus_link-----id------" + action_id);
		// An empty action, null included, ends here before any route is tried.
		if (TextUtils.isEmpty(action)) {
			return;
		}
		// Only NumberFormatException is caught, so the many Integer.parseInt calls below end in
		// the toast at the bottom instead of a crash; any other exception leaves this method.
		try {
			if (action.equals("login")) {
				// Request code 10002 lets the calling Activity recognise the login result in its
				// own onActivityResult.
				activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10002);
				return;
			}
			// Single-screen routes like this one start their target directly, with no extras and
			// no login check.
			if (action.equals("golf_zone_list")) {
				activity.startActivity(new Intent(activity, XieHuiRegListActivity.class));
				return;
			}
			if (action.equals("logout")) {
				// Nothing is cleared unless the positive button is pressed.
				MessageDialog.show((AppCompatActivity) activity, "提示", "是否退出登录?").setOkButton("是", new OnDialogButtonClickListener() {
					@Override
					public boolean onClick(BaseDialog baseDialog, View v) {
						// 清空用户信息
						User.user = null;
						// Drops the saved name and password from the "user" preferences file; the
						// in-memory user was already set to null just above.
						SharedPreferences.Editor editor = activity.getSharedPreferences("user", activity.MODE_PRIVATE).edit();
						editor.remove("name");// 移除用户名
						editor.remove("pwd");// 移除密码
						editor.apply();
						editor.commit();
						// The login id is kept through SharedPreferencesUtils, apart from the
						// "user" file edited above, so it has to be removed separately.
						SharedPreferencesUtils.removeParam(activity, "Login_id");
						// Writes two static flags on Homepage2015Activity that other screens
						// share, before the current screen is finished.
						Homepage2015Activity.isZhuXiao = false;
						Homepage2015Activity.isFrist = 1;
						// 跳转页面
						activity.finish();
						// HomeMainActivity is started only after all logout state has been
						// written, and it replaces the finished calling screen.
						activity.startActivity(new Intent(activity, HomeMainActivity.class));
						return false;
					}
				}).setCancelButton("否", new OnDialogButtonClickListener() {
					@Override
					public boolean onClick(BaseDialog baseDialog, View v) {
						// The negative button changes no state.
						return false;
					}
				});
				return;
			}

			// With no agreement text the payment screen opens at once. Otherwise logo_add_content
			// is shown through showXieYiDialog, and payment starts only from that dialog's click
			// listener.
			if (action.equals("member_repay")) {
				if (TextUtils.isEmpty(logo_add_content)) {
					NavClickUtils.toVipPay(activity, action, action_id);
				} else {
					// Copied into final locals because the parameters were reassigned at the top
					// of the method and so cannot be captured by the anonymous listener.
					final String finalAction = action;
					final String finalId = action_id;
					NavClickUtils.showXieYiDialog(activity, logo_add_content, null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NavClickUtils.toVipPay(activity, finalAction, finalId);
						}
					});
				}
				return;
			}

			// Opens the newer registration screen directly, while golf_zone below goes through
			// NavClickUtils.
			if (action.equals("golf_new_zone")) {
				activity.startActivity(new Intent(activity, HnRegNewActivity.class));
				return;
			}

			// Same gate as member_repay: a non-empty logo_add_content is shown first, and the list
			// opens only from that dialog's listener.
			if (action.equals("golf_zone")) {
				if (TextUtils.isEmpty(logo_add_content)) {
					NavClickUtils.showHnRegList(activity);
				} else {
					NavClickUtils.showXieYiDialog(activity, logo_add_content, null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NavClickUtils.showHnRegList(activity);
						}
					});
				}
				return;
			}

			// An empty action_id shows a prompt offering a phone call. A non-empty one is treated
			// as a page address and opened with sharing, using logo_add_content as the share logo.
			if (action.equals("fitness_test")) {
				if (tool.isStrEmpty(action_id)) {
					new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.prompt))//
							.setMessage(activity.getResources().getString(R.string.tel_message))// 提示内容
							.setNegativeButton(activity.getResources().getString(R.string.cancle), null)//
							.setPositiveButton(activity.getResources().getString(R.string.contact_customer_service), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
									// checkSelfPermission returns 0 (PERMISSION_GRANTED) only when
									// CALL_PHONE is held. Without that permission a toast asks for
									// it and no call is placed, since ACTION_CALL needs it.
									if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
										ToastUtils.toast(activity, "请设置电话权限");
										return;
									}
									activity.startActivity(callIntent);
									// 关闭dialog
									dialog.dismiss();
								}
							})//
							.show();
				} else {
					// The same action_id fills both url and share_url, so the shared link is the
					// page being shown.
					activity.startActivity(//
							new Intent(activity, WebUidShareActivity.class)//
									.putExtra("share_url", action_id)//
									.putExtra("url", action_id).//
									putExtra("share_logo", logo_add_content));
				}
				return;
			}
			// Most routes in this block pass action_id unchecked as the "uid" extra of their
			// target screen.
			if (action.equals("myStudent")) {
				Intent intent = new Intent(activity, StudentListUnderCoachActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			// Hands off to AppraiserNavigator with no arguments; action_id is ignored.
			if (action.equals("kaopingyuan_nianshen_index")) {
				AppraiserNavigator.startAppraiserHome(activity);
				return;
			}

			// Passes action_id as uid to the record screen.
			if (action.equals("dengji")) {
				Intent intent = new Intent(activity, DengjiRecordActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("systemSetting")) {
				activity.startActivity(new Intent(activity, CoverSystemSetting.class));
				return;
			}
			// Opens the article list of the user in action_id; delete is true only when User.isMe
			// reports that user as the logged-in one.
			if (action.equals("drapOut")) {
				// 如果是自己
				Intent intent = new Intent(activity, CoverArticleListActivity.class);
				intent.putExtra("uid", action_id);
				intent.putExtra("delete", User.isMe(action_id));
				// Sets a global comment flag before starting the screen: logo_add_content "0"
				// gives true, and any other value, including empty, gives false.
				ExpandKt.setShowComment(TextUtils.equals("0", logo_add_content) ? true : false);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("attention")) {
				Intent intent = new Intent(activity, FriendListActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("train_base")) {
				Intent intent = new Intent(activity, JideMyPeixunHomeActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}
			if (action.equals("participation")) {
				Intent intent = new Intent(activity, UCMyEntryHomeActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			// Both course routes share TeachMyKechengListActivity and differ by the Intent type;
			// only this one also passes isMe.
			if (action.equals("course_managed")) {
				Intent intent = new Intent(activity, TeachMyKechengListActivity.class);
				intent.putExtra("uid", action_id);
				intent.putExtra("isMe", User.isMe(action_id));
				intent.setType ("guanlicourse");//	type = mycourse	我的课程	type = guanlicourse	课程管理
				activity.startActivity(intent);
				return;
			}

			if (action.equals("myCourse")) {
				Intent intent = new Intent(activity, TeachMyKechengListActivity.class);
				intent.putExtra("uid", action_id);
				intent.setType("mycourse");
				activity.startActivity(intent);
				return;
			}

			if (action.equals("my_interaction")) {
				activity.startActivity(new Intent(activity, TeachMyHudongListActivity.class));
				return;
			}

			// Opens the ticket list without a login check, unlike the my_ticket route further
			// down.
			if (action.equals("tickets")) {
				activity.startActivity(new Intent(activity, MyTicketListActivity.class));
				return;
			}

			if (action.equals("twoDimension")) {
				Intent intent = new Intent(activity, CoverPersonErweimaActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("collection")) {
				activity.startActivity(new Intent(activity, CoverPersonCollectionActivity.class));
				return;
			}

			if (action.equals("personalSetting")) {
				activity.startActivity(new Intent(activity, CoverPersonSettingInfoActivity.class));
				return;
			}

			if (action.equals("message")) {
				Intent intent = new Intent(activity, CoverMessageActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("order_list")) {
				activity.startActivity(new Intent(activity, OrderListHomeActivity.class));
				return;
			}

			// action_id is forwarded as the "type" extra, not as an id.
			if (action.equals("golf_reg")) {
				Intent intent = new Intent(activity, HnRegActivity.class);
				intent.putExtra("type", action_id);
				activity.startActivity(intent);
				return;
			}

			// Launches a WeChat mini program: action_id is the page path inside it, and
			// logo_add_content, when non-empty, replaces the default program name.
			if ("xiaochengxu".equals(action)) {
				IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
				// If WeChat is not installed, only a toast is shown and no request is sent.
				if (api.isWXAppInstalled()) {
					WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
					req.path = action_id;
					req.userName = "YOUR_MINI_PROGRAM_ID";
					if (!TextUtils.isEmpty(logo_add_content)) {
						req.userName = logo_add_content;
					}
					// In the WeChat SDK, 0 selects the release build of the mini program.
					req.miniprogramType = 0;
					api.sendReq(req);
				} else {
					ToastUtils2.show(activity, "请先安装微信");
				}
				return;
			}

			if (action.equals("BoBaoActivity")) {
				Intent intent = new Intent(activity, BoBaoActivity.class);
				intent.putExtra("bobao_id", action_id);
				activity.startActivity(intent);
				return;
			}

			// Opens BoBaoAddActivity for action_id with both the voice and the video extra set to
			// true.
			if (action.equals("BoBaoAddActivity")) {
				Intent intent = new Intent(activity, BoBaoAddActivity.class);
				intent.putExtra("bobao_id", action_id);
				intent.putExtra("uid_is_voice", true);
				intent.putExtra("uid_is_video", true);
				activity.startActivity(intent);
				return;
			}


			// Leaves Intent building to NewsDetailActivity.start with the raw string id, whereas
			// news_detail below parses it as an int blogid.
			if (action.equals("newDetail")) {
				NewsDetailActivity.start(activity, action_id);
				return;
			}

			if (action.equals("UsercenterPhotoListActivity")) {
				Intent intent = new Intent(activity, UsercenterPhotoListActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("UserVideoActivity")) {
				Intent intent = new Intent(activity, UserVideoActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			// Unlike drapOut, this route passes logo_add_content as the list's name and leaves the
			// global comment flag unchanged.
			if (action.equals("CoverArticleListActivity")) {
				Intent intent = new Intent(activity, CoverArticleListActivity.class);
				intent.putExtra("delete", User.isMe(action_id));
				intent.putExtra("uid", action_id);
				intent.putExtra("name", logo_add_content);
				activity.startActivity(intent);
				return;
			}

			if (action.equals("mingpian")) {
				Intent intent = new Intent(activity, CoverPersonErweimaActivity.class);
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}

			// The same action_id fills both pic and pic_big, so one image address serves as both
			// preview and full size.
			if (action.equals("pic")) {
				Intent intent = new Intent(activity, BoBaoBigPhotoActivity.class);
				intent.putExtra("pic", action_id);
				intent.putExtra("pic_big", action_id);
				activity.startActivity(intent);
				return;
			}

			// 家长空间
			if(action.equals("parent_space")){
				// These routes build implicit Intents from an action string only. Some Activity
				// must declare that action in its intent filter, or startActivity throws
				// ActivityNotFoundException, which is not caught here.
				Intent intent = new Intent("/appointment/userspace");
				intent.putExtra("uid", action_id);
				activity.startActivity(intent);
				return;
			}
			
			// 留言/购买咨询
			if(action.equals("course_message_form")){
				Intent intent = new Intent("/appointment/course_message_form");
				activity.startActivity(intent);
				return;
			}
			
			// 课程购买
			if(action.equals("course_buy_form")){
				Intent intent = new Intent("/appointment/course_buy_form");
				// An empty action_id falls back to the id "1".
				intent.putExtra("id", TextUtils.isEmpty(action_id) ? "1" : action_id);
				activity.startActivity(intent);
				return;
			}
			
			// 教练列表
			if(action.equals("course_coach_list")){
				// The coach search receives action_id as id, whether or not it is empty.
				Intent intent = new Intent("/appointment/coachseach");
				intent.putExtra("id", action_id);
				activity.startActivity(intent);
				return;
			}
			
			// 附近
			if(action.equals("course_apply_near")){
				// 格式 action=course_apply_near；id=course_apply_stu,1
				String[] courseApplyArray = action_id.split(",");
				// Only the first comma-separated token picks the screen. For
				// "course_apply_coach,1" the router becomes the coach home, and the trailing "1"
				// is not passed on.
				String router = "";
				
				// The three tests compare the same token, so at most one of them sets router.
				if("course_apply_stu".equals(courseApplyArray[0]))
					router = "/appointment/homestudent";
				if("course_apply_coach".equals(courseApplyArray[0]))
					router = "/appointment/homecoach";
				if("course_apply_sale".equals(courseApplyArray[0]))
					router = "/appointment/homesale";
				
				
				// An unrecognised first token leaves router as "", and then nothing is started.
				if (TextUtils.isEmpty(router)) {
					return;
				}
				Intent intent = new Intent(router);
				activity.startActivity(intent);
				return;
			}

			// Takes a comma-separated pair. "12,3" opens the list with sid 12 and fenzhan_id 3,
			// and "12" sends sid only. Both "" and "x" make parseInt throw, which ends in the
			// param_unusual toast.
			if (action.equalsIgnoreCase("fenzhan_list")) {
				AppLogger.log(TAG + "-fenzhan_list", "FocusLink" + "-fenzhan_list");
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, Math_FenzhanlistActivity.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("event_banner", logo_add_content);
				if (str_id.length > 1) {
					intent.putExtra("fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			}
			// These three routes hand off to Kotlin launchers; school_space and pinpai_space pass
			// action_id unchanged.
			if (TextUtils.equals(action, "gcct_index")) {
				VipOrgLauncherKt.openVipOrg(activity);
				return;
			} else if (TextUtils.equals(action, "school_space")) {
				SchoolSpaceLauncherKt.openSchoolSpace(activity, action_id);
				return;
			}else if (TextUtils.equals(action, "pinpai_space")) {
				SchoolSpaceLauncherKt.openYouzhiSchoolSpace(activity, action_id);
				return;
			}

			// Both names open the same detail screen. action_id must parse as an int blogid, and
			// show_vote is false.
			if (action.equalsIgnoreCase("news_detail") || action.equalsIgnoreCase("blog_detail")) {
				activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(action_id)).putExtra("show_vote", false));
				return;
			}

			// For a user who is not logged in, the event id is not put on the login Intent; only a
			// logged-in user reaches the event detail.
			if (action.equalsIgnoreCase("event_apply_id")) {
				Intent intent;
				if (User.user == null) {
					intent = new Intent(activity, LoginActivity.class);
				} else {
					intent = new Intent(activity, MathcenterDetailActivity.class).putExtra("event_id", action_id);
				}
				activity.startActivity(intent);
				return;
			}

			if (action.equalsIgnoreCase("year_check")) {
				Intent intent;
				if (User.user == null) {
					intent = new Intent(activity, LoginActivity.class);
				} else {
					intent = new Intent(activity, QingshaonianIAmHereApplyActivity.class);
				}
				activity.startActivity(intent);
				return;
			}

			// Unlike event_apply_id, this route skips the login check.
			if (action.equalsIgnoreCase("event_apply")) {
				activity.startActivity(new Intent(activity, MathcenterDetailActivity.class).putExtra("event_id", action_id));
				return;
			}

			// Here action_id must be a single number, passed as fz_id; "5,2" fails to parse and
			// shows the toast.
			if (action.equalsIgnoreCase("fenzhan_detail")) {
				activity.startActivity(//
						new Intent(activity, ScoreLiveDetailActivityNew1.class)//
								.putExtra("fz_id", Integer.parseInt(action_id))//
								// 分站详情
								.putExtra("action", "event_detail"));
				return;
			}

			// Uses the same pair format as fenzhan_list: "40,7" gives sid 40 and fenzhan_id 7. The
			// action extra is the literal "evemt_detail", and the detail screen receives it
			// exactly as written.
			if (action.equalsIgnoreCase("event_detail") || action.equalsIgnoreCase("mathcenter")) {
				AppLogger.log(TAG, "event_detail---" + "FOcusLinkevent_detail---" + "FOcusLink");
				String[] str_id = action_id.split(",");
				AppLogger.log(TAG, "event_detail---" + "FOcusLinkevent_detail---" + "FOcusLink" + "走的是");
				Intent intent = null;
				intent = new Intent(activity, ScoreLiveDetailActivityNew1.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("action", "evemt_detail");
				if (str_id.length > 1) {
					intent.putExtra("fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			}

			// Parses like event_detail, but sends "event_detail_sex" as the action extra.
			if (action.equalsIgnoreCase("event_detail_sex")) {
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, ScoreLiveDetailActivityNew1.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("action", "event_detail_sex");
				if (str_id.length > 1) {
					intent.putExtra("fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			}

			// Opens action_id as a plain web page with no uid and no sharing. Branches run in
			// order, so "url" is handled here first.
			if (action.equalsIgnoreCase("wap") || action.equalsIgnoreCase("url")) {
				WebWithUidAndShareActivity.startActivity(activity, action_id, "TYPE_UID_NO", "TYPE_SHARE_NO", logo_add_content, action);
				return;
			} else if (action.equalsIgnoreCase("event_list")) {
				// Passes action_id through as the event_cate string.
				activity.startActivity(new Intent(activity, Mathcenter_2_ActivityNew.class).putExtra("event_cate", action_id));
				return;
			} else if (action.equalsIgnoreCase("bmw_apply")) {
				activity.startActivity(new Intent(activity, BMWDetailActivity.class));
				return;
			} else if (action.equalsIgnoreCase("apply_ticket")) {
				activity.startActivity(new Intent(activity, BMWListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("system_msg")) {
				Intent intent = null;
				if (User.user != null) {
					intent = new Intent(activity, CommunityMessageActivity.class);
				} else {
					intent = new Intent(activity, LoginActivity.class);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("golf_forum_list")) {
				activity.startActivity(new Intent(activity, Mathcenter_4Activity.class).putExtra("title", "高球论坛"));
				return;
			} else if (action.equalsIgnoreCase("golf_forum_detail")) {
				activity.startActivity(new Intent(activity, EventRoomActivity.class).putExtra("event_id", Integer.parseInt(action_id)));
				return;
			} else if (action.equalsIgnoreCase("album_list")) {
				activity.startActivity(new Intent(activity, HomepageMediaActivity.class));
				return;
			} else if (action.equalsIgnoreCase("teach_kecheng_detail")) {
				activity.startActivity(new Intent(activity, TeachKechengDetailActivity.class).putExtra("kecheng_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("album_detail")) {
				activity.startActivity(new Intent(activity, NewsPhotoActivityNew.class).putExtra("album_id", Integer.parseInt(action_id)));
				return;
			} else if (action.equalsIgnoreCase("apply_ticket_detail")) {
				Intent intent = null;
				if (User.user == null) {
					intent = new Intent(activity, LoginActivity.class);
				} else {
					intent = new Intent();
					intent.setClass(activity, IAmHereApplyActivity.class);
					intent.putExtra("title", "索取门票");
					Method method = new Method();
					intent.putExtra("form_url", method.ticket_apply_add + action_id);
					intent.putExtra("save_url", method.ticket_apply_add_action + action_id);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("my_ticket")) {
				Intent intent = null;
				if (User.user != null) {
					intent = new Intent(activity, MyTicketListActivity.class);
				} else {
					intent = new Intent(activity, LoginActivity.class);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("event_detail_laidebei")) {
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, LaidebeiActivity.class).putExtra("sid", Integer.parseInt(str_id[0]));
				if (str_id.length > 1) {
					intent.putExtra("fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("event_detail_team_cjgt")) {
				String[] str_id = action_id.split(",");

				Intent intent = new Intent(activity, TeamBiganNewDetailActivity.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("event_banner",logo_add_content);
				if (str_id.length > 1) {
					intent.putExtra("now_fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			}
			else if (action.equalsIgnoreCase("team_bigan_gcct")) {
				String[] str_id = action_id.split(",");

				Intent intent = new Intent(activity, GCCTActivity.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("event_banner",logo_add_content);
				if (str_id.length > 1) {
					intent.putExtra("now_fenzhan_id", Integer.parseInt(str_id[1]));
				}
				AppLogger.log("GCCT 团队比杆GCCT 团队比杆", "GCCT 团队比杆GCCT 团队比杆");
				activity.startActivity(intent);
				return;
			}
			else if (action.equalsIgnoreCase("item_cats_list")) {
				activity.startActivity(new Intent(activity, Mobilestore_cats_list.class).putExtra("parent_id", Integer.parseInt(action_id)));
				return;
			} else if (action.equalsIgnoreCase("item_list")) {
				activity.startActivity(new Intent(activity, Mobilestore_item_list.class).putExtra("item_cats_id", Integer.parseInt(action_id)).putExtra("title", ""));
				return;
			} else if (action.equalsIgnoreCase("item_detail")) {
				// Builds a StoreItem holding only the parsed id and an empty name and sends it as
				// the item extra.
				StoreItem si = new StoreItem();
				si.item_id = Integer.parseInt(action_id);
				si.item_name = "";
				activity.startActivity(new Intent(activity, Mobilestore_item_detail.class).putExtra("item", si));
				return;
			} else if (action.equalsIgnoreCase("event_detail_youth")) {
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, QingshaoScoreLiveDetailActivity.class).putExtra("sid", Integer.parseInt(str_id[0])).putExtra("event_banner", logo_add_content);
				if (str_id.length > 1) {
					intent.putExtra("add", "&now_fenzhan_id=" + str_id[1]);
				}

				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("activity_list")) {
				activity.startActivity(new Intent(activity, ActivityBaomingActivity.class));
				return;
			} else if (action.equalsIgnoreCase("task_list")) {
				activity.startActivity(new Intent(activity, TaskActivity.class));
				return;
			} else if (action.equalsIgnoreCase("activity_detail")) {
				activity.startActivity(new Intent(activity, SumerDetailActivity.class).putExtra("activity_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("task_detail")) {
				// The task screen is told its mode through the TaskDetailActivity.Type.task value,
				// not a string.
				activity.startActivity(new Intent(activity, TaskDetailActivity.class).putExtra("task_id", action_id).putExtra("type", TaskDetailActivity.Type.task));
				return;
			} else if (action.equalsIgnoreCase("bobao_detail")) {
				activity.startActivity(new Intent(activity, BoBaoActivity.class).putExtra("bobao_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("event_detail_team_bigan")) {
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, Team_biganScoreliveDetailActivity.class).putExtra("event_id", Integer.parseInt(str_id[0])).putExtra("event_banner", logo_add_content);
				if (str_id.length > 1) {
					intent.putExtra("now_fenzhan_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("dongtai_add_list")) {
				activity.startActivity(new Intent(activity, DynamicAddingActivity.class));
				return;
			} else if (action.equalsIgnoreCase("GCCTchoujiang")) {
				activity.startActivity(new Intent(activity, YaoYiYaoActivity.class));
				return;
			} else if (action.equalsIgnoreCase("topic_detail")) {
				activity.startActivity(new Intent(activity, ToppicDetailActivity.class).putExtra("topic_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("baoming_list")) {
				activity.startActivity(new Intent(activity, SignupListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("event_apply_list")) {
				activity.startActivity(new Intent(activity, Mathcenter_1Activity.class));
				return;
			} else if (action.equalsIgnoreCase("field_space_list")) {
				activity.startActivity(new Intent(activity, AppListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("field_space_detail")) {
				activity.startActivity(new Intent(activity, AppDetailActivity.class).putExtra("field_uid", Integer.parseInt(action_id)));
				return;
			} else if (action.equalsIgnoreCase("video_url")) {
				activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", action_id));
				return;
			} else if (action.equalsIgnoreCase("news_list")) {
				activity.startActivity(new Intent(activity, HomepageNewsActivity.class));
				return;
			} else if (action.equalsIgnoreCase("jiaolian_reg")) {
				activity.startActivity(new Intent(activity, CoachZhuCeActivity.class));
				return;
			} else if (action.equalsIgnoreCase("jiaolian_renzheng")) {
				// Uses the logged-in user's uid string and ignores action_id.
				activity.startActivity(new Intent(activity, CoachRenzhengActivity.class).putExtra("uid", User.getUidString()));
				return;
			} else if (action.equalsIgnoreCase("register")) {
				activity.startActivity(new Intent(activity, RegisterStep1Activity.class));
				return;
			} else if (action.equalsIgnoreCase("youth_register")) {
				activity.startActivity(new Intent(activity, IxreriaRegisterActivity.class));
				return;
			} else if (action.equalsIgnoreCase("contact_us")) {
				activity.startActivity(new Intent(activity, ContactUsActivity.class));
				return;
			} else if (action.equalsIgnoreCase("score_list")) {
				return;
			} else if (action.equalsIgnoreCase("youth_rank")) {
				Rank2017Activity.Companion.startActivity(activity, RankViewModel.Companion.getSTYLE_CHINA());
				return;
			} else if (action.equalsIgnoreCase("club_score_rank")) {
				return;
			} else if (action.equalsIgnoreCase("register")) {
				return;
			} else if (action.equalsIgnoreCase("user_center")) {
				if (User.user != null && User.getUid() != 0) {
					Intent intent = new Intent(activity, UsercenterPersonNewActivity.class);
					intent.putExtra("uid", User.getUidString());
					activity.startActivity(intent);
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
				return;
			} else if (TextUtils.equals("user_space2", action)) {
				UserSpaceLauncherKt.openUserSpace(activity, action_id);
				return;
			} else if (TextUtils.equals("user_space", action)) {
				UserCenterActivity.startUserCenterActivity(activity,action_id);
				return;
			}else if (action.equalsIgnoreCase("user_info")) {
				return;
			} else if (action.equalsIgnoreCase("club_event_index")) {
				// Tokens stay strings here: "9,15" gives event_id "9" and bobao_id "15", and
				// nothing is parsed as an int.
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, Waika2015Activity.class).putExtra("event_id", str_id[0]);
				if (str_id.length > 1) {
					intent.putExtra("bobao_id", str_id[1]);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("club_event_index")) {
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, Waika2015Activity.class).putExtra("event_id", str_id[0]);
				if (str_id.length > 1) {
					intent.putExtra("bobao_id", str_id[1]);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("jiqiaosai")) {
				activity.startActivity(new Intent(activity, SkillListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("guanjunsai_jifen")) {
				// Only the first comma token is used, as a string event_id.
				String[] str_id = action_id.split(",");
				activity.startActivity(new Intent(activity, JifenRanskListActivity.class).putExtra("event_id", str_id[0]));
				return;
			} else if (action.equalsIgnoreCase("event_detail_bidong")) {
				// The second token, when present, is parsed as the int fz_id.
				String[] str_id = action_id.split(",");
				Intent intent = new Intent(activity, ScoreLiveGerenHoleDetailActivity.class).putExtra("sid", Integer.parseInt(str_id[0]));
				if (str_id.length > 1) {
					intent.putExtra("fz_id", Integer.parseInt(str_id[1]));
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("WAP_uid") || action.equalsIgnoreCase("wao_uid_share") || action.equalsIgnoreCase("wap_uid_return")) {
				// URL中加入uid，不同action区分
				String url = UrlUtil.makeTrueOneUid(action_id, "uid", User.user == null ? "0" : "" + User.getUid());
				WebWithUidAndShareActivity.startActivity(activity, url, "TYPE_UID_JUST_SHOW", "TYPE_SHARE_NO", logo_add_content, action);
				return;
			} else if (action.equalsIgnoreCase("wap_return") || action.equalsIgnoreCase("url")) {
				WebWithUidAndShareActivity.startActivity(activity, action_id, "TYPE_UID_NO", "TYPE_SHARE_NO", logo_add_content, action);
				return;
			} else if (action.equalsIgnoreCase("wap_share") || action.equalsIgnoreCase("wap_share_return")) {
				// Sharing uses the home-page share type, and no uid is added.
				WebWithUidAndShareActivity.startActivity(activity, action_id, "TYPE_UID_NO", "TYPE_SHARE_HOME_PAGE", logo_add_content, action);
				return;
			} else if (action.equalsIgnoreCase("wap_uid_share") || action.equalsIgnoreCase("wap_uid_share_return")) {
				// URL中加入uid
				String url = UrlUtil.makeTrueOneUid(action_id, "uid", User.user == null ? "0" : "" + User.getUid());
				WebWithUidAndShareActivity.startActivity(activity, url, "TYPE_UID_USE_SHARE", "TYPE_SHARE_HOME_PAGE", logo_add_content, action);
				return;
			} else if (action.equalsIgnoreCase("club_space")) {
				// Passes action_id as the club's uid.
				activity.startActivity(new Intent(activity, ClubVoteActivity.class).putExtra("uid", action_id));
				return;
			} else if (action.equalsIgnoreCase("youth_coach_list")) {
				activity.startActivity(new Intent(activity, CoachRankActivity.class));
				return;
			} else if (action.equalsIgnoreCase("jishu_tongji_rank")) {
				activity.startActivity(new Intent(activity, QingShaoJiShuTongJiActivity.class));
				return;
			} else if (action.equalsIgnoreCase("bobao_list")) {
				activity.startActivity(new Intent(activity, BoBaoXListViewActivity.class));
				return;
			} else if (action.equalsIgnoreCase("youth_rank_guoji")) {
				Rank2017Activity.Companion.startActivity(activity, RankViewModel.Companion.getSTYLE_INTERNATIONAL());
				return;
			} else if (action.equalsIgnoreCase("yubeizu_rank")) {
				activity.startActivity(new Intent(activity, QingshaonianYubeiRankActivity.class));
				return;
			} else if (action.equalsIgnoreCase("youth_peixun_jidi")) {
				activity.startActivity(new Intent(activity, QingshaoPeixunCenterActivity.class));
				return;
			} else if (action.equalsIgnoreCase("youth_peixun_jidi_list")) {
				activity.startActivity(new Intent(activity, JideHomeActivity.class));
				return;
			} else if (action.equalsIgnoreCase("teach_video_list")) {
				// action_id is forwarded as the list's action extra, with an empty search.
				activity.startActivity(new Intent(activity, TeachVideoListActivity.class).putExtra("action", action_id).putExtra("search_content", ""));
				return;
			} else if (action.equalsIgnoreCase("teach_video_detail")) {
				activity.startActivity(new Intent(activity, TeachVideoDetailActivity.class).putExtra("vidoe_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("teach_index")) {
				Intent intent = null;
				if (User.user == null) {
					intent = new Intent(activity, LoginActivity.class);
				} else {
					intent = new Intent(activity, TeachIndexNewActivity.class);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("youth_peixun_jidi_detail")) {
				activity.startActivity(new Intent(activity, JidiDetailActivity.class).putExtra("jidi_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("topic_list")) {
				activity.startActivity(new Intent(activity, ToppicListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("teach_ask_list")) {
				Intent intent = null;
				if (User.user == null) {
					intent = new Intent(activity, LoginActivity.class);
				} else {
					intent = new Intent(activity, TeachHudongListActivity.class);
				}
				activity.startActivity(intent);
				return;
			} else if (action.equalsIgnoreCase("teach_jiaolian_list")) {
				activity.startActivity(new Intent(activity, TeachYouxiuJiaolianListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("teach_jigou_list")) {
				activity.startActivity(new Intent(activity, TeachJigouListActivity.class));
				return;
			} else if (action.equalsIgnoreCase("teach_kecheng_index")) {
				// action_id is sent as jidi_id.
				activity.startActivity(new Intent(activity, TeachXunlianyingIndexActivity.class).putExtra("jidi_id", action_id));
				return;
			} else if (action.equalsIgnoreCase("teach_video_index")) {
				// teach_video_index, my_peixun and ask_list all open TeachVideoIndexActivity with
				// no extras.
				activity.startActivity(new Intent(activity, TeachVideoIndexActivity.class));
				return;
			} else if (action.equalsIgnoreCase("my_peixun")) {
				activity.startActivity(new Intent(activity, TeachVideoIndexActivity.class));
				return;
			} else if (action.equalsIgnoreCase("ask_list")) {
				activity.startActivity(new Intent(activity, TeachVideoIndexActivity.class));
				return;
			} else if (action.equalsIgnoreCase("fancy_video")) {
				activity.startActivity(new Intent(activity, FancyGolfActivity.class).putExtra("vid", action_id));
				return;
			} else if (action.equalsIgnoreCase("gcct_jiaolian_reg")) {
				// gcct_jiaolian_reg, gcct_school_reg and gcct_pinpai_reg all open CoachVipActivity
				// with action_id as its url, while the jigou and qiuyuan routes pick other VIP
				// screens.
				activity.startActivity(new Intent(activity, CoachVipActivity.class).putExtra("url", action_id));
				return;
			} else if (action.equalsIgnoreCase("gcct_school_reg") || action.equalsIgnoreCase("gcct_pinpai_reg")) {
				activity.startActivity(new Intent(activity, CoachVipActivity.class).putExtra("url", action_id));
				return;
			} else if (action.equalsIgnoreCase("gcct_jigou_reg")) {
				activity.startActivity(new Intent(activity, SchoolVipActivity.class).putExtra("url", action_id));
				return;
			} else if (action.equalsIgnoreCase("gcct_qiuyuan_reg")) {
				activity.startActivity(new Intent(activity, PlayerVipActivity.class).putExtra("url", action_id));
				return;
			} else if (action.equalsIgnoreCase("gcct_jiaolian_list")) {
				activity.startActivity(new Intent(activity, TjCoachActivity.class));
				return;
			} else if (action.equalsIgnoreCase("gcct_jigou_list")) {
				activity.startActivity(new Intent(activity, TjMechanismActivity.class));
				return;
			} else if (action.equalsIgnoreCase("dengji_rank")) {
				activity.startActivity(new Intent(activity, DengJiMainActivity.class));
				return;
			} else if (tool.isStrEmpty(action)) {
				AppLogger.log("" + activity, activity.getResources().getString(R.string.invalid_skip));
				return;
			} else if (action.equalsIgnoreCase("dengji_rank_list")) {
				activity.startActivity(new Intent(activity, DengjiPaihangActivity.class));
				return;
			} else if (action.equalsIgnoreCase("dengji_baoming_list")) {
				activity.startActivity(new Intent(activity, GcctSaishiActivity.class));
				return;
			} else if (action.equalsIgnoreCase("dengji_score_list")) {
				activity.startActivity(new Intent(activity, GradeShowActivity.class));
				return;
			} else if (action.equalsIgnoreCase("exam_area")) {
				activity.startActivity(new Intent(activity, DJKDFBActivity.class));
				return;
			} else if (action.equalsIgnoreCase("dengji_baoming_detail")) {
				// The offline test detail receives action_id as unit_id.
				Intent intent = new Intent(activity, DJOffTestDetailActivity.class);
				intent.putExtra("unit_id", action_id);
				activity.startActivity(intent);
				return;
			} else if ("jineng_dengji_rank".equalsIgnoreCase(action)) {
				// Case-insensitive hand-off to the Kotlin skill-level list, with no arguments.
				GolfSkillLevelListLauncherKt.openGolfSkillLevelList(activity);
				return;
			} else if ("skill_test".equalsIgnoreCase(action)) {
				Intent intent = new Intent(activity, DJOFFLineIDActivity.class);
				activity.startActivity(intent);
				return;
			} else if ("university_reg".equalsIgnoreCase(action)) {
				Intent intent = new Intent(activity, CollegeStudentRegisterActivity.class);
				activity.startActivity(intent);
				return;
			} else if(TextUtils.equals("feedback_list", action)) {
				FeedbackNavigator.startFeedback(activity, action_id);
			} else if(TextUtils.equals(WEBVIEW, action)){
				// Here action_id is HTML markup, not an address.
				shwoAgement(action_id,activity);
			} else if(TextUtils.equals("kaopingyuan_nianshen_index", action)){
				AppraiserNavigator.startAppraiserHome(activity);
			}else if(TextUtils.equals("tjlm_ydy", action)) {
				AthletesListLauncherKt.openAthletesList(activity);
			}else if("bwvipsport".equalsIgnoreCase(action) || "univsport".equalsIgnoreCase(action)|| "medosport".equalsIgnoreCase(action)){
			    // These three names are matched in any letter case, and all three strings go to
			    // CheckJumpOtherApp unchanged.
			    CheckJumpOtherApp.INSTANCE.isJumpToOtherApp(activity,action,action_id,logo_add_content);
            } else if(TextUtils.equals("jigou_space", action)){
				// jigou_space opens the org space by id; coach_space uses the same navigator and
				// also passes the action name.
				SpaceNavigator.openOrgSpace(activity, action_id);
			} else if(TextUtils.equals("coach_space", action)){
				SpaceNavigator.openOrgSpaceWithAction(activity, action_id,action);
			}else if(TextUtils.equals("alert_note", action)){
				 // Shows action_id as a message with one confirm button, and only when the caller
				 // is an AppCompatActivity; otherwise nothing happens.
				 if(activity instanceof AppCompatActivity) {
					 MessageDialog.show((AppCompatActivity) activity, "提示", action_id, "确定");
				 }
			}
		} catch (NumberFormatException e) {
			// Reached when Integer.parseInt gets a non-numeric or empty id, e.g. action_id "" for
			// news_detail; the user then sees the param_unusual text.
			e.printStackTrace();
			mToast.show(activity, activity.getResources().getString(R.string.param_unusual));
		}
	}

	/**
	 * Opens an HTML page by its address in the shared web screen, as the "wap" route does.
	 */
	public static void HTMLContentFocus(final Activity activity, String url) {
		// Goes through the four-argument overload, so the page opens in WebWithUidAndShareActivity
		// with no uid and no sharing, not in the WebActivityLijing screen that the five-argument
		// overload uses.
		focus_link(activity, "wap", url, "");
	}

	/**
	 * Adds a page title for the "wap" action only, in any letter case, opening WebActivityLijing
	 * with url and title. Any other action falls through to the four-argument method, and the
	 * title is dropped. A null action fails the wap test, because equalsIgnoreCase returns false
	 * for null.
	 */
	public static void focus_link(final Activity activity, String action, String action_id, String logo_add_content, String title) {
		if ("wap".equalsIgnoreCase(action)) {
			activity.startActivity(new Intent(activity, WebActivityLijing.class).putExtra("url", action_id).putExtra("title", title));
		} else {
			focus_link(activity, action, action_id, logo_add_content);
		}
	}

	// 弹窗中用WebView显示HTML内容
	@SuppressLint("SetJavaScriptEnabled")
	private static void shwoAgement(String url, Activity activity) {
		// Needs an AppCompatActivity, and the layout must contain a WebView with id webView1 and a
		// view with id x, both looked up in the initialiser below.
		CustomDialog.show((AppCompatActivity) activity, R.layout.registerstep1_dialot_yinsi,
				(dialog, rootView) -> {
					WebView wv = rootView.findViewById(R.id.webView1);
					// JavaScript inside the shown HTML is allowed to run, and zoom is enabled with
					// the built-in controls.
					wv.getSettings().setJavaScriptEnabled(true);
					wv.getSettings().setSupportZoom(true);
					wv.getSettings().setBuiltInZoomControls(true);
					wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					// The string is passed as the page data with a null base URL, so it is
					// rendered as UTF-8 HTML text rather than fetched.
					wv.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
					// Tapping the x view closes the dialog through doDismiss.
					rootView.findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.doDismiss();
						}
					});
				});
	}

}
