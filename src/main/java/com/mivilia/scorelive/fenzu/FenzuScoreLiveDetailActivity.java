/*
 * Screen that loads an event's group rows page by page, using event_id and now_fenzhan_id from the
 * intent. suc() handles both the first page and the pages after it. The first page replaces the
 * model and builds a new adapter; later pages are appended, and pull-to-load stays enabled only
 * while pages keep returning rows.
 */
package com.mivilia.scorelive.fenzu;

import android.os.Bundle;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import logging.AppLogger;

public class FenzuScoreLiveDetailActivity extends XListViewActivity {
	private static final String TAG="FenzuScoreLiveDetailAct";
	/**
	 * These defaults are replaced in onCreate by the intent extras, which are null if the extras
	 * are missing.
	 */
	String event_id="0";
	String now_fenzhan_id="0";
	Fenzu fenzu;

	@Override
	public void init() {
		// Depends on fenzu having been set by suc; the adapter wraps fenzu.fenzu_list directly, so
		// rows added to it later show up after notifyDataSetChanged.
		adapter=new FenzuScoreLiveAdapter(fenzu.fenzu_list, this);
		lv.setAdapter(adapter);
	}
	@Override
	public Object net(int local_page) {
		return NetWorkGetter.fenzu(event_id, now_fenzhan_id, local_page);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView( R.layout.fenzu_scorelive_detail);
		event_id=this.getIntent().getStringExtra("event_id");
		now_fenzhan_id=this.getIntent().getStringExtra("now_fenzhan_id");
		AppLogger.log(TAG,"event_id_fenzu1111111"+event_id);
		AppLogger.log(TAG,"now_fenzhan_id_fenzu1111111"+now_fenzhan_id);
		AppLogger.log(TAG,"FenzuScoreLiveDetailActivityFenzuScoreLiveDetailActivity");
		lv=(XListView) findViewById(R.id.xlistview);
		super.onCreate(savedInstanceState);
		client();
	}
	@SuppressWarnings("unchecked")
	@Override
	public void suc(Object obj,int type) {
		Fenzu fenzu1;
		fenzu1=(Fenzu) obj;

		// Type 1 is the first load. A null list returns early without changing pull-to-load, and
		// an empty list falls through and disables it.
		if (type == 1) {
			fenzu=fenzu1;
			init();
			if (fenzu.fenzu_list==null)return;
			if (fenzu.fenzu_list.size()!=0) {
				lv.setPullLoadEnable(true);
				return;
			}
		}
		else {
			// A page with rows is appended, local_page goes up, and the event fields are
			// refreshed. An empty or missing page rolls local_page back and disables pull-to-load.
			// For example, page 3 returns nothing, so local_page goes back to 2.
			if (fenzu1!=null&&fenzu1.fenzu_list!=null&&fenzu1.fenzu_list.size()!=0) {
				AppLogger.log(TAG,"fenzu.fenzu_list"+fenzu.fenzu_list.size());
				local_page++;
				fenzu.fenzu_list.addAll(fenzu1.fenzu_list);
				fenzu.fenzhan_info=fenzu1.fenzhan_info;
				fenzu.event_id=fenzu1.event_id;
				fenzu.event_name=fenzu1.event_name;
				fenzu.event_logo=fenzu1.event_logo;
				fenzu.now_fenzhan_lun=fenzu1.now_fenzhan_lun;
				fenzu.wap_share_url=fenzu1.wap_share_url;
				if (adapter!=null) {
					adapter.notifyDataSetChanged();
				}
				return;
			}else {
				local_page--;
			}
		}
		lv.setPullLoadEnable(false);
	}

}
