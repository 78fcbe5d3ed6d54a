/*
 * Shows a paged list of ratings for one base, loaded by the jidi_id extra. net fetches the ratings
 * one page at a time, and suc handles each page. Page 1 becomes the shared jidi object and is
 * bound to the list by init. Later pages are appended to jidi.pingfen_list. local_page and
 * pull-to-load are adjusted to match each reply.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.usercenter.UserCenterActivity;

/**
 * 青少年基地--评分列表
 */
public class JidiPingfenListActivity extends XListViewActivity{
	Jidi jidi;
	String jidi_id;

	@Override
	public void init() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(jidi.title);
		
		adapter = new JidiPingfenAdapter(jidi.pingfen_list);
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View v, int position, long arg) {
                // Positions are shifted down by one before indexing, so the row at position 1
                // opens the first rating's user.
                startActivity(new Intent(JidiPingfenListActivity.this, UserCenterActivity.class).putExtra("uid", jidi.pingfen_list.get(position - 1).uid));
            }
        });
	}

	@Override
	public Object net(int page_index) {
		return NetWorkGetter.pingfen_list(jidi_id, page_index);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jidi_pingfen_list);
		lv = (XListView) findViewById(R.id.xListView1);	
		jidi_id= getIntent().getStringExtra("jidi_id");
		// The list view and jidi_id are assigned before the superclass onCreate runs, and client()
		// then starts the first load.
		super.onCreate(savedInstanceState); 
		client();
	}

	@Override
	public void suc(Object user, int page_index) {
		Jidi _jidi = (Jidi) user;
		// Page 1 replaces jidi and rebuilds the adapter and click listener; pull-to-load is
		// enabled only if that page has at least one rating.
		if (page_index == 1) {
			jidi = _jidi;
			init();
			if(jidi.pingfen_list == null){
				return; 
			}
			if(jidi.pingfen_list.size() != 0)
				lv.setPullLoadEnable(true);
			else
			{
				lv.setPullLoadEnable(false);
			}
			
		}else{
			// A non-empty later page, say 5 items on top of 10, advances local_page and grows the
			// list to 15; an empty or null page steps local_page back and stops further loading.
			if(_jidi.pingfen_list != null && _jidi.pingfen_list.size() != 0){
				local_page++;
				jidi.pingfen_list.addAll(_jidi.pingfen_list);
				jidi.title = _jidi.title;
				if(adapter != null) 
					adapter.notifyDataSetChanged();
			}else{
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}
}
