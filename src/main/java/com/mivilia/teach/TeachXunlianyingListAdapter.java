/*
 * Renders each Teach in the list as one row showing a picture, a name, two prices and a badge.
 * getView inflates teach_xunlianying_line only when no recycled view is offered. It stores a
 * ViewHolder with the five child views as that view's tag, so recycled rows skip the lookups.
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

public class TeachXunlianyingListAdapter extends ListBaseAdapter{
	
	public TeachXunlianyingListAdapter( List<Teach> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null root means the layout_ attributes on the row's root are not
			// applied as layout params.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_xunlianying_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		Teach v = (Teach) getItem(position);
		
		// Every bind sets the image and all three texts, so none of these values from the previous
		// item in a recycled row remain.
		xutilsBitmap.downImg(holder.xunlianying_icon1, v.kecheng_pic, 0);
		holder.xunlianying_name1.setText(v.kecheng_name);
		holder.xunlianying_price_small1.setText(v.kecheng_price_small);
		holder.xunlianying_price_big1.setText(v.kecheng_price_big);
		// A tag other than "1" or "2" clears the background, because recycled rows still carry
		// the previous item's badge.
		if (v.kecheng_youhui_tag.equalsIgnoreCase("1")) {
			holder.xunlianying_youhui_tag1.setBackgroundResource(R.drawable.teach_jigou_index_mian);
		}else if (v.kecheng_youhui_tag.equalsIgnoreCase("2")) {
			holder.xunlianying_youhui_tag1.setBackgroundResource(R.drawable.teach_jigou_index_zhe);
		}else {
			holder.xunlianying_youhui_tag1.setBackgroundResource(0);
		}
		return convertView;
	}


	/**
	 * Holds the row's child views, looked up once for each inflated row and reused on every later
	 * bind.
	 */
	class ViewHolder
	{
		ImageView xunlianying_icon1, xunlianying_youhui_tag1;
		TextView xunlianying_name1, xunlianying_price_small1, xunlianying_price_big1;
		public ViewHolder(View v){
			xunlianying_icon1 = (ImageView) v.findViewById(R.id.xunlianying_icon1);
			xunlianying_youhui_tag1 = (ImageView) v.findViewById(R.id.xunlianying_youhui_tag1);
			xunlianying_name1 = (TextView) v.findViewById(R.id.xunlianying_name1);
			xunlianying_price_small1 = (TextView) v.findViewById(R.id.xunlianying_price_small1);
			xunlianying_price_big1 = (TextView) v.findViewById(R.id.xunlianying_price_big1);
		}
	}
}
