/*
 * Binds QingshaoVote_line entries to rows of the same qingshaovote_coach_line layout the coach
 * adapter uses, but draws each entry's qiuyuan_bitmap instead of coach_bitmap. When that bitmap is
 * missing it shows a placeholder. The real name goes in the text, and the uid is set as the icon's
 * tag. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.mivilia.qingshaojidi;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.qingshaovote.QingshaoVote_line;
import com.mivilia.tool.bitmapTool;

import java.util.List;

public class JidiDetailQianyueAdapter extends ListBaseAdapter {
	
	public JidiDetailQianyueAdapter(List<QingshaoVote_line> list) {
		super(list);
	}
	@Override
	public int getCount() {
		// Always reports three rows no matter how long the list is; the null check on getItem
		// below decides whether a row is bound.
		return 3;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh;
		if(view==null){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qingshaovote_coach_line, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}else{
			vh = (ViewHolder) view.getTag();
		}
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		if(item!=null){
			if(item.qiuyuan_bitmap!=null){
				Bitmap bitmap = item.qiuyuan_bitmap;
				Log.e("Adapter-------------", "bitmapjjjjj");
				// The rounded copy comes from bitmapTool.toRoundCorner with 10 and is used as the
				// background layer, not as the image resource.
				BitmapDrawable roundDrawable = new BitmapDrawable(bitmapTool.toRoundCorner(bitmap,10));
				// Background and image resource are separate layers; each branch clears the
				// layer it does not use so a recycled row shows only the current one.
				vh.icon.setImageDrawable(null);
				vh.icon.setBackgroundDrawable(roundDrawable);
				
			}else{
				vh.icon.setBackgroundDrawable(null);
				vh.icon.setImageResource(R.drawable.null_loads);
			}
			vh.name.setText(item.realname);
			// The uid tag lets code holding the icon view recover which entry the row shows.
			vh.icon.setTag(item.uid);
		}
		return view;
	}
	
	class ViewHolder {
		RoundImageView icon;
		TextView name;
		public ViewHolder(View view) {
			icon = (RoundImageView) view.findViewById(R.id.icon);
			name = (TextView) view.findViewById(R.id.name);
		}
	}
}
