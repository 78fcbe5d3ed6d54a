/*
 * Binds QingshaoVote_line entries to rows of the qingshaovote_coach_line layout. Each row shows
 * the entry's coach_bitmap with rounded corners, or a placeholder when there is none, plus the
 * real name, and keeps the uid on the icon. getView reuses rows through the ViewHolder stored in
 * the view's tag, so findViewById runs only when a row is first inflated.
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

public class JidiDetailCoachAdapter extends ListBaseAdapter {
	
	public JidiDetailCoachAdapter(List<QingshaoVote_line> list) {
		super(list);
	}
	@Override
	public int getCount() {
		// Always reports three rows, whatever the size of the list given to the constructor;
		// getView binds a row only when getItem yields a non-null item.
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
			if(item.coach_bitmap!=null){
				Bitmap bitmap = item.coach_bitmap;
				Log.e("Adapter-------------", "bitmapjjjjj");
				// The bitmap goes through bitmapTool.toRoundCorner with 10 and is wrapped in a
				// drawable so it can be set as the icon's background.
				BitmapDrawable roundDrawable = new BitmapDrawable(bitmapTool.toRoundCorner(bitmap,10));
				// The bitmap goes to the background while the placeholder uses the image resource,
				// so each branch clears the other layer of a recycled row.
				vh.icon.setImageDrawable(null);
				vh.icon.setBackgroundDrawable(roundDrawable);
				
			}else{
				vh.icon.setBackgroundDrawable(null);
				vh.icon.setImageResource(R.drawable.null_loads);
			}
			vh.name.setText(item.realname);
			// Keeps the uid on the icon so any code that holds this view can tell which entry it
			// shows.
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
