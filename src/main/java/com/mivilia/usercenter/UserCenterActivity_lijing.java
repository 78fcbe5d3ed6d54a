/*
 * Shows one user's profile page and lets the viewer follow or unfollow, open related screens, view
 * the avatar enlarged and share the profile to WeChat, Weibo, Yixin, QQ and Qzone. onCreate and
 * onResume each start a DefaultThread with this activity as listener: net() fetches a UserCenter
 * for the "uid" extra, and suc() stores it in the usercenter field and binds it into the layout.
 * suc() also starts the downImg thread, which loads photo, honour and school bitmaps and posts
 * messages to mHandler to draw them. Click handlers and share methods read usercenter and uid
 * later. The share methods close the dialog d that share_new opens.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.lornenex.view.mGridView;
import com.lornenex.view.mListView;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.coach.CoverCoachRenzhengActivity;
import com.mivilia.cover.coachevaluate.CoverCoachEvaluateActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.RoundImageView;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.cover.zuji.CoverZujiActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WelcomeActivity;
import com.mivilia.alipay.OrderListActivity;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.club.ClubListActivity;
import com.mivilia.club.JianglijifenListActivity;
import com.mivilia.club.JifensaiCardHomeActivity;
import com.mivilia.club.UserVideoActivity;
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.sumeractivity.SumerListActivity;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mDialog;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the activity and the listener for the profile request, so one net/suc pair
 * handles the first load, every resume, and the reload after a follow or unfollow.
 */
public class UserCenterActivity_lijing extends DefaultActivity implements DefaultThreadListener {
	/**
	 * Side length in pixels of the square thumbnail that weixin, weixin_friend, yixin and
	 * yixin_friend scale from the loaded avatar bitmap.
	 */
	private final static int width = 80;
	private final static int height = 80;
	/**
	 * Adapter over usercenter.photo_data. It is a field so that mHandler can call
	 * notifyDataSetChanged each time downImg fills in another photo bitmap.
	 */
	PhotoAdpter photo_adapter;
	/**
	 * Share dialog created by share_new. Each share handler closes it, and dismiss(View) also sets
	 * it back to null, so it is null again after that handler runs.
	 */
	Dialog d;
	/**
	 * Enlarged-avatar dialog. Each bigicon call creates and assigns it; bigicon_dismiss and a tap
	 * on the image close it.
	 */
	Dialog big_dialog;
	/**
	 * WeChat API handle. weixin and weixin_friend create a fresh one on every share.
	 */
	private IWXAPI api;
	IYXAPI yxapi;
	/**
	 * Last profile received in suc. It stays null until the first load finishes and is replaced on
	 * every reload; the share methods that check it show a loading toast while it is null.
	 */
	UserCenter usercenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, because each of those calls
		// looks up views in this content.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		scrollview1 = (ScrollView) findViewById(R.id.scrollview1);
		((EditText) findViewById(R.id.ima)).setFocusable(true);
		// Scrolling to the top and giving the scroll view focus keeps the page at its start
		// instead of jumping to a focusable child. The posted fullScroll runs later from the
		// message queue, after the content has been laid out.
		scrollview1.smoothScrollTo(0, 0);

		scrollview1.setFocusable(true);
		scrollview1.setFocusableInTouchMode(true);
		scrollview1.requestFocus();
		scrollview1.post(new Runnable() {
			public void run() {
				((ScrollView) findViewById(R.id.scrollview1)).fullScroll(ScrollView.FOCUS_UP);
			}
		});
		// Photo grid. suc binds photo_adapter to it and sends any tap to the full photo list.
		mGridView = (mGridView) findViewById(R.id.mGridView);

		// Owner of the profile being shown, from the launching intent. Almost every navigation
		// handler below forwards it as the "uid" extra.
		uid = getIntent().getStringExtra("uid");
		Log.e("usercenter_uid", uid);
		// Hidden avatar holder. Its drawable is the source for share thumbnails and for the
		// bigicon dialog.
		weixin_img = (ImageView) findViewById(R.id.weixin_img);
		// First profile request. onResume always follows onCreate, so a fresh launch issues a
		// second request, and suc runs once for each response.
		new DefaultThread().setDefaultThreadListener(this).client(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the follow state and other fields that screens
		// opened from here may have changed.
		new DefaultThread().setDefaultThreadListener(this).client(this);
	}

	@Override
	public Object net() {
		// A logged-in viewer's uid goes in the first argument so the server can answer relative to
		// that viewer. Without a login the literal "0" takes its place. The app's version name is
		// sent in both cases.
		if (User.user != null) {
			return NetWorkGetter.user_center(User.user.uid + "", uid, activityTool.getVersionName(this));
		} else {
			return NetWorkGetter.user_center("0", uid, activityTool.getVersionName(this));
		}
	}

	/**
	 * Binds a freshly loaded profile. suc runs again after every reload, so each section sets both
	 * its VISIBLE and its GONE state explicitly from the profile fields and from whether uid is
	 * the logged-in user, instead of relying on the layout defaults.
	 */
	@Override
	public void suc(Object o) {
		usercenter = (UserCenter) o;
		// The background download reads usercenter.photo_data, so usercenter must be assigned
		// before the thread starts.
		new downImg().start();

		// The share methods and bigicon use this image view's drawable. Until the download
		// finishes they fall back to the launcher icon or show a loading toast.
		xutilsBitmap.downImgAndMatchWidth(weixin_img, usercenter.touxiang, 0);
		// The owner-only blocks textView4 and linear_geren appear only when the viewer is the
		// profile owner.
		if (User.isMe(uid)) {
			Log.e("1111111111", "11111111111");
			findViewById(R.id.textView4).setVisibility(View.VISIBLE);
			findViewById(R.id.linear_geren).setVisibility(View.VISIBLE);
		} else {
			Log.e("22222222222222", "2222222222222");
			findViewById(R.id.textView4).setVisibility(View.GONE);
			findViewById(R.id.linear_geren).setVisibility(View.GONE);
		}

		// user_type is compared case-insensitively. The "J" branch hides all_info and shows the
		// coach block, with its own copies of the amateur statistics.
		if (usercenter.user_type.equalsIgnoreCase("J")) {// 教练
			findViewById(R.id.all_info).setVisibility(View.GONE);

			findViewById(R.id.linearLayout).setVisibility(View.VISIBLE);

			// The coach's owner-only block follows the same viewer test as the general one above.
			if (User.isMe(uid)) {
				findViewById(R.id.textView41).setVisibility(View.VISIBLE);
				findViewById(R.id.linear_geren1).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.textView41).setVisibility(View.GONE);
				findViewById(R.id.linear_geren1).setVisibility(View.GONE);
			}

			((TextView) findViewById(R.id.yeyu_score_coach)).setText(usercenter.event_jifen);

			((TextView) findViewById(R.id.yeyu_rank_coach)).setText(usercenter.total_rank);

			((TextView) findViewById(R.id.yeyu_avg_coach)).setText(usercenter.avg_score);

			((TextView) findViewById(R.id.city_rank_coach)).setText(usercenter.city_rank);

			((TextView) findViewById(R.id.yeyu_city_coach)).setText(usercenter.city_name + "排名");
			// Coach statistics appear only when is_show_yeyu is set. The texts are still written
			// either way.
			if (usercenter.is_show_yeyu) {
				findViewById(R.id.linear_yeyu_coach).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.linear_yeyu_coach).setVisibility(View.GONE);
			}
		} else {
			// For any user_type other than "J", all_info is shown and the coach block
			// linear_jiaolian is hidden.
			findViewById(R.id.all_info).setVisibility(View.VISIBLE);
			findViewById(R.id.linear_jiaolian).setVisibility(View.GONE);
		}

		// Certification grid. A tap indexes renzheng_list by the tapped position, so the adapter
		// must present items in list order for the right picture to open.
		usercenterGridView gridview1 = (usercenterGridView) findViewById(R.id.gridview1);
		UserCenterGridAdapter adapter = new UserCenterGridAdapter(usercenter.renzheng_list);
		gridview1.setAdapter(adapter);

		gridview1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(UserCenterActivity_lijing.this, BoBaoBigPhotoActivity.class)
						.putExtra("pic", usercenter.renzheng_list.get(position).renzheng_pic));
			}
		});

		usercenterGridView gridview2 = (usercenterGridView) findViewById(R.id.gridview2);
		// Medal grid. It has no item click; all_medal opens the full medal page.
		UserCenterGridAdapter1 adapter1 = new UserCenterGridAdapter1(usercenter.medal_list);
		gridview2.setAdapter(adapter1);

		// Round avatar, loaded separately from weixin_img from the same touxiang URL.
		UsercenterRoundImageView roundImage = (UsercenterRoundImageView) findViewById(R.id.roundImage);
		xutilsBitmap.downImg(roundImage, usercenter.touxiang, 0);

		((TextView) findViewById(R.id.name)).setText(usercenter.realname);
		((TextView) findViewById(R.id.user_type_name)).setText(usercenter.user_type_name);
		((TextView) findViewById(R.id.qingshao_rank_name)).setText(usercenter.qingshao_rank_name);

		// Coaches and other users get different label prefixes in front of the same erweima value.
		if (usercenter.user_type.equalsIgnoreCase("J")) {
			((TextView) findViewById(R.id.user_id)).setText("编号:" + usercenter.erweima);
		} else {
			((TextView) findViewById(R.id.user_id)).setText("球员编号:" + usercenter.erweima);
		}

		// The owner sees the QR entry and the number label; a visitor sees relative_zhanshi
		// instead, with the number hidden.
		if (User.isMe(uid)) {
			findViewById(R.id.erweima).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_zhanshi).setVisibility(View.GONE);
			((TextView) findViewById(R.id.user_id)).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.erweima).setVisibility(View.GONE);
			findViewById(R.id.relative_zhanshi).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.user_id)).setVisibility(View.GONE);
		}

		// Only the exact string "true" marks the profile as followed. Null or any other value
		// gives the follow label, since "true".equals never throws on null.
		if ("true".equals(usercenter.is_guanzhu)) {
			((Button) findViewById(R.id.guanzhu)).setText("取消关注");
		} else {
			((Button) findViewById(R.id.guanzhu)).setText("关注");
		}

		// The listener is chosen by reading back the label just set, which keeps the text and the
		// action paired. Each reload installs a new listener that replaces the old one.
		if (((Button) findViewById(R.id.guanzhu)).getText().toString().equalsIgnoreCase("取消关注")) {
			((Button) findViewById(R.id.guanzhu)).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// On a result, the server's message is toasted from the NetWorkError, and the
					// profile request runs again with this activity as listener. The button label
					// and its listener are then rebuilt from the new is_guanzhu.
					new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {

						@Override
						public Object net() {
							return NetWorkGetter.friend_del_new(User.user.uid + "", uid);
						}

						@Override
						public void suc(Object o) {
							mToast.show(UserCenterActivity_lijing.this, ((NetWorkError) o).message);
							new DefaultThread().setDefaultThreadListener(UserCenterActivity_lijing.this)
									.client(UserCenterActivity_lijing.this);
						}
					}).client(UserCenterActivity_lijing.this);
				}
			});
		} else {
			((Button) findViewById(R.id.guanzhu)).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Following needs a login. Without one, LoginActivity opens and no request is
					// sent; the onResume reload picks up the state after the user returns.
					if (User.user == null) {
						startActivity(new Intent(UserCenterActivity_lijing.this, LoginActivity.class));
					} else {
						new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {

							@Override
							public Object net() {
								return NetWorkGetter.friend_add_new(User.user.uid + "", uid);
							}

							@Override
							public void suc(Object o) {
								mToast.show(UserCenterActivity_lijing.this, ((NetWorkError) o).message);
								new DefaultThread().setDefaultThreadListener(UserCenterActivity_lijing.this)
										.client(UserCenterActivity_lijing.this);
							}
						}).client(UserCenterActivity_lijing.this);
					}
				}
			});
		}

		// The first row is filled only when the list is non-empty, and the second row only when a
		// second entry exists.
		if (usercenter.biaoxian_data != null && usercenter.biaoxian_data.size() != 0) {
			((TextView) findViewById(R.id.tv1)).setText(usercenter.biaoxian_data.get(0).name);
			((TextView) findViewById(R.id.tv2)).setText(usercenter.biaoxian_data.get(0).niandu);
			((TextView) findViewById(R.id.tv3)).setText(usercenter.biaoxian_data.get(0).total);

			if (usercenter.biaoxian_data.size() > 1) {
				((TextView) findViewById(R.id.tv4)).setText(usercenter.biaoxian_data.get(1).name);
				((TextView) findViewById(R.id.tv5)).setText(usercenter.biaoxian_data.get(1).niandu);
				((TextView) findViewById(R.id.tv6)).setText(usercenter.biaoxian_data.get(1).total);
			}
		}

		// Fills the four statistic slots from the first four entries when the list has any
		// entries.
		if (usercenter.tongji_data != null && usercenter.tongji_data.size() != 0) {
			((TextView) findViewById(R.id.tongjiname1)).setText(usercenter.tongji_data.get(0).name);
			((TextView) findViewById(R.id.tongjiscore1)).setText(usercenter.tongji_data.get(0).score);

			((TextView) findViewById(R.id.tongjiname2)).setText(usercenter.tongji_data.get(1).name);
			((TextView) findViewById(R.id.tongjiscore2)).setText(usercenter.tongji_data.get(1).score);

			((TextView) findViewById(R.id.tongjiname3)).setText(usercenter.tongji_data.get(2).name);
			((TextView) findViewById(R.id.tongjiscore3)).setText(usercenter.tongji_data.get(2).score);

			((TextView) findViewById(R.id.tongjiname4)).setText(usercenter.tongji_data.get(3).name);
			((TextView) findViewById(R.id.tongjiscore4)).setText(usercenter.tongji_data.get(3).score);
		}

		// A new adapter is built on every load. Any tap on the grid opens the full photo list for
		// uid, whatever the position; the bitmaps arrive later through downImg and mHandler.
		photo_adapter = new PhotoAdpter(usercenter.photo_data);
		mGridView.setAdapter(photo_adapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				startActivity(new Intent(UserCenterActivity_lijing.this, UsercenterPhotoListActivity.class).putExtra("uid", uid));
			}
		});
		// tv_photo is the empty-state text. It is shown only when photo_data is null or empty.
		if (usercenter.photo_data != null && usercenter.photo_data.size() != 0) {
			findViewById(R.id.tv_photo).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_photo).setVisibility(View.VISIBLE);
		}

		// The empty-state text shows only when both the honour picture and the honour name are
		// empty. The icon bitmap itself is drawn later by mHandler case 1 once downImg has fetched
		// rongyu_pic.
		if (tool.isStrEmpty(usercenter.rongyu_pic) && tool.isStrEmpty(usercenter.rongyu_name)) {
			findViewById(R.id.tv_rongyu).setVisibility(View.VISIBLE);
			findViewById(R.id.rongyu_name).setVisibility(View.GONE);
			findViewById(R.id.rongyu_icon).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_rongyu).setVisibility(View.GONE);
			findViewById(R.id.rongyu_name).setVisibility(View.VISIBLE);
			findViewById(R.id.rongyu_icon).setVisibility(View.VISIBLE);
		}
		((TextView) findViewById(R.id.rongyu_name)).setText(usercenter.rongyu_name);

		// Same rule for the school block. Its icon is drawn by mHandler case 2.
		if (tool.isStrEmpty(usercenter.school_pic) && tool.isStrEmpty(usercenter.school_name)) {
			findViewById(R.id.tv_school).setVisibility(View.VISIBLE);
			findViewById(R.id.yuanxiao_name).setVisibility(View.GONE);
			findViewById(R.id.yuanxiao_icon).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_school).setVisibility(View.GONE);
			findViewById(R.id.yuanxiao_name).setVisibility(View.VISIBLE);
			findViewById(R.id.yuanxiao_icon).setVisibility(View.VISIBLE);
		}
		((TextView) findViewById(R.id.yuanxiao_name)).setText(usercenter.school_name);

		// Groups "E" and "D" hide tab2 and send jifensai_rative to the reward points list. Every
		// other group keeps tab2 and opens the points card home, both with uid.
		if (usercenter.user_group.equalsIgnoreCase("E") || usercenter.user_group.equalsIgnoreCase("D")) {
			findViewById(R.id.tab2).setVisibility(View.GONE);
			findViewById(R.id.jifensai_rative).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(UserCenterActivity_lijing.this, JianglijifenListActivity.class)
							.putExtra("uid", uid));
				}
			});
		} else {
			findViewById(R.id.tab2).setVisibility(View.VISIBLE);
			findViewById(R.id.jifensai_rative).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(UserCenterActivity_lijing.this, JifensaiCardHomeActivity.class).putExtra("uid", uid));
				}
			});
		}

		// The ranking table is shown only for user_type "Q". Its rows are still filled below for
		// every type.
		if (usercenter.user_type.equalsIgnoreCase("Q")) {// 球员
			findViewById(R.id.linear_jifenbang).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.linear_jifenbang).setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.jifenbang_title)).setText(usercenter.name);
		// Up to seven ranking rows, indices 0 to 6, are filled, each only when the list is long
		// enough; entries past the seventh are ignored. Year and month are joined with a newline
		// into the period cell. Example: a size of 3 fills rows 0, 1 and 2, while rows 3 to 6 keep
		// whatever text they already had.
		if (usercenter.data != null && usercenter.data.size() != 0) {
			if (usercenter.data.size() > 0) {
				((TextView) findViewById(R.id.zhouqi0)).setText(usercenter.data.get(0).rank_number_year + "\n"
						+ usercenter.data.get(0).rank_number_month);
				((TextView) findViewById(R.id.mingci0)).setText(usercenter.data.get(0).rank_order);
				((TextView) findViewById(R.id.jifen0)).setText(usercenter.data.get(0).rank_total_score);
				((TextView) findViewById(R.id.zurank0)).setText(usercenter.data.get(0).rank_group_order);
			}
			if (usercenter.data.size() > 1) {
				((TextView) findViewById(R.id.zhouqi1)).setText(usercenter.data.get(1).rank_number_year + "\n"
						+ usercenter.data.get(1).rank_number_month);
				((TextView) findViewById(R.id.mingci1)).setText(usercenter.data.get(1).rank_order);
				((TextView) findViewById(R.id.jifen1)).setText(usercenter.data.get(1).rank_total_score);
				((TextView) findViewById(R.id.zurank1)).setText(usercenter.data.get(1).rank_group_order);
			}
			if (usercenter.data.size() > 2) {
				((TextView) findViewById(R.id.zhouqi2)).setText(usercenter.data.get(2).rank_number_year + "\n"
						+ usercenter.data.get(2).rank_number_month);
				((TextView) findViewById(R.id.mingci2)).setText(usercenter.data.get(2).rank_order);
				((TextView) findViewById(R.id.jifen2)).setText(usercenter.data.get(2).rank_total_score);
				((TextView) findViewById(R.id.zurank2)).setText(usercenter.data.get(2).rank_group_order);
			}
			if (usercenter.data.size() > 3) {
				((TextView) findViewById(R.id.zhouqi3)).setText(usercenter.data.get(3).rank_number_year + "\n"
						+ usercenter.data.get(3).rank_number_month);
				((TextView) findViewById(R.id.mingci3)).setText(usercenter.data.get(3).rank_order);
				((TextView) findViewById(R.id.jifen3)).setText(usercenter.data.get(3).rank_total_score);
				((TextView) findViewById(R.id.zurank3)).setText(usercenter.data.get(3).rank_group_order);
			}
			if (usercenter.data.size() > 4) {
				((TextView) findViewById(R.id.zhouqi4)).setText(usercenter.data.get(4).rank_number_year + "\n"
						+ usercenter.data.get(4).rank_number_month);
				((TextView) findViewById(R.id.mingci4)).setText(usercenter.data.get(4).rank_order);
				((TextView) findViewById(R.id.jifen4)).setText(usercenter.data.get(4).rank_total_score);
				((TextView) findViewById(R.id.zurank4)).setText(usercenter.data.get(4).rank_group_order);
			}
			if (usercenter.data.size() > 5) {
				((TextView) findViewById(R.id.zhouqi5)).setText(usercenter.data.get(5).rank_number_year + "\n"
						+ usercenter.data.get(5).rank_number_month);
				((TextView) findViewById(R.id.mingci5)).setText(usercenter.data.get(5).rank_order);
				((TextView) findViewById(R.id.jifen5)).setText(usercenter.data.get(5).rank_total_score);
				((TextView) findViewById(R.id.zurank5)).setText(usercenter.data.get(5).rank_group_order);
			}
			if (usercenter.data.size() > 6) {
				((TextView) findViewById(R.id.zhouqi6)).setText(usercenter.data.get(6).rank_number_year + "\n"
						+ usercenter.data.get(6).rank_number_month);
				((TextView) findViewById(R.id.mingci6)).setText(usercenter.data.get(6).rank_order);
				((TextView) findViewById(R.id.jifen6)).setText(usercenter.data.get(6).rank_total_score);
				((TextView) findViewById(R.id.zurank6)).setText(usercenter.data.get(6).rank_group_order);
			}
		}
		// Visibility of the general amateur block follows the is_show_yeyu flag. The score texts
		// below are written whether or not it shows.
		if (usercenter.is_show_yeyu) {
			Log.e("是否显示业余----", usercenter.is_show_yeyu + "");
			findViewById(R.id.linear_yeyu).setVisibility(View.VISIBLE);
		} else {
			Log.e("是否显示业余++++++++", usercenter.is_show_yeyu + "");

			findViewById(R.id.linear_yeyu).setVisibility(View.GONE);
		}

		// banner_pic is loaded at full width into yeyue_img for every user type.
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.yeyue_img), usercenter.banner_pic, 0);
		((TextView) findViewById(R.id.yeyu_score)).setText(usercenter.event_jifen);

		((TextView) findViewById(R.id.yeyu_rank)).setText(usercenter.total_rank);

		((TextView) findViewById(R.id.yeyu_avg)).setText(usercenter.avg_score);

		((TextView) findViewById(R.id.city_rank)).setText(usercenter.city_rank);

		((TextView) findViewById(R.id.yeyu_city)).setText(usercenter.city_name + "排名");

		// Coaches get no coach list. Other users get the adapter bound, and either the grid or the
		// textView_coach empty text depending on whether coach_list has entries.
		if (usercenter.user_type.equalsIgnoreCase("J")) {// 教练
			findViewById(R.id.relative_coach).setVisibility(View.GONE);
			findViewById(R.id.gridview_coach).setVisibility(View.GONE);
			findViewById(R.id.textView_coach).setVisibility(View.GONE);
		} else {
			findViewById(R.id.relative_coach).setVisibility(View.VISIBLE);
			usercenterGridView gridview_coach = (usercenterGridView) findViewById(R.id.gridview_coach);
			Usercenter_coach_Adapter coach_adapter = new Usercenter_coach_Adapter(usercenter.coach_list, this);
			gridview_coach.setAdapter(coach_adapter);
			if (usercenter.coach_list != null && usercenter.coach_list.size() != 0) {
				gridview_coach.setVisibility(View.VISIBLE);
				findViewById(R.id.textView_coach).setVisibility(View.GONE);
			} else {
				gridview_coach.setVisibility(View.GONE);
				findViewById(R.id.textView_coach).setVisibility(View.VISIBLE);
			}
		}

		// A user of type "U" with role "3" gets no club section and gets the guardian list instead
		// (see below). Everyone else sees either the first club or the empty text.
		if (usercenter.user_type.equalsIgnoreCase("U") && usercenter.user_role.equalsIgnoreCase("3")) {
			findViewById(R.id.textView_club).setVisibility(View.GONE);
			findViewById(R.id.relative_club).setVisibility(View.GONE);
			findViewById(R.id.textView_club_zanwu).setVisibility(View.GONE);
		} else {
			findViewById(R.id.textView_club).setVisibility(View.VISIBLE);
			if (usercenter.club_list != null && usercenter.club_list.size() != 0) {
				// Only the first entry of club_list is shown: its logo and field name.
				xutilsBitmap.downImg((ImageView) findViewById(R.id.field_icon), usercenter.club_list.get(0).logoimg,
						0);
				((TextView) findViewById(R.id.fieldname)).setText(usercenter.club_list.get(0).fieldname);
				findViewById(R.id.relative_club).setVisibility(View.VISIBLE);
				findViewById(R.id.textView_club_zanwu).setVisibility(View.GONE);
			} else {
				findViewById(R.id.relative_club).setVisibility(View.GONE);
				findViewById(R.id.textView_club_zanwu).setVisibility(View.VISIBLE);
			}
		}

		// The guardian adapter is bound for every user. Only the visibility test below decides
		// whether the list appears.
		mListView listView_jianhuren = (mListView) findViewById(R.id.listView_jianhuren);

		UsercenterJianhurenAdapter adapter_jianhuren = new UsercenterJianhurenAdapter(usercenter.jianhu_user_list);
		listView_jianhuren.setAdapter(adapter_jianhuren);

		if (usercenter.user_type.equalsIgnoreCase("U") && usercenter.user_role.equalsIgnoreCase("3")) {
			findViewById(R.id.linear_jianhuren).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.linear_jianhuren).setVisibility(View.GONE);
		}

		// For types "Q" and "J", table1 opens the footprint screen with type, name, uid and
		// avatar. All other types open the score card list for uid.
		if (usercenter.user_type.equalsIgnoreCase("Q") || usercenter.user_type.equalsIgnoreCase("J")) {
			((TextView) findViewById(R.id.tv_allcard)).setText("示例积分");
			findViewById(R.id.table1).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(UserCenterActivity_lijing.this, CoverZujiActivity.class)
							.putExtra("user_type", usercenter.user_type).putExtra("user_realname", usercenter.realname)
							.putExtra("uid", uid).putExtra("touxiang", usercenter.touxiang));
				}
			});
		} else {
			((TextView) findViewById(R.id.tv_allcard)).setText("成绩卡");
			findViewById(R.id.table1).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(UserCenterActivity_lijing.this, CoverCardActivity.class)
							.putExtra("uid", uid));
				}
			});
		}

		if (usercenter.user_type.equalsIgnoreCase("Q")) {// 球员
			findViewById(R.id.jishutongji).setVisibility(View.GONE);
			findViewById(R.id.xian111).setVisibility(View.GONE);
		} else {
			findViewById(R.id.jishutongji).setVisibility(View.GONE);
			findViewById(R.id.xian111).setVisibility(View.GONE);
		}
	}

	/**
	 * The clicked view's tag carries a uid. A tag of "0" does nothing; any other value opens
	 * another instance of this activity for that user.
	 */
	public void usercenter_coach(View v) {
		if (!v.getTag().toString().equalsIgnoreCase("0")) {
			startActivity(new Intent(this, UserCenterActivity_lijing.class).putExtra("uid", v.getTag().toString()));
		}
	}

	/**
	 * Each handler from here down to yuanxiao_more opens one screen, passing uid when the target
	 * takes it.
	 */
	public void jishutongji(View v) {
		startActivity(new Intent(this, UsercenterBiaoxianActivity.class).putExtra("uid", uid));
	}

	public void erweima(View v) {
		startActivity(new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", uid));
	}

	public void clublist(View v) {
		startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", uid));
	}

	public void jifensai(View v) {
		startActivity(new Intent(this, JifensaiCardHomeActivity.class).putExtra("uid", uid));
	}

	public void friend(View v) {
		startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", uid));
	}

	public void video_manage(View v) {
		startActivity(new Intent(this, UserVideoActivity.class).putExtra("uid", uid));
	}

	/**
	 * Passes medal_share_url as "url". It reads usercenter, so it relies on the profile having
	 * loaded.
	 */
	public void all_medal(View v) {
		startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url", usercenter.medal_share_url));
	}

	/**
	 * Opens the same QR screen as erweima.
	 */
	public void biaoxian_btn(View v) {
		startActivity(new Intent(this, CoverPersonErweimaActivity.class).putExtra("uid", uid));
	}

	/**
	 * The owner's uid is sent both as "uid" and as "coach_uid", along with the owner's user_type.
	 * xueyuanlist builds the same intent.
	 */
	public void coach_more(View v) {
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", uid)
				.putExtra("user_type", usercenter.user_type).putExtra("coach_uid", uid));
	}

	public void articlelist(View v) {
		// The "delete" extra carries whether the viewer owns this profile. The name is taken from
		// the loaded profile.
		startActivity(new Intent(this, CoverArticleListActivity.class).putExtra("delete", User.isMe(uid))
				.putExtra("uid", uid).putExtra("name", usercenter.realname));
	}

	public void friendcircle(View v) {
		startActivity(new Intent(this, FriendCircleActivity.class).putExtra("uid", uid));
	}

	/**
	 * Opens the same friend list as friend.
	 */
	public void guanzhu_list(View v) {
		startActivity(new Intent(this, FriendListActivity.class).putExtra("uid", uid));
	}

	public void zhuangbei(View v) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", uid));
	}

	/**
	 * This handler and order, shoucang, ticket and system_setting start their screens with no
	 * extras.
	 */
	public void person_setting(View v) {
		startActivity(new Intent(this, CoverPersonSettingInfoActivity.class));
	}

	public void order(View v) {
		startActivity(new Intent(this, OrderListActivity.class));
	}

	public void shoucang(View v) {
		startActivity(new Intent(this, CoverPersonCollectionActivity.class));
	}

	public void vote(View v) {
		startActivity(new Intent(this, CoverVoteActivity.class).putExtra("uid", uid));
	}

	public void ticket(View v) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}

	public void message(View v) {
		startActivity(new Intent(this, CoverMessageActivity.class).putExtra("uid", uid));
	}

	public void system_setting(View v) {
		startActivity(new Intent(this, CoverSystemSetting.class));
	}

	public void all_card(View v) {
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", uid));
	}

	public void pingjia(View v) {
		startActivity(new Intent(this, CoverCoachEvaluateActivity.class).putExtra("uid", uid));
	}

	public void xueyuanlist(View v) {
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", uid)
				.putExtra("user_type", usercenter.user_type).putExtra("coach_uid", uid));
	}

	/**
	 * The title extra is a fixed label; user_type comes from the loaded profile.
	 */
	public void keshijilu(View v) {
		startActivity(new Intent(this, UsercenterKeshiListActivity.class).putExtra("title", "课时记录")
				.putExtra("uid", uid).putExtra("user_type", usercenter.user_type));
	}

	/**
	 * Hands the profile's user_show text to the introduction screen as "content".
	 */
	public void gerenjieshao(View v) {
		startActivity(new Intent(this, SelfIntroduceActivity.class).putExtra("content", usercenter.user_show));
	}

	public void add_renzheng(View v) {
		startActivity(new Intent(this, CoverCoachRenzhengActivity.class));
	}

	/**
	 * Passes the profile's field_uid along with uid.
	 */
	public void waika_rank_person_list(View v) {
		startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", uid)
				.putExtra("field_uid", usercenter.field_uid));
	}

	/**
	 * The owner's uid travels as "to_uid", together with the owner's name and avatar URL.
	 */
	public void dazhengjifen(View v) {
		startActivity(new Intent(this, Usercenter_Mivilia_JifenActivity.class).putExtra("realname", usercenter.realname)
				.putExtra("touxiang", usercenter.touxiang).putExtra("to_uid", uid));
	}

	/**
	 * sumer_list and activity open the same list for uid.
	 */
	public void sumer_list(View v) {
		startActivity(new Intent(this, SumerListActivity.class).putExtra("uid", uid));
	}

	public void activity(View v) {// 赛事
		startActivity(new Intent(this, SumerListActivity.class).putExtra("uid", uid));
	}

	public void qingxunjidi(View v) {// 青训基地
		startActivity(new Intent(this, JideMyPeixunHomeActivity.class).putExtra("uid", uid));
	}

	public void yuanxiao_more(View v) {// 院校
		startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", uid));
	}

	/**
	 * Builds the dialog first. If weixin_img has no loaded bitmap yet, it shows a loading toast
	 * and returns without showing it. Otherwise the bitmap is compressed to PNG in memory and
	 * decoded again, so the dialog shows a newly decoded drawable rather than sharing
	 * weixin_img's.
	 */
	public void bigicon(View v) {
		big_dialog = new Dialog(this, R.style.dialog);
		big_dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.usercenter_bigicon_dialog, null));
		big_dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		RoundImageView image = (RoundImageView) big_dialog.findViewById(R.id.big_icon);

		if (!(weixin_img.getDrawable() instanceof BitmapDrawable)
				|| ((BitmapDrawable) weixin_img.getDrawable()).getBitmap() == null) {
			mToast.loading(this);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) weixin_img.getDrawable()).getBitmap();
		Log.e("bitmap!=null", (bitmap != null) + "");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		InputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		InputStream is = (InputStream) isBm;
		Drawable drawable = BitmapDrawable.createFromStream(is, null);
		image.setImageDrawable(drawable);
		big_dialog.show();
		// Tapping the enlarged image closes the dialog, the same as bigicon_dismiss.
		image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				big_dialog.dismiss();
			}
		});

	}

	public void bigicon_dismiss(View v) {
		big_dialog.dismiss();
	}

	/**
	 * Each call builds a new share dialog and replaces d, so the share handlers always close the
	 * most recent one.
	 */
	public void share_new(View v) {
		d = new Dialog(this, R.style.dialog);
		d.setContentView(LayoutInflater.from(this).inflate(R.layout.cover_fragment_dialog, null));
		d.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		d.show();
	}

	/**
	 * Shares the profile link to the WeChat timeline. The title is the owner's name plus a fixed
	 * suffix, and the thumbnail follows the rule noted below. Before the profile loads, only a
	 * loading toast is shown.
	 */
	public void weixin(View arg0) {
		if (usercenter == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = usercenter.wap_url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = usercenter.realname + "的个人中心";
			if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
				// The thumbnail is scaled from the loaded header image to 80 by 80; when there is
				// no avatar URL or it has not loaded yet the launcher icon is used, and the true
				// flag lets the helper recycle that bitmap.
				Bitmap map_zhuanhuan = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(),
						width, height, true);

				msg.thumbData = argument.bmpToByteArray(map_zhuanhuan, false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// argument.buildTransaction gives the request a transaction tag built from the
			// "webpage" prefix.
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);

			// Records this activity's intent and class in WXEntryActivity's static fields, then
			// closes the share dialog if it is open.
			WXEntryActivity.it = getIntent();
			WXEntryActivity.cls = getClass();
			if (d != null && d.isShowing()) {
				d.dismiss();
			}
		}
	}

	/**
	 * Same message as weixin, but sent to a WeChat chat session. It does not set the
	 * WXEntryActivity fields, and it closes d without testing it.
	 */
	public void weixin_friend(View v) {
		if (usercenter == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = usercenter.wap_url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = usercenter.realname + "的个人中心";
			if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
				Bitmap map_zhuanhuan = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(),
						width, height, true);
				msg.thumbData = argument.bmpToByteArray(map_zhuanhuan, false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
			d.dismiss();

		}
	}

	/**
	 * Sends an image-and-text share straight to Weibo's edit screen by class name. The text joins
	 * name, suffix and user_center_wap_url. A missing Weibo package makes createPackageContext
	 * throw NameNotFoundException, which gives the resource toast; a present package without that
	 * screen gives ActivityNotFoundException and the other toast.
	 */
	public void weibo_old(View v) {
		if (usercenter == null) {
			mToast.loading(this);
		} else {

			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("image/*");
			intent.putExtra("android.intent.extra.TEXT", usercenter.realname + "的个人中心" + usercenter.user_center_wap_url);
			intent.putExtra("android.intent.extra.STREAM",
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, usercenter.touxiang)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Context context;
			
			try {
				context = this.createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY);
				intent.setClassName(context, "com.sina.weibo.EditActivity");
				startActivity(intent);
			} catch (ActivityNotFoundException e) {

				Toast.makeText(this.getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();

			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found),
						Toast.LENGTH_SHORT).show();

			}
			// The share dialog is closed whichever way the launch went.
			if (d != null && d.isShowing()) {
				d.dismiss();
			}
		}
	}

	/**
	 * Looks for a Weibo activity among ACTION_SEND image handlers. When none is found the user is
	 * asked to download it, and nothing is shared.
	 */
	public void weibo(View v) {
		Intent weiboIntent = new Intent(android.content.Intent.ACTION_SEND);
		weiboIntent.setType("image/*");
		final PackageManager pm = getPackageManager();
		// Lists every activity that accepts an image ACTION_SEND; the loop keeps the first one
		// whose package is Weibo's.
		final List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		String packageName = "com.sina.weibo";
		ResolveInfo info = null;
		for (final ResolveInfo each : matches) {
			final String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageName.equals(pkgName)) {
				info = each;
				break;
			}
		}

		// With Weibo absent, the user is offered a browser download and the method returns at
		// once, leaving the share dialog open.
		if (info == null) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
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
			// Targets the found activity explicitly by package and class. The profile check comes
			// after the install check, so the download prompt can appear even before the profile
			// loads.
			weiboIntent.setClassName(packageName, info.activityInfo.name);
			if (usercenter == null) {
				mToast.loading(this);
				return;
			}
			// The image goes in by the URI string that xutilsBitmap derives from the avatar URL;
			// the text carries name, suffix and wap_url.
			weiboIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, usercenter.touxiang)));
			weiboIntent.putExtra("android.intent.extra.TEXT",
					usercenter.realname + "的个人中心" + usercenter.wap_url);
		}
		startActivity(weiboIntent);
		d.dismiss();

	}

	/**
	 * Shares to the Yixin timeline; before the profile has loaded only a loading toast is shown,
	 * and d must be open since it is not checked.
	 */
	public void yixin(View v) {
		if (usercenter == null) {
			mToast.loading(this);
			return;
		}
		// A fresh Yixin API handle is made per share. The thumbnail follows the same rule as the
		// WeChat shares: a scaled avatar when loaded, otherwise the launcher icon.
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = usercenter.wap_url;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = usercenter.realname + "的个人中心";
		msg.description = "";
		if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
			Bitmap map_zhuanhuan = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(),
					width, height, true);
			msg.thumbData = argument.bmpToByteArray(map_zhuanhuan, false);
		} else {
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		// 1: timeline
		req.scene = 1;
		yxapi.sendRequest(req);
		d.dismiss();

	}

	/**
	 * Builds the same message as yixin for the session scene. It reads usercenter and d directly,
	 * so it relies on the profile having loaded and the share dialog being set.
	 */
	public void yixin_friend(View v) {

		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YX_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = usercenter.wap_url;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = usercenter.realname + "的个人中心";
		msg.description = "";
		if (!tool.isStrEmpty(usercenter.touxiang) && weixin_img.getDrawable() instanceof BitmapDrawable) {
			Bitmap map_zhuanhuan = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img.getDrawable()).getBitmap(),
					width, height, true);
			msg.thumbData = argument.bmpToByteArray(map_zhuanhuan, false);
		} else {
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		// 0: session
		req.scene = 0;
		yxapi.sendRequest(req);
		d.dismiss();
	}

	/**
	 * Only qqShareListener.onCancel reads shareType, and this file never assigns it after this
	 * line. With the value 1, the != 5 test always passes, so every cancel shows a toast.
	 */
	private int shareType = 1;
	/**
	 * Used as req_type in qq_zone. Any value other than 6 makes qq_zone add targetUrl; at 1 it is
	 * always added.
	 */
	private int QZoneshareType = 1;
	/**
	 * Shared callback for share_qq and qq_zone. It reports cancel, completion with the raw
	 * response, or the error message in a long toast.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			if (shareType != 5) {
				Toast.makeText(UserCenterActivity_lijing.this, "onCancel: ", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onComplete(Object response) {
			Toast.makeText(UserCenterActivity_lijing.this, "onComplete: " + response.toString(), Toast.LENGTH_LONG)
					.show();
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(UserCenterActivity_lijing.this, "onError: " + e.errorMessage, Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Sends a link share to QQ through the shared Tencent instance created in WelcomeActivity;
	 * d must be set, and before the profile has loaded only a loading toast is shown.
	 */
	public void share_qq(View v) {
		if (usercenter == null) {
			mToast.loading(this);
			return;
		}
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", usercenter.realname + "的个人中心");
		params.putString("targetUrl", usercenter.wap_url);
		params.putString("summary", "");
		// QQ receives the avatar URL itself, not the loaded bitmap, so this share works even
		// before weixin_img has loaded.
		params.putString("imageUrl", usercenter.touxiang);
		params.putString("appName", "示例应用");
		WelcomeActivity.mTencent.shareToQQ(this, params, qqShareListener);

		d.dismiss();
	}

	/**
	 * Shares to Qzone with a one-entry image URL list holding the avatar URL. It reads usercenter
	 * and d directly, so it relies on the profile having loaded and the share dialog being set.
	 */
	public void qq_zone(View v) {
		Bundle params = new Bundle();
		params.putInt("req_type", QZoneshareType);
		params.putString("title", usercenter.realname + "的个人中心");
		params.putString("summary", "");
		if (QZoneshareType != 6)
			params.putString("targetUrl", usercenter.wap_url);
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(usercenter.touxiang);
		params.putStringArrayList("imageUrl", imageUrls);
		WelcomeActivity.mTencent.shareToQzone(this, params, qqShareListener);
		d.dismiss();
	}

	/**
	 * Closes the share dialog and clears d. Later calls to handlers that test d != null then skip
	 * their dismissal.
	 */
	public void dismiss(View v) {
		if (d != null && d.isShowing()) {
			d.dismiss();
			d = null;
		}
	}

	/**
	 * Same destination as a tap on the photo grid.
	 */
	public void photo_more(View v) {
		startActivity(new Intent(this, UsercenterPhotoListActivity.class).putExtra("uid", uid));
	}

	public void rongyu_more(View v) {
		startActivity(new Intent(this, UsercenterRongyuListActivity.class).putExtra("uid", uid));
	}

	ImageView weixin_img;

	/**
	 * Background loader for the profile's pictures. The profile field is captured when the thread
	 * object is created in suc, so a later reload that replaces usercenter does not change which
	 * profile this thread fills.
	 */
	class downImg extends Thread {
		final UserCenter profile = usercenter;

		@Override
		public void run() {
			super.run();
			// Fetches each photo in turn and sends message 0 after every one, so the grid
			// refreshes as each arrives. Example: three photos produce three what-0 messages. The
			// null test is repeated on every pass of the loop.
			for (int i = 0; profile.photo_data != null && i < profile.photo_data.size(); i++) {
				Log.e("111111111111", "2222222");
				profile.photo_data.get(i).photo_bitmap = tool
						.getBitmap(profile.photo_data.get(i).photo_url);
				mHandler.sendEmptyMessage(0);
			}
			// The honour picture is fetched only when its URL is non-empty. The captured profile
			// rides along as msg.obj for case 1.
			if (!tool.isStrEmpty(profile.rongyu_pic)) {
				profile.rongyu_bitmap = tool
						.getBitmap(profile.rongyu_pic);
				mHandler.sendMessage(mHandler.obtainMessage(1, profile));
			}
			// Same for the school picture, reported as case 2.
			if (!tool.isStrEmpty(profile.school_pic)) {
				profile.school_bitmap = tool
						.getBitmap(profile.school_pic);
				mHandler.sendMessage(mHandler.obtainMessage(2, profile));
			}

		}
	}

	/**
	 * Created during activity construction on the main thread, so it binds to the main looper.
	 * handleMessage therefore runs on the UI thread, where views can be touched. Every message
	 * first dismisses any dialog that mDialog is showing.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(UserCenterActivity_lijing.this);
			switch (msg.what) {
			case 0:
				photo_adapter.notifyDataSetChanged();
				break;
			case 1:
				// The null test reads the current usercenter, but the bitmap comes from the
				// profile carried in msg.obj. The rounded result is set as the view's background,
				// while the fallback placeholder is set as its image.
				if (usercenter.rongyu_pic != null) {
					Log.e("Adapter-------------", "bitmapjjjjj");
					BitmapDrawable bd = new BitmapDrawable(
							bitmapTool.toRoundCorner(((UserCenter) msg.obj).rongyu_bitmap,
									10));
					((RoundImageView) findViewById(R.id.rongyu_icon))
							.setBackgroundDrawable(bd);
				} else {
					((RoundImageView) findViewById(R.id.rongyu_icon))
							.setImageResource(R.drawable.null_loads);
				}
				break;
			case 2:
				// Mirrors case 1 for the school icon, using school_pic and school_bitmap.
				if (usercenter.school_pic != null) {
					Log.e("Adapter-------------", "bitmapjjjjj");
					BitmapDrawable bd = new BitmapDrawable(
							bitmapTool.toRoundCorner(((UserCenter) msg.obj).school_bitmap,
									10));
					((RoundImageView) findViewById(R.id.yuanxiao_icon))
							.setBackgroundDrawable(bd);
				} else {
					((RoundImageView) findViewById(R.id.yuanxiao_icon))
							.setImageResource(R.drawable.null_loads);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Photo grid found in onCreate. suc binds photo_adapter to it.
	 */
	mGridView mGridView;
	/**
	 * Owner uid from the launching intent, read by net() and by the navigation handlers.
	 */
	String uid;
	ScrollView scrollview1;
}
