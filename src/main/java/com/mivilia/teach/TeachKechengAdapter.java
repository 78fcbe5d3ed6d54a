/*
 * Binds Teach course items to row views for a course list. Each row shows a picture, a name, a
 * current price and a struck-through original price, plus a discount badge. Rows are reused: a new
 * row is inflated only when none is recycled. Its views are cached in a ViewHolder stored as the
 * row's tag, so later binds skip findViewById.
 */
package com.mivilia.teach;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 *  课程列表的 adapter
 *
 */
public class TeachKechengAdapter extends ListBaseAdapter {
	public TeachKechengAdapter(List<Teach> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			// The row is inflated without a parent. Its layout params come from whatever view
			// later holds it.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_kecheng_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		Teach t = (Teach) getItem(position);
		
		xutilsBitmap.downImg(holder.video_icon1, t.kecheng_pic,0);
		holder.video_name1.setText(t.kecheng_name);
		holder.kecheng_price_small1.setText(t.kecheng_price_small);
		holder.kecheng_price_big1.setText(t.kecheng_price_big);
		// OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the paint's other flags.
		// Setting it again on a reused row has no further effect.
		holder.kecheng_price_big1.getPaint().setFlags(holder.kecheng_price_big1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Tag "1" and tag "2" each choose a badge. Any other value clears the background,
		// and a null tag throws.
		if(t.kecheng_youhui_tag.equalsIgnoreCase("1")){
			holder.teach_jigou_index_tag1.setBackgroundResource(R.drawable.teach_jigou_index_mian);
		}
		else if(t.kecheng_youhui_tag.equalsIgnoreCase("2")){
			holder.teach_jigou_index_tag1.setBackgroundResource(R.drawable.teach_jigou_index_zhe);
		}
		else{
			holder.teach_jigou_index_tag1.setBackgroundResource(0);
		}
		return convertView;
	}

	/**
	 * Holds the five views of one row, each looked up once when the row is first inflated.
	 */
	class ViewHolder {
		ImageView video_icon1;
		ImageView teach_jigou_index_tag1;
		TextView video_name1;
		TextView kecheng_price_small1;
		TextView kecheng_price_big1;

		public ViewHolder(View v) {
			video_icon1 = (ImageView) v.findViewById(R.id.video_icon1);
			teach_jigou_index_tag1 = (ImageView) v.findViewById(R.id.teach_jigou_index_tag1);
			video_name1 = (TextView) v.findViewById(R.id.video_name1);
			kecheng_price_small1 = (TextView) v.findViewById(R.id.kecheng_price_small1);
			kecheng_price_big1 = (TextView) v.findViewById(R.id.kecheng_price_big1);
		}
	}
}
