/*
 * Binds each Trend to a cover_message_trend_line row and reuses inflated rows through a ViewHolder
 * kept in the view's tag. Each row shows the avatar, time, name and a localized phrase for the
 * trend type. The row position is stored in the action button's tag, and the activity's action()
 * parses it back to find the Trend.
 */
package com.mivilia.cover.message.trends;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverMessageTrendListAdapter extends ListBaseAdapter {
	Activity activity;

	public CoverMessageTrendListAdapter(List list, Activity activity) {
		super(list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.cover_message_trend_line,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This view is looked up and reset on every bind, because a recycled row may still carry
		// its previous visibility; only position 0 shows it.
		View firstLineTop = convertView.findViewById(R.id.first_line_top);
		if(position == 0){
			firstLineTop.setVisibility(View.VISIBLE);
		}else{
			firstLineTop.setVisibility(View.GONE);
		}
		Trend item = (Trend) getItem(position);
		xutilsBitmap.downImg(holder.icon,item.friend_touxiang,R.drawable.loads);
		holder.time.setText(item.trends_addtime);
		holder.title.setText(item.friend_realname + "\t");
		String type = item.trends_type ;
		// These are case-sensitive substring replacements, applied in order. blog and fengmian map
		// to the same phrase, and an unknown type is shown exactly as the server sent it.
		holder.trends_type.setText(type.replace("concern_add", activity.getResources().getString(R.string.covermessagetrendlistadapter_justnow_attentionyou))
				.replace("blog", activity.getResources().getString(R.string.covermessagetrendlistadapter_justnow_toupiao))
				.replace("fengmian", activity.getResources().getString(R.string.covermessagetrendlistadapter_justnow_toupiao))
				.replace("concern_del", activity.getResources().getString(R.string.covermessagetrendlistadapter_justnow_cancelattention)));
		// The background is the same in both branches, so only clickability differs: a concern_add
		// row becomes unclickable once a follow request from action() has succeeded.
		if ((item.trends_type.equalsIgnoreCase("concern_add") || item.trends_type
				.equalsIgnoreCase("concern_add")) && item.hasFocus) {
			holder.action
					.setBackgroundResource(R.drawable.cover_msg_trend);
			holder.action.setClickable(false);
		} else {
			holder.action
					.setBackgroundResource(R.drawable.cover_msg_trend);
			holder.action.setClickable(true);
		}
		holder.action.setTag(position);
		return convertView;
	}

	class ViewHolder {
		RoundImageView icon;
		TextView title;
		TextView time;
		ImageView action;
		TextView trends_type;
		public ViewHolder(View v) {
			icon = (RoundImageView) v.findViewById(R.id.icon);
			title = (TextView) v.findViewById(R.id.title);
			time = (TextView) v.findViewById(R.id.time);
			action = (ImageView) v.findViewById(R.id.action);
			trends_type = (TextView) v.findViewById(R.id.trends_type);
		}
	}

}
