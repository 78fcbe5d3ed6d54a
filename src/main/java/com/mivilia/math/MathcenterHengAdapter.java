/*
 * Fills the landscape score table: the shibadong strings of each Score go in order into up to 21
 * fixed text views of one row layout, and any slots beyond the list are hidden. Row 0, which the
 * activity fills with column labels, gets its own text color, and the width weight of the name
 * column depends on the round count.
 */
package com.mivilia.math;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.vo.Score;

import java.util.ArrayList;
import java.util.List;

public class MathcenterHengAdapter extends BaseAdapter {
	Context context;
	List<Score> list;
	LayoutInflater mInflater;
	/**
	 * Round count; more than one round narrows the name column.
	 */
	int lun_num;

	/**
	 * Holds the 21 TextViews in the order of id, so tv index i shows shibadong entry i.
	 */
	class ViewHolder {
		List<TextView> tv = new ArrayList<>();

		public ViewHolder(View v) {
			for (int i = 0; i < id.length; i++) {
				tv.add((TextView) v.findViewById(id[i]));
			}
		}
	}

	int id[] = { R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
			R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11,
			R.id.textView12, R.id.textView13, R.id.textView14,
			R.id.textView15, R.id.textView16, R.id.textView17,
			R.id.textView18, R.id.textView19, R.id.textView20,
			R.id.textView21 };

	private static final String TAG = "MathcenterHengAdapter";
	public MathcenterHengAdapter(Context context, List<Score> list,int lun_num) {
		super();
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.lun_num = lun_num;
		this.list=list;
		Log.e(TAG, "MathcenterHengAdapter: "+this.getClass().getName());
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder vh;
		if (view == null) {
			view = mInflater.inflate(R.layout.mathcenter_list_line2, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		Score sr = list.get(position);
		// Every slot is set on each bind because recycled views still carry the previous row. For
		// example, a 9-label header shows slots 0 to 8 and hides 9 to 20.
		for (int i = 0; i < id.length; i++) {
			if (i < sr.shibadong.size()) {
				vh.tv.get(i).setText(sr.shibadong.get(i));
				vh.tv.get(i).setVisibility(View.VISIBLE);
			} else {
				vh.tv.get(i).setVisibility(View.GONE);
			}
			vh.tv
					.get(i)
					.setTextColor(
							context.getResources().getColor(
									position == 0 ? R.color.mathcenter_text
											: R.color.black));
		}
		// Column 1 gets a fresh TableRow weight on each bind: 3 for multi-round tables and 6
		// otherwise, keeping its current width and height.
		if (lun_num > 1) {
			ViewGroup.LayoutParams params = vh.tv.get(1).getLayoutParams();
			vh.tv.get(1).setLayoutParams(
					new TableRow.LayoutParams(params.width, params.height, 3));
		} else {
			ViewGroup.LayoutParams params = vh.tv.get(1).getLayoutParams();
			vh.tv.get(1).setLayoutParams(
					new TableRow.LayoutParams(params.width, params.height, 6));
		}

		return view;
	}

}
