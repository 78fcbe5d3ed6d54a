/*
 * Loads an event's grouping data and shows it as a tab host with one tab per stage, each tab
 * running FenzuScoreLiveDetailActivity inside this screen. onCreate reads event_id and
 * now_fenzhan_id from the intent and sets up a LocalActivityManager for the tab children. It then
 * starts a DataLoader whose net() fetches the data through NetWorkGetter.fenzu and whose suc()
 * fills the header, builds the tabs and picks the current round. The lifecycle overrides pass
 * pause, resume and destroy on to that manager. share() and its callback read the loaded fenzu, so
 * they only share once suc() has stored it.
 */
package com.mivilia.scorelive.fenzu;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.WebUidShareActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import logging.AppLogger;

/**分组活动比分显示 界面
 * 分类HomeFenzuScoreLiveDetailActivity  
 * 参数活动id
 *    当前分站id
 *    */
public class HomeFenzuScoreLiveDetailActivity extends  TabActivity {

	/**
	 * Both come from the launching intent; event_id is also given to every tab's child activity,
	 * while now_fenzhan_id is only used for the first fetch.
	 */
	String event_id;
	String now_fenzhan_id;
	TabHost tabhost;
	/**
	 * Stays null until suc() assigns it, which is why share() checks it before use.
	 */
	Fenzu	fenzu;
	/**
	 * Runs the tab children; it is created in onCreate, and the lifecycle overrides below keep it
	 * in step with this activity.
	 */
	LocalActivityManager mlam;
	private ImageView mIvTopAd, mIvTopAdData;
	private TextView mTvTopAdTitle, mTvToApdView, mTvToApdViewNum;
	private RelativeLayout mRelativeImg;

	private ImageView logo_img,banner_img;
	private TextView mDangQiangLun;
	private static final String TAG ="HomeFenzuScoreLiveDetai";
	/**
	 * Must run after setContentView, since every lookup resolves against that layout.
	 */
	private void initView() {
		logo_img= (ImageView) findViewById(R.id.logo_img);
		banner_img= (ImageView) findViewById(R.id.banner_img);
		mRelativeImg = (RelativeLayout) this.findViewById(R.id.relative_img);
		mIvTopAd = (ImageView) this.findViewById(R.id.iv_top_ad);
		mTvTopAdTitle = (TextView) this.findViewById(R.id.tv_top_ad_title);
		mTvToApdView = (TextView) this.findViewById(R.id.tv_top_ad_view);
		mTvToApdViewNum = (TextView) this.findViewById(R.id.tv_top_ad_view_num);
		mIvTopAdData = (ImageView) this.findViewById(R.id.iv_top_ad_data);
		mDangQiangLun= (TextView) this.findViewById(R.id.dangqianlung);
	}
	/**
	 * Takes a View so it can serve as a click handler; it just closes the activity.
	 */
	public void finish(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenzu_scorelive_detail_home);
		AppLogger.log(TAG, "HomeFenzuScoreLiveDetailActivity"+"HomeFenzuScoreLiveDetailActivity");
		initView();
		// The header block stays hidden until suc() has data to put in it.
		mRelativeImg.setVisibility(View.GONE);
		event_id= getIntent().getStringExtra("event_id");
		now_fenzhan_id= getIntent().getStringExtra("now_fenzhan_id");

		// The true flag puts the manager in single mode, so only one tab child is active at a
		// time.
		mlam = new LocalActivityManager(getParent(), true);
		// When this activity is not hosted by a parent, getParent() is null, so the manager is
		// rebuilt around this activity itself.
		if (getParent()==null) {
			mlam = new LocalActivityManager(HomeFenzuScoreLiveDetailActivity.this, true);
		}
		// Hands the saved state to the manager before suc() starts any child.
		mlam.dispatchCreate(savedInstanceState);


		new DataLoader()
				.setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public Object net() {
						return
								NetWorkGetter.fenzu(event_id,now_fenzhan_id,1);}

					@Override
					public void suc(Object o) {
						// suc() receives the loaded object and casts it to Fenzu; everything below
						// reads from it.
						fenzu = (Fenzu)o;
						xutilsBitmap.downImgAndMatchWidth(banner_img, fenzu.event_banner, 0);
						xutilsBitmap.downImg(logo_img, fenzu.event_logo, 0);

						//顶部广告位
						mRelativeImg.setVisibility(View.VISIBLE);
						mTvTopAdTitle.setText(fenzu.event_name);
						// The view count shows only when it is non-empty and not "0"; for "0",
						// both the label and the number are hidden.
						if (!TextUtils.isEmpty(fenzu.view_num) && !fenzu.view_num.equalsIgnoreCase("0")) {
							mTvToApdView.setVisibility(View.VISIBLE);
							mTvToApdViewNum.setVisibility(View.VISIBLE);
							mTvToApdViewNum.setText(fenzu.view_num);
						}else{
							mTvToApdView.setVisibility(View.GONE);
							mTvToApdViewNum.setVisibility(View.GONE);
						}
						// The data icon and the click-through appear only when a report url
						// exists, and that url is also passed on as the share url.
						if (TextUtils.isEmpty(fenzu.shuju_baogao_url)) {
							mIvTopAdData.setVisibility(View.GONE);
						} else {
							mIvTopAdData.setVisibility(View.VISIBLE);
							mRelativeImg.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									startActivity(new Intent(HomeFenzuScoreLiveDetailActivity.this,WebUidShareActivity.class).putExtra("url", fenzu.shuju_baogao_url).putExtra("share_url", fenzu.shuju_baogao_url).putExtra("share_logo", fenzu.event_logo));
								}
							});
						}
						// With a banner the image gets a 96 by 60 dp box; otherwise it falls back
						// to the logo in a 60 by 60 dp square. dp2px gives floats, which are cut
						// to int pixels.
						if (!tool.isStrEmpty(fenzu.event_banner)) {
							xutilsBitmap.downImg(mIvTopAd, fenzu.event_banner, R.drawable.loads);
							float ww= screenTool.dp2px(getApplicationContext(), 96);
							float hh= screenTool.dp2px(getApplicationContext(), 60);

							mIvTopAd.setLayoutParams(new RelativeLayout.LayoutParams((int)ww, (int)hh));
						}else{
							xutilsBitmap.downImg(mIvTopAd, fenzu.event_logo, R.drawable.loads);
							float ww= screenTool.dp2px(getApplicationContext(), 60);
							float hh= screenTool.dp2px(getApplicationContext(), 60);

							mIvTopAd.setLayoutParams(new RelativeLayout.LayoutParams((int)ww, (int)hh));
						}



						tabhost=(TabHost) findViewById(android.R.id.tabhost);
						// Setup takes the manager because every tab's content is an intent run as
						// an activity.
						tabhost.setup(mlam);
						List<Fenzu_line> fenzhan_info = fenzu.fenzhan_info; // zong
						if(fenzhan_info!=null){
							if(fenzhan_info.size()>0){
								// Tabs follow list order. The third stage gets tag and label "3"
								// and carries that stage's fenzhan_id as now_fenzhan_id.
								for (int i = 0; i < fenzu.fenzhan_info.size(); i++) {

									Intent intent5 = new Intent(HomeFenzuScoreLiveDetailActivity.this, FenzuScoreLiveDetailActivity.class);
									intent5.putExtra("event_id", event_id);
									intent5.putExtra("now_fenzhan_id", fenzu.fenzhan_info.get(i).fenzhan_id);
									View view1 = android.view.LayoutInflater
											.from(HomeFenzuScoreLiveDetailActivity.this).inflate(R.layout.tabmini_fenzu1, null);
									TextView indicator = (TextView) view1.findViewById(R.id.tab_text);
									indicator.setText(""+(i+1));
									TabHost.TabSpec	 tab = tabhost.newTabSpec(""+(i+1));
									tab.setIndicator(view1);
									tab.setContent(intent5);
									tabhost.addTab(tab);
								}
							}
						}
						tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {


							@Override
							public void onTabChanged(String tabId) {
								// Maps the tag back to a round label by matching i+1, so selecting
								// tab "2" shows 第2轮.
								for (int i = 0; i < fenzu.fenzhan_info.size(); i++) {

									if(tabId.equalsIgnoreCase(""+(i+1))){
										mDangQiangLun.setText("第"+(i+1)+"轮");

									}
								}

							}
						});
						// now_fenzhan_lun is read as a 1-based round number. For example, "2"
						// selects tab index 1 and shows round 2. An empty or missing one leaves
						// the first tab selected.
						if (!tool.isStrEmpty(fenzu.now_fenzhan_lun)) {
							int  nowDangSaiLun=Integer.parseInt(fenzu.now_fenzhan_lun);
							tabhost.setCurrentTab(nowDangSaiLun-1);
							mDangQiangLun.setText("第"+nowDangSaiLun+"轮");
						}
						AppLogger.log(TAG, "tabhost.getcurrentTab"+tabhost.getCurrentTab());

					}
				}
				).client(this);
		
	
	
	}
	 @Override
	    protected void onPause() {
	    	super.onPause();
	    	MobclickAgent.onPause(this);
	    	// isFinishing tells the manager whether the children are being closed for good or only
	    	// paused.
	    	mlam.dispatchPause(isFinishing());
	    }
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	MobclickAgent.onResume(this);
	    	mlam.dispatchResume();
	    }
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	mlam.dispatchDestroy(isFinishing());
	    }

	public void share(View v){
		// Sharing needs both loaded data and a share url; otherwise only the loading toast is
		// shown.
		if (fenzu!=null&& !tool.isStrEmpty(fenzu.wap_share_url)) {
			OnekeyShare oks = new OnekeyShare();
			//关闭sso授权
			oks.disableSSOWhenAuthorize(); 

			// title标题
			oks.setTitle(fenzu.event_name+"第"+fenzu.now_fenzhan_lun+"轮分组表");
			// titleUrl是标题的网络链接
			oks.setTitleUrl(fenzu.wap_share_url); 
			// text是分享文本
			oks.setText("");
			//分享网络图片
			oks.setImageUrl( tool.isStrEmpty(fenzu.event_logo)?"https://www.golfapp.example/skin/images/logo_300X300.jpg":fenzu.event_logo);
			// url是分享链接
			oks.setUrl(fenzu.wap_share_url);
			// comment是我对这条分享的评论
			oks.setComment(""); 
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.my_app_name));
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl(fenzu.wap_share_url);

			// 启动分享GUI
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			// The configured share goes through ShareUtils together with the logo url, rather than
			// being shown from here.
			ShareUtils.checkNeedDown(this, oks, fenzu.event_logo);
		}else{
			mToast.loading(this);
		}
	
	 }

	// 为每个分享平台定制不同的分享内容，设置一个回调
		// 通过回调监听不同的平台，设置不同的分享内容
		class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {




				// Only these two platforms get the link written into the text itself; all others
				// keep the empty text set in share().
				if (Twitter.NAME.equals(platform.getName())
						|| SinaWeibo.NAME.equals(platform.getName())) {

					//设置Twitter/新浪微博的分享文字和图片

					paramsToShare.setText(fenzu.event_name+"第"+fenzu.now_fenzhan_lun+"轮分组表 "+fenzu.wap_share_url);
					paramsToShare.setImageUrl( tool.isStrEmpty(fenzu.event_logo)?"https://www.golfapp.example/skin/images/logo_300X300.jpg":fenzu.event_logo);
				}
			}

		};

	}
