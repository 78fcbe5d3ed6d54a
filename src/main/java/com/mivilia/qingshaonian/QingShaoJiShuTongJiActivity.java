/*
 * Shows a ranked statistics screen. On create it wires views and listeners, then requests the
 * statistics for the current type and sex and, separately, the bottom ad slot. Each statistics
 * response that reports error 0 goes through initData, which fills the header, share fields and
 * spinner labels and rebuilds the expandable list. The spinner and the two sex tabs change the
 * shared type and sex fields and call getInitData again. The isSpinnerChanged flag ties these
 * together so the spinner's adapter is set only on a load that no user choice started.
 */
package com.mivilia.qingshaonian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.bean.QingShaoJiShuTongJiBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;

import java.util.List;

/**
 * 青少年技术统计
 *
 */
public class QingShaoJiShuTongJiActivity extends DefaultActivity implements View.OnClickListener{
    private ImageView mIvBack,mIvShare,mIvBanner,mIvLogo,mIvBottomAd;
    private TextView mTvTitle,mTvTongJiTitle,mTvSexMan,mTvSexWoman,mTvTypeName;
    private ExpandableListView mListView;
    private QingShaoJiShuTongJiAdapter adapter;
    
    /**
     * Separate loaders for the statistics request and the ad request; getInitData reuses
     * initThread for every reload.
     */
    private DataLoader initThread = new DataLoader();
    private DataLoader adThread = new DataLoader();
    /**
     * Last statistics response; it stays null until the first one arrives, and the sex tabs and
     * getInitData check that before acting.
     */
    private QingShaoJiShuTongJiBean tongJiBean;
    private Spinner mSpinner;//类型
    
    /**
     * Spinner labels, one key_name per entry of the response's type list, in the same order.
     */
    private String[] tongJiType;
    private String shareTitle = "";
    private String shareLogo = "";
    /**
     * Filled from the response's info block; while shareUrl is still empty, share() shows the
     * loading toast instead of sharing.
     */
    private String shareUrl = "";
    private String shareIntro = "";

    /**
     * Request parameters that net() reads. type is the 1-based spinner position as a string, so
     * position 2 sends "3"; sex is "1" or "2", set by the two tabs.
     */
    private String type = "1";
    private String sex = "1";
    
    /**
     * Set by a touch on the spinner or by a sex tab click, and cleared at the end of initData.
     * While it is false, onItemSelected ignores selections, so the selection fired when setAdapter
     * installs the labels does not start another load.
     */
    private boolean isSpinnerChanged = false;
    
    private LinearLayout mLLNameLayout;
    
    /**
     * Ads from the bottom slot; only the first is shown and clickable, but each one with a
     * monitoring code is reported.
     */
    private List<Ad> mAdList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_shao_ji_shu_tong_ji);
        initView();
        setListener();
        getInitData();
        getAdData();
    }
    
    
    /**
     * Acts only on the first ad and only when its ad_action is non-empty; the action, its id and
     * its text go to FocusLink.focus_link.
     */
    private void bottomAdJump(){
    	if(mAdList != null && mAdList.size() > 0){
    		if(!tool.isStrEmpty(mAdList.get(0).ad_action)){
    			FocusLink.focus_link(QingShaoJiShuTongJiActivity.this, mAdList.get(0).ad_action, mAdList.get(0).ad_action_id, mAdList.get(0).ad_action_text);
    		}
    	}
    }
    
    /**
     * net() asks for the ad slot named below. suc() stops on a null or empty list; otherwise it
     * reports every ad and loads the first ad's image into the bottom view at full width.
     */
    private void getAdData(){
    	adThread.setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public void suc(Object data) {
				mAdList = (List<Ad>)data;
				if(mAdList == null || mAdList.size() <= 0){
					return;
				}
				miaoZhenMonitor();
				xutilsBitmap.downImgAndMatchWidth(mIvBottomAd, mAdList.get(0).ad_file, 0);
			}
			
			@Override
			public Object net() {
				return NetWorkGetter.ad("jishu_tongji_bottom_ad");
			}
		}).client(this);
    }

    private void getInitData() {
    	// After the first response, type is re-read from the spinner so a reload keeps the chosen
    	// category; before that, the default "1" is sent.
    	if(tongJiBean!=null&&mSpinner!=null){
			type = (mSpinner.getSelectedItemPosition()+1)+"";
		}
    	initThread.setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public void suc(Object data) {
				tongJiBean = (QingShaoJiShuTongJiBean)data;
				// Only error 0 goes on to initData. Any other value leaves the views as they were,
				// though tongJiBean already holds the new response.
				if(tongJiBean.error == 0){
					//处理数据
					initData();
				}
			}
			
			@Override
			public Object net() {
				// type and sex are read when the request is made, so values set just before
				// getInitData are the ones sent.
				return NetWorkGetter.jishu_tongji(type,sex);
			}
		}).client(QingShaoJiShuTongJiActivity.this);
	}
    
    /**
     * Builds a fresh adapter on every load from the response's group list, so the list shown
     * always matches the latest request.
     */
    private void initListView(){
    	adapter = new QingShaoJiShuTongJiAdapter(this,tongJiBean.data.list);
    	mListView.setAdapter(adapter);
    	// Expands each group so that all ranked rows are visible at once.
    	for (int i = 0; i < adapter.getGroupCount(); i++) {
    		mListView.expandGroup(i);
    	}
    	mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes every group click, which keeps the expanded groups from
				// collapsing.
				return true;
			}
		});
    	// With a null indicator, no expand arrow is drawn next to the group headers.
    	mListView.setGroupIndicator(null);
    	//设置二级item点击的监听器
    	mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// Opens the user center with the row's uid as the "uid" extra, but only for rows
				// whose uid is non-empty.
				if(!tool.isStrEmpty(adapter.getChild(groupPosition, childPosition).uid)){
					
					startActivity(new Intent(QingShaoJiShuTongJiActivity.this, UserCenterActivity.class).putExtra("uid",adapter.getChild(groupPosition, childPosition).uid));
				}
				// The click counts as handled whether or not a screen was opened.
				return true;
			}
		});
    }

	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.mIvBack);
		mIvShare = (ImageView) findViewById(R.id.mIvShare);
		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		mIvBanner = (ImageView) findViewById(R.id.mIvBanner);
		mLLNameLayout = (LinearLayout) findViewById(R.id.mLLNameLayout);
		mIvLogo = (ImageView) findViewById(R.id.mIvLogo);
		mTvTongJiTitle = (TextView) findViewById(R.id.mTvTongJiTitle);
		mSpinner = (Spinner) findViewById(R.id.mSpinner);
		
		mTvSexMan = (TextView) findViewById(R.id.mTvSexMan);
		mTvSexWoman = (TextView) findViewById(R.id.mTvSexWoman);
		mTvTypeName = (TextView) findViewById(R.id.mTvTypeName);
		mIvBottomAd = (ImageView) findViewById(R.id.mIvBottomAd);
		
		mListView = (ExpandableListView) findViewById(R.id.mListView);
	}
	
	private void setListener(){
		mIvBack.setOnClickListener(this);
		mIvShare.setOnClickListener(this);
		mTvSexMan.setOnClickListener(this);
		mTvSexWoman.setOnClickListener(this);
		mIvBottomAd.setOnClickListener(this);
		
		mSpinner.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a real touch marks the next selection as the user's; returning false lets
				// the spinner still open its drop-down.
				isSpinnerChanged = true;
				return false;
			}
		});
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(isSpinnerChanged){
					// The 1-based position becomes the type parameter; for example, picking the
					// first item sends "1".
					type = (position+1)+"";
					getInitData();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	} 

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.mIvBack){
			finish();
		}else if(id == R.id.mIvShare){
			share();
		}else if(id == R.id.mTvSexMan){
			// The sex tabs do nothing until the first response has arrived.
			if(tongJiBean == null){
				return;
			}
			sex = "1";
			// Marks this load as started by the user, so initData keeps the spinner's current
			// adapter and selection.
			isSpinnerChanged = true;
			// Fills the chosen tab and outlines the other, so exactly one of the pair looks
			// selected.
			mTvSexMan.setBackgroundResource(R.drawable.register_step1_left_type_selected_shape);
			mTvSexMan.setTextColor(Color.parseColor("#ffffff"));
			mTvSexWoman.setBackgroundResource(R.drawable.register_step1_right_type_unselect_shape);
			mTvSexWoman.setTextColor(Color.parseColor("#1279c9"));
			getInitData();
		}else if(id == R.id.mTvSexWoman){
			if(tongJiBean == null){
				return;
			}
			sex = "2";
			isSpinnerChanged = true;
			mTvSexMan.setBackgroundResource(R.drawable.register_step1_left_type_unselect_shape);
			mTvSexMan.setTextColor(Color.parseColor("#1279c9"));
			mTvSexWoman.setBackgroundResource(R.drawable.register_step1_right_type_selected_shape);
			mTvSexWoman.setTextColor(Color.parseColor("#ffffff"));
			getInitData();
		}else if(id == R.id.mIvBottomAd){
			bottomAdJump();
		}
	}
	
	protected void initData(){
		// If any of these six parts is missing, nothing on screen changes.
		if(tongJiBean.data == null || tongJiBean.data.info == null || tongJiBean.data.list == null || tongJiBean.data.list_title == null || tongJiBean.data.type == null || tongJiBean.data.sex == null){
			return;
		}
		mTvTitle.setText(tongJiBean.data.info.page_title);
		shareTitle = tongJiBean.data.info.share_title;
	    shareLogo = tongJiBean.data.info.share_logo;
	    shareUrl = tongJiBean.data.info.share_url;
	    
	    // A non-empty top_banner replaces the name block. Without one, the block shows top_title,
	    // and the logo is shown only when top_pic is non-empty.
	    if(!tool.isStrEmpty(tongJiBean.data.info.top_banner)){
    		xutilsBitmap.downImgAndMatchWidth(mIvBanner, tongJiBean.data.info.top_banner, 0);
    		mLLNameLayout.setVisibility(View.GONE);
    	}else{
    		mLLNameLayout.setVisibility(View.VISIBLE);
    		mTvTongJiTitle.setText(tongJiBean.data.info.top_title);
    		if(!tool.isStrEmpty(tongJiBean.data.info.top_pic)){
    			xutilsBitmap.downImg(mIvLogo, tongJiBean.data.info.top_pic, 0);
    			mIvLogo.setVisibility(View.VISIBLE);
    		}else{
    			mIvLogo.setVisibility(View.GONE);
    		}
    	}
	    
	    // Rebuilt on each response, but it only reaches the spinner when the adapter is set below.
	    tongJiType = new String[tongJiBean.data.type.size()];
	    for(int i=0;i<tongJiBean.data.type.size();i++){
	    	tongJiType[i] = tongJiBean.data.type.get(i).key_name;
	    }
	    // Shows the fourth entry of list_title in mTvTypeName.
	    mTvTypeName.setText(tongJiBean.data.list_title.get(3));
	    //设置spinner
	    if(!isSpinnerChanged){
	    	// The labels are set only on loads that were not user-started, so after a type or sex
	    	// change the user's spinner selection is not reset.
	    	mSpinner.setAdapter(new SpinnerAdapter(this,android.R.layout.simple_spinner_item,tongJiType));
	    }
	    
	    // Cleared here so the selection event from any adapter set above, or a later programmatic
	    // one, is ignored.
	    isSpinnerChanged = false;
	    
	    //初始化listview
	    initListView();
	}
	
	
	/**
	 * 淼正监测
	 */
	protected void miaoZhenMonitor() {
		// Starts one miaoZhen thread for each ad whose jiance_code is non-empty.
		for(int i=0;i<mAdList.size();i++){
			if(!tool.isStrEmpty(mAdList.get(i).jiance_code)){
				//淼正监测
				miaoZhen miaoZhen = new miaoZhen(mAdList.get(i).jiance_code);
				miaoZhen.start();
			}
		}
	}

	/**
	 * Sends one GET to the given url through DownLoadData, off the calling thread.
	 */
	class miaoZhen extends Thread{
		private String url = "";
		public miaoZhen(String url) {
			this.url = url;
		}
		public void run(){
			DownLoadData.get(url);
		}
	}

	
	/**
	 * Keeps its own reference to the labels so both views can set the text directly. Both views
	 * center it; the drop-down rows use 15sp text and the closed view uses a fixed color.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String>{
		String[] items;
		Context context;

		public SpinnerAdapter(Context context, int textViewResourceId,String[] objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
			this.context=context;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater=LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent,false);
			}
			TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			Log.e("position",position+"");
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15f);
			return convertView;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater=LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent,false);
			}
			TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.parseColor("#1279c9"));
			return convertView;
		}

	}

	public void share(){
	    // An empty shareUrl means no usable response has arrived yet, so the loading toast is
	    // shown instead of opening the share panel.
	    if(tool.isStrEmpty(shareUrl)){
	        mToast.loading(this);
	        return;
        }else{
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            //关闭sso授权
            oks.setTitle(shareTitle);// 标题：分享时Notification的图标和文字
            oks.setTitleUrl(shareUrl);
            oks.setText(shareIntro);// text是分享文本，所有平台都需要这个字段
            // Falls back to a fixed logo image when the response gave no share_logo.
            oks.setImageUrl(!tool.isStrEmpty(shareLogo)?shareLogo:"https://www.sportsapp.example/skin/images/logo_300X300.jpg");// imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-in支持此字段
            oks.setUrl(shareUrl);// url：仅在微信（包括好友和朋友圈）中使用
            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));// site：是分享此内容的网站名称，仅在QQ空间使用，否则可以不提供
            oks.setSiteUrl(shareUrl);// siteUrl是分享此内容的网站地址，仅在QQ空间使用，否则可以不提供
            // Per-platform overrides are applied through the callback class below.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
             ShareUtils.checkNeedDown(this, oks,shareLogo);
        }
    }
    /**
     * For the Twitter and SinaWeibo platforms only, the share text becomes the title, a space,
     * then the URL, and the same logo fallback is applied.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			//platform.getName()的值包含: "Wechat", "WechatMoments", "ShortMessage", "Email", "Sina", "TencentWeibo", "Douban", "QQ", "Renren", "Facebook", "Twitter", "GooglePlus", "QZone", "Pinterest", "Linkedin", "Instagram", "Yixin", "YixinMoments", "Tumblr", "Dropbox", "VKontakte", "Flickr", "YouDao", "Evernote", "Laiwang", "LaiwangMoments", "Youtube", "Mingdao", "Line", "Kakao", "KakaoStory", "Pocket", "KaiXin", "Zhihu","Alipay","WechatFavorite"
			if (Twitter.NAME.equals(platform.getName())
        			|| SinaWeibo.NAME.equals(platform.getName())) {
        		paramsToShare.setText(shareTitle + " " + shareUrl);
        		paramsToShare.setImageUrl(!tool.isStrEmpty(shareLogo)?shareLogo:"https://www.sportsapp.example/skin/images/logo_300X300.jpg");
			}
		}
	 }
}
