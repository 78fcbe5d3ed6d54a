/*
 * Builds the teaching home screen from two separate loads started in onCreate: one fills the top
 * banner gallery from the "teach_top_banner" feed, the other fetches the index data into teach.
 * suc() then sets the unread badge and builds one section per entry of teach.type_list, each with
 * a header showing icon, coloured name and a more button over a list of that type's lines. Click
 * handlers open the expert list, the ask home, video lists and search. A search result comes back
 * through onActivityResult and is passed on to the video list.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;
import com.mivilia.zhuanti.TopicListGallery_adapter;

import java.util.ArrayList;
import java.util.List;

public class TeachIndexActivity extends DefaultActivity implements DataLoader.DataCallback {

	private static final String TAG = "TeachIndexActivity";
	/**
	 * Starts as an empty list so the field is never null before the banner load finishes.
	 */
	List<Bloglist> top_list = new ArrayList<Bloglist>();
	MyGallery gallery;
	Teach teach;
	LinearLayout ll;
	/** 上下滑动的layout */
	RelativeLayout mListView;
	/** 嵌套在上下滑动layout中的左右滑动的ListView */
	mListView listview;
	/** 左右滑动ListView的适配器 */
	TypeListAdapter typeadapter;
	/** 类型标题头部的view */
	RelativeLayout headerView;
	String search_content ="",action="";
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "onCreate: "+ this.getClass().getName());
		setContentView(R.layout.teach_index);
		gallery = (MyGallery) findViewById(R.id.mGallery);
		ll = (LinearLayout) findViewById(R.id.ll);
		(new DataLoader()).setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public void suc(Object obj) {
				// The click handler below reads this field, so it indexes the same list the
				// gallery adapter was built from.
				top_list = (List<Bloglist>) obj;
				TopicListGallery_adapter adapter = new TopicListGallery_adapter(TeachIndexActivity.this, top_list);
				gallery.setAdapter(adapter);
				gallery.setOnItemClickListener(( a,  view,  arg2,  arg3)->{
							// Only "WAP_uid" actions pass ad_action_text to FocusLink; every other
							// action gets an empty string as its third argument.
							if (top_list.get(arg2).ad_action.equalsIgnoreCase("WAP_uid")) {
								FocusLink.focus_link(TeachIndexActivity.this, top_list.get(arg2).ad_action, top_list.get(arg2).ad_action_id, top_list.get(arg2).ad_action_text);
							} else {
								FocusLink.focus_link(TeachIndexActivity.this, top_list.get(arg2).ad_action, top_list.get(arg2).ad_action_id, "");
							}
				
						});
			}
			
			@Override
			public Object net() {
				return NetWorkGetter.news_top("teach_top_banner");
			}
		}).client(this);
		
		(new DataLoader()).setDefaultThreadListener(this).client(this);
	}

	public void gerenzhanshi(View v) {
		// Role "11" opens the answer list and any other role the ask list; teach is null until suc
		// runs, so a tap before loading waits for it.
		if(teach==null){
			mToast.loading(this);
			return;
		}
		if (teach.user_role.equalsIgnoreCase("11")) {
			startActivity(new Intent(this, AskHomeActivity.class).putExtra("ac", "answer_list"));
		} else {
			startActivity(new Intent(this, AskHomeActivity.class).putExtra("ac", "ask_list"));
		}
	}

	public void expert(View v) {
		startActivity(new Intent(this, TeachExpertListActivity.class).putExtra("type", "index"));
	}
	
	public void more(View v){
		// Each section's more button carries that section's action as its tag, set in suc, so it
		// opens the video list for its own type.
		startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("action", v.getTag().toString()));
	}
	
	public void search(View v){
		startActivityForResult(new Intent(this, TeachIndexSearchActivity.class), 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is the request code used in search; data is only read when both match.
		if(resultCode==RESULT_OK && requestCode==0){
			search_content = data.getStringExtra("search_content");
			action = data.getStringExtra("action");
			// The search text and the comma-joined action string from the search screen are both
			// forwarded to the video list.
			startActivity(new Intent(this, TeachVideoListActivity.class).putExtra("search_content", search_content).putExtra("action", action));
		}
	}
	
	@Override
	public Object net() {
		// With no logged-in user the login screen is opened, and the index request below is still
		// made afterwards.
		if(User.user==null){
			startActivity(new Intent(TeachIndexActivity.this, LoginActivity.class));
			(new Timer()).start();;
		}
		return NetWorkGetter.teach_index(User.getUidString());
		
	}
	class Timer extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void suc(Object obj) {
		teach = (Teach) obj;
		// not_read is parsed as a decimal integer and the badge appears only at 9 or more: "12"
		// shows the badge with the text 12, "8" hides it.
		if(Integer.parseInt(teach.not_read) >=9){
			findViewById(R.id.not_read).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.not_read)).setText(teach.not_read);
		}else{
			findViewById(R.id.not_read).setVisibility(View.GONE);
		}
		// Clearing ll first keeps a repeated suc call from stacking a second copy of every
		// section.
		ll.removeAllViews();
		for (int i = 0; i < teach.type_list.size(); i++) {

			// The fields mListView, listview, headerView and typeadapter are reassigned on each
			// pass, so after the loop they refer only to the last section built.
			mListView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teach_index_mlistview, null);
			
			listview = (mListView) mListView.findViewById(R.id.mListView);
			
			headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.teach_index_type_top, null);
			// setOnClickListener makes the header clickable even with a null listener, so taps on
			// it are consumed by the header rather than handled as list item clicks.
			headerView.setOnClickListener(null);
			// The header is added before setAdapter, which older Android versions require.
			listview.addHeaderView(headerView);
			xutilsBitmap.downImg((ImageView)headerView.findViewById(R.id.icon), teach.type_list.get(i).icon, 0);
			((TextView)headerView.findViewById(R.id.type_name)).setText(teach.type_list.get(i).name);
			((TextView)headerView.findViewById(R.id.type_name)).setTextColor(Color.parseColor("#"+ teach.type_list.get(i).color));
			// more() reads this tag as the section's action.
			headerView.findViewById(R.id.more).setTag(teach.type_list.get(i).action);
			// Each type gets an adapter over its own list_line, so an empty type shows no rows.
			typeadapter = new TypeListAdapter(TeachIndexActivity.this, teach.type_list.get(i).list_line, TeachIndexActivity.this);
			listview.setAdapter(typeadapter);
			
			ll.addView(mListView);
		}
	}
}
