package com.mivilia.qingshaovote;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * The votes of a youth team in the gallery: name and note of each; a tap opens its page.
 */
public class Qingshao_gallery_adapter extends ListBaseAdapter {

	public Qingshao_gallery_adapter(Activity activity, List<QingshaoVote_line> list) {
		super(list);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.qingshao_vote_gallery_line, null);
		}
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		((TextView) convertView.findViewById(R.id.toupiao_name)).setText(item.toupiao_name);
		((TextView) convertView.findViewById(R.id.toupiao_note)).setText(item.toupiao_note);
		convertView.findViewById(R.id.vote).setTag(position); // club_vote reads the vote's position from its button
		return convertView;
	}
}
