/*
 * Binds each score_list entry of a GerenHole into a wide grid row with eighteen hole columns. Each
 * row shows the first sub_member match in three rows: left player values, a per-hole result strip
 * and right player values. A second sub_member, if present, fills a second block of three rows.
 * Tapping a player row shows a toast for a missing uid, opens login when no user is signed in, or
 * otherwise passes the player's space action to SpaceActionHelper.
 */
package com.mivilia.game.bidong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.tool.mToast;

import navigation.SpaceActionHelper;

public class ScoreLiveGerenLeaderboardAdapterForH extends BaseAdapter {
	private static final String TAG = "ScoreLiveGerenLeaderboa";
	private GerenHole hole;
	private Context context = null;
	/**
	 * Cell ids for holes 1 to 18, looked up inside each row, so index i is the same hole column in
	 * every row; cavs and tongji therefore need at least 18 entries.
	 */
	private int[] ups = new int[] {
			R.id.up1, R.id.up2, R.id.up3, R.id.up4, R.id.up5, R.id.up6, R.id.up7, R.id.up8, R.id.up9,
			R.id.up10, R.id.up11, R.id.up12, R.id.up13, R.id.up14, R.id.up15, R.id.up16, R.id.up17, R.id.up18 };

	public ScoreLiveGerenLeaderboardAdapterForH(GerenHole hole) {
		this.hole = hole;
		Log.e(TAG, "ScoreLiveGerenLeaderboardAdapterForH: " + getClass().getName());
	}

	/**
	 * Set to false after the first getView stores the parent's context, which the click listeners
	 * and color lookups reuse.
	 */
	private boolean first = true;

	/** 名字含空格时，在第一个空格处拆成两行 **/
	private void textForForeignName(String name, TextView tv_2) {
		if (name.contains(" ")) {
			String space = name.substring(0, name.indexOf(" ")) + "\n" + name.substring(name.indexOf(" "), name.length());
			tv_2.setText(space);
		} else {
			tv_2.setText(name);
		}
	}

	@Override
	public int getCount() {
		// One grid row per score_list entry; every entry needs at least one sub_member or getView
		// throws.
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

	/**
	 * Rows 1 to 3 hold the first match (left values, result strip, right values); rows 4 to 6 sit
	 * inside ll2 and hold the second.
	 */
	class ViewHolder {
		TableRow tabRow1;
		TableRow tabRow2;
		TableRow tabRow3;
		TableRow tabRow4;
		TableRow tabRow5;
		TableRow tabRow6;
		LinearLayout ll2;

		public ViewHolder(View view) {
			tabRow1 = (TableRow) view.findViewById(R.id.TableRow01);
			tabRow2 = (TableRow) view.findViewById(R.id.TableRow02);
			tabRow3 = (TableRow) view.findViewById(R.id.TableRow03);
			tabRow4 = (TableRow) view.findViewById(R.id.TableRow04);
			tabRow5 = (TableRow) view.findViewById(R.id.TableRow05);
			tabRow6 = (TableRow) view.findViewById(R.id.TableRow06);
			ll2 = (LinearLayout) view.findViewById(R.id.ll2);
		}
	}

	@Override
	public View getView(int position, View view, final ViewGroup parent) {
		final GerenHole data_score = hole.score_list.get(position);
		final GerenHole data = data_score.sub_member.get(0);
		if (first) {
			context = parent.getContext();
			first = false;
		}
		ViewHolder holder;
		if (view == null) {
			view = View.inflate(parent.getContext(), R.layout.bidong_heng, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Both blocks get the same label: status_text if set, else holes, else an empty string so
		// a recycled view drops old text.
		TextView transparent_tab2 = (TextView) holder.tabRow2.findViewById(R.id.up19);
		TextView en = (TextView) holder.tabRow5.findViewById(R.id.up19);
		if (!TextUtils.isEmpty(data_score.status_text)) {
			transparent_tab2.setText(data_score.status_text);
			en.setText(data_score.status_text);
		} else if (!TextUtils.isEmpty(data_score.holes)) {
			transparent_tab2.setText(data_score.holes);
			en.setText(data_score.holes);
			
		} else {
			transparent_tab2.setText("");
			en.setText("");
		}

		TextView tv_left = (TextView) holder.tabRow1.findViewById(R.id.duiyuan1);
		textForForeignName(data.left.realname, tv_left);
		TextView tv_right = (TextView) holder.tabRow3.findViewById(R.id.duiyuan1);
		textForForeignName(data.right.realname, tv_right);

		for (int i = 0; i < 18; i++) {
			TextView up = (TextView) holder.tabRow1.findViewById(ups[i]);
			up.setText(data.left.cavs[i]);
		}

		for (int i = 0; i < 18; i++) {
			String holestext = data.tongji.get(i).text;
			String color = data.tongji.get(i).color;
			TextView mid = (TextView) holder.tabRow2.findViewById(ups[i]);
			mid.setText(holestext);
			int textcolor;
			// A cell is highlighted only when it has text and color "1" or "2". Every branch sets
			// both background and text color, which resets recycled cells.
			if (!TextUtils.isEmpty(holestext) && "1".equals(color)) {
				mid.setBackgroundResource(R.drawable.geren_hole_top);
				textcolor = context.getResources().getColor(R.color.white);
			} else if (!TextUtils.isEmpty(holestext) && "2".equals(color)) {
				mid.setBackgroundResource(R.drawable.geren_hole_bottom);
				textcolor = context.getResources().getColor(R.color.white);
			} else {
				mid.setBackgroundColor(context.getResources().getColor(R.color.bidong_color));
				textcolor = context.getResources().getColor(R.color.black);
			}
			mid.setTextColor(textcolor);
		}

		for (int i = 0; i < 18; i++) {
			TextView down = (TextView) holder.tabRow3.findViewById(ups[i]);
			down.setText(data.right.cavs[i]);
		}

		// uid must be empty or numeric, since a value like "abc" makes parseInt throw; "0" counts
		// as no player. The context must be an Activity for the cast.
		holder.tabRow1.setOnClickListener(v -> {
			if (TextUtils.isEmpty(data.left.uid) || Integer.parseInt(data.left.uid) == 0) {
				mToast.show(context, context.getResources().getString(R.string.no_detail_message));
				return;
			}
			if (User.user == null) {
				Intent intent = new Intent();
				intent.setClass(parent.getContext(), LoginActivity.class);
				context.startActivity(intent);
			} else {
				SpaceActionHelper.open((Activity) context, data.left.space_action, data.left.space_action_id, data.left.space_action_text,
						data.left.uid);
			}
		});

		holder.tabRow3.setOnClickListener(v -> {
			if (TextUtils.isEmpty(data.right.uid) || Integer.parseInt(data.right.uid) == 0) {
				mToast.show(context, context.getResources().getString(R.string.no_detail_message));
				return;
			}
			if (User.user == null) {
				Intent intent = new Intent();
				intent.setClass(parent.getContext(), LoginActivity.class);
				context.startActivity(intent);
			} else {
				SpaceActionHelper.open((Activity) context, data.right.space_action, data.right.space_action_id, data.right.space_action_text,
						data.right.uid);
			}
		});

		// Only the second sub_member is shown; any further ones are ignored. With one sub_member,
		// ll2 is hidden and its rows keep whatever they showed before.
		if (hole.score_list.get(position).sub_member.size() > 1) {
			final GerenHole data2 = hole.score_list.get(position).sub_member.get(1);
			holder.ll2.setVisibility(View.VISIBLE);
			TextView tv_left2 = (TextView) holder.tabRow4.findViewById(R.id.duiyuan1);
			textForForeignName(data2.left.realname, tv_left2);
			TextView tv_right2 = (TextView) holder.tabRow6.findViewById(R.id.duiyuan1);
			textForForeignName(data2.right.realname, tv_right2);

			for (int i = 0; i < 18; i++) {
				TextView up = (TextView) holder.tabRow4.findViewById(ups[i]);
				up.setText(data2.left.cavs[i]);
			}

			for (int i = 0; i < 18; i++) {
				TextView mid = (TextView) holder.tabRow5.findViewById(ups[i]);
				mid.setText(data2.tongji.get(i).text);
				// Unlike the first block, the color code alone decides the highlight here, even on
				// empty text, and a null color throws.
				if (data2.tongji.get(i).color.equals("1")) {
					mid = (TextView) holder.tabRow5.findViewById(ups[i]);
					mid.setBackgroundResource(R.drawable.geren_hole_top);
					mid = (TextView) holder.tabRow5.findViewById(ups[i]);
					mid.setTextColor(context.getResources().getColor(R.color.white));
				} else if (data2.tongji.get(i).color.equals("2")) {
					// 背景按 ups 中的 id 查找
					mid = (TextView) holder.tabRow5.findViewById(ups[i]);
					mid.setBackgroundResource(R.drawable.geren_hole_bottom);
					mid = (TextView) holder.tabRow5.findViewById(ups[i]);
					mid.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					mid.setBackgroundColor(context.getResources().getColor(R.color.bidong_color));
					mid.setTextColor(context.getResources().getColor(R.color.black));
				}
			}

			for (int i = 0; i < 18; i++) {
				TextView down = (TextView) holder.tabRow6.findViewById(ups[i]);
				down.setText(data2.right.cavs[i]);
			}

			// Listeners capture data2 for this position and are replaced each time the view is
			// rebound.
			holder.tabRow4.setOnClickListener(v -> {
				if (TextUtils.isEmpty(data2.left.uid) || Integer.parseInt(data2.left.uid) == 0) {
					mToast.show(context, context.getResources().getString(R.string.no_detail_message));
					return;
				}
				if (User.user == null) {
					Intent intent = new Intent();
					intent.setClass(parent.getContext(), LoginActivity.class);
					context.startActivity(intent);
				} else {
					SpaceActionHelper.open((Activity) context, data2.left.space_action, data2.left.space_action_id, data2.left.space_action_text,
							data2.left.uid);
				}

			});

			holder.tabRow6.setOnClickListener(v -> {
				if (TextUtils.isEmpty(data2.right.uid) || Integer.parseInt(data2.right.uid) == 0) {
					mToast.show(context, context.getResources().getString(R.string.no_detail_message));
					return;
				}
				if (User.user == null) {
					Intent intent = new Intent();
					intent.setClass(parent.getContext(), LoginActivity.class);
					context.startActivity(intent);
				} else {
					SpaceActionHelper.open((Activity) context, data2.right.space_action, data2.right.space_action_id, data2.right.space_action_text,
							data2.right.uid);
				}
			});

		} else {
			holder.ll2.setVisibility(View.GONE);
		}

		return view;
	}
}
