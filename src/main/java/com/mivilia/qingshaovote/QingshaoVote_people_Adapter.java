package com.mivilia.qingshaovote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * The coaches or players of a youth team, one avatar and name a cell; the avatar carries the uid
 * for the screen's grid_usercenter.
 */
public class QingshaoVote_people_Adapter extends ListBaseAdapter {

	public QingshaoVote_people_Adapter(List<QingshaoVote_line> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qingshao_vote_people_line, null);
		}
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		xutilsBitmap.downImg(icon, item.touxiang, 0);
		icon.setTag(item.uid);
		((TextView) convertView.findViewById(R.id.realname)).setText(item.realname);
		return convertView;
	}
}
