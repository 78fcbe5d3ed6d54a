package com.lornenex.mobilestore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;

/**
 * Hosts three tabs (tickets, cart, history), each running its own activity through a
 * LocalActivityManager owned by this fragment.
 */
public class MobilestoreFragment extends ActivityFragment {
	LocalActivityManager localActivityManager;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The manager is tied to the host's parent when there is one; a top-level host has no
		// parent, so the check below falls back to the host itself.
		localActivityManager = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent() == null) {
			localActivityManager = new LocalActivityManager(getMyActivity(), true);
		}
		// Must run before setup(localActivityManager) below, or the tab activities cannot be
		// started.
		localActivityManager.dispatchCreate(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		
		/**
		 * 添加三个item
		 */
		//门票页面
		View v1 = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_mobilestore_store, null);
		((TextView)v1.findViewById(R.id.tab_text)).setText("门票");
		//购物车页面
		View v2 = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_mobilestore_shoppingcart, null);
		((TextView)v2.findViewById(R.id.tab_text)).setText(getResources().getString(R.string.buycart));
		//历史记录
		View v3 = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_mobilestore_history, null);
		((TextView)v3.findViewById(R.id.tab_text)).setText(getResources().getString(R.string.history));
		//显示一个页面
		TabHost mTabHost = (TabHost)getMyActivity().findViewById(android.R.id.tabhost);
		// setup must come before any addTab, since the tabs take intents as content.
		mTabHost.setup(localActivityManager);
		
		// Category id 1 is passed as-is to the item list of the first tab.
		Intent intent1 = new Intent(getMyActivity(), Mobilestore_item_list.class).putExtra("item_cats_id", 1);
		mTabHost.addTab(mTabHost.newTabSpec("门票").setIndicator(v1).setContent(intent1));
		
		Intent intent2 = new Intent(getMyActivity(), Mobilestore_item_cart.class);
		mTabHost.addTab(mTabHost.newTabSpec("购物车").setIndicator(v2).setContent(intent2));
		
		Intent intent3 = new Intent(getMyActivity(), Mobilestore_order_list.class);
		mTabHost.addTab(mTabHost.newTabSpec("历史记录").setIndicator(v3).setContent(intent3));
		
		mTabHost.setCurrentTab(0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mobilestore, null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Forwards resume so the current tab's activity resumes with this fragment.
		localActivityManager.dispatchResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Forwards pause so the current tab's activity pauses with this fragment.
		localActivityManager.dispatchPause(getMyActivity().isFinishing());
	}
	
	@Override
	public void onDestroy() {
		// Forwards destroy so the tab activities are released with this fragment.
		localActivityManager.dispatchDestroy(getMyActivity().isFinishing());
		super.onDestroy();
	}
        
}
