package com.mivilia.usercenter;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;
import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.activity.JiGouPlayerMuchActivity;
import com.mivilia.club.UserVideoActivity;
import com.mivilia.coach.StudentListUnderCoachActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.UserRankListActivity;
import action.SpaceActionLauncher;
import utils.ListUtils;

import java.util.List;

/**
 * Button handlers here are bound by method name from the layout, so each one keeps the public void
 * name(View) form; mData and mUserData must be loaded before most of them run.
 */
public class UserCenterActivity extends DefaultActivity implements DataLoader.DataCallback, View.OnClickListener {

	private UserCenterDataBean mData;

	private UserCenterUserDataBean mUserData;
	private String mToUid = "";

	public void sumer_list(View view) {
	}

	public void system_setting(View view) {
		startActivity(new Intent(this, CoverSystemSetting.class));
	}

	public void teach_more(View view) {
	}


	public void ticket(View view) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}

	public void tuijian_coach_more(View view) {

		// user_type is fixed to "1" for this list.
		startActivity(new Intent(this, JiGouPlayerMuchActivity.class).putExtra("uid", mToUid).putExtra("user_type", "1"));
	}

	public void usercenter_coach(View view) {
		// A tag of "0" opens nothing; any other tag is taken as a uid and opens another user
		// centre page for it, so the view must carry a non-null tag.
		if (!view.getTag().toString().equalsIgnoreCase("0"))
			startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", view.getTag().toString()));
	}


	public void vidoe_more1(View view) {
		startActivity(new Intent(this, UserVideoActivity.class).putExtra("uid", mToUid));
	}

	public void vote(View view) {
		startActivity(new Intent(this, CoverVoteActivity.class).putExtra("uid", mToUid));
	}

	public void waika_rank_person_list(View view) {

		// With no amateur event data, field_uid is sent as an empty string so the rank list always
		// receives the extra.
		if (mData.getYeyu_event_data() == null)
			startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", mToUid).putExtra("field_uid", ""));
		else
			startActivity(new Intent(this, UserRankListActivity.class).putExtra("uid", mToUid).putExtra("field_uid", mData.getYeyu_event_data().getField_uid()));
	}

	public void xiangguanxinwen1(View view) {
		List<AboutArcListItemBean> about_arc_list = mUserData.getAbout_arc_list();
		if (ListUtils.isEmpty(about_arc_list)) {
			return;
		}
		// Only the first related article is opened; its id must parse as an int or
		// Integer.parseInt throws, and an empty or null list just returns.
		startActivity(new Intent(this, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(about_arc_list.get(0).getArc_id())).putExtra("show_vote", false));
	}

	public void xiangguanxinwen2(View view) {
		List<AboutArcListItemBean> about_arc_list = mUserData.getAbout_arc_list();
		// Needs at least two articles since index 1 is read; the size check alone would already
		// cover the empty case.
		if (ListUtils.isEmpty(about_arc_list) || about_arc_list.size() < 2) {
			return;
		}
		startActivity(new Intent(this, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(about_arc_list.get(1).getArc_id())).putExtra("show_vote", false));
	}

	public void xiangguanxinwen_more(View view) {
		startActivity(new Intent(this, UsercenterNewsListActivity.class).putExtra("realname", mUserData.getRealname()).putExtra("uid", mUserData.getUid()));
	}

	public void xueyuan1(View view) {
		List<UserListItemBean> user_list = mUserData.getUser_list();
		if (ListUtils.isEmpty(user_list)) {
			return;
		}
		UserListItemBean bean = user_list.get(0);
		SpaceActionLauncher.launch(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());

	}

	public void xueyuan2(View view) {

		List<UserListItemBean> user_list = mUserData.getUser_list();
		// The second entry needs at least two users; fewer leaves the tap doing nothing.
		if (ListUtils.isEmpty(user_list) || user_list.size() < 2) {
			return;
		}
		UserListItemBean bean = user_list.get(1);
		SpaceActionLauncher.launch(this, bean.getSpace_action(), bean.getSpace_action_id(), bean.getSpace_action_text(), bean.getUid());

	}

	public void xueyuan_more(View view) {
		startActivity(new Intent(this, StudentListUnderCoachActivity.class).putExtra("uid", mToUid));
	}

	public void xueyuanlist(View view) {
		// The same uid is passed as both uid and coach_uid.
		startActivity(new Intent(this, CoverCoachActivity.class).putExtra("uid", mToUid).putExtra("user_type", mUserData.getUser_type()).putExtra("coach_uid", mToUid));
	}

	public void yuanxiao_more(View view) {
		startActivity(new Intent(this, UsercenterSchoolListActivity.class).putExtra("uid", mToUid));
	}

	public void zanshu_more(View view) {
		startActivity(new Intent(this, NewSponsorActivity.class).putExtra("uid", mToUid));
	}

	public void zhengshu_more(View view) {
		startActivity(new Intent(this, UsercenterRongyuListActivity.class).putExtra("uid", mToUid));
	}

	public void zhuangbei(View view) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", mToUid));
	}

	public void zhuangbei_more(View view) {
		startActivity(new Intent(this, CoverPersonSettingInfoZhuangbei.class).putExtra("uid", mToUid));
	}

	public void zixun_more(View view) {
	}

	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {


        @Override
        public  void onShare(Platform platform, Platform.ShareParams paramsToShare) {

				// Only Twitter and Sina Weibo get custom text and image; other platforms keep the
				// share params already set.
				if (Twitter.NAME.equals(platform.getName())
						||SinaWeibo.NAME.equals(platform.getName())) {
					paramsToShare.setText(mUserData.getShare_title() + " "+mUserData.getWap_url());
					// Falls back to a fixed logo URL when the avatar is empty, so these platforms
					// always get an image.
					paramsToShare.setImageUrl(!tool.isStrEmpty(mUserData.getTouxiang()) ? mUserData.getTouxiang() : "https://www.golfapp.example/skin/images/logo_300X300.jpg");
				}
        }
	}


}
