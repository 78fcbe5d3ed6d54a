package com.mivilia.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.card.HistoryQiuyuanDetailActivityNew;
import com.mivilia.network.NetWorkGetter;

/**
 * Shows one user's reward points: name, points and event count at the top, and a paged list of
 * events below.
 */
public class JianglijifenListActivity extends XListViewActivity {

	Club club;
	String uid;
	String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jianglijifen);
		lv = (XListView) findViewById(R.id.xListView1);
		uid = getIntent().getStringExtra("uid");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void init() {
		((TextView)findViewById(R.id.tv1)).setText(club.realname);
		((TextView)findViewById(R.id.tv2)).setText(club.jifen);
		((TextView)findViewById(R.id.tv3)).setText(club.event_num);
		// The adapter reads club.jifensai_list directly, so pages added to it later appear after a
		// notify.
		adapter = new JifensaiCardListAdapter(club.jifensai_list,"dezu");
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(JianglijifenListActivity.this, HistoryQiuyuanDetailActivityNew.class);
				intent.putExtra("ndid", club.jifensai_list.get(position-1).baofen_id);
				startActivity(intent);
			}
		});
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.jiangli_jifen(uid, page);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void suc(Object object, int type) {
		Club c = (Club) object;
		// Type 1 is the first page. It replaces club and builds the view, and load more stays on
		// only when the page has items.
		if (type == 1) {
			this.club = c;
			init();
			if (club.jifensai_list == null) {
				return;
			}
			if (club.jifensai_list.size() != 0) {
				lv.setPullLoadEnable(true);
				return;
			}
		} else {
			// This tests the new page. While it has a list that is not empty,
			// every later page is added and the header fields are refreshed.
			if (c.jifensai_list != null && c.jifensai_list.size() != 0) {
				++local_page;
				this.club.jifensai_list.addAll(c.jifensai_list);
				this.club.uid = c.uid;
				this.club.realname = c.realname;
				this.club.jifen = c.jifen;
				this.club.event_num = c.event_num;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				return;
			} else {
				// When the new page is empty or has no list, the page number is taken back and load more is
				// turned off.
				--local_page;
			}
		}
		lv.setPullLoadEnable(false);
	}
}
