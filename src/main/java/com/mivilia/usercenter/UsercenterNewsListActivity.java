/*
 * Paged list of blog entries tied to a uid and realname taken from the launching intent. onCreate
 * sets the layout and list view, reads the extras and calls client(). The XListViewActivity base
 * then asks net(page) for each page, filling the shared list that init() binds to an
 * Event_blogAdapter. Tapping a row either opens the news detail or follows the entry's own action
 * link.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.Event_blogAdapter;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;

public class UsercenterNewsListActivity extends XListViewActivity{
	Event_blogAdapter adapter ;
	private String uid="";
	
	public static void start(Context context,String realname,String uid){
		context.startActivity(new Intent(context,UsercenterNewsListActivity.class).putExtra("uid", uid).putExtra("realname", realname));
	}
	
	/**
	 * Same as the other start, plus a title that onCreate shows in the header view.
	 */
	public static void start(Context context,String realname,String uid,String title){
		Intent intent=new Intent(context,UsercenterNewsListActivity.class).putExtra("uid", uid).putExtra("title", title)
				.putExtra("realname", realname);
		context.startActivity(intent);
	}
	String realname="";
	@Override
	public void init() {
		adapter =new Event_blogAdapter(this, list,false);
		super.adapter = adapter;
		Log.e("list_xiangguanNewssssss", ""+list.size());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// XListView counts its header row at position 0, so the first entry arrives as 1
				// and maps to list.get(0).
				position=position-1;
				
				Bloglist bloglist = (Bloglist) list.get(position);
				// Entries with no arc_action open the detail screen by blogid with voting hidden;
				// otherwise the action, its id and its text go to FocusLink.
				if(TextUtils.isEmpty(bloglist.arc_action)){
					startActivity(new Intent(
							UsercenterNewsListActivity.this,
							NewsDetailActivity.class)
							.putExtra(
									"blogid",
									((Bloglist) list
											.get(position)).blogid)
							.putExtra("show_vote", false));
				}else{
					FocusLink.focus_link(UsercenterNewsListActivity.this, bloglist.arc_action, bloglist.arc_action_id, bloglist.arc_action_text);
				}
			}
		});
	}
	
	@Override
	public Object net(int page) {
		// realname is URL-encoded before it goes into the request; page is passed in by the base
		// class.
		return NetWorkGetter.about_arc_list(uid,tool.urlCode(realname),page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.usercenter_news_list);
		defaultImmersionBar();
		lv=(XListView)findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		if(getIntent()!=null){
			realname=getIntent().getStringExtra("realname");
			uid=getIntent().getStringExtra("uid");
		}
		client();
		if(getIntent()!=null&&getIntent().hasExtra("title")){
			TextView title=(TextView)findViewById(R.id.title);
			title.setText(getIntent().getStringExtra("title"));
		}
	}
}
