/*
 * Binds each activity entry into a recycled my_entry_list_item row: picture, name, time, city and
 * a coloured sign-up status. The only state a row keeps between binds is the status view's tag,
 * which holds the layout's own text colours so entries without a colour can go back to them.
 */
package com.mivilia.usercenter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.UCMyEntryHuodongBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * List adapter for the activity entries of "my entries", in the row layout of the math entries.
 */
public class UCMyEntryHuodongAdapter extends BaseAdapter {
    private List<UCMyEntryHuodongBean.EntryListInfo> list;

    public UCMyEntryHuodongAdapter(List<UCMyEntryHuodongBean.EntryListInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_entry_list_item, null);
        }
        UCMyEntryHuodongBean.EntryListInfo info = list.get(i);
        xutilsBitmap.downImg((ImageView) view.findViewById(R.id.iv_club_icon), info.activity_pic, 0);
        ((TextView) view.findViewById(R.id.tv_event_nama)).setText(info.activity_name);
        ((TextView) view.findViewById(R.id.tv_event_time)).setText(info.activity_time);
        TextView place = (TextView) view.findViewById(R.id.tv_place);
        // INVISIBLE rather than GONE keeps the place's room in the row when tool.isStrEmpty
        // reports no city; it is set on every call because rows are reused.
        place.setVisibility(tool.isStrEmpty(info.activity_city) ? View.INVISIBLE : View.VISIBLE);
        place.setText(info.activity_city);
        TextView status = (TextView) view.findViewById(R.id.tv_baoming_status);
        status.setText(info.baoming_status_name);
        // Saved once, on the first bind of this view and before any entry colour is applied, so
        // the tag always holds the layout's colours.
        if (status.getTag() == null) {
            status.setTag(status.getTextColors());
        }
        if (!tool.isStrEmpty(info.baoming_status_color)) {
            // The colour comes without its hash, e.g. "ff6600" becomes "#ff6600"; Color.parseColor
            // throws IllegalArgumentException for text it cannot read.
            status.setTextColor(Color.parseColor("#" + info.baoming_status_color));
        } else {
            status.setTextColor((ColorStateList) status.getTag());
        }
        return view;
    }
}
