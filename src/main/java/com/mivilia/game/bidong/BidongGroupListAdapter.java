/*
 * Binds each BidongGroup in the list of a GerenHole to one row, setting its name and filling the
 * row's nested mListView with that group's group_list through a BidongGroupListAdapterAdapter.
 */
package com.mivilia.game.bidong;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mListView;
import com.mivilia.R;

/**
 * The groups of a match-play ranking: one row a group, its name over the list of its players
 * (BidongGroupListAdapterAdapter).
 */
public class BidongGroupListAdapter extends ListBaseAdapter {

	/**
	 * Every element of gerenhole.list must be a BidongGroup, since getView casts each item to it.
	 */
	public BidongGroupListAdapter(GerenHole gerenhole, Activity activity) {
		super(gerenhole.list);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.bidong_group_line, null);
		}
		// A new nested adapter is set on every bind, so a recycled row shows this group's players
		// and not those of the group it last showed.
		BidongGroup group = (BidongGroup) getItem(position);
		((TextView) convertView.findViewById(R.id.group_name)).setText(group.name);
		((mListView) convertView.findViewById(R.id.mListView)).setAdapter(new BidongGroupListAdapterAdapter(group.group_list));
		return convertView;
	}
}
