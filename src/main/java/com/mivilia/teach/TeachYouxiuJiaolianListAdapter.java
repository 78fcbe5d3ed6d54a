/*
 * Binds one coach per row: photo, name, level label and value, teaching label and value, and
 * organisation. Row views are reused through a ViewHolder kept as the view's tag. The backing list
 * and item lookup come from ListBaseAdapter.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachYouxiuJiaolianListAdapter extends ListBaseAdapter {

	public TeachYouxiuJiaolianListAdapter(List<Teach> objects) {
		super(objects);
	}

	@Override
	public int getCount() {
		// Returns the count straight from ListBaseAdapter.
		return super.getCount();
	}

	@Override
	public View getView(int position, View layout, ViewGroup parent) {
		ViewHolder holder;
		if (null == layout) {
			layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_youxiujiaolian_list_line, null);
			holder = new ViewHolder(layout);
			layout.setTag(holder);
		} else {
			holder = (ViewHolder) layout.getTag();
		}
		// The cast assumes every item in the list is a Teach.
		Teach teach = (Teach) getItem(position);
		xutilsBitmap.downImg(holder.coach_icon, teach.touxiang,0);
		holder.realname.setText(teach.realname);
		// The level label and value are hidden together whenever level_value is empty, even if
		// level_name has text.
		if (tool.isStrEmpty(teach.level_value)) {
			holder.level_name.setVisibility(View.GONE);
			holder.level_value.setVisibility(View.GONE);
		} else {
			holder.level_name.setVisibility(View.VISIBLE);
			holder.level_value.setVisibility(View.VISIBLE);
			holder.level_name.setText(teach.level_name);
			holder.level_value.setText(teach.level_value);
		}
		holder.jiaoxue_name.setText(teach.jiaoxue_name);
		holder.jiaoxue_value.setText(teach.jiaoxue_value);
		holder.jigou_name.setText(teach.jigou_name);
		return layout;
	}

	/**
	 * Looks up the seven row views once per inflated layout, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView coach_icon;
		TextView realname;
		TextView level_name;
		TextView level_value;
		TextView jiaoxue_name;
		TextView jiaoxue_value;
		TextView jigou_name;

		public ViewHolder(View v) {
			coach_icon=(ImageView) v.findViewById(R.id.coach_icon);
			realname=(TextView) v.findViewById(R.id.realname);
			level_name=(TextView) v.findViewById(R.id.level_name);
			level_value=(TextView) v.findViewById(R.id.level_value);
			jiaoxue_name=(TextView) v.findViewById(R.id.jiaoxue_name);
			jiaoxue_value=(TextView) v.findViewById(R.id.jiaoxue_value);
			jigou_name=(TextView) v.findViewById(R.id.jigou_name);
		}

	}
}
