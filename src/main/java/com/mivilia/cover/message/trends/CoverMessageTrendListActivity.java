/*
 * Shows a paged feed of activity rows for the user whose uid arrives in the intent, and reacts to
 * taps on a row and on its action button. onCreate sets up the layout and lv, reads uid and calls
 * client(). net(p) fetches page p through NetWorkGetter.trends_list, and init() binds the shared
 * list to a CoverMessageTrendListAdapter. action() reads the row index that the adapter stored in
 * the button's tag and branches on trends_type: it opens a news detail, opens a cover vote screen,
 * or sends a follow request whose success marks the row and redraws the list.
 */
package com.mivilia.cover.message.trends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.vote.CoverVoteFengmianActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;

import navigation.SpaceActionHelper;

public class CoverMessageTrendListActivity extends XListViewActivity {
	private static final String TAG = "CoverMessageTrendListAc";
	String uid;
	/**
	 * Called by a row's action button, whose tag holds the adapter position. Any
	 * NumberFormatException, from the tag or from a non-numeric vote_id, is swallowed, so the tap
	 * then does nothing.
	 */
	public void action(View v) {
		try {
			final int pos = Integer.parseInt(v.getTag().toString());
			Trend temp = (Trend) adapter.getItem(pos);
			// Types are compared ignoring case, so "Blog" also opens the news detail.
			if (temp.trends_type.equalsIgnoreCase("blog")) {
				Intent intent = new Intent(CoverMessageTrendListActivity.this,
						NewsDetailActivity.class)
						.putExtra(
								"blogid",
								Integer.parseInt(((Trend) adapter
										.getItem(pos)).vote_id))
						.putExtra("is_zimeiti", true)
						.putExtra("show_vote", false);
				startActivity(intent);
			} else if (temp.trends_type.equalsIgnoreCase("fengmian")) {
				Intent intent = new Intent(CoverMessageTrendListActivity.this,
						CoverVoteFengmianActivity.class)
						.putExtra(
								"vote_type_id",
								Integer.parseInt(((Trend) adapter
										.getItem(pos)).vote_id));
				startActivity(intent);
			} else {
				// any other trend type: follow the user back
				new DataLoader().setDefaultThreadListener(
						new DataLoader.DataCallback() {

							@Override
							public void suc(Object data) {
								mToast.show(
										CoverMessageTrendListActivity.this,
										((NetWorkError) data).message);
								// On the next redraw the adapter makes this row's button
								// unclickable, but only if the row is a concern_add row.
								temp.hasFocus = true;
								adapter.notifyDataSetChanged();
							}

							@Override
							public Object net() {
								// Runs off the UI thread; uses the row captured on the UI thread.
								return NetWorkGetter.friend_add(
										uid, temp.uid);
							}
						}).client(CoverMessageTrendListActivity.this);
			}
		} catch (NumberFormatException e) {
		}
	}

	@Override
	public void init() {
		final CoverMessageTrendListAdapter adapter = new CoverMessageTrendListAdapter(
				list, this);
		this.adapter = adapter;
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the list view has a header row, so positions are shifted by one
				Trend item = (Trend) adapter.getItem(position - 1);
				SpaceActionHelper.open(CoverMessageTrendListActivity.this, item.space_action,
						item.space_action_id, item.space_action_text,
						item.to_uid);
			}
		});

	}

	@Override
	public Object net(int p) {
		return NetWorkGetter.trends_list(uid, p, "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.a_default_xlist);
		((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.dynamic));
		lv = (XListView)findViewById(R.id.xListView1);
		lv.setDivider(null);
		super.onCreate(savedInstanceState);
		// uid is read before client() because net(p) and the follow request both send it.
		uid = getIntent().getStringExtra("uid");
		client();
	}

}
