/*
 * Loads and shows the score detail for one id: a scorecard table and, when the response asks for
 * it, a statistics table. onCreate inflates the layout, caches the views, reads "ndid" from the
 * intent and then starts a DataLoader with the activity as its callback. net() asks
 * NetWorkGetter.qiuyuan_score_detail for that id, and suc() receives the parsed Score_list. suc()
 * stores it in the shared score_list field, fills the header texts and the scorecard adapter, and
 * then either hides the statistics section or calls setView(). setView() fills the statistics
 * header and finally builds MyAdapter over tongji_list.
 */
package com.mivilia.cover.card;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score_list;

import java.util.List;

public class HistoryQiuyuanDetailActivityNew extends DefaultActivity implements DataLoader.DataCallback {

	private static final String TAG = "HistoryQiuyuanDetailAct";
	private mListView lv;
	private TextView name;
	private TextView event_name;
	private HistoryQiuyuanDetailAdapter adapter;
	private TextView time;// 活动日期
	private String ndid;
	private TextView mTvShuJuTongJi;// 数据统计
	private LinearLayout mLLTongJiTitle;// 统计标题layout
	private mListView mTongJiListView;// 统计listview
	private TextView mTvName; // 姓名标题（统计）
	private TextView mTvR1,mTvR2,mTvR3,mTvR4; // 比赛轮次（统计）
	private TextView mTvTotal;// 合计（统计）
	private MyAdapter myAdapter;// 统计adapter
	/**
	 * Set in suc() and read afterwards by setView() and initListView(). It stays null until data
	 * arrives, which is why setView() returns early on null.
	 */
	private Score_list score_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.v2history_detail_new_qiuyuan);
		intiView();
		// ndid is read before the loader is started, so net() already has it when it builds the
		// request.
		ndid = getIntent().getStringExtra("ndid");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	/**
	 * Only reached from the end of setView(), after suc() has stored score_list and only when
	 * statistics are shown. tongji_list holds one list of strings per statistics row.
	 */
	private void initListView() {
		myAdapter = new MyAdapter(this, score_list.tongji_list);
		mTongJiListView.setAdapter(myAdapter);
	}


	private void intiView() {
		lv = (mListView) findViewById(R.id.listview);
		name = (TextView) findViewById(R.id.name);
		event_name = (TextView) findViewById(R.id.event_name);
		time = (TextView) findViewById(R.id.time);
		mTvShuJuTongJi = (TextView) findViewById(R.id.mTvShuJuTongJi);
		mLLTongJiTitle = (LinearLayout) findViewById(R.id.mLLTongJiTitle);
		mTvName = (TextView) findViewById(R.id.mTvName);
		mTvR1 = (TextView) findViewById(R.id.mTvR1);
		mTvR2 = (TextView) findViewById(R.id.mTvR2);
		mTvR3 = (TextView) findViewById(R.id.mTvR3);
		mTvR4 = (TextView) findViewById(R.id.mTvR4);
		mTvTotal = (TextView) findViewById(R.id.mTvTotal);
		mTongJiListView = (mListView) findViewById(R.id.mTongJiListView);
	}

	/**
	 * Fills the statistics header from tongji_title by position: index 0 is the name column, 1 and
	 * 2 the first two rounds, 3 and 4 the next rounds and 5 the total. A column is made visible
	 * only when the list is long enough. With four titles, name through R3 are filled, while R4
	 * and the total keep whatever visibility the layout gives them.
	 */
	private void setView() {
		if (null == score_list) {
			return;
		}
		mTvShuJuTongJi.setText(score_list.tongji_title_name);
		if (score_list.tongji_title.size() > 2) {
			mTvName.setText(score_list.tongji_title.get(0));
			mTvR1.setText(score_list.tongji_title.get(1));
			mTvR2.setText(score_list.tongji_title.get(2));
			mTvR1.setVisibility(View.VISIBLE);
			mTvR2.setVisibility(View.VISIBLE);
		}
		if (score_list.tongji_title.size() > 3) {
			mTvR3.setVisibility(View.VISIBLE);
			mTvR3.setText(score_list.tongji_title.get(3));
		}
		if (score_list.tongji_title.size() > 4) {
			mTvR4.setVisibility(View.VISIBLE);
			mTvR4.setText(score_list.tongji_title.get(4));
		}
		if (score_list.tongji_title.size() > 5) {
			mTvTotal.setVisibility(View.VISIBLE);
			mTvTotal.setText(score_list.tongji_title.get(5));
		}
		initListView();
	}

	@Override
	public Object net() {
		return NetWorkGetter.qiuyuan_score_detail(ndid);
	}

	@Override
	public void suc(Object data) {
		// The loader result is cast without a check. The scorecard adapter is always built, while
		// the statistics section depends on the flag below.
		score_list = (Score_list) data;
		adapter = new HistoryQiuyuanDetailAdapter(score_list.score_list);
		lv.setAdapter(adapter);
		name.setText(score_list.realname);
		event_name.setText(score_list.event_name);
		time.setText(score_list.start_date);
		// The flag must be exactly "Y". Any other value hides the statistics title, the header row
		// and the statistics list together.
		if (score_list.is_show_tongji.equals("Y")) {
			mTvShuJuTongJi.setVisibility(View.VISIBLE);
			mLLTongJiTitle.setVisibility(View.VISIBLE);
			mTongJiListView.setVisibility(View.VISIBLE);
			setView();
		} else {
			mTvShuJuTongJi.setVisibility(View.GONE);
			mLLTongJiTitle.setVisibility(View.GONE);
			mTongJiListView.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows one statistics row per inner list of tongji_list, using the same column positions as
	 * the header filled in setView().
	 */
	class MyAdapter extends BaseAdapter {

		private List<List<String>> list;
		private LayoutInflater inflater;

		public MyAdapter(Activity act, List<List<String>> list) {
			this.list = list;
			this.inflater = LayoutInflater.from(act);
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the list shows no rows.
			if (null != list && list.size() >= 0) {
				return list.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (null != list && list.size() >= 0) {
				return list.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; every position reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;

			// Views are inflated once and their child lookups are cached in a ViewHolder on the
			// tag. Recycled rows reuse that holder, so each call overwrites the state an earlier
			// row left on these views.
			if (null == convertView) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.chengjika_activity_tongji_list_item, null);
				viewHolder.mLLValueLayout = (LinearLayout) convertView.findViewById(R.id.mLLValueLayout);
				viewHolder.mTvName = (TextView) convertView.findViewById(R.id.mTvName);
				viewHolder.mTvR1 = (TextView) convertView.findViewById(R.id.mTvR1);
				viewHolder.mTvR2 = (TextView) convertView.findViewById(R.id.mTvR2);
				viewHolder.mTvR3 = (TextView) convertView.findViewById(R.id.mTvR3);
				viewHolder.mTvR4 = (TextView) convertView.findViewById(R.id.mTvR4);
				viewHolder.mTvTotal = (TextView) convertView.findViewById(R.id.mTvTotal);
				convertView.setTag(viewHolder);
			}
			else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			List<String> strList = list.get(position);
			// Odd positions get white and even ones light grey. The first row (position 0) is
			// therefore grey, and rows alternate from there.
			if(position % 2 != 0){
				viewHolder.mLLValueLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			}else{
				viewHolder.mLLValueLayout.setBackgroundColor(Color.parseColor("#F7F7F7"));
			}
			if(strList.size() > 2){
				viewHolder.mTvName.setText(strList.get(0));
				// Each slash is wrapped in line breaks, so a value such as "3/5" shows on three
				// lines: 3, /, 5.
				viewHolder.mTvR1.setText(strList.get(1).replace("/", "\n/\n"));
				viewHolder.mTvR2.setText(strList.get(2).replace("/", "\n/\n"));
				viewHolder.mTvR1.setVisibility(View.VISIBLE);
				viewHolder.mTvR2.setVisibility(View.VISIBLE);
				//处理颜色
				viewHolder.mTvR2.setTextColor(Color.parseColor("#1279c9"));
			}else{
				viewHolder.mTvR1.setVisibility(View.GONE);
				viewHolder.mTvR2.setVisibility(View.GONE);
			}
			// Each longer branch turns the previous column back to black and paints its own column
			// blue, so only the last filled column ends blue. With five strings, R2 and R3 are
			// reset to black and R4 stays blue. R1 is never recoloured here.
			if(strList.size() > 3){
				viewHolder.mTvR3.setVisibility(View.VISIBLE);
				viewHolder.mTvR3.setText(strList.get(3).replace("/", "\n/\n"));
				//处理颜色
				viewHolder.mTvR2.setTextColor(Color.parseColor("#000000"));
				viewHolder.mTvR3.setTextColor(Color.parseColor("#1279c9"));
			}else{
				viewHolder.mTvR3.setVisibility(View.GONE);
			}
			if(strList.size() > 4){
				viewHolder.mTvR4.setVisibility(View.VISIBLE);
				viewHolder.mTvR4.setText(strList.get(4).replace("/", "\n/\n"));
				//处理颜色
				viewHolder.mTvR3.setTextColor(Color.parseColor("#000000"));
				viewHolder.mTvR4.setTextColor(Color.parseColor("#1279c9"));
			}else{
				viewHolder.mTvR4.setVisibility(View.GONE);
			}
			// Index 5 is the total. When present it takes the blue colour, and R4 goes back to
			// black.
			if(strList.size() > 5){
				viewHolder.mTvTotal.setVisibility(View.VISIBLE);
				viewHolder.mTvTotal.setText(strList.get(5).replace("/", "\n/\n"));
				//处理颜色
				viewHolder.mTvR4.setTextColor(Color.parseColor("#000000"));
				viewHolder.mTvTotal.setTextColor(Color.parseColor("#1279c9"));
			}else{
				viewHolder.mTvTotal.setVisibility(View.GONE);
			}
			return convertView;
		}

		class ViewHolder {
			public LinearLayout mLLValueLayout;
			public TextView mTvName;
			public TextView mTvR1;
			public TextView mTvR2;
			public TextView mTvR3;
			public TextView mTvR4;
			public TextView mTvTotal;
		}
	}

}
