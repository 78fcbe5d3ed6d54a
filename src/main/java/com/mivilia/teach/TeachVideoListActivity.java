/*
 * Lists teaching videos for one action and search text, page by page, in an XListView. onCreate
 * reads both values from the launching intent, and net URL-encodes them into every page request.
 * suc either replaces the data and adapter on page 1 or appends later pages. A result from
 * TeachIndexSearchActivity swaps in the chosen action and text and reloads from page 1.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

public class TeachVideoListActivity extends XListViewActivity {
	private static final String TAG = "TeachVideoListActivity";
	Teach teach;
	private  String action="";
	private  String search_content="";
	public void search(View v){
		startActivityForResult(new Intent(this, TeachIndexSearchActivity.class), 0);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode 0 is the one search() uses; resetting local_page to 1 makes the reply
		// replace the list through init rather than append to it.
		if(resultCode== Activity.RESULT_OK&& requestCode== 0){
			search_content = data.getStringExtra("search_content");
			action = data.getStringExtra("action");
			local_page = 1;
			client();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.teach_video_list);
		lv = (XListView) findViewById(R.id.xListView1);
		action = getIntent().getStringExtra("action");
		search_content = getIntent().getStringExtra("search_content");
		// lv, action and search_content are assigned before super.onCreate, so they are already
		// set when the superclass setup runs.
		super.onCreate(savedInstanceState);
		client();
	}
	@Override
	public void init() {
		((TextView)findViewById(R.id.title)).setText(teach.title);
		// A new adapter is built on each page-1 load, so a fresh search drops the old rows.
		adapter = new TypeListAdapter(this, teach.teach_video_list,this);
		lv.setAdapter(adapter);
	}
	@Override
	public Object net(int local_page) {
		return NetWorkGetter.teach_video_list(tool.urlCode(action), local_page,tool.urlCode(search_content));
	}
	@Override
	public void suc(Object o, int local_page) {
		Teach t = (Teach) o;
		// Page 1: a null list leaves pull-to-load unchanged, a non-empty list enables it, and an
		// empty list falls through to disable it. Later pages: the field this.local_page, not the
		// parameter, rises by one for a non-empty page; an empty or null page lowers it by one and
		// disables pull-to-load.
		if(local_page ==1){
			teach = t;
			init();
			if(teach.teach_video_list ==null) return;
			if(teach.teach_video_list.size()!=0){
				lv.setPullLoadEnable(true);
				return;
			}
		}else{
			if(t.teach_video_list!=null && t.teach_video_list.size()!=0){
				this.local_page++;
				teach.teach_video_list.addAll(t.teach_video_list);
				teach.title = t.title;
				if(adapter!=null)
				adapter.notifyDataSetChanged();
				return;
			}else{
				this.local_page--;
			}
		}
		lv.setPullLoadEnable(false);
	}

}
