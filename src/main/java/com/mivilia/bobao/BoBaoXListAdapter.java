/*
 * Binds BoBao items to rows of R.layout.bobao_xlist_line, showing a logo, a name, a time, an
 * optional heading and a badge. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag, keeping the holder in a local variable rather than a field.
 */
package com.mivilia.bobao;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class BoBaoXListAdapter extends ListBaseAdapter {
	public BoBaoXListAdapter(List<BoBao> mList) {
		super(mList);
	}

	List<String> lijinglist = new ArrayList<String>();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.bobao_xlist_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final BoBao temp = (BoBao) getItem(position);
		// The heading text comes from temp.name and is shown only when that value is non-empty;
		// otherwise it is GONE and takes no space.
		mViewHolder.year.setText(temp.name);
		if (!tool.isStrEmpty(temp.name)) {
			mViewHolder.year.setVisibility(View.VISIBLE);
		} else {
			Log.e("22222222222222222", temp.bobao_name
					+ "222222222222222222222");
			mViewHolder.year.setVisibility(View.GONE);
		}
		// The logo loads asynchronously with null_loads as the placeholder.
		xutilsBitmap.downImg(mViewHolder.icon, temp.bobao_logo,
				R.drawable.null_loads);
		mViewHolder.bobao_name.setText(temp.bobao_name);
		mViewHolder.bobao_time.setText(temp.bobao_time);
		// The badge is hidden when bobao_best_type equals "0", ignoring case, and shown for any
		// other value.
		if (temp.bobao_best_type.equalsIgnoreCase("0")) {
			mViewHolder.bobao_start.setVisibility(View.GONE);
		} else {
			mViewHolder.bobao_start.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView bobao_name;
		TextView bobao_time;
		TextView year;
		ImageView bobao_start;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			bobao_name = (TextView) view.findViewById(R.id.bobao_name);
			bobao_time = (TextView) view.findViewById(R.id.bobao_time);
			year = (TextView) view.findViewById(R.id.year);
			bobao_start = (ImageView) view.findViewById(R.id.bobao_start);
		}
	}
	
}
