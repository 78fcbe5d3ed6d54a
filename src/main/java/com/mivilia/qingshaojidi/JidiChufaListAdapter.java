/*
 * Binds each JidiIndexItem penalty record to a jidi_chufa_list_line row showing time, type, reason
 * and submitting court. Row views are recycled: a ViewHolder is built once per inflated view, kept
 * in its tag and reused.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class JidiChufaListAdapter extends ListBaseAdapter {
	 public JidiChufaListAdapter(List<JidiIndexItem> list) {
			super(list);
	}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				// The holder goes into the tag so the four findViewById lookups run once per row
				// view, not on every bind.
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_chufa_list_line, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The cast relies on the list passed to the constructor holding JidiIndexItem objects.
			JidiIndexItem item = (JidiIndexItem) getItem(pos);
			
			holder.time.setText(item.chufa_addtime);
			holder.chufa_type.setText(item.chufa_type);
			// String concatenation turns a null note into the text "原因：null".
			holder.chufa_note.setText("原因："+item.chufa_note);
			holder.jidi_name.setText("提交球场："+item.jidi_name);
			return convertView;
		}

		/**
		 * Caches the four TextViews of one row.
		 */
		class ViewHolder {
			TextView time,chufa_type, chufa_note, jidi_name;
			public ViewHolder(View v) {
				time=(TextView) v.findViewById(R.id.time);
				chufa_type=(TextView) v.findViewById(R.id.chufa_type);
				chufa_note=(TextView) v.findViewById(R.id.chufa_note);
				jidi_name=(TextView) v.findViewById(R.id.jidi_name);
			}
		}

}
