/*
 * Lists the covers entered under one vote type, two per row, and opens a detail screen for a
 * tapped cover. onCreate reads the extras and binds the XListView before super.onCreate, then
 * client() starts loading pages through net(page). init hands the shared click listener l to the
 * adapter. The adapter stores each cover's list index in the clicked image's tag.
 */
package com.mivilia.cover.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.Fengmian;
import com.mivilia.network.NetWorkGetter;

public class CoverVoteFengmianActivity extends XListViewActivity {

	String uid;
	@Override
	public void init() {
		adapter= new CoverVoteFengmianAdapter(list,l);
		lv.setAdapter(adapter);
		
	}

	// The clicked view's tag holds the item index in the list
	View.OnClickListener l=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Integer index set by the adapter, recovered through toString and
			// parseInt; unlike the blog list's row click, no header offset is subtracted here.
			int index=Integer.parseInt(v.getTag().toString());
			Fengmian f=(Fengmian)getItem(index);
			startActivity(new Intent(CoverVoteFengmianActivity.this,CoverVoteFengmianDetailActivity.class)
			.putExtra("fengmian_img", f.fengmian_img)
			.putExtra("title", f.realname)
			.putExtra("log_id", f.log_id)
			);
		}
	};

	
	@Override
	public Object net(int page) {
		return	 NetWorkGetter.get_vote_list_fengmian(vote_type_id, page);
	}
	int vote_type_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_articlelist);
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
