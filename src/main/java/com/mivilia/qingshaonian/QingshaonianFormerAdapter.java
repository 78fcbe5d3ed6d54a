/*
 * Fills one qingshaonian_former_line row per QingshaoFormer, writing its rnak_name into the
 * matching text view. A row is inflated only when the list has none to recycle.
 */
package com.mivilia.qingshaonian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The youth rankings of former years, one ranking name a row.
 */
public class QingshaonianFormerAdapter extends ListBaseAdapter {

	public QingshaonianFormerAdapter(List<QingshaoFormer> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is. Its text is overwritten below, so no earlier name stays
		// on screen.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qingshaonian_former_line, null);
		}
		((TextView) convertView.findViewById(R.id.rnak_name)).setText(((QingshaoFormer) getItem(position)).rnak_name);
		return convertView;
	}
}
