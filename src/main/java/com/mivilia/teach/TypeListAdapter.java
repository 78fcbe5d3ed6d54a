/*
 * Adapter that binds each Type_line to a row with picture, name, time and upload date. A tap on
 * the row's relative view opens TeachVideoDetailActivity for that video. Rows are reused through a
 * ViewHolder stored as the view tag, and every bind sets all the fields and a new listener.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TypeListAdapter extends BaseAdapter {
	List<Type_line> list;
	LayoutInflater mInflater;
	Activity activity;
	public TypeListAdapter(Context context, List<Type_line> list,Activity activity) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
		this.activity=activity;
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are not reached for it.
		return list==null?0:list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		final ViewHolder h;
		if (v == null) {
			v = mInflater.inflate(R.layout.typelist_line, null);
			h = new ViewHolder(v);
			v.setTag(h);
		} else {
			h = (ViewHolder) v.getTag();
		}
		final Type_line temp=list.get(position);
		// Passes R.drawable.new_jiaodian as the third downImg argument, where the coach adapters
		// pass 0.
		xutilsBitmap.downImg(h.video_pic, temp.video_pic, R.drawable.new_jiaodian);
		h.video_name.setText(temp.video_name);
		h.video_time.setText(temp.video_time);
		h.video_date.setText("上传时间："+temp.video_date);
		// The listener is set again on every bind and captures temp, so a recycled row opens the
		// video it shows now.
		h.relative.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Sends video_id under the extra key vidoe_id, so the detail screen must read that
				// exact key.
				activity.startActivity(new Intent(activity,TeachVideoDetailActivity.class).putExtra("vidoe_id",temp.video_id));
			}
		});
		return v;
	}
	class ViewHolder {
		ImageView video_pic;
		TextView video_name, video_time, video_date;
		View relative;

		public ViewHolder(View v) {
			video_pic = (ImageView) v.findViewById(R.id.video_pic);
			video_name = (TextView) v.findViewById(R.id.video_name);
			video_time = (TextView) v.findViewById(R.id.video_time);
			video_date = (TextView) v.findViewById(R.id.video_date);
			relative=v.findViewById(R.id.relative);
		}

	}
}
