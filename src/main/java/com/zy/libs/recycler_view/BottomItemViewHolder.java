/*
 * Shows a BottomItemEntity by inflating a spacer layout and finding its space view once, at
 * creation. On each bind it sets that view's height from the entity's dp value converted to
 * pixels, and it applies full span when requested, which needs a staggered grid layout manager.
 */
package com.zy.libs.recycler_view;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.zy.libs.R;

import java.util.Map;

import app.util2.ListUtils;

public class BottomItemViewHolder extends BaseItemViewHolder<View, BottomItemEntity> {
	private View spaceView;

	@Override
	public void onBindViewHolder(View holder, BottomItemEntity item, int position, Map<String, Object> other) {
		if (item.getFullSpan())
			((StaggeredGridLayoutManager.LayoutParams) holder.getLayoutParams()).setFullSpan(true);
		// The params are cast to LinearLayout's, so the space view's parent in the layout must be
		// a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
		params.height = ListUtils.dpToPx(getActivity(), item.getHeight());
		spaceView.setLayoutParams(params);
	}

	@Override
	protected Object getRootView() {
		return R.layout.zy_item_bottom;
	}

	@Override
	protected void onRootViewCreate(View root, Map<String, Object> other) {
		spaceView = findView(R.id.space);
	}
}
