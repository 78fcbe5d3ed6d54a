/*
 * Binds each MiviliaJifen from the list given to the superclass to a recycled row, writing its
 * name and score into two TextViews. Each row's TableRow is tagged with its Integer position,
 * which Usercenter_Mivilia_JifenActivity parses in jifen_note to show that entry's note.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

/**
 * Lists MiviliaJifen entries by name and score; the row position is stored for jifen_note to read.
 */
public class Usercenter_Mivilia_JifenAdapter extends ListBaseAdapter {

	String name;

	public Usercenter_Mivilia_JifenAdapter(List<MiviliaJifen> t) {
		super(t);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.usercenter_mivilia_jifen_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MiviliaJifen t = (MiviliaJifen)getItem(position);
		
		holder.name.setText(t.name);
		holder.score.setText(t.score);
		// The tag is reset on every bind, so a recycled row carries the position it now shows,
		// e.g. a view reused from row 2 for row 9 carries 9.
		holder.table_info.setTag(position);
		return convertView;
	}

	class ViewHolder {
		TextView name,score;
		TableRow table_info;
		
		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.name);
			score = (TextView) view.findViewById(R.id.score);
			table_info = (TableRow) view.findViewById(R.id.table_info);

		}
	}

}
