/*
 * Each row is a map whose "content" entry holds a ShanChangInfo.Databean and whose "flag" entry
 * drives the check box. The adapter only reads these entries, so changing a selection means
 * updating "flag" and calling notifyDataSetChanged. A ViewHolder stored as the row's tag spares
 * repeated findViewById calls on recycled rows.
 */
package com.mivilia.addpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.info.ShanChangInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the speciality editor: the speciality's name and a check box, checked when the row's
 * "flag" is "true" (at first, when the server marked the item selected, "Y").
 */
public class ShanChangEditAdapter extends BaseAdapter {

	private final Context context;
	private final List<HashMap<String, Object>> list;

	public ShanChangEditAdapter(Context context, List<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// list must not be null here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shanchang_edit_item, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.shanchang_name);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.shanchang_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HashMap<String, Object> row = list.get(position);
		// Every row must hold a Databean under "content".
		ShanChangInfo.Databean bean = (ShanChangInfo.Databean) row.get("content");
		holder.name.setText(bean.dict_name);
		// Compares with the string "true": a Boolean true, a missing flag or any other value
		// leaves the box unchecked.
		holder.checkbox.setChecked("true".equals(row.get("flag")));
		return convertView;
	}

	/**
	 * Created once per inflated row and stored with setTag.
	 */
	public static class ViewHolder {
		public TextView name;
		public CheckBox checkbox;
	}
}
