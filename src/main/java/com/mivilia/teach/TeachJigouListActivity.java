/*
 * Shows a searchable, paged list of institutions in an XListView, with a search box in a header
 * row. onCreate and search() start a load with client(). net(page) builds the request for a page
 * from the current keyword, and suc(data, page) takes each response. A page-1 response replaces
 * the stored data and rebuilds the adapter through init(). A later page is appended to that same
 * list and the adapter is refreshed.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.dingyue.DingyueChannelActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

import java.util.List;

public class TeachJigouListActivity extends XListViewActivity{
	private static final String TAG = "TeachJigouListActivity";
	Teach teach;
	TeachIndexNewJigouListAdapter adapter ;
	RelativeLayout header;
	String search = "";
	@Override
	public void init() {
		// The header is inflated on the first load only, so the keyword read here is the one typed
		// into the header that the list shows.
		if(header==null) header=(RelativeLayout) LayoutInflater.from(this).inflate(R.layout.lijing_mathcenter_list_header, null);
		EditText search_keyword =(EditText) header.findViewById(R.id.search_keyword);
		search= search_keyword.getText().toString();
		// The header must be added only once. adapter is null only before the first page-1 load,
		// so repeated reloads don't stack headers.
		if(adapter==null){
			lv.addHeaderView(header);
		}
		// A new adapter is built over the fresh page-1 list. Later pages add to this list, so
		// notifyDataSetChanged can show them.
		adapter = new TeachIndexNewJigouListAdapter(teach.teach_jigou_list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener((adapterview,v,position,id)->{
			startActivity(new Intent(this, TeachJigouIndexActivity.class)
					.putExtra("jidi_id", teach.teach_jigou_list.get(position-2).jigou_id)
					);
		});
	}

	@Override
	public Object net(int local_page) {
		// The keyword is URL-encoded before it goes into the request. An empty keyword is sent as
		// it stands.
		return NetWorkGetter.jigou_list(tool.urlCode(search), local_page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.teach_jigou_list);
		// The list is looked up after setContentView, because findViewById needs the layout
		// already set.
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}
	public void search(View view){
		EditText search_keyword =(EditText) header.findViewById(R.id.search_keyword);
		search = search_keyword.getText().toString();
		// Resetting to page 1 makes suc treat the result as a fresh list rather than an append.
		local_page = 1;
		client();
	}
	@Override
	public void suc(Object jsondata, int now_page) {
		Teach t = (Teach) jsondata;
		if(now_page ==1){ 
			this.teach =t;init();
			List<Teach> list = teach.teach_jigou_list;
			if(list==null) return;
			if(list.size()==0){
				// If the first page is empty, pull-to-load-more is turned off, because no further
				// pages are expected.
				lv.setPullLoadEnable(false);
				return ;
			}else lv.setPullLoadEnable(true);
		}else{
			List<Teach> list = t.teach_jigou_list;
			if(list==null) return;
			if(list.size()==0){
				// An empty later page turns pull-to-load off and decrements local_page. A
				// non-empty one increments it, so a page-2 response with items moves local_page to
				// 3.
				local_page--;
				lv.setPullLoadEnable(false);
				return ;
			}
			local_page++;
			teach.teach_jigou_list.addAll(t.teach_jigou_list);
			// The title is overwritten by the latest page's value.
			teach.title = t.title;
			if(adapter!=null) adapter.notifyDataSetChanged();
		}
	}
	public void dingyue(View view){
		startActivity(new Intent(this, DingyueChannelActivity.class));
	}
}
