/*
 * Shows each ZhuangbeiSpinner_Item of the list passed to DefaultAdapter as an image row. The
 * item's brand_pic is loaded into the row's image view through xutilsBitmap.downImg, and recycled
 * rows reuse the ViewHolder stored in the view's tag.
 */
package com.mivilia.cover.personsetting.info;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornenex.Super.DefaultAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverPersonSettingInfoZhuangbei_typeAdapter extends DefaultAdapter {

	public CoverPersonSettingInfoZhuangbei_typeAdapter(List<ZhuangbeiSpinner_Item> list,
			Activity activity) {
		super(list);
		this.activity = activity;
	}

	Activity activity;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.zhuangbei_type_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// The cast assumes the list holds only ZhuangbeiSpinner_Item objects. temp is a field that
		// is overwritten on each call.
		temp = (ZhuangbeiSpinner_Item) getItem(position);
		xutilsBitmap.downImg(mViewHolder.imageView1, temp.brand_pic, 0);
		return convertView;
	}

	ZhuangbeiSpinner_Item temp;

	class ViewHolder {
		ImageView imageView1;

		public ViewHolder(View convertView) {
			imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);

		}
	}
}
