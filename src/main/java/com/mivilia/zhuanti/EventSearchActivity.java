/*
 * Shows paged search results for a keyword passed in the intent, in a pull-to-refresh list.
 * net(page) requests one page from the server, and suc receives it: page 1 replaces the held
 * result and calls init to build the adapter and the item click handler, while later pages are
 * appended. Tapping an item opens an activity or event detail screen depending on its source, or
 * otherwise follows its action through FocusLink.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.sumeractivity.SumerDetailActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * lv and local_page, used below, come from the XListViewActivity superclass, as does the paging
 * flow that calls net and suc.
 */
public class EventSearchActivity extends XListViewActivity {
	/**返回按钮*/
	private View btn_back;
	
	/**标题 */
	LinearLayout ll_top;
	/**标题*/
	private TextView tv_title;
	/**分享布局*/
	private View btn_share;
	
	/**搜索*/
	private ImageView btn_search;
	/**地区*/
	private String area = "0";
	/**类型*/
	private String type = "0";
	
	/**城市*/
	private String city = "0";
	/**搜索关键词*/
	private String key = "";
	
	/**后台对象*/
	private ActivityAndEventBean mActivityAndEventBean;
	/**
	 * Built in init when page 1 arrives, and rebuilt in suc only if a later page arrives while it
	 * is still null.
	 */
	private ActivityAndEventEnterListAdapter adapter;
	/**分享图片*/
	private ImageView weixin_img;
	private void initView() {
		// type overwrites its "0" default with the intent extra and is passed unchanged to the
		// request in net.
		key = getIntent().getStringExtra("SearchKey");
		type = getIntent().getStringExtra("type");
		Log.e("key==========", key);
		weixin_img = (ImageView) findViewById(R.id.weixin_img);
		tv_title = (TextView) findViewById(R.id.tvTitle);
		tv_title.setText("搜索结果");
		btn_search = (ImageView) findViewById(R.id.btn_search);
		// The search button, top tab bar and share controls are hidden, since this screen only
		// lists results.
		btn_search.setVisibility(View.GONE);

		ll_top = (LinearLayout) findViewById(R.id.ll_top);
		ll_top.setVisibility(View.GONE);

		btn_share = findViewById(R.id.btn_share);
		btn_share.setVisibility(View.GONE);
		findViewById(R.id.bar_share).setVisibility(View.GONE);

		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	
	@Override
	public void init() {
		// Needs mActivityAndEventBean to be set, which suc does just before calling this for page
		// 1.
		xutilsBitmap.downImg(weixin_img, mActivityAndEventBean.data.share_logo,
				R.drawable.small_load_null);
		// A null result list still gets an empty adapter, so the list view always has one.
		if (mActivityAndEventBean.data.list_data != null) {

			adapter = new ActivityAndEventEnterListAdapter(this,
					mActivityAndEventBean.data.list_data);
		} else {
			adapter = new ActivityAndEventEnterListAdapter(this,
					new ArrayList<ActivityAndEventBean.DataInfo>());
		}

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(mActivityAndEventBean.data.list_data==null){return ;} 
				// Positions are shifted by one, because the list counts a header row ahead of the
				// data.
				if(!tool.isStrEmpty(mActivityAndEventBean.data.list_data.get(position-1).log_source)){
				// The source decides the target: "activity" opens the activity detail with its id
				// and logo, and "event" opens the event detail with its id.
				if(mActivityAndEventBean.data.list_data.get(position-1).log_source.equalsIgnoreCase("activity")){
			 startActivity(new Intent(EventSearchActivity.this,
                        SumerDetailActivity.class).putExtra("activity_id",mActivityAndEventBean.data.list_data.get(position-1).log_source_id).putExtra("activity_pic",mActivityAndEventBean.data.list_data.get(position-1).log_logo));
			 return;
				}else if(mActivityAndEventBean.data.list_data.get(position-1).log_source.equalsIgnoreCase("event")){
					startActivity(new Intent(EventSearchActivity.this,
							MathcenterDetailActivity.class).putExtra("event_id",mActivityAndEventBean.data.list_data.get(position-1).log_source_id));
					return;
				}
				}
				      // Reached when the source is empty or is neither value; the item's own
				      // action, id and text are passed on.
				      FocusLink.focus_link(
						  EventSearchActivity.this,
							mActivityAndEventBean.data.list_data
									.get(position - 1).log_action,
							mActivityAndEventBean.data.list_data
									.get(position - 1).log_action_id,
							mActivityAndEventBean.data.list_data
							.get(position - 1).log_action_text);
			}
		});
	}
	
	@Override
	public Object net(int page) {
		Log.e("内测报名列表开始请求网络了", "内测报名列表开始请求网络了----------");
		// A signed-out user is sent as uid 0, and the keyword is URL-encoded before the request.
		if (User.user == null) {
			return NetWorkGetter.baoming_log(page, 0, "0",type, "",
					tool.urlCode(key), tool.getVersionName(EventSearchActivity.this));
		} else {
			return NetWorkGetter.baoming_log(page, User.getUid(), "0",type, "",
					tool.urlCode(key), tool.getVersionName(EventSearchActivity.this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired across the lifecycle so that sessions
		// are timed.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "baoming_list");
		setContentView(R.layout.activity_activity_and_enent_enter_list);
		// lv must be set before client starts loading, because suc and init both use it.
		lv = (XListView) findViewById(R.id.xlv_content);
		this.lv.setVisibility(View.VISIBLE);
		findViewById(R.id.xlv_viewPage).setVisibility(View.GONE);
		findViewById(R.id.tabRoot).setVisibility(View.GONE);
		this.initView();
		this.client();
		lv.setXListViewListener(this);
	}
	
	@Override
	public void onLoadMore() {
		super.onLoadMore();
	}
	@Override
	public void onRefresh() {
		super.onRefresh();
	}
	@Override
	public void suc(Object obj, int page) {
		// Both loading indicators are stopped whichever page arrived.
		lv.stopRefresh();
		lv.stopLoadMore();
		ActivityAndEventBean ActivityAndEventBean = (ActivityAndEventBean) obj;
		if (page == 1) {
			// Page 1 replaces the whole held result, and paging stays on only when the first list
			// is non-empty.
			this.mActivityAndEventBean = ActivityAndEventBean;
			this.init();
			// With null list data on page 1, pull-load is turned off.
			if (this.mActivityAndEventBean.data.list_data == null) {
				lv.setPullLoadEnable(false);
				return;
			}
			if (this.mActivityAndEventBean.data.list_data.size() != 0) {
				lv.setPullLoadEnable(true);
			} else {
				lv.setPullLoadEnable(false);
			}

		} else {
			// For later pages, a non-empty list is appended and local_page goes up, an empty list
			// turns paging off, and a null list turns paging off and steps local_page back by one.
			if (ActivityAndEventBean.data.list_data != null) {
				if (ActivityAndEventBean.data.list_data.size() != 0) {
					local_page++;
					this.mActivityAndEventBean.data.list_data
							.addAll(ActivityAndEventBean.data.list_data);
					// The title is also taken from the latest page.
					this.mActivityAndEventBean.data.title = ActivityAndEventBean.data.title;
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					} else {
						adapter = new ActivityAndEventEnterListAdapter(this,
								this.mActivityAndEventBean.data.list_data);
						lv.setAdapter(adapter);
					}
				} else {
					lv.setPullLoadEnable(false);
				}

			} else {
				lv.setPullLoadEnable(false);
				local_page--;
			}
		}
	}
}
