/*
 * BaseQuickAdapter inflates layoutResId for each row and calls convert to fill that row from one
 * Event_menu_item.
 */
package com.mivilia.homepage_new.news_list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.homepage_new.Event_menu_item;

import java.util.List;

/**
 * Rows of the score-list menu dialog: icon, name and sub-name of each entry.
 */
public class ScoreListMenuAdapter extends BaseQuickAdapter<Event_menu_item, BaseViewHolder> {

	/**
	 * The layout passed in must contain score_menu_name, score_menu_sub_name and score_menu_icon,
	 * because convert looks up all three.
	 */
	public ScoreListMenuAdapter(int layoutResId, List<Event_menu_item> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Event_menu_item item) {
		helper.setText(R.id.score_menu_name, item.name);
		helper.setText(R.id.score_menu_sub_name, item.sub_name);
		// mContext is the context held by BaseQuickAdapter.
		GlideUtils.glide(mContext, item.icon, (ImageView) helper.getView(R.id.score_menu_icon));
	}
}
