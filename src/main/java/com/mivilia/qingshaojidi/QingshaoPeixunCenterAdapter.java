/*
 * A grid adapter over a list of JidiIndexItem that shows each item's pic in the cell's logo image.
 * Recycled cells are reused through a ViewHolder kept in the view's tag.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class QingshaoPeixunCenterAdapter extends ListBaseAdapter {

	public QingshaoPeixunCenterAdapter(
			List<JidiIndexItem> inflater_Item) {
		super(inflater_Item);
	}

	@Override
	public View getView(int position, View contentView, ViewGroup arg2) {
		ViewHolder v;
		// A new cell is inflated and given a holder only when no recycled view arrives. Otherwise
		// the holder is read back from the tag, so each inflated cell must get setTag here.
		if (contentView == null) {
			LayoutInflater inflater = LayoutInflater.from(arg2.getContext());
			contentView = inflater.inflate(R.layout.qingshao_peixuncenter_line,
					null);
			v = new ViewHolder(contentView);
			contentView.setTag(v);
		} else
			v = (ViewHolder) contentView.getTag();
		// every third cell in a row hides its divider
		v.xian.setVisibility((position + 1) % 3 == 0 ? View.GONE
				: View.VISIBLE);
		JidiIndexItem e = (JidiIndexItem) getItem(position);
		// R.drawable.null_loads is passed to downImg together with the item's pic.
		xutilsBitmap.downImg(v.logo, e.pic, R.drawable.null_loads);
		return contentView;
	}

	/**
	 * Keeps the two child views found once per inflated cell, so that reuse skips findViewById.
	 */
	class ViewHolder {
		View xian;
		ImageView logo;

		public ViewHolder(View base) {
			logo = (ImageView) base.findViewById(R.id.logo);
			xian = base.findViewById(R.id.xian);
		}
	}

}
