/*
 * Shows a paged, pull-to-refresh list of event entries from the network, opens a detail screen
 * when a row is tapped, and shares the loaded data through the OnekeyShare panel. onStart starts
 * the first load while the list is empty. A pull-down reloads page 1 and replaces the list, and a
 * pull-up asks for the next page and appends it. initData runs the request through DataLoader and
 * passes the parsed bean to showData, which keeps it in temp, fills the shared list, and creates
 * or refreshes the one adapter. Sharing reads temp, so it does nothing until a response with error
 * "0" has arrived.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.bean.ActivityAndEventBean.DataInfo;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.OnPullEventListenerImpl;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.mivilia.zhuanti.ActivityAndEventEnterListAdapter;
import com.mivilia.zhuanti.BaoMingSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GcctSaishiActivity extends Activity implements OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView>
{
	private static final String TAG = "GcctSaishiActivity";
	public static long lastRefreshTime;
	//------------返回按钮-----------
	private ImageView back;
	//------------分享按钮-----------
	private ImageView share;
	//------------搜索按钮-----------
	private ImageView search;
	//--------------标题-----------
	private TextView title;
	private PullToRefreshListView lv;
	private Handler handler =null;
	/**
	 * Page counter, starting at 0 (the int default), so the first load from onStart asks for "0".
	 * A pull-down sets it to 1, and a pull-up asks for page+1 and raises it only when that page
	 * comes back non-empty.
	 */
	private int page;
	private boolean isReLoadMore;
	private OnPullEventListenerImpl pullEventImpl = null;
	
	private ActivityAndEventBean temp;
	private ActivityAndEventBean mActivityAndEventBean;
	private String key ="";
	private String uid;
	
	/**
	 * Changed only in place (clear/addAll), never reassigned, and the adapter is built on this
	 * list before notifyDataSetChanged refreshes it.
	 */
	private List<DataInfo> list=new ArrayList<ActivityAndEventBean.DataInfo>();
	
	private ActivityAndEventEnterListAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e(TAG, "GcctSaishiActivity");
		setContentView(R.layout.activity_gcct_saishi);
		
		handler = new Handler();
		
		pullEventImpl = new OnPullEventListenerImpl(getApplicationContext());
		
		initView();
	}
	
	private void initView() {
		back = (ImageView) findViewById(R.id.btn_back);
		share = (ImageView) findViewById(R.id.btn_share);
		search = (ImageView) findViewById(R.id.btn_search);
		title = (TextView) findViewById(R.id.tv_title);
		
		lv = (PullToRefreshListView) findViewById(R.id.listview);
		lv.setOnPullEventListener(pullEventImpl);
		
		lv.setShowIndicator(false);
		lv.setOnRefreshListener(this);
		
		back.setOnClickListener(this);
		share.setOnClickListener(this);
			
		// Falls back to an empty string when no user is set or the uid is empty, so the request
		// always gets a non-null uid.
		uid = User.user != null && !TextUtils.isEmpty(User.getUidString()) ? User.getUidString(): "";
		
		// Search is hidden and its listener removed, so the btn_search branch in onClick is not
		// reached from this button.
		search.setVisibility(View.GONE);
		search.setOnClickListener(null);
	}
	
	/**
	 * The page argument shadows the field and goes to the request as a string; net() fetches and
	 * suc() gets the parsed result.
	 */
	private void initData(final int page , final boolean isLoadMore) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.gcct_biaozhun(page+"",uid,key);
			}
			
			@Override
			public void suc(Object obj) {
				// Stored even when the response carries an error, which is why onClick checks
				// error before sharing.
				temp = (ActivityAndEventBean) obj;
				showData(temp,isLoadMore);
			}
		}).client(GcctSaishiActivity.this);
	}
	
	private void showData(ActivityAndEventBean bean,
			boolean isLoadMore) {
		// Only error "0" is handled; any other code leaves the title, list and page unchanged
		// without a message.
		if(bean.error.equalsIgnoreCase("0")){
			
			title.setText(bean.data.title);
			
			List<DataInfo> temp = bean.data.list_data;
			if(temp != null){
				
				// For example, with page 1 a pull-up requests 2; ten returned rows make page 2,
				// while an empty result keeps it at 1, so the next pull-up asks for 2 again.
				if(isLoadMore){
					if(!temp.isEmpty()){
						page++;
					}
					list.addAll(temp);
				}else {
					// A refresh records its time and replaces the whole list instead of appending.
					pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
					list.clear();
					list.addAll(bean.data.list_data);
				}
				
				if(adapter == null){
					adapter = new ActivityAndEventEnterListAdapter(GcctSaishiActivity.this,list);
					lv.setAdapter(adapter);
				}else {
					adapter.notifyDataSetChanged();
				}
				
				// The listener is set again after every successful load and reads the current list
				// when tapped.
				lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int itemPosition, long id) {
						// 列表带有下拉刷新头部，位置需减一
						int position = itemPosition-1;
						// With the header offset, a tap on the first data row gives itemPosition 1
						// and so list.get(0).
						if(list.isEmpty())return;
						Log.e("GcctSaishiActivity", "onItemClick");
						DataInfo info = list.get(position);
						
						Intent i = new Intent(GcctSaishiActivity.this,MathcenterDetailActivity.class);
						// The detail screen gets the entry's log_source_id under the key
						// "event_id".
						i.putExtra("event_id", info.log_source_id);
						startActivity(i);
					}
				});
				
			}else {
				// Only a null list_data reaches this toast; an empty list is handled above as a
				// normal load.
				ToastUtils.toast(GcctSaishiActivity.this, "没有更多数据！");
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
			
		case R.id.btn_search:
			search();
			break;
			
		case R.id.btn_share:
			if(temp != null && temp.error.equalsIgnoreCase("0")){
				share();
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			final PullToRefreshBase<ListView> refreshView) {
		// The load starts 2000 ms after the pull, and onRefreshComplete runs before the request,
		// so the indicator closes before the new data arrives.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				lv.onRefreshComplete();
				page=1;
				initData(page,false);
			}
		}, 2000);
	}

	@Override
	public void onPullUpToRefresh(
			final PullToRefreshBase<ListView> refreshView) {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				lv.onRefreshComplete();
				// The next page is requested here; the page is raised only once that load
				// returns data.
				initData(page+1,true);
			}
		}, 2000);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Records the refresh time each time the screen starts, whether or not a load follows.
		pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
		// Loads only while the list is empty, so returning to this screen keeps the pages already
		// loaded.
		if(list.isEmpty()){
			initData(page,false);
		}
		
	}
	
	//---------------------点击搜索-----------------------------
	
	public void search(){
		startActivity(new Intent(this,BaoMingSearchActivity.class));
	}
	//---------------------分享-----------------------------
		public void share() {
			
			// Without a share URL nothing is shared; the loading toast shows and the method
			// returns.
			if(tool.isStrEmpty(temp.data.share_url)){
				mToast.loading(this);
				return;
			}
			
			// The panel is filled from temp.data; when share_logo is empty a fixed site image is
			// used, while checkNeedDown is still given the raw share_logo.
			OnekeyShare oks = new OnekeyShare();
			
			//关闭sso授权
			oks.disableSSOWhenAuthorize(); 
	
			// title标题
			oks.setTitle(temp.data.share_title);
			// titleUrl是标题的网络链接
			oks.setTitleUrl(temp.data.share_url);
			// text是分享文本
			oks.setText("");
			//分享网络图片
			oks.setImageUrl(tool.isStrEmpty(temp.data.share_logo)?"https://www.sportsite.example/skin/images/logo_300X300.jpg":temp.data.share_logo);
			// url
			oks.setUrl(temp.data.share_url);
			// comment是对这条分享的评论
			oks.setComment("");
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.app_name));
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl(temp.data.share_url);
			// 按平台自定义分享内容
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			
			//检查分享图片并执行分享
			ShareUtils.checkNeedDown(this, oks, temp.data.share_logo);
			
			
		}
		//----------------------自定义分享-----------------------------------------	
		class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
			 /**
			  * Only for Twitter and Sina Weibo the text becomes "title url" and the image is set
			  * again with the same fallback; other platforms keep the panel's values.
			  */
			 @Override
		 	 public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			 	if(Twitter.NAME.equals(platform.getName())
	                    || SinaWeibo.NAME.equals(platform.getName()))
	            {
	                paramsToShare.setText(temp.data.share_title
	                                + " " + temp.data.share_url);
	                paramsToShare.setImageUrl(tool.isStrEmpty(temp.data.share_logo)?"https://www.sportsite.example/skin/images/logo_300X300.jpg":temp.data.share_logo);
	            }
		 	}
		 
		}
}
