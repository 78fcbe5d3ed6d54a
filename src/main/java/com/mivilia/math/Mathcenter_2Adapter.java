/*
 * Turns a list of Event objects into rows of the mathcenter_2_line_new layout. Each row shows the
 * name, city, content text, picture, audio, video and live icons, and a panel of authentication
 * labels. getView inflates a row only when none is recycled and keeps its child views in a
 * ViewHolder stored as the view's tag. It then resets every part that depends on the item, because
 * a recycled row still carries the previous item's backgrounds, listener, visibility and labels.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;

import java.util.List;

public class Mathcenter_2Adapter extends BaseAdapter {
    List<Event> list;

    LayoutInflater mInflater;
    Activity activity;

    public Mathcenter_2Adapter(Activity activity, List<Event> list) {
        this.list = list;
        this.activity = activity;

        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list view shows no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the click handler in Mathcenter_2Fragment uses the position
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A layout is inflated only when no recycled row is offered; otherwise the holder kept in
        // the tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mathcenter_2_line_new,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Event item = list.get(position);
        viewHolder.title.setText(item.event_name);
        viewHolder.city.setText(item.event_city);
        viewHolder.time.setText(item.event_content);
        // The tag carries the current item's bobao_id, so the click handler reads the id of
        // whatever item the recycled row now shows.
        viewHolder.living.setTag(item.bobao_id);
        // The loads drawable is shown until the event picture has been fetched.
        xutilsBitmap.downImg(viewHolder.icon, item.event_picUrl,
                R.drawable.loads);
        // 比赛时是否有音频和视频
        if (tool.isStrEmpty(item.event_audio_url) ) {
            viewHolder.audio
                    .setBackgroundResource(R.drawable.mathcenter_2_audio_invisible);
        } else {
            viewHolder.audio
                    .setBackgroundResource(R.drawable.mathcenter_2_audio_visible);
        }
        if (tool.isStrEmpty(item.event_video_url)) {
            viewHolder.video
                    .setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
        } else {
            viewHolder.video
                    .setBackgroundResource(R.drawable.mathcenter_2_video_visible);
        }
        // event_is_bobao selects both the live icon's background and, below, whether tapping it
        // does anything.
        if (item.event_is_bobao) {
            viewHolder.living.setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
        } else {
            viewHolder.living.setBackgroundResource(R.drawable.scorelive_detail_zhibo);
        }
        if(item.event_is_bobao){
        viewHolder.living.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("event_id", v.getTag().toString());
                activity.startActivity(new Intent(activity, BoBaoActivity.class).putExtra("bobao_id", v.getTag().toString()));
            }
        });
        }else{
            // A no-op listener replaces any listener left by the row's previous item, so a
            // recycled row cannot open a broadcast for a non-broadcast event.
            viewHolder.living.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }

        // The authentication panel is shown only when the list is non-null and has at least one
        // entry.
        if (item.event_auth_list != null && item.event_auth_list.size() != 0) {
            viewHolder.relativelayout_renzheng.setVisibility(View.VISIBLE);
        } else {
            viewHolder.relativelayout_renzheng.setVisibility(View.GONE);
        }
        // Clears old labels first so recycled rows do not accumulate them. For an item with two
        // auth entries, exactly two centred labels are added.
        viewHolder.frame.removeAllViews();
        for (int i = 0; item.event_auth_list != null && i < item.event_auth_list.size(); i++) {
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#0476a5"));
            textView.setText(item.event_auth_list.get(i).name);
            viewHolder.frame.addView(textView);
        }

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    class ViewHolder {
        ImageView icon;

        View video;

        View living;
        View audio;
        TextView title;
        TextView city;
        TextView time;
        LinearLayout frame;
        RelativeLayout relativelayout_renzheng;

        public ViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.audio = view.findViewById(R.id.audio);
            this.video = view.findViewById(R.id.video);
            this.living = view.findViewById(R.id.living);
            this.title = (TextView) view.findViewById(R.id.title);
            this.city = (TextView) view.findViewById(R.id.city);
            this.time = (TextView) view.findViewById(R.id.time);
            this.frame = (LinearLayout) view.findViewById(R.id.frame);
            this.relativelayout_renzheng = (RelativeLayout) view.findViewById(R.id.relativelayout_renzheng);
        }
    }

}
