/*
 * Binds a list of activity and event entries into the rows of an Android list. Each entry gets one
 * reused row layout, and the row's child views are looked up once and kept in a holder on the
 * row's tag. getView reads the entry at the given position and sets the logo, name, time and city.
 * It also sets a level label, shown only for event entries, and a status text whose colour and
 * icon follow the entry's status value. The list and the Activity are kept as passed in, and the
 * Activity is used only to load the status icon.
 */
package com.mivilia.zhuanti;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.ActivityAndEventBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class ActivityAndEventEnterListAdapter extends BaseAdapter{
	private List<ActivityAndEventBean.DataInfo> list_data = null;
	private Activity activity;
	public ActivityAndEventEnterListAdapter(Activity activity, List<ActivityAndEventBean.DataInfo> list_data) {
		this.list_data = list_data;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public Object getItem(int position) {
		return list_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in its tag, so the findViewById lookups run
		// only when a new row is inflated.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_activity_and_event_enter_list_item, null);
			holder.mIvClubIcon = (ImageView)convertView.findViewById(R.id.iv_club_icon);
			holder.mTvEventNameType = (TextView)convertView.findViewById(R.id.tv_event_name_type);
			holder.mTvEventName = (TextView)convertView.findViewById(R.id.tv_event_nama);
			holder.mTvEventTime = (TextView)convertView.findViewById(R.id.tv_event_time);
			holder.mTvPlace = (TextView)convertView.findViewById(R.id.tv_place);
			holder.mTvBaomingStatus = (TextView)convertView.findViewById(R.id.tv_baoming_status);
			holder.ll_baoming_level_root = convertView.findViewById(R.id.ll_baoming_level_root);
			holder.tv_baoming_Level = (TextView)convertView.findViewById(R.id.tv_baoming_Level);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ActivityAndEventBean.DataInfo data = list_data.get(position);
		xutilsBitmap.downImg(holder.mIvClubIcon,data.log_logo,0);
		// Only "event" rows show the level row. A null log_source throws here.
		if(data.log_source.equalsIgnoreCase("event"))
		{
			holder.ll_baoming_level_root.setVisibility(View.VISIBLE);
			// Inside an event row, the level text is hidden when log_srouce_cn is null or empty,
			// but the level row itself stays visible.
			if (TextUtils.isEmpty(data.log_srouce_cn))
			{
				holder.tv_baoming_Level.setVisibility(View.GONE);
			}
			else
			{
				holder.tv_baoming_Level.setVisibility(View.VISIBLE);
				holder.tv_baoming_Level.setText(data.log_srouce_cn);
			}
		}
		else
		{
			holder.ll_baoming_level_root.setVisibility(View.GONE);
		}

		// The type label gets the same text as the level, but it is always hidden.
		holder.mTvEventNameType.setText(data.log_srouce_cn);
		holder.mTvEventNameType.setVisibility(View.GONE);

		// The name is shown with one leading space, so "Run" displays as " Run".
		holder.mTvEventName.setText(" " + data.log_name);
		holder.mTvEventTime.setText(data.log_time);
		// An empty city uses INVISIBLE rather than GONE, so the place view keeps its space in the
		// row.
		if (tool.isStrEmpty(data.log_city)) {
			holder.mTvPlace.setVisibility(View.INVISIBLE);
		} else {
			holder.mTvPlace.setText(data.log_city);
			holder.mTvPlace.setVisibility(View.VISIBLE);
		}
		// Status values are compared ignoring case. "2" adds the icon and red text, "3" gives
		// grey, and "4" or any other value gives the same blue. Every branch sets the compound
		// drawables, so a recycled row does not keep an icon from an earlier "2" entry.
		if(data.log_status_value.equalsIgnoreCase("2")) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.activity_and_event_baoming_huomiao);
			// setCompoundDrawables draws each drawable at bounds that must already be set, so they
			// are set here from the drawable's minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.mTvBaomingStatus.setCompoundDrawables(drawable, null, null, null); //设置图片位置
			holder.mTvBaomingStatus.setTextColor(Color.rgb(204,51,51));
		} else if(data.log_status_value.equalsIgnoreCase("4")) {
			holder.mTvBaomingStatus.setCompoundDrawables(null, null, null, null);
			holder.mTvBaomingStatus.setTextColor(Color.rgb(18,121,201));
		} else if(data.log_status_value.equalsIgnoreCase("3")) {
			holder.mTvBaomingStatus.setCompoundDrawables(null, null, null, null);
			holder.mTvBaomingStatus.setTextColor(Color.rgb(153,153,153));
		} else {
			holder.mTvBaomingStatus.setCompoundDrawables(null, null, null, null);
			holder.mTvBaomingStatus.setTextColor(Color.rgb(18,121,201));
		}
		holder.mTvBaomingStatus.setText(data.log_status);
		return convertView;
	}

	/**
	 * Holds a row's child views so they are found once per inflated row. ll_baoming_level_root is
	 * kept as a plain View because only its visibility is changed.
	 */
	class ViewHolder {
		public ImageView mIvClubIcon;
		public TextView mTvEventNameType;
		public TextView mTvEventName;
		public TextView mTvEventTime;
		public TextView mTvPlace;
		public TextView mTvBaomingStatus;

		public View ll_baoming_level_root;
		public TextView tv_baoming_Level;
	}
}
