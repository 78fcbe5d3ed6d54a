/*
 * Adapter that shows one score string per row and styles each row from a parallel list of numeric
 * color codes.
 */
package com.mivilia.jifenka;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class JifenkaScoreAdapter extends ListBaseAdapter {
	List<String> color;
	List<String> list;
	int colorIndex;
	private final static String TAG = "JifenkaScoreAdapter";

	/**
	 * color is read by row position in parallel with list. Rows past the end of color get no color
	 * styling in getView.
	 */
	public JifenkaScoreAdapter(List<String> list, List<String> color) {
		super(list);
		this.list = list;
		this.color = color;
	}

	// Background resource per score color code; the code is the index.
	int[] colors = {
			android.R.color.transparent,
			R.color.d1,
			R.color.d2,
			R.color.d3,
			android.R.color.transparent,
			R.color.d5,
			R.color.d6,
			android.R.color.transparent,
			};

	/**
	 * Each code is parsed with Integer.parseInt and used as an index into colors, so it must be a
	 * number from 0 to 7; anything else throws.
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder = null;
		if (arg1 == null) {
			arg1 = LayoutInflater.from(arg2.getContext()).inflate(
					R.layout.jifenka_color_line, null);
			holder = new ViewHolder(arg1);
			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}
		String string = (String) getItem(arg0);
		holder.textView.setText(string);
		if(arg0 < color.size()){
			colorIndex = Integer.parseInt(color.get(arg0));
			// Codes 2, 3, 5 and 6 give white text and all other codes give black text. For
			// example, "5" gives white text on the d5 background.
			if (colorIndex == 5 || colorIndex == 3 || colorIndex == 2
					|| colorIndex ==6) {
				holder.textView.setTextColor(Color.WHITE);
			} else {
				holder.textView.setTextColor(Color.BLACK);
			}
			holder.textView.setBackgroundResource(colors[colorIndex]);
			// Code 1 overrides the settings above: blue text on the transparent background of
			// colors[0] instead of d1.
			if(colorIndex == 1 ){
				holder.textView.setTextColor(Color.parseColor("#0463e2"));
				holder.textView.setBackgroundResource(colors[0]);
			}
		}
		return arg1;
	}

	class ViewHolder {
		TextView textView;

		public ViewHolder(View view) {
			this.textView = (TextView) view.findViewById(R.id.textView);
		}
	}
}
