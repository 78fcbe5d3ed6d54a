/*
 * Feeds the leaderboard `ExpandableListView` from static data held on
 * `QingshaoScoreLiveDetailActivity` and keeps no list of its own. Group and child counts come from
 * `sr.group_list`, while each child row prefers the same position in `sortList` whenever that list
 * has groups. Each row shows rank, name, par, status and total, plus a country icon, a strip of
 * clickable club logos and a follow star. Tapping the star toggles following through
 * `changeFocus`, re-sorts through `Sort()`, then redraws, so rows can move after a toggle.
 */
package com.mivilia.qingshaonian;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.h.appointment.ExpandKt;
import com.module.user_space.model.ClubListItBean;

public class QingshaoLeaderboardAdapter extends BaseExpandableListAdapter {

    //从layoutId 中生成layout
    LayoutInflater mInflater;
    /**
     * Passed to `FocusLink` when a club logo is tapped; also used to build group headers.
     */
    Activity activity;

    //构建一个adapter
    public QingshaoLeaderboardAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public QingshaoScore getChild(int groupPosition, int childPosition) {
        // Reads from `sr` first, then switches to `sortList` at the same positions when that list
        // has at least one group. For example, with a sorted list present, position (0,2) shows
        // the third player of the sorted first group.
        QingshaoScore sc = QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list.get(childPosition);
        if (QingshaoScoreLiveDetailActivity.sortList != null && QingshaoScoreLiveDetailActivity.sortList.group_list != null && QingshaoScoreLiveDetailActivity.sortList.group_list.size() != 0)
            sc = QingshaoScoreLiveDetailActivity.sortList.group_list.get(groupPosition).list.get(childPosition);
        return sc;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0, and `hasStableIds` reports false to match.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters declared on the row's root element
            // are not applied.
            convertView = mInflater.inflate(R.layout.scorelive_detail_leaderboard_line, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored on the row so a recycled view skips the `findViewById` lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final QingshaoScore sc = getChild(groupPosition, childPosition);
        viewHolder.order.setText(sc.order);
        viewHolder.username.setText(sc.username);
        // Appending an empty string turns the value into text. If it is an int, passing it
        // directly would pick `setText(int)`, which treats the number as a string resource id.
        viewHolder.pars.setText(sc.pars + "");
        viewHolder.score_status.setText(sc.score_status);
        viewHolder.total_score.setText(sc.total_score + "");

        //动态增加图片
        viewHolder.images.removeAllViews();
        // The logo strip was cleared just above because a recycled row still holds the previous
        // player's logos; without that, logos would pile up on scroll.
        if (sc.jigou_list != null) {
            for (ClubListItBean it : sc.jigou_list) {
                ImageView iv = new ImageView(convertView.getContext());
                // Each logo is 35×25 dp with 2 dp margins on both sides, converted to pixels by
                // `dp2px2`.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        (int) ExpandKt.dp2px2(convertView.getContext(), 35f),
                        (int) ExpandKt.dp2px2(convertView.getContext(), 25f));


                lp.leftMargin = (int) ExpandKt.dp2px2(convertView.getContext(), 2f);
                lp.rightMargin = (int) ExpandKt.dp2px2(convertView.getContext(), 2f);
                iv.setLayoutParams(lp);

                xutilsBitmap.downImg(iv, it.getClub_logo(), 0, 0);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enhanced-for variable is effectively final, so each listener keeps
                        // its own club's action, id and text.
                        FocusLink.focus_link(activity, it.getJigou_space_action(), it.getJigou_space_action_id(), it.getJigou_space_action_text());
                    }
                });
                viewHolder.images.addView(iv);
            }
        }
        //晋级逻辑判断
        if (sc.jiadong_status == 1) {
            // Overrides the rank text set earlier with "WIN" when `jiadong_status` is 1.
            viewHolder.order.setText("WIN");
        }

        xutilsBitmap.downImg(viewHolder.country_ico, sc.country_icoUrl, 0, 0);

        //关注逻辑判断
        if (Focus.isFocused(QingshaoScoreLiveDetailActivity.focus_list, sc.uid))   //找到了
            viewHolder.start.setImageResource(R.drawable.start_se);
        else                                     //没有找到
            viewHolder.start.setImageResource(R.drawable.start);

        // The uid is stored on the star so the listener reads the uid of whichever player the
        // recycled row currently shows.
        viewHolder.start.setTag(sc.uid);
        viewHolder.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int uid = Integer.parseInt(v.getTag().toString());
                Context context = v.getContext();
                // A uid of 0 cannot be followed and only shows a toast.
                if (uid != 0) {
                    QingshaoScoreLiveDetailActivity.changeFocus(context, uid);
                    // Re-sorting must follow the follow change and come before the redraw, so the
                    // list reappears in the new order.
                    QingshaoScoreLiveDetailActivity.Sort();
                    QingshaoLeaderboardAdapter.this.notifyDataSetChanged();
                } else {
                    mToast.show(context, R.string.can_not_focus);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come only from `sr`, while `getChild` may read `sortList` at the same positions,
        // so both lists are expected to match in group and child sizes.
        if (QingshaoScoreLiveDetailActivity.sr != null && QingshaoScoreLiveDetailActivity.sr.group_list != null && QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition) != null && QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list != null)
            return QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).list.size();
        else
            return 0;
    }

    @Override
    public QingshaoGroup getGroup(int groupPosition) {
        // `getGroupView` does not use this method; group names are read from `sr` directly.
        return null;
    }

    @Override
    public int getGroupCount() {
        if (QingshaoScoreLiveDetailActivity.sr != null && QingshaoScoreLiveDetailActivity.sr.group_list != null)
            return QingshaoScoreLiveDetailActivity.sr.group_list.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            // Group headers are plain `TextView`s built in code and reused when the list passes
            // one back.
            textView = new TextView(activity);
        } else {
            textView = (TextView) convertView;
        }
        // The group name is indented with two tab characters and drawn light blue and fake-bold.
        textView.setText("\t\t" + QingshaoScoreLiveDetailActivity.sr.group_list.get(groupPosition).name);

        textView.setTextColor(Color.parseColor("#97c6f0"));
        textView.getPaint().setFakeBoldText(true);
        return textView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        /**
         * `images` receives the club logos added in `getChildView`; `start` is the follow star.
         */
        TextView order, username, pars, score_status, total_score;
        ImageView country_ico, start;
        ViewGroup images;

        public ViewHolder(View view) {
            order = (TextView) view.findViewById(R.id.t1);
            username = (TextView) view.findViewById(R.id.t2);
            pars = (TextView) view.findViewById(R.id.t3);
            score_status = (TextView) view.findViewById(R.id.t4);
            total_score = (TextView) view.findViewById(R.id.t5);
            country_ico = (ImageView) view.findViewById(R.id.country_ico);
            start = (ImageView) view.findViewById(R.id.start);
            images = (ViewGroup) view.findViewById(R.id.tabRow);
        }
    }
}
