/*
 * Row adapter for related Bloglist items: each row shows the item's subject, with an icon only
 * when pic is non-empty, and colours the text by the item's action.
 */
package com.mivilia.news;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;

import java.util.List;

public class NewsDetailXiangguanAdapter extends ListBaseAdapter {

	public NewsDetailXiangguanAdapter(List<Bloglist> list) {
		super(list);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_xiangguan_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Bloglist temp = (Bloglist) getItem(position);
		// Both branches set visibility because rows are recycled; without the VISIBLE branch, a
		// reused row could keep a previous row's GONE icon.
		if (tool.isStrEmpty(temp.pic)) {
			viewHolder.icon.setVisibility(View.GONE);
		} else {
			viewHolder.icon.setVisibility(View.VISIBLE);
			xutilsBitmap.downImg(viewHolder.icon, temp.pic, R.drawable.loads);
		}
		viewHolder.content.setText(temp.subject);
		// Case-insensitive match: "news_detail" or "blog_detail" gets dark grey #323232 and any
		// other action gets blue #005f86, e.g. "BLOG_DETAIL" is grey.
		if (temp.action.equalsIgnoreCase("news_detail") || temp.action.equalsIgnoreCase("blog_detail")) {
			viewHolder.content.setTextColor(Color.parseColor("#323232"));
		} else {
			viewHolder.content.setTextColor(Color.parseColor("#005f86"));
		}

		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView content;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			content = (TextView) view.findViewById(R.id.content);
		}
	}

}
