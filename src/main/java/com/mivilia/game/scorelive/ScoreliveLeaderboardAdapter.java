/*
 * Binds leaderboard rows to the `scorelive_detail_leaderboard_line` layout. Each row shows rank,
 * name, par, status, total, a flag, club logos and a star for following the player. The followed
 * list is loaded once per adapter from `Focus` for `sid`. One shared star listener toggles the
 * follow state through `Focus.changeFocus`, swaps in the returned list and redraws. Rows are
 * recycled, and their view lookups are cached in a `ViewHolder` stored as the view tag.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

//大赛直播的领先榜
public class ScoreliveLeaderboardAdapter extends BaseAdapter {
    LayoutInflater mInflater; //布局扩展服务
    List<Scorelive_Leaderboard> list;
    /**
     * Replaced as a whole after each star toggle, rather than edited in place.
     */
    public List<String> focus_list;//关注的用户列表
    int sid;
    private static final String TAG = "ScoreliveLeaderboardAda";

    public ScoreliveLeaderboardAdapter(Activity activity,List<Scorelive_Leaderboard> list,int sid){
        mInflater = LayoutInflater.from(activity);
        this.list=list;
        // Loaded once here, so follow changes made elsewhere show only after a new adapter is
        // built.
        focus_list = Focus.getFocusList(activity, sid);
        this.sid=sid;
        this.activity=activity;
        Log.e(TAG,"ScoreliveLeaderboardAdapter: "+getClass().getName());
    }
    @Override public int getCount() {
        // Both a null list and an empty list count as zero rows.
        if (list!=null && list.size()>0){
            return list.size();
        }else {
            return 0;
        }
    }
    @Override public Scorelive_Leaderboard getItem(int position) {
        if (list!=null && list.size()>0){
            return list.get(position);
        }else {
            return null;
        }
    }
    @Override public long  getItemId(int position) {
        // Uses the player's `uid` as the row id.
        return list.get(position).uid;
    }
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.scorelive_detail_leaderboard_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The next four lines fill in the row's fields; the `jiadong_status` check after them has
        // to follow, because it overwrites the rank text.
        final Scorelive_Leaderboard sl = list.get(position);

        holder.order .setText(sl.order);
        holder.username.setText(sl.username);
        holder.pars .setText(""+sl.pars);
        holder.score_status .setText(sl.score_status);
        holder.total_score.setText(""+sl.total_score);

        // A status of 1 replaces the rank with "WIN".
        if (sl.jiadong_status == 1){
            holder.order .setText("WIN");
        }

        // Falls back to the `country_ico` drawable as the default image.
        xutilsBitmap.downImg(holder.country_ico, sl.country_icoUrl, R.drawable.country_ico);

        // Clears logos left by whatever row this recycled view showed before; without this, logos
        // would pile up across rebinds.
        holder.images.removeAllViews();
        if (sl.jigou_list != null) {
            Log.e("logo",getClass().getName());

            for (final ClubListItBean clubListItBean : sl.jigou_list) {
                ImageView imageView = new ImageView(convertView.getContext());
                // Each logo is 35×22 dp with 2 dp on each side, converted to pixels and cut to
                // whole pixels by the int cast.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) ExpandKt.dp2px2(convertView.getContext(), 35f), (int) ExpandKt.dp2px2(convertView.getContext(), 22f));
                layoutParams.leftMargin = (int) ExpandKt.dp2px2(convertView.getContext(), 2f);
                layoutParams.rightMargin = (int) ExpandKt.dp2px2(convertView.getContext(), 2f);
                imageView.setLayoutParams(layoutParams);
                xutilsBitmap.downImg(imageView, clubListItBean.getClub_logo(), 0, 0);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is closed over this club's bean, so each logo opens its own
                        // club space.
                        FocusLink.focus_link(activity, clubListItBean.getJigou_space_action(),
                                clubListItBean.getJigou_space_action_id(), clubListItBean.getJigou_space_action_text());
                    }
                });
                holder.images.addView(imageView);
            }
        }

        // The star is drawn filled or plain from the list loaded when the adapter was built, as
        // updated by later toggles.
        if (Focus.isFocused(focus_list,sl.uid)){
            holder.start .setImageResource(R.drawable.start_se);
        }else{
            holder.start .setImageResource(R.drawable.start);
        }
        // The tag carries the player's `uid`, because one listener serves every row's star.
        holder.start .setTag(sl.uid);
        holder.start .setOnClickListener(onclick);

        return convertView;
    }

    Activity activity;

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Reads the `uid` back from the tag. A `uid` of 0 cannot be followed and gets a toast
            // instead.
            int uid=Integer.parseInt( v.getTag().toString());
            Context context =v.getContext();
            if (uid==0){
                mToast.show(context,R.string.can_not_focus);
            }else{
                // `changeFocus` returns the new followed list; redrawing then updates every
                // visible star.
                focus_list= Focus.changeFocus(context,sid, uid);
                ScoreliveLeaderboardAdapter.this.notifyDataSetChanged();
            }
        }
    };

    /**
     * Caches the row's views so recycled rows skip `findViewById`; `t1` to `t5` hold rank, name,
     * par, status and total.
     */
    class ViewHolder{
        TextView order,username,pars,score_status,total_score;
        ImageView country_ico,start;
        ViewGroup images;
        public ViewHolder(View view){
            order		=   (TextView)  view.findViewById(R.id.t1);
            username	=   (TextView)	view.findViewById(R.id.t2);
            pars		=   (TextView)	view.findViewById(R.id.t3);
            score_status =  (TextView)	view.findViewById(R.id.t4);
            total_score	=   (TextView)	view.findViewById(R.id.t5);
            country_ico = (ImageView)   view.findViewById(R.id.country_ico);
            start = (ImageView)view.findViewById(R.id.start);
            images = (ViewGroup) view.findViewById(R.id.tabRow);
        }
    }
}
