/*
 * Paged screen showing the user's money balance, end time and a list of payment lines, built on
 * XListViewActivity. The superclass asks net for a page and passes the result to suc. Page 1
 * replaces the stored Teach and rebuilds the header texts and adapter through init. Later pages
 * append to that same list, so init must have run first.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class UserMoneyDetailActivity extends XListViewActivity{
	Teach teach ;
	/**
	 * Opens the recharge screen; the view argument is unused, which fits a handler bound from the
	 * layout.
	 */
	public void chongzhi(View view) {
		startActivity(new Intent(this, UserMoneyChongzhiActivity.class));
	}
	/**
	 * Needs teach to be set already; suc calls it only after storing a page-1 result, so the
	 * adapter wraps that result's list.
	 */
	@Override
	public void init() {
		((TextView)findViewById(R.id.user_money)).setText(teach.user_money);
		((TextView)findViewById(R.id.user_endtime)).setText(teach.user_endtime);
		
		adapter=new UserMoneyDetailAdapter(teach.money_detail_list);
		lv.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_money_detail);
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}
	String ac ;
	String type ;
	@Override
	public Object net(int page) {
		// Called with the page number chosen by the superclass; the user identifier passed is a
		// fixed literal.
		return NetWorkGetter.user_money_detail("3813094", page);
	}
	@Override
	public void suc(Object object, int page_) {
		Teach teach = (Teach) object;
		if(page_ == 1){
			this.teach = teach;
			init();
			// With a null list from page 1, pull-to-load is turned off.
			if(this.teach.money_detail_list == null){
				lv.setPullLoadEnable(false);
				return;
			}
			if(this.teach.money_detail_list.size() == 0){
				lv.setPullLoadEnable(false);
				return;
			}
			lv.setPullLoadEnable(true);
			return ;
		}
		// A later page with rows grows the shared list and local_page. For example, 10 rows on
		// page 2 give 10 more adapter items and raise local_page by one. Balance and end time are
		// kept in the model, but the TextViews are only refreshed by init.
		if(teach.money_detail_list != null && teach.money_detail_list.size() != 0){
			local_page++;
			this.teach.money_detail_list.addAll(teach.money_detail_list);
			this.teach.user_money =teach.user_money ;
			this.teach.user_endtime =teach.user_endtime ;
			if(adapter != null) adapter.notifyDataSetChanged();
			return ;
		}
		// A later page that is null or empty steps local_page back and stops further pull-to-load.
		local_page--;
		lv.setPullLoadEnable(false);
		return ;
	}
	

}
