/*
 * Adapts a list of ListDataBean entries to gradeshow_jineng_item rows that show each entry's unit
 * logo, unit name, area name and site time. getView reuses recycled rows through a ViewHolder kept
 * as the row's tag, so the findViewById lookups run only when a row is first inflated.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.dengji.GradeShowInfo.DataBean.ListDataBean;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class GradeshowJinengAdapter extends BaseAdapter
{
	Activity activity;
	List<ListDataBean> list;
	public GradeshowJinengAdapter(Activity activity,
			List<ListDataBean> list) {
		super();
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount()
	{
		// The row count is the list's size, so the list passed to the constructor must not be
		// null.
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, not any field of the entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.gradeshow_jineng_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.place = (TextView) convertView.findViewById(R.id.place);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every call sets the logo and all three texts, so a recycled row never keeps an older
		// entry's values; null_loads is the image used while the logo loads.
		xutilsBitmap.downImg(holder.icon, list.get(position).unit_logo,R.drawable.null_loads);
		holder.title.setText(list.get(position).unit_name);
		holder.place.setText(list.get(position).area_name);
		holder.time.setText(list.get(position).site_time);
		return convertView;
	}
	class ViewHolder 
	{
		ImageView icon;
		TextView title;
		TextView place;
		TextView time;
	}
}
