/*
 * Shows the list of vote types for a user and opens the matching vote screen when a row is tapped.
 * onCreate reads the uid extra before it starts the loader, so net() can pass it to
 * NetWorkGetter.vote_type_list. net() and suc() are this activity's DataLoader.DataCallback
 * methods. suc() builds the adapter from the result and routes each tap by the type's key.
 */
package com.mivilia.cover.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

public class CoverVoteActivity extends DefaultActivity implements DataLoader.DataCallback {

	/**
	 * Read from the intent in onCreate and forwarded to both vote screens opened from the list.
	 */
	String uid;
	@Override
	public Object net() {
		return	 NetWorkGetter.vote_type_list(uid);
	}
	CoverVoteAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_vote);
		uid=getIntent().getStringExtra("uid");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object result) {
		ListView lv=(ListView)findViewById(R.id.listView1);
		lv.setAdapter(adapter = new CoverVoteAdapter(this,result));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VoteType bt = (VoteType) adapter.getItem(position);
				// Keys are compared without regard to case, so "Blog" also opens the blog list;
				// any key other than blog or fengmian only shows a toast.
				if(bt.vote_type_key.equalsIgnoreCase("blog"))
					startActivity(new Intent(CoverVoteActivity.this, CoverVoteBlogActivity.class).putExtra("title", bt.vote_type_name).putExtra("vote_type_id", bt.vote_type_id).putExtra("uid", uid));
				else if(bt.vote_type_key.equalsIgnoreCase("fengmian")){
					startActivity(new Intent(CoverVoteActivity.this, CoverVoteFengmianActivity.class).putExtra("title", bt.vote_type_name).putExtra("vote_type_id", bt.vote_type_id).putExtra("uid", uid));
				}else{
					mToast.show(CoverVoteActivity.this, getResources().getString(R.string.weidingyitoupiao));
				}
			}
		});
	}

}
