/*
 * Binds each Evaluate row to the cover_coach_evaluate_list_line layout: avatar image, name,
 * comment text with a fixed prefix, and time. Each inflated row keeps a ViewHolder in its tag, so
 * its child views are looked up only once.
 */
package com.mivilia.cover.coachevaluate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverCoachEvaluateAdapter extends ListBaseAdapter {

	public CoverCoachEvaluateAdapter(List<Evaluate> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row is inflated and its ViewHolder stored as the tag; a recycled convertView
		// reuses the holder from its tag.
		if (convertView == null) {
			// 实例化cover_coach_evaluate_list_line.xml
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cover_coach_evaluate_list_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// All four views are set on every call, so a recycled row shows the current item's values.
		Evaluate evaluate = (Evaluate) getItem(position);
		//1.头像
		xutilsBitmap.downImg(viewHolder.icon, evaluate.coach_touxiang,R.drawable.round_icon_load);
		//2.昵称
		viewHolder.name.setText(evaluate.coach_name);
		//3.评论内容
		viewHolder.content.setText("评价：" + evaluate.coach_content);
		//4.时间
		viewHolder.time.setText(evaluate.coach_time);
		return convertView;
	}

	class ViewHolder {
		RoundImageView icon;
		TextView name;
		TextView content;
		TextView time;

		public ViewHolder(View v) {
			icon = (RoundImageView) v.findViewById(R.id.icon);
			content = (TextView) v.findViewById(R.id.content);
			name = (TextView) v.findViewById(R.id.name);
			time = (TextView) v.findViewById(R.id.time);
		}
	}
}
