/*
 * Shows a paged list of scoring-event cards and picks one of two requests by the "user_group"
 * extra. When that group is A, B or C, a top bar with A/B group tabs is shown and each page is
 * requested for the selected group. Otherwise a reward-points list is requested and the bar is
 * hidden. net(page) builds the request. suc receives each parsed Club with an id, where id 1 is
 * handled as a fresh first page and any other id as a further page. mGroup, local_page and
 * isFirstChangeGroup are shared by the tab clicks, net and suc.
 */
package com.mivilia.club;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.community.CommunityOtherCardDeatilActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class JifensaiCardListActivity extends XListViewActivity{
	private final static String TAG = "JifensaiCardListActivit";
	private String uid;
	private String user_group;
	private Club club;
	private TextView tv_group_a,tv_group_b;
	private String mGroup = "";
	private LinearLayout mLLTopLayout;
	private TextView mTvJifensaiJifenChangciCount;
	private TextView mTvJifensaiJifenChangciTitle;
	private TextView mTvJifensaiJifenCount;
	private TextView mTvJifensaiJifenCountTitle;
	private boolean isFirstChangeGroup = true;

	/**
	 * An empty group or "A" in any case selects tab A; any other value, "C" included, selects tab
	 * B, so "c" highlights B.
	 */
	private void changeGroupSelected(String group){
		if(TextUtils.isEmpty(group) || "A".equalsIgnoreCase(group)){
			tv_group_a.setSelected(true);
			tv_group_b.setSelected(false);
		}else{
			tv_group_a.setSelected(false);
			tv_group_b.setSelected(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jifensai_xlist);
		// Both extras are read once and are never updated from responses; user_group drives the
		// request choice in net and the top-bar visibility in suc.
		uid = getIntent().getStringExtra("uid");
		user_group = getIntent().getStringExtra("user_group");
		Log.e(TAG, "user_group:" + user_group);
		initView();
		Log.e(TAG, "JifensaiCardListActivity");
		client();
	}
	private void initView() {
		lv = (XListView) this.findViewById(R.id.xListView1);
		lv.setXListViewListener(this);

		tv_group_a = (TextView) findViewById(R.id.tv_group_a);
		tv_group_b = (TextView) findViewById(R.id.tv_group_b);

		mTvJifensaiJifenCountTitle = (TextView) findViewById(R.id.tv_jifensai_jifen_count_title);
		mTvJifensaiJifenCount = (TextView) findViewById(R.id.tv_jifensai_jifen_count);
		mTvJifensaiJifenChangciTitle = (TextView) findViewById(R.id.tv_jifensai_jifen_changci_title);
		mTvJifensaiJifenChangciCount = (TextView) findViewById(R.id.tv_jifensai_jifen_changci_count);
		mLLTopLayout = (LinearLayout) findViewById(R.id.ll_top_layout);

		// mGroup is still "" here, so tab A shows as selected until a response supplies the user's
		// own group.
		changeGroupSelected(mGroup);

		// Resetting local_page to 1 before client() makes the newly chosen group start again from
		// its first page.
		tv_group_a.setOnClickListener(v -> {
            mGroup = "A";
            changeGroupSelected(mGroup);
            local_page = 1;
            client();
        });
		tv_group_b.setOnClickListener(v -> {
            mGroup = "B";
            changeGroupSelected(mGroup);
            local_page = 1;
            client();
        });

	}

	@Override
	public void suc(Object object, int id) {
		Club data = (Club) object;

		// jifen and event_num hold "title:count" text, so "Points:12" puts "Points" in the title
		// view and "12" in the count view.
		String[] jifenTitle = data.jifen.split(":");
		mTvJifensaiJifenCountTitle.setText(jifenTitle[0]);
		mTvJifensaiJifenCount.setText(jifenTitle[1]);

		String[] eventNum = data.event_num.split(":");
		mTvJifensaiJifenChangciTitle.setText(eventNum[0]);
		mTvJifensaiJifenChangciCount.setText(eventNum[1]);

		// Only on the first response is mGroup taken from the server's user_group; later responses
		// keep whichever tab the user has chosen since.
		if("A".equalsIgnoreCase(user_group) || "B".equalsIgnoreCase(user_group) || "C".equalsIgnoreCase(user_group)){
			mLLTopLayout.setVisibility(View.VISIBLE);
			if(isFirstChangeGroup){
				mGroup = data.user_group;
				isFirstChangeGroup = false;
				changeGroupSelected(mGroup);
			}
		}else{
			mLLTopLayout.setVisibility(View.GONE);
		}

		// A first page replaces club and rebuilds the adapter, and enables load-more only if the
		// page has items; a null list returns without touching load-more.
		if(id == 1){
			this.club = data;
			this.init();
			if(this.club.jifensai_list == null) {
				return;
			}
			if(this.club.jifensai_list.size() != 0) {
				lv.setPullLoadEnable(true);
			} else {
				lv.setPullLoadEnable(false);
			}
		} else {
			// A later non-empty page is appended and advances local_page, and the summary fields
			// are refreshed; an empty page steps local_page back and turns off load-more.
			if(data.jifensai_list != null && data.jifensai_list.size() != 0) {
				local_page++;
				club.jifensai_list.addAll(data.jifensai_list);
				club.uid = data.uid;
				club.realname = data.realname;
				club.jifen = data.jifen;
				club.event_num = data.event_num;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				local_page--;
				lv.setPullLoadEnable(false);
			}
		}
	}
	@Override
	public void init() {
		// The adapter only treats "dezu" specially, so this type keeps the normal validity markers
		// and colours.
		adapter = new JifensaiCardListAdapter(club.jifensai_list, "huifeng");
		lv.setAdapter(adapter);
		// list positions are offset by one because of the list header
		lv.setOnItemClickListener((parent, view, position, id) -> {
			// An empty baofen_id or "0" means the card has no detail page, so a toast is shown;
			// otherwise the id is passed on as "ndid".
			if(tool.isStrEmpty(club.jifensai_list.get(position - 1).baofen_id) || club.jifensai_list.get(position - 1).baofen_id.equalsIgnoreCase("0")){
				Log.e("11111111", "1111111");
				mToast.show(JifensaiCardListActivity.this, R.string.no_detail_info_toast);
			}else{
				startActivity(new Intent(JifensaiCardListActivity.this, CommunityOtherCardDeatilActivity.class).putExtra("ndid",club.jifensai_list.get(position - 1).baofen_id));
			}
		});
	}
	@Override
	public Object net(int page) {
		// A/B/C users request "all" for the current mGroup and page; the other request ignores
		// mGroup and uses only uid and page.
		if("A".equalsIgnoreCase(user_group) || "B".equalsIgnoreCase(user_group) || "C".equalsIgnoreCase(user_group)){
			return NetWorkGetter.jifensai(uid, "all", mGroup, page);
		}else{
			return NetWorkGetter.jiangli_jifen(uid, page);
		}
	}

}
