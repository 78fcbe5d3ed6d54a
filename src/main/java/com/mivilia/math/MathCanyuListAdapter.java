/*
 * Binds a list of Canyu records to rows of sumer_canyu_list_line, reusing inflated rows through a
 * ViewHolder kept in each row's tag. Each row shows a downloaded avatar, the real name and the
 * apply time. A club logo is shown only when the record has one, and tapping it opens the record's
 * jigou space action through FocusLink, using the activity given at construction.
 */
package com.mivilia.math;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.sumeractivity.Canyu;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class MathCanyuListAdapter extends ListBaseAdapter {
	Activity activity;

	public MathCanyuListAdapter(List<Canyu> list, Activity activity) {
		super(list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its holder stored as the tag only once; recycled rows skip the
		// findViewById lookups by reading the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.sumer_canyu_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Canyu data = (Canyu) getItem(position);
		xutilsBitmap.downImg(holder.icon, data.touxiang, R.drawable.null_loads);
		holder.name.setText(data.realname);
		holder.time.setText(data.apply_time);
		String club_logo = data.club_logo;
		// A recycled row may still carry the previous record's visible logo and click listener, so
		// the empty case must both hide the view and clear the listener.
		if (TextUtils.isEmpty(club_logo)) {
			holder.clubLogo.setVisibility(View.GONE);
			holder.clubLogo.setOnClickListener(null);
		} else {
			holder.clubLogo.setVisibility(View.VISIBLE);
			// Clearing the background before loading keeps a prior row's background from showing
			// under this record's logo.
			holder.clubLogo.setBackground(null);
			xutilsBitmap.downImg(holder.clubLogo, club_logo,
					R.drawable.null_loads);
			holder.clubLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A tap with an empty jigou_uid does nothing, even though the logo is visible.
					if (!TextUtils.isEmpty(data.jigou_uid))
						FocusLink.focus_link(activity,
								data.jigou_space_action,
								data.jigou_space_action_id,
								data.jigou_space_action_text);
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView name;
		TextView time;
		ImageView clubLogo;
		TextView content;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			name = (TextView) view.findViewById(R.id.name);
			time = (TextView) view.findViewById(R.id.time);
			clubLogo = (ImageView) view.findViewById(R.id.club_logo);
		}
	}
}
