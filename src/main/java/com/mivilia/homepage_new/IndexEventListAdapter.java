/*
 * Shows each IndexItem's event picture in a rounded image row, reusing rows through a ViewHolder
 * kept in the view's tag.
 */
package com.mivilia.homepage_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;

import java.util.List;

public class IndexEventListAdapter extends ListBaseAdapter {
    public IndexEventListAdapter(List<IndexItem> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(arg2.getContext()).inflate(R.layout.index_event_list_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexItem temp = (IndexItem) getItem(position);
        // The same drawable serves as both placeholder and error image, so a row shows it while
        // loading and when the load fails. Glide binds the request to the target view, so loading
        // into a recycled row replaces that view's earlier request.
        Glide.with(convertView.getContext()).load(temp.event_index_pic)
                .error(R.drawable.index_eventlist_line_jiaodian)
                .placeholder(R.drawable.index_eventlist_line_jiaodian)
                .into(holder.imageView);
        return convertView;
    }

    class ViewHolder {
        RoundImageView imageView;
        TextView textView;

        public ViewHolder(View view) {
            imageView = (RoundImageView) view.findViewById(R.id.imageView);
            textView = (TextView) view.findViewById(R.id.textView);
        }
    }
}
