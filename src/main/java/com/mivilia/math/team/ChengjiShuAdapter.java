/*
 * Binds each Chengji_Shu_line to a team_chengji_shu_line row: a title made of the group number
 * between the di and zu strings, the two sides filled by side, and the win text.
 */
package com.mivilia.math.team;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.vo.CHhengji_Shu_line_Detail;
import com.mivilia.vo.Chengji_Shu_line;

import java.util.List;

/**
 * The rows of a team result (portrait): the group number, the left and the right side (name and
 * members) and the result of the row.
 */
public class ChengjiShuAdapter extends ListBaseAdapter {

	Activity activity;

	public ChengjiShuAdapter(Activity activity, List<Chengji_Shu_line> list) {
		super(list);
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.team_chengji_shu_line, null);
		}
		// The title joins the di string, team_num and the zu string; for a team_num of 3 it reads
		// di + "3" + zu.
		Chengji_Shu_line line = (Chengji_Shu_line) getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(activity.getResources().getString(R.string.di)
				+ line.team_num + activity.getResources().getString(R.string.zu));
		side((TextView) convertView.findViewById(R.id.name1), line.left);
		side((TextView) convertView.findViewById(R.id.name2), line.right);
		((TextView) convertView.findViewById(R.id.win)).setText(line.win);
		return convertView;
	}

	/**
	 * A missing side clears the cell, so a reused row keeps no names from before; otherwise the
	 * cell shows realname on one line and duiyuan on the next.
	 */
	private static void side(TextView view, CHhengji_Shu_line_Detail detail) {
		view.setText(detail == null ? "" : detail.realname + "\n" + detail.duiyuan);
	}
}
