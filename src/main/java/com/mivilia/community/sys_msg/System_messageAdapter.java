/*
 * Maps each Sys_msg_list_line to the platform's two-line row, with the title above the send time,
 * inflating through the given Activity and reusing recycled rows.
 */
package com.mivilia.community.sys_msg;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.vo.Sys_msg_list_line;

import java.util.List;

/**
 * The system messages: title and send time of each.
 */
public class System_messageAdapter extends BaseAdapter {
    /**
     * Used only as the inflater's context.
     */
    private final Activity activity;
    private final List<Sys_msg_list_line> list;

    public System_messageAdapter(Activity activity, List<Sys_msg_list_line> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the adapter holds the caller's list object, so rows follow
        // changes to it once notifyDataSetChanged is called.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not message ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Sys_msg_list_line line = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(line.n_title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(line.message_sendtime);
        return convertView;
    }
}
