/*
 * Hosts three tabs of skill videos, each run as a child activity: newest, top ranked, and past
 * rankings. Each tab's Intent carries the same skill_id, and the two video tabs differ only in
 * their "ac_type" extra. The upload button either opens the upload screen or the login screen,
 * depending on whether a user is logged in. share builds a OnekeyShare from skill_name, skill_logo
 * and wap_url. While wap_url is empty, share only shows a loading toast and builds nothing.
 */
package com.mivilia.skill;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;

public class SkillListActivity extends TabActivity {
	TabHost tabhost;
	LocalActivityManager mlam;
	String skill_id,skill_logo, skill_name, wap_url;
	/**
	 * The child tab activities reach these views through getParent().
	 */
	ImageView top_banner, share_img;
	TextView title;

	public void finish(View v){
		finish();
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.skill_list);
		top_banner=(ImageView) this.findViewById(R.id.top_banner);
		share_img=(ImageView) this.findViewById(R.id.share_img);
		title=(TextView) this.findViewById(R.id.title);
		// Fixed at "1" and passed to all three tabs and to the upload screen.
		skill_id = "1";
		// The manager is first created with the parent activity and is replaced with this activity
		// when there is no parent. dispatchCreate then hands the saved state to the child
		// activities.
		mlam = new LocalActivityManager(getParent(), true);
		if(getParent() == null){
			mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(arg0);
		
		View view0 = LayoutInflater.from(this).inflate(R.layout.tabmini_skill_new, null);
		View view1 = LayoutInflater.from(this).inflate(R.layout.tabmini_skill_rank, null);
		View view2 = LayoutInflater.from(this).inflate(R.layout.tabmini_skill_wangqi, null);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		
		//视频最新
		Intent intent0 = new Intent(this, Skill_New_ListActivity.class).putExtra("skill_id", skill_id).putExtra("ac_type", "arc_new");
		// Tabs are identified by their Chinese tag strings. The first two tabs launch the same
		// activity, told apart by "arc_new" and "arc_top".
		tabhost.addTab(tabhost.newTabSpec("最新").setIndicator(view0).setContent(intent0));
		//视频排名
		Intent intent1 = new Intent(this, Skill_New_ListActivity.class).putExtra("skill_id", skill_id).putExtra("ac_type", "arc_top");
		tabhost.addTab(tabhost.newTabSpec("排名").setIndicator(view1).setContent(intent1));
		//往期排名
		Intent intent2 = new Intent(this, Skill_RankActivity.class).putExtra("skill_id", skill_id);
		tabhost.addTab(tabhost.newTabSpec("往期排名").setIndicator(view2).setContent(intent2));

	}
	
	public void skill_upload_btn(View v){
		Intent intent = null;
		// "from" is set to true only on the path to the upload screen; the login Intent carries no
		// extras.
		if(User.user!=null){
			intent = new Intent(this, SkillUploadActivity.class).putExtra("skill_id", skill_id).putExtra("from", true);
		}else{
			intent=new Intent(this, LoginActivity.class);	
		}
		startActivity(intent);
	}

	
	/**
	 * For Twitter and Sina Weibo only, the empty text is replaced with the name, a space and the
	 * page URL, and the image is set. When skill_logo is empty, a fixed default logo URL is used
	 * instead. All other platforms keep the values set in share.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(skill_name + " " + wap_url);	
				paramsToShare.setImageUrl(!tool.isStrEmpty(skill_logo) ? skill_logo : "https://www.exampleapp.example/skin/images/logo_300X300.jpg");
			}
		}
	}
	public void share(View v) {
		// With no page URL there is nothing to link to, so the user is told that loading is still
		// under way.
		if (tool.isStrEmpty(wap_url)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		oks.setTitle(skill_name);
		oks.setTitleUrl(wap_url);
		oks.setText("");
		oks.setImageUrl(!tool.isStrEmpty(skill_logo) ? skill_logo : "https://www.exampleapp.example/skin/images/logo_300X300.jpg" );
		oks.setUrl(wap_url);
		oks.setComment("");
		oks.setSite(getString(R.string.my_app_name));
		oks.setSiteUrl(wap_url);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// This method does not display the share itself; it hands the configured oks and the logo
		// to ShareUtils.checkNeedDown.
		ShareUtils.checkNeedDown(this, oks, skill_logo);
	}
}
