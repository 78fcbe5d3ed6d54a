/*
 * Adapter over JidiIndexItem rows that inflates a layout holding a grid per row and keeps that
 * grid in a ViewHolder stored as the row's tag.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.usercenter.usercenterGridView;

import java.util.List;

public class JidiQianyueListAdapter extends ListBaseAdapter {
	List<JidiIndexItem> list ;
	public JidiQianyueListAdapter(List<JidiIndexItem>  _list) {
		super(_list);
		list = _list;
	}
	@Override
	public int getCount() {
		// The row count is fixed at three, independent of the list's size.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder;
		// A recycled row reuses its stored holder, so the layout is inflated only for new rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_qianyue_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	} 


	class ViewHolder{
		usercenterGridView gridview1;
		public ViewHolder(View convertView) {
			gridview1 = (usercenterGridView) convertView.findViewById(R.id.gridview1);
		}
	}
}
