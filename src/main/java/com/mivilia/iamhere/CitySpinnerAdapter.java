/*
 * Shows a list of CityItem in a spinner, each row holding the item's name in the platform's
 * simple_spinner_dropdown_item text view; the item id is the position.
 */
package com.mivilia.iamhere;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Province or city spinner of the sign-up forms: one name per row.
 */
public class CitySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityItem> list;

    /**
     * The list must not be null, because getCount reads its size.
     */
    public CitySpinnerAdapter(Context context, List<CityItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of this platform layout is a TextView, hence the cast. BaseAdapter's
            // getDropDownView falls back to getView, so the dropdown rows use this view too.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
