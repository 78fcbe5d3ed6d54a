package com.mivilia.jifenka;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * Plain scorecard row (holes, pars, to-par): one cell per value, in the cell layout of
 * JifenkaScoreAdapter without its colours.
 */
public class JifenkaAdapter extends ListBaseAdapter {

	public JifenkaAdapter(List<String> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jifenka_color_line, null);
		}
		((TextView) convertView.findViewById(R.id.textView)).setText((String) getItem(position));
		return convertView;
	}
}
