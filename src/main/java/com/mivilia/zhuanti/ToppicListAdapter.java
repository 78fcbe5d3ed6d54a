/*
 * Binds topic summary rows for the topic list, reusing recycled row views through a tag-held
 * ViewHolder. Each row shows the topic's image, name, add time and article count, all taken from
 * TippicList fields.
 */
package com.mivilia.zhuanti;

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

public class ToppicListAdapter extends ListBaseAdapter {
	public ToppicListAdapter(List<TippicList> list) {
		super(list);
	}
	class ViewHolder {
		TextView num;
		TextView content;
		TextView addtime;
		ImageView icon;
		public ViewHolder(View view) {
			icon = (ImageView)view.findViewById(R.id.icon);
			content = (TextView)view.findViewById(R.id.content);
			addtime = (TextView)view.findViewById(R.id.addtime);
			num = (TextView)view.findViewById(R.id.num);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if ( view == null ) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toppic_list_line, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}  else {
			viewHolder = (ViewHolder)view.getTag();
		}
		TippicList rl = (TippicList)getItem(position);
		
		// The row prefers topic_logo and falls back to topic_pic when the logo is empty. No
		// placeholder drawable is given.
		xutilsBitmap.downImg(viewHolder.icon, !tool.isStrEmpty( rl.topic_logo ) ? rl.topic_logo : rl.topic_pic,  0);
		viewHolder.content.setText(rl.topic_name);
		viewHolder.addtime.setText(rl.topic_addtime);
		// The count is wrapped in parentheses, so an arc_num of 12 shows as "(12)".
		viewHolder.num.setText("(" +rl.arc_num + ")");
		return view;
	}
}
