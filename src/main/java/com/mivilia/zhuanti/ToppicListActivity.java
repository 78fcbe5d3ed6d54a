/*
 * Lists topics in a pull-to-load list, with a gallery of ads in the list header. Two loads run
 * side by side. A DataLoader started in onCreate fetches the ads into bloglist. The base class's
 * net()/suc() cycle fetches topic pages into toppic. Whichever finishes second completes the
 * gallery: the ad callback sets the gallery only if the header exists, and init() uses whatever
 * bloglist holds at that moment. Tapping a row opens ToppicDetailActivity for its topic_id.
 * Tapping an ad hands its action to FocusLink. Each ad with a jiance_code triggers one background
 * GET.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ToppicListActivity extends XListViewActivity {
	ToppicListAdapter adapter;
	Toppic toppic ;
	/**
	 * Stays true until the header is first attached, and keeps later init() calls from adding the
	 * header again.
	 */
	boolean is_first = true;
	RelativeLayout header;
	private List<Bloglist> bloglist;
	@Override
	public Object net(int loadCount) {
		return NetWorkGetter.topic_list(loadCount);
	}

	@Override
	public void suc(Object data, int load_count) {
		Toppic to = (Toppic)data;
		if ( load_count == 1 ) {
			toppic = to;
			init();
			if ( toppic.list_data == null ) return ;
			else if (  toppic.list_data.size() ==0 ) {
			} else {
				lv.setPullLoadEnable(true);
				return;
			}
			
		} else {
			// A later page without list_data is treated like an empty page.
			if (  to.list_data == null || to.list_data.size() ==0 ) {
				local_page-- ;
			} else {
				local_page++ ;
				toppic.list_data.addAll(to.list_data);
				// Unlike the detail screen, a later page also replaces the stored title. The
				// on-screen title is set only in init().
				toppic.title = to.title;
				if (adapter!=null) {
					adapter.notifyDataSetChanged();
				}
				return;
			}
		}
		lv.setPullLoadEnable(false);
	}

	@Override
	public void init() {
		((TextView) findViewById(R.id.title)).setText(toppic.title);
		if ( header == null ) header = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.toppic_list_header, null);
		// is_first keeps the header from being added twice; the one header is filled again on
		// each load, so its gallery shows the ads loaded by then.
		if ( is_first ) {
			is_first  = false;
			lv.addHeaderView(header);
		}
        // The adapter and the gallery adapter are rebuilt on every first-page load. bloglist may
        // still be null here if the ads have not arrived.
        adapter = new ToppicListAdapter(toppic.list_data);
         Gallery gallery = (MyGallery)header.findViewById(R.id.mGallery);
        gallery.setAdapter(new TopicListGallery_adapter(this, bloglist));
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				
					// Only a "WAP_uid" ad passes its ad_action_text on. Every other ad passes an
					// empty string. A null ad_action would throw here.
					if (bloglist.get(position).ad_action.equalsIgnoreCase("WAP_uid")) {
						FocusLink.focus_link(ToppicListActivity.this, bloglist.get(position).ad_action, bloglist.get(position).ad_action_id, bloglist.get(position).ad_action_text);
					} else {
						FocusLink.focus_link(ToppicListActivity.this, bloglist.get(position).ad_action, bloglist.get(position).ad_action_id, "");
					}
				}
				
			});
        lv.setAdapter(adapter);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ToppicListActivity.this, ToppicDetailActivity.class);
				// The same two-view header offset applies here: position 2 is list_data index 0.
				intent.putExtra("topic_id", toppic.list_data.get(position-2).topic_id);
				startActivity(intent);
			}
		});
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.toppic_list);
		lv = (XListView)findViewById(R.id.xListView1);
		
		// The ad request starts before super.onCreate and client(), so it runs alongside the first
		// topic page.
		DataLoader gLoader = new DataLoader();
		gLoader.setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.news_top("topic_list_ad_top");
			}

			@Override
			public void suc(Object data) {
				bloglist = (List<Bloglist>)data;
				// If the ads arrive before the first topic page, header is still null. In that
				// case init() installs them later.
				if (header != null) {
					((Gallery) header.findViewById(R.id.mGallery)).setAdapter(new TopicListGallery_adapter(ToppicListActivity.this, bloglist));
				}
				miaoZhenMonitor();
			}
		}).client(ToppicListActivity.this, false);
		
		
		super.onCreate(savedInstanceState);
		 MobclickAgent.onEvent(this, "topic_list");//统计应用的点击量
		client();
	}
	
	/**
	 * Each instance performs one DownLoadData.get of its url on its own thread and ignores the
	 * result.
	 */
	class miaoZhen extends Thread {
		private String url;
		
		public miaoZhen(String url) {
			super();
			this.url = url;
		}
		
		@Override
		public void run() {
			DownLoadData.get(url);
		}
		
	}
	
	protected void miaoZhenMonitor() {
		// One thread is started per ad with a non-empty jiance_code. Ads without one start
		// nothing.
		for (int i = 0; i < bloglist.size(); i++) {
			if (!tool.isStrEmpty(bloglist.get(i).jiance_code)) {
				new miaoZhen(bloglist.get(i).jiance_code).start();
			}
		}
	}

}
