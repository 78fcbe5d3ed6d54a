/*
 * Shows player rankings for one club, given by field_uid and field_name in the Intent. A single
 * DataLoader is built in onCreate and rerun by the man and woman buttons; its net() reads the
 * current sex field, so changing sex before client() selects the other ranking. Each result
 * replaces clubrank and installs a new expandable adapter with every group expanded. The share and
 * bottom-ad handlers rely on clubrank and do nothing useful until a load has finished.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;

public class WaikaClubRankActivity extends DefaultActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waika_club_rank);
		field_uid=getIntent().getStringExtra("field_uid");
		field_name=getIntent().getStringExtra("field_name");
		((TextView) findViewById(R.id.title)).setText(field_name);
		Log.e("field_uid---------", field_uid);
		Log.e("field_uid---------", field_name);
		// The loader is kept in a field so that man() and woman() can rerun the same request after
		// changing sex.
		dataTask=new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				Log.e("sex-------", sex);
				return NetWorkGetter.club_rank(sex,field_uid);
			}	
			@Override
			public void suc(Object o) {
				clubrank = (ClubRank)o;
				xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.bottom_ad), clubrank.banner_bottom, 0);
				ExpandableListView exListView = (ExpandableListView) findViewById(R.id.exListView);
				adapter = new WaikaClubRankListAdapter(WaikaClubRankActivity.this, clubrank);
				exListView.setAdapter(adapter);
				// The count is read once, before any group is expanded, so it equals the number of
				// groups and the loop opens each one.
				int count = exListView.getCount();
				for (int i = 0; i < count; i++)
					exListView.expandGroup(i);
				exListView.setGroupIndicator(null);
				exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
						UserRankItem result = adapter.getChild(groupPosition, childPosition);
						Log.e("startActivity", "startActivity");
						Intent intent =new Intent(WaikaClubRankActivity.this, UserCenterActivity.class);
						intent.putExtra("uid", result.uid);
						startActivity(intent);
						// Returning false reports the click as unhandled, after the profile screen
						// has already been started.
						return false;
					}
				});
			}
		});
		dataTask.client(this);
	}
	public void bottom_ad(View v){
		if (clubrank==null) return;
		startActivity(new Intent(this, UsercenterAddActivity.class)
		.putExtra("url", clubrank.banner_bottom_url));
	}
	DataLoader dataTask;
	ClubRank clubrank;
	WaikaClubRankListAdapter adapter;
	String field_uid,field_name;
	/**
	 * "1" is the default filter and matches what man() sets, so the first load and the man button
	 * request the same ranking.
	 */
	String sex = "1";
	public void man(View view) {
		Log.e("man--------", "man");
		sex = "1";
		dataTask.client(this);
	}
	public void woman(View view) {
		Log.e("woman--------", "woman");
		sex = "2";
		dataTask.client(this);
	}
	public void share(View view) {
		// A loading toast is shown until a result with a non-empty wap_url exists, because that
		// URL is the link being shared.
		if (clubrank==null||tool.isStrEmpty(clubrank.wap_url)) {
			mToast.loading(this);
		}else {
			OnekeyShare oks = new OnekeyShare();
			//关闭sso授权
			oks.disableSSOWhenAuthorize(); 
						
			oks.setTitle("俱乐部球员排名");
			oks.setTitleUrl(clubrank.wap_url);
			oks.setText("");
			// A club with no logo falls back to a fixed default image URL.
			oks.setImageUrl(tool.isStrEmpty(clubrank.club_logo)?"https://www.golfapp.example/skin/images/logo_300X300.jpg":clubrank.club_logo);
			oks.setUrl(clubrank.wap_url);
			oks.setComment("");
			oks.setSite(getString(R.string.my_app_name));
			oks.setSiteUrl(clubrank.wap_url);
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			// The prepared share object is handed on together with the club logo URL instead of
			// being shown here.
			ShareUtils.checkNeedDown(this, oks,clubrank.club_logo);
		}
	}
	/**
	 * Only Twitter and Sina Weibo are changed: their text becomes the title followed by the page
	 * URL, and they get the same logo fallback. Other platforms keep the values set in share().
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName())||
					SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText("俱乐部球员排名 "+clubrank.wap_url);
				paramsToShare.setImageUrl(tool.isStrEmpty(clubrank.club_logo)?"https://www.golfapp.example/skin/images/logo_300X300.jpg":clubrank.club_logo);
			}			
		}
	}
}
