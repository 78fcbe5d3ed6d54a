/*
 * Feeds a ranking list into a list view: each row shows a rank, a name, a score and a country
 * icon, all read from the entries of the one Paiming object kept for the adapter's life. Rows are
 * recycled through a ViewHolder stored as the view's tag, so the view lookups run once per
 * inflated row and not on every scroll.
 */
package com.mivilia.math.team;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Paiming;
import com.mivilia.vo.Paiming_line;

public class PaimingAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	Paiming pm;
	public PaimingAdapter(Activity activity,Paiming pm) {
		this.pm = pm;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return pm.list.size();
	}

	@Override
	public Object getItem(int position) {
		return pm.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so only a new row is inflated and
		// looked up.
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.team_paiming_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Paiming_line pl = pm.list.get(position);
		// The marker shows only for ranks 1 to 3; rank 4 or more makes it invisible but keeps its
		// space, so rows stay aligned.
		holder.xinxin.setVisibility(pl.pm>3?View.INVISIBLE:View.VISIBLE);
		holder.pm.setText(""+pl.pm);
		holder.name.setText(pl.realname);
		holder.score.setText(""+pl.tlcave);
		xutilsBitmap.downImg(holder.icon, pm.country2icon(pl.country), R.drawable.load);
		return convertView;
	}
	class ViewHolder{
		View xinxin;
		TextView pm;
		ImageView icon;
		TextView name;
		TextView score;
		public ViewHolder(View v){
			xinxin = v.findViewById(R.id.xinxin);
			pm = (TextView) v.findViewById(R.id.pm);
			icon = (ImageView) v.findViewById(R.id.icon);
			name = (TextView) v.findViewById(R.id.name);
			score = (TextView) v.findViewById(R.id.score);
		}
	}
}
