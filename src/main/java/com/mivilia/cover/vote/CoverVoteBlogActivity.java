/*
 * Lists the blog entries entered under one vote type, page by page, and opens a tapped entry in
 * NewsDetailActivity with voting shown. onCreate reads the vote type id, uid and title and hides
 * the more and release views. It also binds the XListView to lv before calling super.onCreate, so
 * lv is already set when the base class runs. client() then starts loading, and net(page) asks for
 * each page of vote_type_id.
 */
package com.mivilia.cover.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.article.Article;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;

public class CoverVoteBlogActivity extends XListViewActivity {

	String uid;
	@Override
	public void init() {
		adapter= new CoverVoteBlogAdapter(list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list has a header row, so positions are shifted by one
				Article a = (Article) getItem(position-1);
				Intent in=new Intent();
				in.setClass(CoverVoteBlogActivity.this, NewsDetailActivity.class);
				in.putExtra("blogid", a.blogid);
				// Joins realname and title with a full-width colon, the same text the row itself
				// shows.
				in.putExtra("title", a.realname+"："+a.title);
				in.putExtra("show_vote", true);
				if(a.is_firstline()){
					in.putExtra("is_zimeiti", true);
					in.putExtra("click_more", true);
				}
				startActivity(in);
			}
		});
		
	}

	
	@Override
	public Object net(int page) {
		return	 NetWorkGetter.get_vote_list_blog(vote_type_id, page);
	}
	int vote_type_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_articlelist);
		// Defaults to 0 when the extra is missing, and that id is then sent with every page
		// request.
		vote_type_id=getIntent().getIntExtra("vote_type_id", 0);
		uid=getIntent().getStringExtra("uid");
		findViewById(R.id.more).setVisibility(View.GONE);
		findViewById(R.id.release).setVisibility(View.GONE);
		((TextView)findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		lv=(XListView)findViewById(R.id.XListView1);
		super.onCreate(savedInstanceState);
		client();
	}
}
