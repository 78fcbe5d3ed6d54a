/*
 * Binds each BidongGroupItem from the list given to the ListBaseAdapter superclass onto one row of
 * bidong_group_line_line. getView inflates a row the first time, caches its nine TextViews in a
 * ViewHolder stored as the row's tag, and on later calls reuses that holder. Each item's nine
 * string fields go straight into the matching views without formatting.
 */
package com.mivilia.game.bidong;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class BidongGroupListAdapterAdapter extends ListBaseAdapter {
    public BidongGroupListAdapterAdapter(List<BidongGroupItem> cate) {
        super(cate);
    }
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a holder that is stored in its tag; a recycled row gets the holder back
        // from its tag, so findViewById runs once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bidong_group_line_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // All nine views are set on every call, so a recycled row never shows text left over from
        // an earlier item.
        BidongGroupItem item = (BidongGroupItem)getItem(position);
        holder.tv_rank.setText(item.rank);
        holder.tv_name.setText(item.name);
        holder.tv_sheng.setText(item.sheng);
        holder.tv_he.setText(item.he);
        holder.tv_fu.setText(item.fu);
        holder.tv_zong.setText(item.total_score);
        holder.tv_shengdong.setText(item.shengdong_num);
        holder.tv_fudong.setText(item.fudong_num);
        holder.tv_dongfen.setText(item.dong_score);
        return convertView;
    }

    /**
     * Holds the row's nine views; total_score goes to tv_zong and dong_score to tv_dongfen.
     */
    class ViewHolder {
        TextView tv_rank;
        TextView tv_name;
        TextView tv_sheng;
        TextView tv_he;
        TextView tv_fu;
        TextView tv_zong;
        TextView tv_shengdong;
        TextView tv_fudong;
        TextView tv_dongfen;

        public ViewHolder(View v){
            tv_rank = (TextView)v.findViewById(R.id.tv_rank);
            tv_name = (TextView)v.findViewById(R.id.tv_name);
            tv_sheng = (TextView)v.findViewById(R.id.tv_sheng);
            tv_he = (TextView)v.findViewById(R.id.tv_he);
            tv_fu = (TextView)v.findViewById(R.id.tv_fu);
            tv_zong = (TextView)v.findViewById(R.id.tv_zong);
            tv_shengdong = (TextView)v.findViewById(R.id.tv_shengdong);
            tv_fudong = (TextView)v.findViewById(R.id.tv_fudong);
            tv_dongfen = (TextView)v.findViewById(R.id.tv_dongfen);
        }
    }
}
