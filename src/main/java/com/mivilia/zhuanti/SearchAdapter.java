/*
 * Binds hot search entries to list rows: each row shows the entry's key value on a background
 * colored from its color field, with its name beside it. The list is stored by reference, so the
 * owner must call notifyDataSetChanged after changing it.
 */
package com.mivilia.zhuanti;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.zhuanti.bean.CoachSearchInfo;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private List<CoachSearchInfo.DataBean.HotSearchBean> data;
    private Context context;
    private LayoutInflater inflater;

    class ViewHolder {
        TextView text;
        TextView txt_hot;

        ViewHolder() {
        }
    }

    public SearchAdapter(Context context, List<CoachSearchInfo.DataBean.HotSearchBean> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated once and reused; the holder kept in the tag saves repeated
        // findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_search_history, null);
            holder.txt_hot = (TextView) convertView.findViewById(R.id.txt_hot);
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.txt_hot.setText(((CoachSearchInfo.DataBean.HotSearchBean)data.get(position)).getKey_value());
        // A '#' is prepended to the color field, so it must be hex digits that Color.parseColor
        // accepts, such as 'ff0000' becoming '#ff0000'; anything else makes parseColor throw.
        holder.txt_hot.setBackgroundColor(Color.parseColor("#"+((CoachSearchInfo.DataBean.HotSearchBean)data.get(position)).getKey_color() ));
        holder.text.setText(((CoachSearchInfo.DataBean.HotSearchBean)data.get(position)).getKey_name());
        return convertView;
    }
}
