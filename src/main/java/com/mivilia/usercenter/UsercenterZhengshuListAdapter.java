/*
 * Shows one image per row from a list of URL strings, loading each with Glide into a recycled row.
 * The constructor copies the list into mDatas, which getView reads by position, and null_loads
 * fills rows with an empty URL and stands in while Glide loads or fails.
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

import java.util.ArrayList;
import java.util.List;

public class UsercenterZhengshuListAdapter extends ListBaseAdapter{

	private List<String> mDatas = new ArrayList<String>();
	
	public UsercenterZhengshuListAdapter(List<String> mDatas) {
		super(mDatas);
		// getView reads only this copy, so later changes to the list passed in do not reach the
		// rows.
		this.mDatas.clear();
		this.mDatas.addAll(mDatas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.usercenter_zhengshulist_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String url = mDatas.get(position);
		if(TextUtils.isEmpty(url)){
			holder.zhengshu_icon.setImageResource(R.drawable.null_loads);
		}else{
			Glide.with(parent.getContext())
			.load(url)
			.error(R.drawable.null_loads)
			.placeholder(R.drawable.null_loads)
			.into(holder.zhengshu_icon);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView zhengshu_icon;

		public ViewHolder(View view) {
			zhengshu_icon = (ImageView) view
					.findViewById(R.id.zhengshu_icon);
		}
	}
	
}
