/*
 * Adapter that turns each Teach_Line into a row showing its head image and real name. The activity
 * uses it for both the coach row and the student row.
 */
package com.mivilia.teach;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachJigouIndexCoachAdapter extends ListBaseAdapter {
	public TeachJigouIndexCoachAdapter(List<Teach_Line> list) {
		super(list);
		Log.e("TeachIndexNewJigouListAdapter", "TeachIndexNewJigouListAdapter");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when no recycled view is passed in. The ViewHolder stored in the
		// tag saves the two id lookups each time a row is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_jigou_index_coach_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Items come back from ListBaseAdapter untyped and are cast to the Teach_Line type that
		// the constructor accepts.
		Teach_Line app = (Teach_Line) getItem(position);
		xutilsBitmap.downImg(holder.coach_icon, app.touxiang, 0);
		holder.coach_name.setText(app.realname);
		return convertView;
	}

	class ViewHolder {
		ImageView coach_icon;// 头像
		TextView coach_name;// 昵称

		public ViewHolder(View convertView) {
			coach_icon = (ImageView) convertView.findViewById(R.id.coach_icon);
			coach_name = (TextView) convertView.findViewById(R.id.coach_name);
		}
	}
}
