/*
 * Shows each Medal of a list as a coach in a recycled photo_item row, with coach_name as its text
 * and coach_touxiang as its picture.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Coaches of a player (coach_list): avatar and name of each.
 */
public class Usercenter_coach_Adapter extends BaseAdapter {
    private final List<Medal> list;
    /**
     * Used only to get the layout inflater for new rows.
     */
    private final Context context;

    public Usercenter_coach_Adapter(List<Medal> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when coaches are added or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only when no row is recycled; picture and name are set on every call so a
            // reused row never keeps the previous coach.
            view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
        }
        Medal coach = list.get(position);
        xutilsBitmap.downImg((ImageView) view.findViewById(R.id.photo), coach.coach_touxiang, R.drawable.loads);
        ((TextView) view.findViewById(R.id.name)).setText(coach.coach_name);
        return view;
    }
}
