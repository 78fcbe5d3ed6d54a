/*
 * Keeps the ticked category ids in checkedIds, so a tick outlives row recycling. Each getView
 * detaches the row's old listener, restores the tick from the set, then attaches a listener bound
 * to this row's id.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The search categories of the teaching home, one check box a row; its tag (the category id) is
 * what the screen's choose_checkbox collects.
 */
public class TeachIndexSearchAdapter extends ListBaseAdapter {

	/**
	 * Holds ids, not positions, so a tick stays with its category when rows are reused while
	 * scrolling.
	 */
	private final Set<Object> checkedIds = new HashSet<Object>();

	public TeachIndexSearchAdapter(List<Teach> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_search_line, null);
		}
		Teach item = (Teach) getItem(position);
		CheckBox box = (CheckBox) convertView.findViewById(R.id.category_name);
		box.setText(item.category_name);
		box.setTag(item.category_id);
		final Object id = item.category_id;
		// Without this, setChecked would fire the listener left from the row's previous item and
		// add or remove that item's id.
		box.setOnCheckedChangeListener(null);
		box.setChecked(checkedIds.contains(id));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkedIds.add(id);
				} else {
					checkedIds.remove(id);
				}
			}
		});
		return convertView;
	}
}
