/*
 * Binds JidiIndexItem entries to grid cells of the jidi_gridview_line layout. Each cell shows the
 * item's qianyue_bitmap with rounded corners, or a placeholder when there is none, plus the name,
 * and keeps the uid as the icon's tag. Cells are recycled through a ViewHolder kept in the view
 * tag.
 */
package com.mivilia.qingshaojidi;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.bitmapTool;

import java.util.List;

public class JidiGridViewListAdapter extends ListBaseAdapter {
	public JidiGridViewListAdapter(List<JidiIndexItem> list) {
		super(list);
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh;
		if(view==null){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_gridview_line, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}else{
			vh = (ViewHolder) view.getTag();
		}
		JidiIndexItem item = (JidiIndexItem) getItem(position);
		// There is no null check on the item here, so getItem must return an item for every
		// position.
		if(item.qianyue_bitmap!=null){
			Bitmap bitmap = item.qianyue_bitmap;
			BitmapDrawable dw = new BitmapDrawable(bitmapTool.toRoundCorner(bitmap, 10));
			// The bitmap uses the background layer and the placeholder uses the image resource, so
			// each branch clears the other layer left from a recycled cell.
			vh.icon.setImageDrawable(null);
			vh.icon.setBackgroundDrawable(dw);
		}else{
			vh.icon.setBackgroundDrawable(null);
			vh.icon.setImageResource(R.drawable.null_loads);
		}
		vh.textView.setText(item.name);
		// Storing the uid on the icon lets code holding the cell recover which entry it shows.
		vh.icon.setTag(item.uid);
		return view;
	}
	class ViewHolder {
		RoundImageView icon;
		TextView textView;
		public ViewHolder(View view) {
			icon = (RoundImageView) view.findViewById(R.id.icon);
			textView = (TextView) view.findViewById(R.id.textView);
		}
	}
}
