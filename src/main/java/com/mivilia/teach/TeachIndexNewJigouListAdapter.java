/*
 * Binds each Teach organisation entry to a row showing a logo, name and coach count, with a
 * horizontal list of that entry's tag_list below them. The horizontal list gets a new
 * TeachIndexNewJigouAdapter on every getView call, so a recycled row always shows the tags of the
 * entry now bound to it. The ViewHolder caches the row's four child views, which are looked up
 * once per inflated row.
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
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachIndexNewJigouListAdapter extends ListBaseAdapter {

	public TeachIndexNewJigouListAdapter(List<Teach> list) {
		super(list);
		Log.e("TeachIndexNewJigouListAdapter","TeachIndexNewJigouListAdapter");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_jigou_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Teach temp = (Teach) getItem(position);
		// Log.e rejects a null message, so jigou_logo is passed through String.valueOf.
		Log.e("temp.jigou666666666666",String.valueOf(temp.jigou_logo));
		xutilsBitmap.downImg(holder.jigou_icon1, temp.jigou_logo, 0);
		holder.name1.setText(temp.jigou_name);
		holder.jiaolian_num1.setText(temp.jigou_jiaolian_num);
		// A new nested adapter on each bind replaces the one left from the row's previous entry,
		// so tags from an earlier entry never remain.
		TeachIndexNewJigouAdapter adapter = new TeachIndexNewJigouAdapter(temp.tag_list);
		holder.hListView_jigou1.setAdapter(adapter);
		
		return convertView;
	}
	
	/**
	 * Holds the logo, name, coach count and horizontal tag list views of one row.
	 */
	class ViewHolder{
		ImageView jigou_icon1;
		TextView name1,jiaolian_num1;
		HorizontalListView hListView_jigou1;
		public ViewHolder(View v){
			jigou_icon1=(ImageView)v.findViewById(R.id.jigou_icon1);
			name1=(TextView)v.findViewById(R.id.name1);
			jiaolian_num1=(TextView)v.findViewById(R.id.jiaolian_num1);
			hListView_jigou1 = (HorizontalListView) v.findViewById(R.id.hListView_jigou1);
		}
	}

}
