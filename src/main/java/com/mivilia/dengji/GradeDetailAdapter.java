package com.mivilia.dengji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The grade detail list, one line a row.
 */
public class GradeDetailAdapter extends ListBaseAdapter {

	public GradeDetailAdapter(Context context, List<String> list) {
		super(list);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dengji_text_line, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText((String) getItem(position));
		return convertView;
	}
}
