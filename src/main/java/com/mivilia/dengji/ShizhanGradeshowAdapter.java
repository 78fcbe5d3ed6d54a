/*
 * Binds score rows to list items showing name, gross, rank and score, and opens a detail screen
 * for rows that carry an ndid. It uses the activity's own list reference, so rows the activity
 * adds or clears appear after notifyDataSetChanged.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.community.CommunityOtherCardDeatilActivity;

import java.util.List;

public class ShizhanGradeshowAdapter extends BaseAdapter {
    Activity activity;
    List<ShizhanGradeshowDetailInfo.DataBean.ListDataBean> list;



    public ShizhanGradeshowAdapter(Activity activity, List<ShizhanGradeshowDetailInfo.DataBean.ListDataBean> list) {
        this.activity = activity;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. The constructor does not check it, and size() is called
        // directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The parent's context is used for string and color lookups, while the activity is used
        // for inflation and starting screens.
        Context context = parent.getContext();

        // A new item is inflated only when no recycled view is offered. Its five views are cached
        // in the tag so recycled views skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.shizhan_gradeshow_item, null);


            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.ganNum = convertView.findViewById(R.id.gan_num);
            viewHolder.paiming = convertView.findViewById(R.id.paiming);
            viewHolder.grade = convertView.findViewById(R.id.grade);
            viewHolder.score_show_item_ll=convertView.findViewById(R.id.score_show_item_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(position).realname);
        viewHolder.ganNum.setText(list.get(position).gross);
        String gross_rank = list.get(position).gross_rank;
        viewHolder.paiming.setText(gross_rank);
        // The rank text is compared with three ranking strings to color the top three. Anything
        // else, including null, gets the word3 color. Setting a color on every bind keeps a
        // recycled view from carrying over an earlier row's color.
        if (context.getString(R.string.name_score_show_ranking_first).equals(gross_rank)) {
            viewHolder.paiming.setTextColor(context.getResources().getColor(R.color.ee7b69));
        } else if (context.getString(R.string.name_score_show_ranking_second).equals(gross_rank)) {
            viewHolder.paiming.setTextColor(context.getResources().getColor(R.color.ffa067));
        } else if (context.getString(R.string.name_score_show_ranking_third).equals(gross_rank)) {
            viewHolder.paiming.setTextColor(context.getResources().getColor(R.color.ffe8c9));
        }else{
            viewHolder.paiming.setTextColor(context.getResources().getColor(R.color.word3));
        }

        viewHolder.grade.setText(list.get(position).gross_score);
        // The listener is replaced on every bind, so a recycled view opens the row at its current
        // position.
        viewHolder.score_show_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ndid = list.get(position).ndid;
                // Tapping a row with a null or empty ndid does nothing.
                if(!TextUtils.isEmpty(ndid)){
                    Intent intent = new Intent(activity,
                            CommunityOtherCardDeatilActivity.class);
                    intent.putExtra("ndid", list.get(position).ndid);
                    activity.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {

        TextView name, ganNum, paiming, grade;
        LinearLayout score_show_item_ll;
    }


}
