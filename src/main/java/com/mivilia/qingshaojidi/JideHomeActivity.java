/*
 * Hosts two tabs in a TabHost run by a LocalActivityManager, each tab an embedded JidiListActivity
 * started with type "1" or "2". On create it also loads a bottom ad. When the ad list is
 * non-empty, it shows the first ad's image, stores that ad in Globals.ad and starts one background
 * request per non-empty jiance_code. The share button copies title, logo and address from the
 * static JidiListActivity.jidi, then share builds a OnekeyShare with fallbacks and per-platform
 * text for Twitter and SinaWeibo.
 */
package com.mivilia.qingshaojidi;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/***
 * 
 * @Description TabHost切换两个JidiListActivity。
 */
public class JideHomeActivity extends TabActivity implements  View.OnClickListener {

	TabHost tabhost;
	LocalActivityManager mlam;
	/**
	 * App version name, read in onCreate before getBottomAd so the ad request can send it.
	 */
	private String versions;
	/**
	 * Ads from the last successful load; null until suc runs, which is why ad_click checks it.
	 */
	List<Ad>  ad;
	private ImageView mIvShare;
	/**
	 * Filled from JidiListActivity.jidi on each share-button click; share refuses to run while
	 * share_url is empty.
	 */
	public String share_title,share_url;
	public String share_logo;
	public ImageView weixin_img;
	/**
	 * net fetches the ads for the jidi_list_bottom_ad slot with the app version, and suc receives
	 * that result as a List of Ad. Only the first ad is displayed and stored globally.
	 */
	private void getBottomAd() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public Object net() {
						return NetWorkGetter.getBiDongAd(
										"jidi_list_bottom_ad", versions);
					}

					@Override
					public void suc(Object result) {
						ad = (List<Ad>) result;
						// An empty list leaves the ad view, Globals.ad and monitoring untouched.
						if (ad.size() > 0) {
							xutilsBitmap.downImgAndMatchWidth(
									(ImageView) findViewById(R.id.ad),
									ad.get(0).ad_file, 0);
							Globals.ad = ad.get(0);
							miaoZhenMonitor();
						}
					}
				}).client(this);
	}
	public void ad_click(View view){
		if (ad != null && ad.size() > 0) {
			// Only the WAP_uid action passes the ad's action text to FocusLink; every other action
			// passes an empty string.
			if (ad.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
				FocusLink.focus_link(this, ad.get(0).ad_action,
						ad.get(0).ad_action_id,
						ad.get(0).ad_action_text);
			} else {
				FocusLink.focus_link(this, ad.get(0).ad_action,
						ad.get(0).ad_action_id, "");
	
			}
	}
	}
	/**
	 * Click handler bound from the layout; hides the soft keyboard after finishing.
	 */
	public void finish(View view) {// 返回按钮专用方法
		finish();
		phoneTool.closeInput(this);
	}
	 
	/**
	 * Starts a request for every ad with a non-empty jiance_code, not only for the first ad that
	 * is shown.
	 */
	protected void miaoZhenMonitor() {
		
		for (int i = 0; i < ad.size(); i++) {
			if (!tool.isStrEmpty(ad.get(i).jiance_code)) {
				new miaoZhen(ad.get(i).jiance_code).start();
			}

		}
	}
	/**
	 * Thread that makes one DownLoadData.get call on its URL and ignores the result.
	 */
	class miaoZhen extends Thread {
		private String url;

		public miaoZhen(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			DownLoadData.get(this.url);
		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 分享
		case R.id.iv_share:
			// With no loaded jidi the share fields stay unset, so share shows mToast.loading and
			// returns.
			if (JidiListActivity.jidi == null) {
				share(null);
				break;
			}
			share_title = JidiListActivity.jidi.data.share_title;
			// An empty share_logo falls back to the default logo address.
			share_logo =tool.isStrEmpty(JidiListActivity.jidi.data.share_logo)? "https://www.company.example/skin/images/logo_300X300.jpg"
					:JidiListActivity.jidi.data.share_logo;;
			share_url = JidiListActivity.jidi.data.share_url;
			weixin_img = JidiListActivity.weixin_img;
			share(null);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi);
		MobclickAgent.onEvent(this, "base_center_list");
		Log.e("JideHomeActivity", "JideHomeActivity");
		versions = tool.getVersionName(this);
		// Uses the parent activity when this screen is embedded; with no parent, this activity
		// manages the tab activities itself.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}
		// Passes the saved state to the manager before setup hands it to the TabHost and tabs
		// start their activities.
		mlam.dispatchCreate(savedInstanceState);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(mlam);
		View mylayout = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidi_jidi, null);
		View mylayout1 = LayoutInflater.from(this).inflate(
				R.layout.tabmini_jidi_center, null);

		// Both tabs run the same JidiListActivity; only the type extra differs, "1" for bases and
		// "2" for centres, as the tab tags show.
		Intent minitab1 = new Intent(this, JidiListActivity.class)
				.putExtra("type", "1")
				//// 训练基地
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabhost.addTab(tabhost.newTabSpec("训练基地").setIndicator(mylayout)
				.setContent(minitab1));

		Intent minitab2 = new Intent(this, JidiListActivity.class)
				.putExtra("type", "2")// 训练中心
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabhost.addTab(tabhost.newTabSpec("训练中心").setIndicator(mylayout1)
				.setContent(minitab2));
		getBottomAd();
		mIvShare = (ImageView) findViewById(R.id.iv_share);
		mIvShare.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
			// Forwards resume to the tab activities held by mlam.
			mlam.dispatchResume();
	}
	public void share(View view){
		// Share needs both a loaded jidi and a share_url. Calling this before the share button has
		// copied the fields shows the loading toast instead.
		if(JidiListActivity.jidi == null || tool.isStrEmpty(share_url)){
			mToast.loading(this);
			return ;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(!tool.isStrEmpty(share_title) ? share_title : "示例青少年培训基地/中心");
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl(share_url);
		// text是分享文本，所有平台都需要这个字段
		oks.setText("");
		// imageUrl是分享图片的网络地址
		oks.setImageUrl(!tool.isStrEmpty(share_logo) ? share_logo
				: "https://www.company.example/skin/images/logo_300X300.jpg");
		// url在微信、微博，Facebook等平台中使用
		oks.setUrl(share_url);
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(share_url);
		// 这是一个针对各个平台提供不同分享内容的接口
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// Hands the configured OnekeyShare and the logo address to ShareUtils.checkNeedDown rather
		// than showing it here.
		ShareUtils.checkNeedDown(this,oks,share_logo);

	}
	/**
	 * For Twitter and SinaWeibo only, the text becomes the title, or the default name, then a
	 * space, then share_url. For example, title "Base" gives "Base " plus the address. Other
	 * platforms keep the settings from share.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText((!tool.isStrEmpty(share_title)?
						share_title + " " :"示例青少年培训基地/中心 ")+ share_url);
				paramsToShare.setImageUrl(!tool.isStrEmpty(share_logo) ? share_logo
						: "https://www.company.example/skin/images/logo_300X300.jpg");
			}
		}

	}
 
}
