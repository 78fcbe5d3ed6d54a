/*
 * Binds each UserInfo row of an applicant list to a row layout with icon, name, time and a status
 * label. Rows are recycled through the ViewHolder kept in the view's tag. The showApply flag is
 * set by the constructor and later by the owning screen before notifyDataSetChanged. It picks
 * between a plain mode, which shows the apply time and hides the status, and a status mode, which
 * shows and colours the row by activity_apply_statuStatus.
 */
package com.mivilia.task;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.tool.xutilsBitmap;

/**
活动的报名的List的adapter
 */
public class ActivityApplyListAdapter extends ListBaseAdapter {
    /**
     * Read on every getView call, so changing it and calling notifyDataSetChanged redraws all rows
     * in the new mode.
     */
    boolean showApply = false;//显示是否点名

    public ActivityApplyListAdapter(Object list, boolean showApply) {
        super(list);
        this.showApply = showApply;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created only for new rows; recycled rows reuse the one stored in their
        // tag.
        if(convertView == null){
            convertView = getView(parent, R.layout.activity_apply_list_line);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        UserInfo item = (UserInfo) getItem(position);
        xutilsBitmap.downImg(holder.icon, item.user_touxiang, R.drawable.loads);
        holder.name.setText(item.user_realname);
        // Every branch sets text, colour and visibility, because a recycled row still carries the
        // settings of the row it last showed.
        if(!showApply){
            holder.time.setText(item.activity_apply_addtime);
            holder.time.setTextColor(Color.WHITE);
            holder.status.setVisibility(View.GONE);
        }else{
            // Only NotApply keeps the add time in white; any other status, such as HasApply from
            // the parser, shows the status time with both labels in #00a0e9.
            if(item.activity_apply_statuStatus == UserInfo.ApplyStatus.NotApply){
                holder.time.setText(item.activity_apply_addtime);
                holder.time.setTextColor(Color.WHITE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("未签到");
                holder.status.setTextColor(Color.WHITE);
            }else{
                holder.time.setText(item.activity_apply_statustime);
                holder.time.setTextColor(Color.parseColor("#00a0e9"));
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("签到");
                holder.status.setTextColor(Color.parseColor("#00a0e9"));
            }
        }
        return convertView;
    }

    /**
     * Looks up the four child views once per inflated row, so scrolling does not repeat
     * findViewById.
     */
    class ViewHolder{
        RoundImageView icon;
        TextView name;
        TextView time;
        TextView status;
        public ViewHolder(View view){
            icon = (RoundImageView)view.findViewById(R.id.icon);
            name = (TextView)view.findViewById(R.id.name);
            time = (TextView)view.findViewById(R.id.time);
            status = (TextView)view.findViewById(R.id.status);
        }
    }
}
