/*
 * Binds each QingshaoYubeizu to a qingshao_yubei_rank_line row, copying five of its fields into
 * text views of the same ids. A row is inflated only when the list has none to recycle.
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
 * The reserve-group ranking: place, name, event points, points and total of each player.
 */
public class QingshaonianYubeiRankAdapter extends ListBaseAdapter {

	public QingshaonianYubeiRankAdapter(List<QingshaoYubeizu> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation happens only for a new row, but every field is written on each call. A
		// recycled row therefore shows nothing of the player it held before.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qingshao_yubei_rank_line, null);
		}
		QingshaoYubeizu item = (QingshaoYubeizu) getItem(position);
		((TextView) convertView.findViewById(R.id.rank_order)).setText(item.rank_order);
		((TextView) convertView.findViewById(R.id.realname)).setText(item.realname);
		((TextView) convertView.findViewById(R.id.event_score)).setText(item.event_score);
		((TextView) convertView.findViewById(R.id.mivilia_score)).setText(item.mivilia_score);
		((TextView) convertView.findViewById(R.id.total_score)).setText(item.total_score);
		return convertView;
	}
}
