/*
 * Shows one image per row from a list of image URL strings, using Glide. Rows are reused through
 * ViewHolder, and each getView indexes the same list passed to the ListBaseAdapter constructor.
 */
package com.mivilia.usercenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class UsercenterPhotoNewListAdapter extends ListBaseAdapter {

	class ViewHolder {
		ImageView zhengshu_icon;

		public ViewHolder(View view) {
			zhengshu_icon = (ImageView) view.findViewById(R.id.zhengshu_icon);
		}
	}

	private List<String> mDatas;

	public UsercenterPhotoNewListAdapter(List<String> datas) {
		super(datas);
		// getView reads URLs from this reference, so later changes made to the caller's list show
		// up on the next redraw.
		mDatas = datas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_zhengshulist_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imgurl = mDatas.get(position);
		// A null or empty URL sets null_loads directly, without Glide. Any other URL uses
		// null_loads both while loading and if loading fails.
		if (TextUtils.isEmpty(imgurl)) {
			holder.zhengshu_icon.setImageResource(R.drawable.null_loads);
		} else
			Glide.with(parent.getContext()).load(imgurl).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).into(holder.zhengshu_icon);

		return convertView;
	}
}
