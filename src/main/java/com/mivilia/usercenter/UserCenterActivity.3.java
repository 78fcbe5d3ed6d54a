package com.mivilia.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornenex.mivilia.vip.PlayerVipActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.club.ClubListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.card.HistoryQiuyuanDetailActivityNew;
import com.mivilia.cover.coach.CoverCoachRenzhengActivity;
import com.mivilia.dengji.ZhengshuDetailActivity;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.login.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.teach.NewTeachKechengDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;
import router.ActionRouter;

/**
 *     用户个人中心页
 *
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {
	private RelativeLayout youngClubeRela;//rl_club_logo_name

	private ImageView youngClubeicon;
	private TextView youngClubename;

	private RelativeLayout rlBeigaoxieContainer;

	private ImageView ivBeigaoxieLogo;
	private TextView tvBeigaoxieName;
	private View viewBeigaoxieLine;

	private LinearLayout llJoinVip;

	private ScrollView scrollview1;
	private String mToUid = "";
	private List<EventLogListItemNewBean> mEventLogListNew = new ArrayList<>();

	/**
	 * Opens another copy of this page for the linked organisation's uid. It does nothing when that
	 * uid is empty.
	 */
	private void jumpToJiGou() {
		String jigou_uid = mUserData.getJigou_uid();
		if (TextUtils.isEmpty(jigou_uid)) {
			return;
		}
		Intent intent = new Intent(this, UserCenterActivity.class);
		intent.putExtra("uid", jigou_uid);
		startActivity(intent);
	}

	/**
	 * position indexes mEventLogListNew directly, so the adapter must be backed by this list in
	 * the same order.
	 */
	private void onQiuyuanItemClick(AdapterView parent, View v, int position, long id) {
		Intent mIntent = new Intent(this, HistoryQiuyuanDetailActivityNew.class);
		mIntent.putExtra("ndid", mEventLogListNew.get(position).getBaofen_id());
		startActivity(mIntent);
	}

	private void onClubAreaClick(View v) {
		jumpToJiGou();
	}

	private void onBigIconClick(View v) {
		qingShaoTouXiangDialog.dismiss();
	}

	private void onDialogContainerClick(View v) {
		qingShaoTouXiangDialog.dismiss();
	}

	private void onLevelUpClick(View v) {
		gotoDJOfffTestDetail(v, 1);
	}

	private void onOwnSpaceClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", mToUid));
	}

	private void onLevelDownRowClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	private void onJoinVipButtonClick(View v) {
		startActivity(new Intent(this, PlayerVipActivity.class).putExtra("url", mUserData.getNot_member_url()));
	}

	private void onCertificateButtonClick(View v) {
		// Only opens the certificate page when an action id is present. Otherwise it just logs.
		DengJiDataBean1 dengji_data = mUserData.getDengji_data();
		if (!TextUtils.isEmpty(dengji_data.getZs_action_id())) {
			Intent intent = new Intent(this, ZhengshuDetailActivity.class);
			AppLogger.debug("UserCenterActivity", "===" + dengji_data.toString());
			intent.putExtra("url", dengji_data.getZs_action_id());
			intent.putExtra("dengjiId", dengji_data.getZs_id());
			intent.putExtra("zs_apply_btn_name", dengji_data.getZs_apply_btn_name());
			intent.putExtra("is_allow_click_btn", dengji_data.is_allow_click_btn());
			intent.putExtra("uid", mToUid);
			intent.putExtra("is_show_apply_btn", mUserData.getDengji_data().is_show_apply_btn());
			startActivity(intent);
		} else {
			AppLogger.debug("UserCenterActivity", "onClick: za_action_id\u4e3a\u7a7a");
		}
	}

	private void onLevelDownItemClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	/**
	 * Always uses the first examiner entry, so the level list must be non-empty when this view is
	 * clickable.
	 */
	private void onExaminerAvatarClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	/**
	 * Opens the club list and then also starts the level detail with type 0, so two screens are
	 * launched.
	 */
	private void onClubListButtonClick(View v) {
		startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
		gotoDJOfffTestDetail(v, 0);
	}

	private void onExaminerRowClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	private void onLevelUpRowClick(View v) {
		gotoDJOfffTestDetail(v, 1);
	}

	private void onOwnSpaceRowClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", mToUid));
	}

	/**
	 * The article id must parse as an integer. A non-numeric arc_id throws NumberFormatException.
	 */
	private void onArticleItemClick(AdapterView parent, View v, int position, long id) {
		startActivity(new Intent(this, NewsDetailActivity.class)
				.putExtra("blogid",
						Integer.parseInt(((AboutArcListItemBean) mUserData.getAbout_arc_list().get(position)).getArc_id()))
				.putExtra("show_vote", false));
	}

	/**
	 * Sends the request in the reverse direction from onAddFriendClick: the viewed user first,
	 * then the logged-in user, which confirms an incoming request.
	 */
	private void onFriendConfirmClick(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.friend_add_new(UserCenterActivity.this.mToUid, User.getUidString());
			}

			@Override
			public void suc(Object o) {
				// The result is cast to NetWorkError and its message is shown. Then the whole page
				// is reloaded through this activity's own callback.
				mToast.show(UserCenterActivity.this, ((NetWorkError) o).message);
				new DataLoader().setDefaultThreadListener(UserCenterActivity.this).client(UserCenterActivity.this);
			}
		}).client(this);
	}

	private void onAddFriendClick(View v) {
		// Guests are sent to login instead of sending a request.
		if (User.user == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.friend_add_new(User.getUidString(), UserCenterActivity.this.mToUid);
				}

				@Override
				public void suc(Object o) {
					mToast.show(UserCenterActivity.this, ((NetWorkError) o).message);
					new DataLoader().setDefaultThreadListener(UserCenterActivity.this).client(UserCenterActivity.this);
				}
			}).client(this);
		}
	}

	private void onJianhuUserItemClick(AdapterView parent, View v, int position, long id) {
		JianhuUserListItemBean bean = (JianhuUserListItemBean) mUserData.getJianhu_user_list().get(position);
		ActionRouter.jump(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
	}

	/**
	 * Hands the video URL to any app that can play MP4 through the generic VIEW action.
	 */
	private void onVideoItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.parse(((VideoListItemBean) mUserData.getUser_video_list().get(position)).getVideo_file()),
				"video/mp4");
		startActivity(intent);
	}

	private void onKechengItemClick(AdapterView parent, View v, int position, long id) {
		startActivity(new Intent(this, NewTeachKechengDetailActivity.class)
				.putExtra("url",
						((KeChengItemBean) mUserData.getUser_kecheng_list().get(position)).getKecheng_detail_wap_url())
				.putExtra("kecheng_id", ((KeChengItemBean) mUserData.getUser_kecheng_list().get(position)).getKecheng_id()));
	}

	private void onCoachItemClick(AdapterView parent, View v, int position, long id) {
		CoachUidsListItembean itembean = (CoachUidsListItembean) mUserData.getMy_coach_uids_list().get(position);
		ActionRouter.jump(this, itembean.getSpace_action(), itembean.getSpace_action_id(), itembean.getSpace_action_text(),
				itembean.getUid());
	}

	private void onUidItemClick(AdapterView parent, View v, int position, long id) {
		UidsListItemBean bean = (UidsListItemBean) mUserData.getMy_uids_list().get(position);
		ActionRouter.jump(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());
	}

	private void onQianyueCoachItemClick(AdapterView parent, View v, int position, long id) {
		CoachUidsListItembean itembean = (CoachUidsListItembean) mUserData.getMy_qianyue_uids_list().get(position);
		ActionRouter.jump(this, itembean.getSpace_action(), itembean.getSpace_action_id(), itembean.getSpace_action_text(),
				itembean.getUid());
	}

	private void onLevelDownClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	private void onJoinVipClick(View v) {
		startActivity(new Intent(this, PlayerVipActivity.class).putExtra("url", mUserData.getNot_member_url()));
	}

	private void onCertificateClick(View v) {
		DengJiDataBean1 dengji_data = mUserData.getDengji_data();
		if (!TextUtils.isEmpty(dengji_data.getZs_action_id())) {
			Intent intent = new Intent(this, ZhengshuDetailActivity.class);
			AppLogger.debug("UserCenterActivity", "===" + dengji_data.toString());
			intent.putExtra("url", dengji_data.getZs_action_id());
			intent.putExtra("dengjiId", dengji_data.getZs_id());
			intent.putExtra("zs_apply_btn_name", dengji_data.getZs_apply_btn_name());
			intent.putExtra("is_allow_click_btn", dengji_data.is_allow_click_btn());
			intent.putExtra("uid", mToUid);
			intent.putExtra("is_show_apply_btn", mUserData.getDengji_data().is_show_apply_btn());
			startActivity(intent);
		} else {
			AppLogger.debug("UserCenterActivity", "onClick: za_action_id\u4e3a\u7a7a");
		}
	}

	private void onLevelDownDetailClick(View v) {
		gotoDJOfffTestDetail(v, 0);
	}

	private void onExaminerClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	private void onClubListClick(View v) {
		startActivity(new Intent(this, ClubListActivity.class).putExtra("uid", mToUid));
		gotoDJOfffTestDetail(v, 0);
	}

	private void onExaminerNameClick(View v) {
		startActivity(new Intent(this, UserCenterActivity.class)
				.putExtra("uid", ((DengJiListItemBean) mUserData.getDengji_data().getList().get(0)).getKaoguan_id()));
	}

	public void activity(View v){

	}

	public void activity_more(View v){

	}

	private void scrollToTop() {
		scrollview1.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Sizes the list's height from the adapter's first rows so it can sit inside the scroll view.
	 * A null adapter leaves the layout params untouched.
	 */
	public static void setListViewHeightBasedOnChildren(HorizontalListView hlistView) {
		ListAdapter listAdapter = hlistView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		// len is a static field shared by every instance, so it is reset here before each
		// computation.
		len = 0;
		// 1 or 2 items still get one row measured. Otherwise only count / 3 items are measured:
		// with 7 items len is 2, so views 0 and 1 are measured and one divider is added. An empty
		// adapter gives len 0, and the height becomes one divider width negative.
		if (listAdapter.getCount() < 3 && listAdapter.getCount() > 0) {
			len = 1;
		} else {
			len = listAdapter.getCount() / 3;
		}
		for (int i = 0; i < len; i++) {
			// getView with a null convertView builds a fresh view for measuring, and measure(0, 0)
			// asks for its unconstrained size.
			View listItem = listAdapter.getView(i, null, hlistView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		android.view.ViewGroup.LayoutParams params = hlistView.getLayoutParams();
		// len rows need len - 1 dividers between them.
		params.height = totalHeight + HorizontalListView.getDividerWight() * (len - 1);
		hlistView.setLayoutParams(params);
	}

	private static int len;

	// 显示云球会 和 带高协 的数据
	private void showClubLogoAndBeiGaoXieLogo() {
		if (mUserData == null) {
			return;
		}
		String club_logo = mUserData.getClub_logo();
		String club_name = mUserData.getClub_name();

		String beigaoxie_member_logo = mUserData.getBeigaoxie_member_logo();
		String beigaoxie_member_name = mUserData.getBeigaoxie_member_name();

		//是否同时显示俱乐部和带高协
		boolean isShowClubAndBeiGaoXie = !(TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name)) && !(TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name));
		//是否显示logo跟name
		boolean isShowLogoAndName = !(TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name) && TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name));


		//显示处理
		if (isShowClubAndBeiGaoXie) {//俱乐部和带高协都有，就全部显示
			youngClubeRela.setVisibility(View.VISIBLE);
			viewBeigaoxieLine.setVisibility(View.VISIBLE);
			rlBeigaoxieContainer.setVisibility(View.VISIBLE);
		} else if (isShowLogoAndName) {//如果只有带高协或者只有俱乐部,显示带高协,或者俱乐部
			if (TextUtils.isEmpty(club_logo) && TextUtils.isEmpty(club_name)) {//只有带高协
				youngClubeRela.setVisibility(View.GONE);
				viewBeigaoxieLine.setVisibility(View.GONE);
				rlBeigaoxieContainer.setVisibility(View.VISIBLE);

				//调整包年的约束
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llJoinVip.getLayoutParams();
				params.bottomToBottom = rlBeigaoxieContainer.getId();
				llJoinVip.setLayoutParams(params);
			} else if (TextUtils.isEmpty(beigaoxie_member_logo) && TextUtils.isEmpty(beigaoxie_member_name)) {//只有俱乐部
				youngClubeRela.setVisibility(View.VISIBLE);
				viewBeigaoxieLine.setVisibility(View.GONE);
				rlBeigaoxieContainer.setVisibility(View.GONE);
			}

		} else {//带高协和俱乐部的logo和name都是空的
			viewBeigaoxieLine.setVisibility(View.GONE);
			rlBeigaoxieContainer.setVisibility(View.GONE);
		}

		//设置显示内容
		youngClubename.setText(club_name);
		youngClubeRela.setOnClickListener(v -> onClubAreaClick(v));//rl_club_logo_name
		// An empty logo skips the load, so any image already in the view stays.
		if (!TextUtils.isEmpty(club_logo)) {
			Glide.with(this).load(club_logo).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(youngClubeicon);//rl_club_logo_name
		}

		tvBeigaoxieName.setText(beigaoxie_member_name);
		if (!TextUtils.isEmpty(beigaoxie_member_logo)) {
			Glide.with(this).load(beigaoxie_member_logo).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivBeigaoxieLogo);
		}

		xutilsBitmap.downImg((ImageView) findViewById(R.Id.club_icon), mUserData.getClub_logo(), 0);
		boolean empty = TextUtils.isEmpty(club_name) ? true : false;
		((TextView) findViewById(R.Id.club_name)).setText(empty ? "  " : club_name);
	}

	private Dialog qingShaoTouXiangDialog;

	/**
	 * The dialog is created once and reused, so its image is fixed to the avatar URL present at
	 * first creation. Later data changes do not reach it.
	 */
	private void showTouXiangDialog() {
		// Avoids calling show() again on a dialog that is already visible.
		if (qingShaoTouXiangDialog != null && qingShaoTouXiangDialog.isShowing()) {
			return;
		}
		if (qingShaoTouXiangDialog == null) {
			qingShaoTouXiangDialog = new Dialog(this, R.style.dialog);
			qingShaoTouXiangDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.usercenter_bigicon_dialog, null));
			qingShaoTouXiangDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			ImageView imageView = (ImageView) qingShaoTouXiangDialog.findViewById(R.Id.big_icon);
			String imgUrl = "";
			// The large avatar is preferred, then the normal one. If both are empty, an empty URL
			// is passed and the error drawable is shown.
			if (!TextUtils.isEmpty(mUserData.getTouxiang_big())) {
				imgUrl = mUserData.getTouxiang_big();
			} else if (!TextUtils.isEmpty(mUserData.getTouxiang())) {
				imgUrl = mUserData.getTouxiang();
			}
			Glide.with(this).load(imgUrl).error(R.drawable.loads).placeholder(R.drawable.loads).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(imageView);
			imageView.setOnClickListener(v -> onBigIconClick(v));
			qingShaoTouXiangDialog.findViewById(R.Id.rl_dialog_container).setOnClickListener(v -> onDialogContainerClick(v));
		}
		qingShaoTouXiangDialog.show();
	}



	private UserCenterUserDataBean mUserData;

	/**
	 * Entry point for this page. The target user is passed as the "uid" extra.
	 */
	public static void startUserCenterActivity(Activity activity, String toUid) {
		Intent intent = new Intent(activity, UserCenterActivity.class);
		intent.putExtra("uid", toUid);
		activity.startActivity(intent);
	}

	public void add_renzheng(View view) {
		//认证
		startActivity(new Intent(this, CoverCoachRenzhengActivity.class));

	}

	public void all_card(View view) {
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", mToUid));
	}

}
