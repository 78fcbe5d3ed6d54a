/*
 * Binds each score_list entry of a GerenHole into a compact vertical row. Each row shows the left
 * and right player names, a result cell whose look depends on win and holes, and a label for
 * final_type. Rows alternate transparent and colored backgrounds. Tapping a name opens the
 * player's space action unless the uid is empty or zero.
 */
package com.mivilia.game.bidong;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.mToast;

import navigation.SpaceActionHelper;

public class ScoreLiveGerenLeaderboardAdapterForV extends BaseAdapter {
	private static final String TAG = "ScoreLiveGerenLeaderboa";
	private GerenHole hole = null;
	private Context context = null;
	/**
	 * Cleared by the first getView, which stores the parent's context for later color lookups and
	 * click listeners.
	 */
	private boolean first = true;

	public ScoreLiveGerenLeaderboardAdapterForV(GerenHole hole) {
		Log.e(TAG, "ScoreLiveGerenLeaderboardAdapterForV: " + getClass().getName());
		this.hole = hole;

	}

	/**
	 * Unlike the wide adapter, names are shown as given, with no line split.
	 */
	private void textForForeignName(String name, TextView tv_2) {
		tv_2.setText(name);
	}

	@Override
	public int getCount() {
		return hole.score_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		TextView tv_left;
		TextView tv_right;
		TextView tv_tongji;
		LinearLayout ll_tongji2;
		TextView tv_tongji2;
		TextView tv_tongji_holes;
		TextView tv1;
		TextView tv2;

		public ViewHolder(View view) {
			tv_left = (TextView) view.findViewById(R.id.tv_left);
			tv_right = (TextView) view.findViewById(R.id.tv_right);
			tv_tongji = (TextView) view.findViewById(R.id.tv_tongji);
			tv_tongji_holes = (TextView) view.findViewById(R.id.tv_tongji_holes);
			ll_tongji2 = (LinearLayout) view.findViewById(R.id.ll_tongji2);
			tv_tongji2 = (TextView) ll_tongji2.findViewById(R.id.tv_tongji2);
			// This lookup, scoped to ll_tongji2, replaces the one above, so tv_tongji_holes refers
			// to the view inside ll_tongji2.
			tv_tongji_holes = (TextView) ll_tongji2.findViewById(R.id.tv_tongji_holes);
			tv1 = (TextView) view.findViewById(R.id.tv1);
			tv2 = (TextView) view.findViewById(R.id.tv2);
		}
	}

	@Override
	public View getView(int position, View view, final ViewGroup parent) {
		// Only the first sub_member is shown in this layout.
		final GerenHole data = hole.score_list.get(position).sub_member.get(0);
		final GerenHole data_score = hole.score_list.get(position);
		if (first) {
			context = parent.getContext();
			first = false;
		}
		ViewHolder holder;
		if (view == null) {
			view = View.inflate(parent.getContext(), R.layout.bidong_vertical_line, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Even positions are transparent and odd ones colored: position 0 clear, 1 colored, 2
		// clear.
		int backgroud = position % 2 == 0 ? context.getResources().getColor(android.R.color.transparent)
				: context.getResources().getColor(R.color.bidong_color);
		view.setBackgroundColor(backgroud);
		textForForeignName(data.left.realname, holder.tv_left);

		// final_type：1 显示决赛，2 显示三、四名
		if (data_score.final_type.equalsIgnoreCase("1")) {
			holder.tv1.setVisibility(View.VISIBLE);
			holder.tv1.setText("决赛");
			Log.e("显示决赛+++++++", "显示决赛");
		} else if (data_score.final_type.equalsIgnoreCase("2")) {
			holder.tv1.setVisibility(View.VISIBLE);
			holder.tv1.setText("三、四名");
		} else {
			// Any other value hides the label so a recycled row loses an earlier one; a null
			// final_type throws before reaching here.
			holder.tv1.setVisibility(View.GONE);
		}
		// No login check here: a nonzero numeric uid goes straight to SpaceActionHelper, while a
		// non-numeric one makes parseInt throw.
		holder.tv_left.setOnClickListener(v -> {
			if (TextUtils.isEmpty(data.left.uid) || Integer.parseInt(data.left.uid) == 0) {
				mToast.show(context, context.getResources().getString(R.string.no_detail_message));
				return;
			}
			SpaceActionHelper.open((Activity) context, data.left.space_action, data.left.space_action_id, data.left.space_action_text, data.left.uid);

		});
		textForForeignName(data.right.realname, holder.tv_right);
		// With no holes text, only the single result cell shows: white text on the left or right
		// drawable for a winner, black text on the placeholder otherwise.
		if (TextUtils.isEmpty(data_score.holes)) {
			holder.tv_tongji.setVisibility(View.VISIBLE);
			holder.ll_tongji2.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(data_score.win) && data_score.win.equalsIgnoreCase("left")) {
				holder.tv_tongji.setVisibility(View.VISIBLE);
				holder.tv_tongji.setText(data_score.status_text);
				holder.tv_tongji.setTextColor(Color.WHITE);
				holder.tv_tongji.setBackgroundResource(R.drawable.geren_hole_left);
			} else if (!TextUtils.isEmpty(data_score.win) && data_score.win.equalsIgnoreCase("right")) {
				holder.tv_tongji.setVisibility(View.VISIBLE);
				holder.tv_tongji.setText(data_score.status_text);
				holder.tv_tongji.setTextColor(Color.WHITE);
				holder.tv_tongji.setBackgroundResource(R.drawable.geren_hole_right);
			} else {
				holder.tv_tongji.setVisibility(View.VISIBLE);
				holder.tv_tongji.setText(data_score.status_text);
				holder.tv_tongji.setTextColor(Color.BLACK);
				holder.tv_tongji.setBackgroundResource(R.drawable.bidong_v_tongjia_zhanwei);
			}

		} else {
			holder.ll_tongji2.setVisibility(View.VISIBLE);
			holder.tv_tongji.setVisibility(View.GONE);
			// When holes is set but there is no winner, the single cell is shown again next to
			// ll_tongji2 as the neutral placeholder.
			if (TextUtils.isEmpty(data_score.win)) {
				holder.tv_tongji.setVisibility(View.VISIBLE);
				holder.tv_tongji.setText(data_score.status_text);
				holder.tv_tongji.setTextColor(Color.BLACK);
				holder.tv_tongji.setBackgroundResource(R.drawable.bidong_v_tongjia_zhanwei);
			}
			holder.tv_tongji2.setText(data_score.status_text);
			holder.tv_tongji_holes.setVisibility(View.VISIBLE);
			holder.tv_tongji_holes.setText(data_score.holes);
			holder.tv_tongji2.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(data_score.win) && data_score.win.equalsIgnoreCase("left")) {
				holder.tv_tongji2.setBackgroundResource(R.drawable.geren_hole_left);
			} else if (!TextUtils.isEmpty(data_score.win) && data_score.win.equalsIgnoreCase("right")) {
				holder.tv_tongji2.setBackgroundResource(R.drawable.geren_hole_right);
			} else {
				// INVISIBLE keeps the space of the winner cell, so the holes text stays in place
				// when no side won.
				holder.tv_tongji2.setVisibility(View.INVISIBLE);
			}

		}

		holder.tv_right.setOnClickListener(v -> {
			if (TextUtils.isEmpty(data.right.uid) || Integer.parseInt(data.right.uid) == 0) {
				mToast.show(context, context.getResources().getString(R.string.no_detail_message));
				return;
			}
			SpaceActionHelper.open((Activity) context, data.right.space_action, data.right.space_action_id, data.right.space_action_text,
					data.right.uid);
		});

		return view;
	}

}
