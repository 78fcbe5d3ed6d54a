/*
 * Binds a list of ranking groups to ListView rows, one row per inner list. Each row shows the
 * first entry's realname, dengji and score, plus that entry's examiner and unit logo. A second
 * examiner and logo appear when the group holds at least two entries, and entries past index 1 are
 * not shown. getView reuses rows through a ViewHolder kept in the view tag, so each branch resets
 * or replaces the texts, visibility and click listeners it touches. Taps lead to
 * DJOffTestDetailActivity, UserCenterActivity, FocusLink or SpaceActionHelper, depending on which
 * view is tapped and which fields are filled.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

import java.util.List;

import navigation.SpaceActionHelper;

public class DengjiPaihangAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Each element is one row, and an element may be null or empty, which getView renders as a
     * blank row. The outer list itself must be non-null, since getCount and getView call it
     * directly.
     */
    private List<List<HzeroPaihangInfo.DataBean.ListDataBean>> list;


    public DengjiPaihangAdapter(Activity activity, List<List<HzeroPaihangInfo.DataBean.ListDataBean>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole group for the row, not a single entry.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        // A view is inflated and its holder tagged only when no recycled view is offered;
        // otherwise the holder saved earlier is read back, which avoids repeating the findViewById
        // lookups.
        if (null==convertView) {
            convertView=View.inflate(activity,R.layout.dengji_paihang_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder =(ViewHolder)convertView.getTag();
        }

        // Rows whose group is null or empty are cleared, so a recycled view does not keep the texts
        // and listeners of whatever row it showed last.
        final  List<HzeroPaihangInfo.DataBean.ListDataBean > list2 = list.get(position);
        // For a group of three entries, this branch fills the first slot from index 0 and the
        // second slot from index 1, and index 2 is never read.
        if (list2 != null && list2.size() > 0) {
            if (list2.size() >= 1) {
                holder.name.setText(list.get(position).get(0).realname);
                holder.live.setText(list.get(position).get(0).dengji);
                holder.grade.setText(list.get(position).get(0).score);
                holder.zhukaoguan1.setText(list.get(position).get(0).kaoguan_name);
                xutilsBitmap.downImg(holder.clube1,list.get(position).get(0).unit_logo, R.drawable.null_loads);
                // The listener reads list2, the group captured for this binding; rebinding a
                // recycled view installs a new listener, so a tap always acts on the entry
                // currently shown. An empty unit_id leaves the tap without effect.
                holder.clube1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!list2.get(0).unit_id.isEmpty()){
                            Intent intent=new Intent(activity,DJOffTestDetailActivity.class);
                            intent.putExtra("unit_id",list2.get(0).unit_id);
                            activity.startActivity(intent);
                        }
                    }
                });
                // An examiner with no space action opens the user center with kaoguan_uid;
                // otherwise FocusLink receives the action, its id and its text.
                holder.zhukaoguan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(list2.get(0).kaoguan_space_action)) {
                            activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", list2.get(0).kaoguan_uid));
                        } else {
                            HzeroPaihangInfo.DataBean.ListDataBean bean = list2.get(0);
                            FocusLink.focus_link(activity, bean.kaoguan_space_action, bean.kaoguan_space_action_id, bean.kaoguan_space_action_text);
                        }
                    }
                });
                // With a single entry, the second slot is hidden and its listeners are dropped, so
                // a recycled row that once showed two entries does not keep the old second
                // examiner clickable.
                if (list2.size() == 1) {
                    holder.clube2.setVisibility(View.GONE);
                    holder.zhukaoguan2.setVisibility(View.GONE);
                    holder.clube2.setOnClickListener(null);
                    holder.zhukaoguan2.setOnClickListener(null);
                } else {
                    // Visibility is set back to VISIBLE because a recycled view may have had the
                    // second slot hidden by a one-entry or empty group.
                    holder.clube2.setVisibility(View.VISIBLE);
                    holder.zhukaoguan2.setVisibility(View.VISIBLE);
                    holder.zhukaoguan2.setText(list.get(position).get(1).kaoguan_name);
                    xutilsBitmap.downImg(holder.clube2,list.get(position).get(1).unit_logo, R.drawable.null_loads);
                    // Same rules as the first slot, applied to the entry at index 1.
                    holder.clube2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!list2.get(1).unit_id.isEmpty()){
                                Intent intent=new Intent(activity,DJOffTestDetailActivity.class);
                                intent.putExtra("unit_id",list2.get(1).unit_id);
                                activity.startActivity(intent);
                            }
                        }
                    });
                    holder.zhukaoguan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(list2.get(1).kaoguan_space_action)) {
                                activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", list2.get(1).kaoguan_uid));
                            } else {
                                HzeroPaihangInfo.DataBean.ListDataBean bean = list2.get(1);
                                FocusLink.focus_link(activity, bean.kaoguan_space_action, bean.kaoguan_space_action_id, bean.kaoguan_space_action_text);
                            }
                        }
                    });
                }
            }
        } else {
            // Only the first slot's texts are blanked and its logo reset to the null_loads
            // placeholder; the second slot needs no text reset because it is hidden below.
            holder.name.setText("");
            holder.live.setText("");
            holder.grade.setText("");
            holder.zhukaoguan1.setText("");
            holder.clube1.setImageResource(R.drawable.null_loads);
            holder.clube1.setOnClickListener(null);
            holder.zhukaoguan1.setOnClickListener(null);
            holder.clube2.setVisibility(View.GONE);
            holder.zhukaoguan2.setVisibility(View.GONE);
            holder.clube2.setOnClickListener(null);
            holder.zhukaoguan2.setOnClickListener(null);
        }
        // Attached for every row, including null or empty groups; tapping the name on such a row
        // does nothing.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                // The entry is looked up again in the adapter's list by position when the tap
                // happens, while the guard above checks the captured group; the uid passed last
                // comes from that same first entry.
                HzeroPaihangInfo.DataBean.ListDataBean bean = list.get(position).get(0);
                SpaceActionHelper.open(activity, bean.space_action, bean.space_action_id, bean.space_action_text, list.get(position).get(0).uid);
            }
        });
        return convertView;
    }
    /**
     * Holds the row's views. name, live, grade, zhukaoguan1 and clube1 serve the first slot of
     * every filled row; zhukaoguan2 and clube2 serve only groups with two or more entries.
     */
    class ViewHolder{
        TextView name,live,grade,zhukaoguan1,zhukaoguan2;
        ImageView clube1,clube2;

        public ViewHolder(View view){
            name= (TextView)view.findViewById(R.id.name);
            live=(TextView)view.findViewById(R.id.live);
            grade=(TextView)view.findViewById(R.id.grade);
            clube1=(ImageView)view.findViewById(R.id.clube1);
            clube2=(ImageView)view.findViewById(R.id.clube2);
            zhukaoguan1=(TextView)view.findViewById(R.id.zhukaoguan1);
            zhukaoguan2=(TextView)view.findViewById(R.id.zhukaoguan2);
        }
    }
}
