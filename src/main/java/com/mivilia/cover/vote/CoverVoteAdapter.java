/*
 * Turns the loaded vote types into list rows, each showing the type's image and name, with the
 * base adapter holding the result object passed in by the activity. Each row keeps its ViewHolder
 * in the view's tag, so a recycled row does not look its views up again.
 */
package com.mivilia.cover.vote;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

public class CoverVoteAdapter extends ListBaseAdapter {
	private Activity activity;
	public CoverVoteAdapter(Activity activity,Object obj) {
		super(obj);
		this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_vote_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The top divider is shown only above the first row
		View firstTop=convertView.findViewById(R.id.first_line_top);
		// Visibility is set in both branches because a recycled row that was once first would
		// otherwise keep its divider.
		if(position==0){
			firstTop.setVisibility(View.VISIBLE);
		}else{
			firstTop.setVisibility(View.GONE);
		}
		VoteType bt =(VoteType) getItem(position);
		// Passes 0 as the third argument, where the other adapters pass a drawable resource.
		xutilsBitmap.downImg(holder.icon, bt.vote_type_img, 0);
		holder.title.setText(bt.vote_type_name);
		
		
		return convertView;
	}

	class ViewHolder {
	
		ImageView icon;
		TextView title;

		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			title = (TextView) convertView.findViewById(R.id.title);
			
		}

	}

}
