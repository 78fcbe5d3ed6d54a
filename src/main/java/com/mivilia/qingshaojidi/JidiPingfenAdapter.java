/*
 * Shows the rating list: each JidiIndexItem row gets an avatar loaded from touxiang into a
 * RoundImageView, plus name, time and score text. Inflated rows keep their ViewHolder in the view
 * tag, so recycled rows reuse their views.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiPingfenAdapter extends ListBaseAdapter{
List<JidiIndexItem> list;
	public JidiPingfenAdapter(List<JidiIndexItem> list) {
		super(list);
		this.list=list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		ViewHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(p.getContext()).inflate(R.layout.jidi_pingfen_list_line, null);
			h = new ViewHolder(convertView);
			convertView.setTag(h);
		} else h = (ViewHolder) convertView.getTag();
		JidiIndexItem temp = (JidiIndexItem) getItem(position);
		// The avatar is requested again on every bind, so a recycled row gets the image for its
		// new item.
		xutilsBitmap.downImg(h.icon, temp.touxiang, 0);//downImg头像
		h.name.setText(temp.name);//球员的名字
		h.time.setText(temp.time);//球员的时间
		h.pingfen.setText(temp.score);//评分
		return convertView;
	}

	class ViewHolder{
		RoundImageView icon;
		TextView name,time,pingfen;
		public ViewHolder(View v) {
			 this.icon =(RoundImageView) v.findViewById(R.id.icon);//球员头像
			 this.name =(TextView) v.findViewById(R.id.name);//球员的名字
			 this.time =(TextView) v.findViewById(R.id.time);//球员的时间
			 this.pingfen  =(TextView) v.findViewById(R.id.pingfen);//评分
			 
		}
	}
}
