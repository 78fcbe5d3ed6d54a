/*
 * Shows a paged list of questions filtered by the "type" and "ac" extras, with the user's balance
 * and end time above it. The base class calls net(page) to fetch a page and suc to apply it. Page
 * 1 replaces teach and rebuilds the adapter in init. Later pages append to the same list. Tapping
 * a row opens AskDetailActivity for that question.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

public class AskListActivity extends XListViewActivity{
	Teach teach;
	String type,ac;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ask_list);
		lv = (XListView)findViewById(R.id.xListView1);
		// Both extras are read before client() is called, since net() sends them with each
		// request.
		type = getIntent().getStringExtra("type");
		ac = getIntent().getStringExtra("ac");
		super.onCreate(savedInstanceState);
		client();
	}
	@Override
	public Object net(int local_page) {
		return NetWorkGetter.ask_list(ac,User.getUidString(),type,local_page);
	}

	@Override
	public void suc(Object o, int local_page) {
        Teach teach_temp = (Teach)o;
		// Page 1 replaces the data. A null ask_list returns early and leaves the pull-load setting
		// unchanged.
		if(local_page == 1) {
            teach = teach_temp;
        	init();
			if(teach.ask_list==null)return;
            if(teach.ask_list.size()!=0){
            	lv.setPullLoadEnable(true);
            }else {
    			lv.setPullLoadEnable(false);
            }
        }else {
        	// On later pages, ask_list must be non-null. A non-empty page advances the inherited
        	// counter and appends to the list the adapter already wraps.
        	if (teach_temp.ask_list.size() != 0){//本次请求有值
        		this.local_page++;
        		this.teach.ask_list.addAll(teach_temp.ask_list);
				// Balance and end time are copied over, but the views showing them are set only in
				// init.
				teach.user_money = teach_temp.user_money;
				teach.user_endtime = teach_temp.user_endtime;
        		if (adapter != null) {
        			adapter.notifyDataSetChanged();
        		}
        	}else {//本次请求无值
				// An empty page steps the counter back and stops further pull-loading.
				this.local_page --;
    			lv.setPullLoadEnable(false);
			}
        }
	}

	@Override
	public void init() {
		// ac must be non-null. The balance bar is shown only when ac equals "ask_list", ignoring
		// case.
		if(ac.equalsIgnoreCase("ask_list")){
			findViewById(R.id.relative_top).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.relative_top).setVisibility(View.GONE);
		}
		((TextView)findViewById(R.id.user_money)).setText(teach.user_money);
		((TextView)findViewById(R.id.user_endtime)).setText(teach.user_endtime);
		adapter = new AskListAdapter(teach.ask_list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
					// The click position is one ahead of the data index. For example, position 3
					// opens ask_list.get(2).
					startActivity(new Intent(AskListActivity.this, AskDetailActivity.class)
					.putExtra("ask_id",teach.ask_list.get(position-1).ask_id)
					);
			}
		}); 
	}

	public void user_money_detail(View v){
		startActivity(new Intent(AskListActivity.this, UserMoneyDetailActivity.class));
	}
}
