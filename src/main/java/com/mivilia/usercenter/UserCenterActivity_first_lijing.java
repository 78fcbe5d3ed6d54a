/*
 * Shows the profile page for the user whose uid arrives in the launching intent, and lets the
 * viewer open related screens or share the page. onCreate reads uid, shows the owner-only views
 * only when a logged-in User matches it, and registers this activity as a DefaultThread listener.
 * suc receives the result, keeps it in usercenter and fills the layout, choosing a club ("J") or a
 * personal arrangement. The handlers that read usercenter need suc to have run first; the WeChat
 * and old-Weibo share handlers test for null and show a loading toast instead. share_new opens
 * dialog d, each share method sends through its SDK or an intent and then closes d, and the
 * picture loaded into weixin_img becomes the WeChat and Yixin thumbnail.
 */
package com.mivilia.usercenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.view.mListView;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.card.HistoryQiuyuanActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.coach.CoverCoachRenzhengActivity;
import com.mivilia.cover.coachevaluate.CoverCoachEvaluateActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.CoverPersonSettingActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.cover.zuji.CoverZujiActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WelcomeActivity;
import com.mivilia.alipay.OrderListActivity;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.sumeractivity.SumerListActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.waika2015.UserRankListActivity;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;
import com.mivilia.yxapi.YXargument;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXWebPageMessageData;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivity_first_lijing extends DefaultActivity implements DefaultThread.DefaultThreadListener {
	/**
	 * Target user's id from the launching intent; many navigation handlers pass it on as the "uid"
	 * extra.
	 */
	String uid;
	/**
	 * Profile data, set once by suc and null until then; weixin, weixin_friend and weibo_old test
	 * it before building a message.
	 */
	UserCenter usercenter;
	/**
	 * Loaded from touxiang in suc; once its drawable is a BitmapDrawable, it is scaled into the
	 * share thumbnail for WeChat and Yixin.
	 */
	ImageView weixin_img;
	/**
	 * Share dialog created by share_new; the share methods close it, and only dismiss(View) sets
	 * it back to null.
	 */
	Dialog d;
	View biaoxian_view;
	/**
	 * Share clients are created anew on each share call, so these fields only hold the most recent
	 * one.
	 */
	private IWXAPI api;
	IYXAPI yxapi;
	/**
	 * Pixel size passed to createScaledBitmap for share thumbnails, giving an 80x80 image.
	 */
	private static final int width = 80;
	private static final int height = 80;
	/**
	 * Only ever 1 in this class, so qqShareListener.onCancel always shows its toast.
	 */
	private int shareType = 1;
	/**
	 * Only ever 1 in this class, so qq_zone always sends req_type 1 and always includes targetUrl.
	 */
	private int QZoneshareType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		// Both grids are made non-focusable before any data arrives; suc sets their visibility
		// later.
		findViewById(R.id.gridview1).setFocusable(false);
		findViewById(R.id.gridview1).setFocusableInTouchMode(false);
		findViewById(R.id.gridview2).setFocusable(false);
		findViewById(R.id.gridview2).setFocusableInTouchMode(false);
		// May be null if the caller sent no "uid" extra; it is still passed along unchanged.
		uid = getIntent().getStringExtra("uid");

		weixin_img = (ImageView) findViewById(R.id.weixin_img);
		// 判断是否是自己的个人中心
		if (User.user != null) {
			// Owner-only entries (textView4, linear_geren) appear only when someone is logged in
			// and that user is this uid; a logged-out viewer falls to the outer else and also sees
			// them hidden.
			if (User.isMe(uid)) {
				findViewById(R.id.textView4).setVisibility(View.VISIBLE);
				findViewById(R.id.linear_geren).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.textView4).setVisibility(View.GONE);
				findViewById(R.id.linear_geren).setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.textView4).setVisibility(View.GONE);
			findViewById(R.id.linear_geren).setVisibility(View.GONE);
		}

		// Loading goes through DefaultThread with this activity as its listener, and the result
		// comes back in suc, so nothing in onCreate depends on usercenter.
		new DefaultThread().setDefaultThreadListener(this).client(this);

	}

	@Override
	public Object net() {
		// Returns null without doing any work in this class.
		return null;
	}

	@Override
	public void suc(Object o) {
		// The cast is unchecked, so anything other than a UserCenter throws ClassCastException
		// here; every later step reads fields from usercenter.
		usercenter = (UserCenter) o;

		Log.e("devname--------", usercenter.banner_pic);

		// 业余背景图片
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.yeyue_img), usercenter.banner_pic, 0);
		// The same touxiang URL feeds weixin_img here and roundImage below; the share methods read
		// the bitmap back from weixin_img.
		xutilsBitmap.downImgAndMatchWidth(weixin_img, usercenter.touxiang, 0);

		// 区分个人，俱乐部布局
		if (usercenter.user_type.equalsIgnoreCase("J")) {
			findViewById(R.id.linear_biaoxian).setVisibility(View.GONE);
			findViewById(R.id.listView1).setVisibility(View.GONE);
			findViewById(R.id.linear_niandu).setVisibility(View.GONE);
			findViewById(R.id.listView2).setVisibility(View.GONE);
			findViewById(R.id.relative_jiankuang).setVisibility(View.GONE);
			findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
			findViewById(R.id.tableRow2).setVisibility(View.VISIBLE);
			findViewById(R.id.tableRow3).setVisibility(View.VISIBLE);
			findViewById(R.id.xuxian3).setVisibility(View.VISIBLE);
			findViewById(R.id.tableRow4).setVisibility(View.VISIBLE);
			findViewById(R.id.zanzhushang).setVisibility(View.VISIBLE);
			findViewById(R.id.club_name).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_huizhanglist).setVisibility(View.GONE);
			findViewById(R.id.city).setVisibility(View.GONE);
			findViewById(R.id.club).setVisibility(View.GONE);
			findViewById(R.id.relative_renzheng).setVisibility(View.VISIBLE);
			findViewById(R.id.gridview1).setVisibility(View.VISIBLE);
			findViewById(R.id.textView2).setVisibility(View.VISIBLE);
			findViewById(R.id.gridview2).setVisibility(View.VISIBLE);

			findViewById(R.id.xuxian1).setVisibility(View.VISIBLE);
			findViewById(R.id.xuxian2).setVisibility(View.VISIBLE);

		} else {
			findViewById(R.id.linear_biaoxian).setVisibility(View.VISIBLE);
			findViewById(R.id.listView1).setVisibility(View.VISIBLE);
			findViewById(R.id.linear_niandu).setVisibility(View.VISIBLE);
			findViewById(R.id.listView2).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_jiankuang).setVisibility(View.VISIBLE);
			findViewById(R.id.tableRow1).setVisibility(View.GONE);
			findViewById(R.id.tableRow2).setVisibility(View.GONE);
			findViewById(R.id.tableRow3).setVisibility(View.GONE);
			findViewById(R.id.xuxian3).setVisibility(View.GONE);
			findViewById(R.id.tableRow4).setVisibility(View.GONE);
			findViewById(R.id.zanzhushang).setVisibility(View.GONE);
			findViewById(R.id.club_name).setVisibility(View.GONE);
			findViewById(R.id.relative_huizhanglist).setVisibility(View.VISIBLE);
			findViewById(R.id.city).setVisibility(View.VISIBLE);
			findViewById(R.id.club).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_renzheng).setVisibility(View.GONE);
			findViewById(R.id.gridview1).setVisibility(View.GONE);
			findViewById(R.id.textView2).setVisibility(View.GONE);
			findViewById(R.id.gridview2).setVisibility(View.GONE);

			findViewById(R.id.xuxian1).setVisibility(View.GONE);
			findViewById(R.id.xuxian2).setVisibility(View.GONE);

			// Within the personal layout, type "Q" shows the tv1 rank line and relabels the table1
			// entry, which then opens CoverZujiActivity with type, name, uid and avatar. Every
			// other non-club type keeps the score-card label and opens CoverCardActivity with uid
			// only.
			if (usercenter.user_type.equalsIgnoreCase("Q")) {
				findViewById(R.id.tv1).setVisibility(View.VISIBLE);
				findViewById(R.id.xian111).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.tv_allcard)).setText("云杉积分");
				findViewById(R.id.table1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(UserCenterActivity_first_lijing.this, CoverZujiActivity.class)
								.putExtra("user_type", usercenter.user_type)
								.putExtra("user_realname", usercenter.realname).putExtra("uid", uid)
								.putExtra("touxiang", usercenter.touxiang));
					}
				});
			} else {
				findViewById(R.id.tv1).setVisibility(View.GONE);
				findViewById(R.id.xian111).setVisibility(View.GONE);
				((TextView) findViewById(R.id.tv_allcard)).setText("全部成绩卡");
				findViewById(R.id.table1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(UserCenterActivity_first_lijing.this, CoverCardActivity.class)
								.putExtra("uid", uid));
					}
				});
			}

		}

		// 控制业余banner显示

		if (usercenter.is_show_yeyu) {
			Log.e("是否显示业余----", new StringBuilder(String.valueOf(usercenter.is_show_yeyu)).toString());
			findViewById(R.id.linear_yeyu).setVisibility(View.VISIBLE);
		} else {
			Log.e("是否显示业余++++++++", new StringBuilder(String.valueOf(usercenter.is_show_yeyu)).toString());
			findViewById(R.id.linear_yeyu).setVisibility(View.GONE);
		}

		UsercenterRoundImageView roundImage = (UsercenterRoundImageView) findViewById(R.id.roundImage);
		// roundImage gets the plain downImg load, unlike the width-matched loads of the banner and
		// weixin_img above.
		xutilsBitmap.downImg(roundImage, usercenter.touxiang, 0);
		((TextView) findViewById(R.id.name)).setText(usercenter.realname);

		// 业余积分
		((TextView) findViewById(R.id.yeyu_score)).setText(usercenter.event_jifen);
		// 业余排名
		((TextView) findViewById(R.id.yeyu_rank)).setText(usercenter.total_rank);
		// 业余平均杆
		((TextView) findViewById(R.id.yeyu_avg)).setText(usercenter.avg_score);
		// 业余城市排名
		((TextView) findViewById(R.id.city_rank)).setText(usercenter.city_rank);
		// 业余城市名
		((TextView) findViewById(R.id.yeyu_city)).setText(new StringBuilder(String.valueOf(usercenter.city_name))
				.append("排名").toString());

		// 区分个人用户编号，俱乐部用户编号
		if (usercenter.user_type.equalsIgnoreCase("J")) {
			((TextView) findViewById(R.id.user_id)).setText("编号:" + usercenter.erweima);
		} else {
			((TextView) findViewById(R.id.user_id)).setText("球员编号:" + usercenter.erweima);
		}
		((TextView) findViewById(R.id.city)).setText(usercenter.city);
		((TextView) findViewById(R.id.club)).setText("  " + usercenter.club);
		((TextView) findViewById(R.id.tv1)).setText(usercenter.qingshao_rank_name);

		// Certification grid. A tap uses position directly as an index into renzheng_list, the
		// list this adapter was built from, and opens that item's renzheng_pic in
		// BoBaoBigPhotoActivity.
		usercenterGridView gridview1 = (usercenterGridView) findViewById(R.id.gridview1);
		UserCenterGridAdapter adapter = new UserCenterGridAdapter(usercenter.renzheng_list);
		gridview1.setAdapter(adapter);
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(UserCenterActivity_first_lijing.this, BoBaoBigPhotoActivity.class).putExtra(
						"pic", usercenter.renzheng_list.get(position).renzheng_pic));
			}
		});

		usercenterGridView gridview2 = (usercenterGridView) findViewById(R.id.gridview2);
		// medal_list backs this grid and also hListView_huizhang at the end of suc.
		UserCenterGridAdapter1 adapter1 = new UserCenterGridAdapter1(usercenter.medal_list);
		gridview2.setAdapter(adapter1);

		((TextView) findViewById(R.id.club_name)).setText(new StringBuilder(String.valueOf(usercenter.city)).append(
				"   ").append(usercenter.club).toString());
		// 赞助商图片
		xutilsBitmap.downImg((ImageView) findViewById(R.id.zanzhushang), usercenter.zanzhushang, 0);
		((Button) findViewById(R.id.guanzhu)).setText(usercenter.user_type_name);

		// Performance list. Every row opens the same HistoryQiuyuanActivity for uid with
		// show_banner true, because position is not used.
		mListView listView1 = (mListView) findViewById(R.id.listView1);
		UsercenterBiaoxianListAdapter adapter_biaoxian = new UsercenterBiaoxianListAdapter(usercenter.biaoxian_data,
				"biaoxian");
		listView1.setAdapter(adapter_biaoxian);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(UserCenterActivity_first_lijing.this, HistoryQiuyuanActivity.class).putExtra(
						"uid", uid).putExtra("show_banner", true));
			}
		});

		// The statistics list reuses the adapter class with the "tongji" key instead of "biaoxian"
		// and has no click handler.
		mListView listView2 = (mListView) findViewById(R.id.listView2);
		UsercenterBiaoxianListAdapter adapter_biaoxian1 = new UsercenterBiaoxianListAdapter(usercenter.tongji_data,
				"tongji");
		listView2.setAdapter(adapter_biaoxian1);

		HorizontalListView hListView_huizhang = (HorizontalListView) findViewById(R.id.hListView_huizhang);
		UsercenterHuizhangAdapter huizhangAdapter = new UsercenterHuizhangAdapter(usercenter.medal_list);
		hListView_huizhang.setAdapter(huizhangAdapter);
	}

	// 点击查看全部勋章
	public void all_medal(View v) {
		// Reads usercenter, so this handler, like the others that take a usercenter field, assumes
		// suc has already run.
		startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url", usercenter.medal_share_url));
	}

	public void biaoxian_btn(View v) {
		startActivity(new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", uid));
	}

	// 个人主页

	// 我的教练
	public void coach(View v) {
		// uid goes out both as the viewed user and as coach_uid; xueyuanlist builds the identical
		// intent.
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", uid)
				.putExtra("user_type", usercenter.user_type).putExtra("coach_uid", uid));
	}

	// 我的文章
	public void articlelist(View v) {
		// The "delete" extra is User.isMe(uid), computed when the button is tapped.
		startActivity(new Intent(this, CoverArticleListActivity.class).putExtra("delete", User.isMe(uid))
				.putExtra("uid", uid).putExtra("name", usercenter.realname));
	}

	// 我的朋友圈
	public void friendcircle(View v) {
		startActivity(new Intent(this, FriendCircleActivity.class).putExtra("uid", uid));
	}

	// 我的关注
	public void guanzhu_list(View v) {
		startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", uid));
	}

	// 我的装备
	public void zhuangbei(View v) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", uid));
	}

	// 个人信息
	public void person_setting(View v) {
		// No extras are sent; the order, shoucang, ticket, system_setting and add_renzheng
		// handlers likewise pass nothing from this page.
		startActivity(new Intent(this, CoverPersonSettingActivity.class));
	}

	// 我的订单
	public void order(View v) {
		startActivity(new Intent(this, OrderListActivity.class));
	}

	// 我的收藏
	public void shoucang(View v) {
		startActivity(new Intent(this, CoverPersonCollectionActivity.class));
	}

	// 投票
	public void vote(View v) {
		startActivity(new Intent(this, CoverVoteActivity.class).putExtra("uid", uid));
	}

	// 我的门票
	public void ticket(View v) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}

	// 我的消息
	public void message(View v) {
		startActivity(new Intent(this, CoverMessageActivity.class).putExtra("uid", uid));
	}

	// 系统设置
	public void system_setting(View v) {
		startActivity(new Intent(this, CoverSystemSetting.class));
	}

	// 所有成绩卡
	public void all_card(View v) {
		// Same target and extra as the table1 listener that suc sets for personal users whose type
		// is not "Q".
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", uid));
	}

	// 所有评价
	public void pingjia(View v) {
		startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", uid));
	}

	// 俱乐部个人主页

	// 会员列表
	public void xueyuanlist(View v) {
		// Identical to coach: CoverCoachActivity with uid, user_type and coach_uid equal to uid.
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", uid)
				.putExtra("user_type", usercenter.user_type).putExtra("coach_uid", uid));
	}

	// 球场课时记录
	public void keshijilu(View v) {
		startActivity(new Intent(this, UsercenterKeshiListActivity.class).putExtra("title", "课时记录")
				.putExtra("uid", uid).putExtra("user_type", usercenter.user_type));
	}

	// 个人介绍
	public void gerenjieshao(View v) {
		startActivity(new Intent(this, SelfIntroduceActivity.class).putExtra("content", usercenter.user_show));
	}

	// 个人认证
	public void add_renzheng(View v) {
		startActivity(new Intent(this, CoverCoachRenzhengActivity.class));
	}

	// 排行榜
	public void waika_rank_person_list(View v) {
		startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", uid).putExtra("field_uid",
				usercenter.field_uid));
	}

	public void dazhengjifen(View v) {
		startActivity(new Intent(this, Usercenter_Mivilia_JifenActivity.class)
				.putExtra("realname", usercenter.realname).putExtra("touxiang", usercenter.touxiang));
	}

	// 赛事表现
	public void sumer_list(View v) {
		// sumer_list and activity start the same SumerListActivity intent with uid.
		startActivity(new Intent(this, SumerListActivity.class).putExtra("uid", uid));
	}

	// 活动
	public void activity(View v) {
		startActivity(new Intent(this, SumerListActivity.class).putExtra("uid", uid));
	}

	public void share_new(View v) {
		// Each call builds a fresh dialog and overwrites d, so later dismiss calls reach only the
		// newest one. The window spans the full width, and its height fits the content.
		d = new Dialog(this, R.style.dialog);
		d.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_fragment_dialog, null));
		d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		d.show();
	}

	// 点击微信分享
	public void weixin(View arg0) {
		// Before suc has stored data, this only shows a loading toast; nothing is sent and the
		// dialog stays open.
		if (usercenter == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = usercenter.user_center_wap_url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// The thumbnail is taken from the bitmap already shown in weixin_img, which suc()
			// loaded from the same touxiang URL, and scaled to 80x80. Until the download has
			// finished (the drawable is not a BitmapDrawable), the launcher icon is sent. The
			// second argument to bmpToByteArray is false here and true for the launcher icon
			// below.
			msg.title = new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心-云杉传媒").toString();

			// 判空
			if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
				msg.thumbData = argument.bmpToByteArray(
						Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(), width,
								height, true), false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			// The timeline scene posts to WeChat Moments; weixin_friend builds the same message
			// but uses WXSceneSession.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
			// Puts this activity's intent and class into WXEntryActivity's static fields after the
			// request is sent; weixin_friend leaves them untouched.
			WXEntryActivity.it = getIntent();
			WXEntryActivity.cls = getClass();

			// The dialog is closed only if it exists and is showing.
			if (d != null) {
				if (d.isShowing()) {
					d.dismiss();
				}
			}
		}
	}

	public void weixin_friend(View v) {
		if (usercenter == null) {
			mToast.loading(this);
		} else {
			// Builds the same webpage message, title and thumbnail as weixin.
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = usercenter.user_center_wap_url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心-云杉传媒").toString();
			// 判空
			if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
				msg.thumbData = argument.bmpToByteArray(
						Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(), width,
								height, true), false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
			// d is dismissed without a null check, so this path relies on share_new having created
			// d and on dismiss(View) not having cleared it.
			d.dismiss();
		}
	}

	/**
	 * 点击分享至新浪微博
	 * 
	 * @param v
	 */
	public void weibo_old(View v) {
		// Same loading guard as weixin.
		if (usercenter == null) {
			mToast.loading(this);
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT,
					new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心")
							.append(usercenter.user_center_wap_url).toString());
			// The avatar is attached as a Uri parsed from the path that xutilsBitmap derives from
			// the touxiang URL.
			String path = xutilsBitmap.getPathFormUriHasCache(this, usercenter.touxiang);
			Uri u = Uri.parse(path);
			intent.putExtra(Intent.EXTRA_STREAM, u);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				// createPackageContext throws NameNotFoundException when com.sina.weibo is not
				// installed, and startActivity throws ActivityNotFoundException when that package
				// has no such EditActivity; each case shows its own toast.
				Context context = createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY);
				intent.setClassName(context, "com.sina.weibo.EditActivity");
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found),
						Toast.LENGTH_SHORT).show();
			}
			// The dialog is closed whether or not the launch succeeded.
			if (d != null) {

				if (d.isShowing()) {
					d.dismiss();
				}
			}
		}
	}

	/**
	 * 分享到新版本新浪微博
	 * 
	 * @param v
	 */
	public void weibo(View v) {
		/** 建议通过type = "image/*"来过滤 **/
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("image/*");

		// 获取系统安装程序包管理者
		PackageManager pm = getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		String mPackageName = "com.sina.weibo";
		ResolveInfo mmatchWB = null;
		for (ResolveInfo info : matches) {
			// 获取应用包名
			String pkgName = info.activityInfo.applicationInfo.packageName;
			if (mPackageName.equals(pkgName)) {
				mmatchWB = info;
				break;
			}
		}

		// If Weibo is missing, the user is offered a browser download page and the method returns
		// with the share dialog still open. This check runs before the usercenter test, so the
		// prompt can appear before any data has loaded.
		if (mmatchWB == null) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
							Intent it = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(it);
							dialog.dismiss();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
			return;
		} else {
			// Addresses the intent to the matched activity by its class name.
			weiboIntent.setClassName(mPackageName, mmatchWB.activityInfo.name);
			// If data has not loaded yet, the method shows a toast and returns without starting
			// anything or closing d.
			if (usercenter == null) {
				mToast.loading(this);
				return;
			} else {
				String path = xutilsBitmap.getPathFormUriHasCache(this, usercenter.touxiang);
				Uri u = Uri.parse(path);
				weiboIntent.putExtra(Intent.EXTRA_STREAM, u);// 分享图片到新浪微博中
				// The text is realname, then the fixed title suffix, then the URL, with no space
				// before the URL.
				weiboIntent.putExtra(Intent.EXTRA_TEXT,
						new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心-云杉传媒")
								.append(usercenter.user_center_wap_url).toString());
			}
		}
		startActivity(weiboIntent);
		// d is dismissed here without a null check, the same as in weixin_friend.
		d.dismiss();
	}

	/**
	 * 易信分享朋友圈
	 * 
	 * @param v
	 */
	public void yixin(View v) {
		// usercenter is read here without a null check, so this method expects suc to have run.
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = usercenter.user_center_wap_url;// 分享链接
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心-云杉传媒").toString();
		msg.description = "";

		// 判空
		if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
			// The thumbnail rule is the same as in weixin. The byte conversion uses the WeChat
			// helper class argument, while the transaction id comes from YXargument.
			msg.thumbData = argument.bmpToByteArray(
					Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(), width, height,
							true), false);
		} else {
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 1; // 发送到易信朋友圈
		yxapi.sendRequest(req);
		d.dismiss();
	}

	/**
	 * 易信分享朋友
	 * 
	 * @param v
	 */
	public void yixin_friend(View v) {
		// Same message and thumbnail as yixin; only the scene differs, 0 instead of 1.
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = usercenter.user_center_wap_url;// 分享链接
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = new StringBuilder(String.valueOf(usercenter.realname)).append("的个人中心-云杉传媒").toString();
		msg.description = "";

		// 判空
		if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
			msg.thumbData = argument.bmpToByteArray(
					Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(), width, height,
							true), false);
		} else {
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 0; // 发送到好友会话
		yxapi.sendRequest(req);
		d.dismiss();
	}

	/**
	 * 分享到QQ好友
	 * 
	 * @param v
	 */
	public void share_qq(View v) {
		// QQ gets the avatar as a URL in imageUrl rather than the thumbnail bytes used for WeChat
		// and Yixin, and summary is empty.
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", new StringBuilder(String.valueOf(usercenter.realname)).append(
				"的个人中心-云杉传媒").toString());// 标题
		params.putString("targetUrl", usercenter.user_center_wap_url);// 分享链接
		params.putString("summary", "");// 分享内容
		params.putString("imageUrl", usercenter.touxiang);// 缩略图链接
		params.putString("appName", "云杉高尔夫");
		// Uses the static Tencent instance held by WelcomeActivity; the outcome is reported to
		// qqShareListener.
		WelcomeActivity.mTencent.shareToQQ(this, params, qqShareListener);
		d.dismiss();
	}

	/**
	 * 分享到QQ空间
	 * 
	 * @param v
	 */
	public void qq_zone(View v) {
		Bundle params = new Bundle();
		// QZoneshareType is always 1 here, so the != 6 test below always passes and targetUrl is
		// always set.
		params.putInt("req_type", QZoneshareType);
		params.putString("title", new StringBuilder(String.valueOf(usercenter.realname)).append(
				"的个人中心-云杉传媒").toString());// 标题
		params.putString("summary", "");
		if (QZoneshareType != 6) {
			params.putString("targetUrl", usercenter.user_center_wap_url);
		}
		// Qzone takes a list of image URLs; this one holds only touxiang.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(usercenter.touxiang);
		params.putStringArrayList("imageUrl", imageUrls);// 图片地址

		WelcomeActivity.mTencent.shareToQzone(this, params, qqShareListener);
		d.dismiss();
	}

	// QQ分享回调
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			// shareType is fixed at 1, so cancelling a QQ or Qzone share always shows this toast.
			if (shareType != 5) {
				Toast.makeText(UserCenterActivity_first_lijing.this, "onCancel: ", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onComplete(Object response) {
			// Shows the SDK response as raw text via toString.
			Toast.makeText(UserCenterActivity_first_lijing.this, "onComplete: " + response.toString(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(UiError e) {
			// Shows only UiError.errorMessage.
			Toast.makeText(UserCenterActivity_first_lijing.this, "onError: " + e.errorMessage, Toast.LENGTH_LONG)
					.show();
		}
	};

	public void dismiss(View v) {
		// Only a dialog that is showing gets dismissed and cleared; a non-null dialog that is
		// already hidden keeps its reference in d.
		if (d != null) {
			if (d.isShowing()) {
				d.dismiss();
				d = null;
			}
		}
	}
}
