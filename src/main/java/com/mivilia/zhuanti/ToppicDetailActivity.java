/*
 * Shows one topic's detail page: a header image and a paged list of the topic's articles, with a
 * share action. onCreate reads topic_id from the intent and calls client(). net() requests a page
 * for topic_id and the given load count. suc() either replaces the shared toppic (count 1) or
 * appends a later page to it. init() then rebuilds the adapter and the click handling from toppic.
 * Share() and ShareContentCustomizeDemo read the same toppic, so sharing only works after a page
 * has arrived.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ToppicDetailActivity extends XListViewActivity {
	ToppicDetailAdapter adapter;
	private  ImageView iv_top_pic;
	private TextView mTitle;
	private RelativeLayout header;
	ListView listView;
	/**
	 * Holds every row loaded so far; later pages are appended to its list, so the adapter and the
	 * click handlers all index this one list.
	 */
	private  Toppic toppic;
	String topic_id;
	
	
	@Override
	public Object net(int loadCount) {
		return NetWorkGetter.zhaunti_detail(topic_id, loadCount+"");
	}
	
	@Override
	public void suc(Object data, int load_count) {
		Toppic to = (Toppic)data;
		// A count of 1 replaces toppic and rebuilds the view through init(); any other count
		// merges into the existing toppic.
		if ( load_count == 1 ) {
			toppic = to;
			mTitle.setText(toppic.title);
			
			init();
			// iv_top_pic is found inside init(), so the click listener can only be attached after
			// that call.
			if (iv_top_pic!=null) {
				iv_top_pic.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						FocusLink.focus_link(ToppicDetailActivity.this, toppic.topic_pic_action, toppic.topic_pic_action_id,"");
					}
				});
			}
 			
			// A null list returns and leaves pull-load as it was. An empty list falls through to
			// disable pull-load. A non-empty list enables pull-load.
			if ( toppic.list == null ) return ;
			else if (  toppic.list.size() ==0 ) {
			} else {
				lv.setPullLoadEnable(true);
				return;
			}
			
		} else {
			// A later page with no rows undoes the page step; a page with rows advances it. title
			// and topic_logo are never copied from later pages, so they keep their first-load
			// values.
			if ( to.list == null || to.list.size() ==0 ) {
				local_page-- ;
			} else {
				local_page++ ;
				toppic.list.addAll(to.list);
				toppic.topic_id = to.topic_id;
				toppic.topic_name = to.topic_name;
				toppic.topic_pic = to.topic_pic;
				toppic.topic_content = to.topic_content;
				toppic.topic_addtime = to.topic_addtime;
				toppic.topic_wap_url = to.topic_wap_url;
				if (adapter!=null) {
					adapter.notifyDataSetChanged();
				}
				return;
			}
		}
		// Reached for an empty first page or an empty later page, so no further pulls are offered.
		lv.setPullLoadEnable(false);
	}

	@Override
	public void init() {
		// The header is inflated and attached only on the first call, while adapter is still
		// null; later calls reuse the attached header.
		if ( header == null ) header = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.toppic_detail_header, null);
		header.setOnClickListener(null);
		if ( adapter == null ) {
			lv.addHeaderView(header);
		}
        // A fresh adapter over toppic.list is created on every call and replaces the previous one
        // on lv.
        adapter = new ToppicDetailAdapter(toppic.list);
        iv_top_pic = (ImageView)header.findViewById(R.id.top_pic);
        lv.setAdapter(adapter);
        
        
        // Both images come from the latest toppic. The header image is scaled to the full screen
        // width, with a placeholder shown until it loads.
        xutilsBitmap.downImg(weixin_img, toppic.topic_logo, R.drawable.small_load_null);
		xutilsBitmap.downImgAndMatchWidth(User.screenWidth,iv_top_pic, toppic.topic_pic, R.drawable.new_jiaodian);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				List<TippicList>list=toppic.list;
				//因为xListVeiw 顶部添加了两个View,所以关联相应的数据要减2，
				int choose_position=position-2;
			
				// With an empty arc_action, the row opens NewsDetailActivity by blogid with vote
				// display off. Otherwise the action, its id and event_banner go to FocusLink. For
				// example, tapped position 2 maps to list index 0.
				if (tool.isStrEmpty(list.get(choose_position).arc_action)) {
					Intent intent = new Intent();
					intent.setClass(ToppicDetailActivity.this, NewsDetailActivity.class);
					intent.putExtra("blogid", toppic.list.get(choose_position).blogid);
					intent.putExtra("title", "专题");
					intent.putExtra("show_vote", false);
					startActivity(intent);
				} else {
					FocusLink.focus_link(ToppicDetailActivity.this, toppic.list.get(choose_position).arc_action, toppic.list.get(choose_position).arc_action_id, toppic.list.get(choose_position).event_banner);
					Log.e(toppic.list.get(choose_position).arc_action+"他的action是",toppic.list.get(choose_position).arc_action);
					
				}
			}
		});
	}

	private static final int REQUESTCODE = 101;
	
	
	ImageView weixin_img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tippic_detail);
		// net() reads topic_id for each request, so topic_id is taken from the intent here, before
		// client() is called. The placeholder title stays until the first page sets the real one.
		lv = (XListView)findViewById(R.id.xListView1);
		mTitle=(TextView)findViewById(R.id.title);
		mTitle.setText("示例资讯");
		topic_id = getIntent().getStringExtra("topic_id");
		weixin_img=(ImageView)findViewById(R.id.weixin_img);
		super.onCreate(savedInstanceState);
		Log.e("ToppicDetailActivity", "ToppicDetailActivity");
        MobclickAgent.onEvent(this, "topic");//统计应用的点击量
		client();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void finish(View view) {
		 // Only an UNSPECIFIED soft-input mode is changed. The window is set to hide the keyboard,
		 // then the attributes field is written back to UNSPECIFIED before the activity finishes.
		 if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
			} 
			finish();
	}
	/** 分享当前专题 */
	public void Share(View v) {
		// Until a page with a wap URL has loaded, the tap only shows mToast.loading and nothing is
		// shared.
		if ( toppic==null || tool.isStrEmpty(toppic.topic_wap_url)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		
		// title标题
		oks.setTitle(toppic.topic_name);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(toppic.topic_wap_url);
		// text是分享文本
		oks.setText(toppic.topic_content);
		// 没有专题图标时使用默认图标
		oks.setImageUrl(!tool.isStrEmpty(toppic.topic_logo) ?  toppic.topic_logo : "https://www.sample-site.example/skin/images/logo_300X300.jpg");
		// url是分享链接
		oks.setUrl(toppic.topic_wap_url);
		// comment是我对这条分享的评论
		oks.setComment("");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(toppic.topic_wap_url);
		
		// The logo URL is passed on to ShareUtils.checkNeedDown together with the configured
		// share. A missing logo reaches it as an empty or null value, even though the share image
		// already has a fallback.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo()); 
		ShareUtils.checkNeedDown(this, oks, toppic.topic_logo);
	}
	
	class ShareContentCustomizeDemo  implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// For Twitter and Sina Weibo only, the text becomes the topic name, a space and the
			// wap URL, and the image gets the same logo fallback. Other platforms keep the values
			// set in Share().
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME .equals(platform.getName())) {
				paramsToShare.setText(toppic.topic_name+" "+toppic.topic_wap_url);
				paramsToShare.setImageUrl(!tool.isStrEmpty(toppic.topic_logo) ?  toppic.topic_logo : "https://www.sample-site.example/skin/images/logo_300X300.jpg");
			}

		}
	}
}
