package com.mivilia.zhuanti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Bloglist;

import java.util.List;

/**
 * The ad gallery above the topic list: one ad picture per page, with "n/total"; a null list
 * shows nothing.
 */
public class TopicListGallery_adapter extends ListBaseAdapter {
	List<Bloglist> list;

	public TopicListGallery_adapter(Context context, List<Bloglist> list) {
		super(list);
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.index_gallery_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bloglist ad = list.get(position);
		xutilsBitmap.downImgAndMatchWidth(User.screenWidth, holder.imageView, ad.ad_file, R.drawable.new_jiaodian);
		holder.current.setText((position + 1) + "");
		holder.info.setText("/" + list.size());
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		TextView info;
		TextView current;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.imageView);
			info = (TextView) view.findViewById(R.id.info);
			current = (TextView) view.findViewById(R.id.current);
		}
	}
}
