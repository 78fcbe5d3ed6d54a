/*
 * Binds a list of Fenzhan entries to rows inflated from mathcenter_2_line and recycles them
 * through a ViewHolder. Each row shows the entry's name, start time, field name and picture. A
 * button appears only for waika entries, and it opens MathcenterActivityNew with a "params" extra
 * of "&source=waika" and that entry's fz_id.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Fenzhan;

import java.util.List;

public class Mathcenter_2_fenzhanAdapter extends BaseAdapter {
	Activity activity;
	List<Fenzhan> list;
	LayoutInflater mInflater;
	int event_id;
	public Mathcenter_2_fenzhanAdapter(Activity activity, List<Fenzhan> list, int event_id) {
		super();
		this.activity = activity;
		this.list = list;
		mInflater = LayoutInflater.from(activity);
		this.event_id = event_id;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 rows, so getView, which reads the list unguarded, is never
		// reached.
		if (list != null && list.size() > 0) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (list != null && list.size() > 0) {
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder vh;
		if (view == null) {
			view = mInflater.inflate(R.layout.mathcenter_2_line, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		Fenzhan fz=list.get(position);
		vh.name.setText(fz.fenz_name);
		vh.dateline.setText(fz.starttime);
		vh.filedname.setText(fz.field_name);
		xutilsBitmap.downImg(vh.icon, fz.picUrl,R.drawable.loads);
		// Visibility is set in both branches because a recycled row may still show the button from
		// an earlier waika entry.
		if(fz.fenzhan_is_waika){
			vh.waika.setVisibility(View.VISIBLE);
		}else{
			vh.waika.setVisibility(View.GONE);
		}
		// The listener keeps the bound position and reads list at click time, so it opens whatever
		// entry sits at that index when tapped.
		vh.waika.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
		        intent.putExtra("params","&source=waika");
		        intent.putExtra("fz_id",list.get(position).fz_id);
		        intent.setClass(activity, MathcenterActivityNew.class);
		        activity.startActivity(intent);
		        
			}
		});
		return view;
	}
	
	class ViewHolder {
		ImageView icon;
		TextView name, dateline, filedname;
		Button waika;
		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.imageView1);
			name = (TextView) view.findViewById(R.id.name);
			dateline = (TextView) view.findViewById(R.id.dateline);
			filedname = (TextView) view.findViewById(R.id.filedname);
			waika = (Button) view.findViewById(R.id.button1);
		}
	}
}
