/*
 * Shows each Tongji item in a recycled photo_item cell as one line of text, with the cell's
 * picture hidden.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.mivilia.R;

import java.util.List;

/**
 * Statistic items of one year (info_list): name and score.
 */
public class UsercenterMytongjiGridViewAdapter extends BaseAdapter {

    private final List<Tongji> list;

    public UsercenterMytongjiGridViewAdapter(List<Tongji> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cell is requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no cell is recycled; the text and the hidden picture are set on
            // every call.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, null);
        }
        Tongji item = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.name + " " + item.score);
        // Hidden with GONE on every bind, so the text alone fills the cell; a name "Putts" with
        // score 30 reads "Putts 30", and a null field shows as "null".
        convertView.findViewById(R.id.photo).setVisibility(View.GONE);
        return convertView;
    }
}
