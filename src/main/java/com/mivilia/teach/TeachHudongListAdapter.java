/*
 * Binds each Teach entry to a row of the interaction list: video thumbnail, ask title, name text,
 * real name and add time. A read marker is shown only when is_show_read equals "Y" in any letter
 * case. Rows reuse a ViewHolder kept in the view tag, so child views are looked up only once per
 * inflated row.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachHudongListAdapter extends ListBaseAdapter {

	public TeachHudongListAdapter(List<Teach> list) {
		super(list);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_hudong_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Teach temp = (Teach) getItem(position);
		xutilsBitmap.downImg(holder.hudong_icon, temp.ask_video_pic, 0);
		holder.hudong_content.setText(temp.ask_title);
		holder.name_text.setText(temp.name_text);
		holder.realname.setText(temp.realname);
		holder.ask_addtime.setText(temp.ask_addtime);
		// Both branches are needed because recycled rows keep the previous entry's visibility; "y"
		// or "Y" shows the marker, "N" or any other value hides it.
		if(temp.is_show_read.equalsIgnoreCase("Y")){
			holder.show_read.setVisibility(View.VISIBLE);
			
		}else{
			holder.show_read.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the thumbnail and the five text views of one row; show_read is the marker toggled in
	 * getView.
	 */
	class ViewHolder {
		ImageView hudong_icon;
		TextView hudong_content, name_text, realname, show_read, ask_addtime;

		public ViewHolder(View view) {
			hudong_icon = (ImageView) view.findViewById(R.id.hudong_icon);
			hudong_content = (TextView) view.findViewById(R.id.hudong_content);
			name_text = (TextView) view.findViewById(R.id.name_text);
			realname = (TextView) view.findViewById(R.id.realname);
			ask_addtime = (TextView) view.findViewById(R.id.ask_addtime);
			show_read = (TextView) view.findViewById(R.id.show_read);

		}
	}

}
