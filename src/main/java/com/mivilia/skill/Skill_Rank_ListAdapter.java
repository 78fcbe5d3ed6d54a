/*
 * Binds each Skill_Item to a skill_rank_line row, copying three fields into text views of the same
 * ids. A row is inflated only when the list has none to recycle.
 */
package com.mivilia.skill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The issues of the skill ranking: name, day and number of each.
 */
public class Skill_Rank_ListAdapter extends ListBaseAdapter {

	public Skill_Rank_ListAdapter(List<Skill_Item> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_rank_line, null);
		}
		// Every field is written on each call, so a recycled row keeps nothing of its previous
		// issue.
		Skill_Item temp = (Skill_Item) getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(temp.name);
		((TextView) convertView.findViewById(R.id.day)).setText(temp.day);
		((TextView) convertView.findViewById(R.id.number)).setText(temp.number);
		return convertView;
	}
}
