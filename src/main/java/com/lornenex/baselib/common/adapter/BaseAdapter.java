/*
 * Serves a list of items to a ListView, each row built from the one layout id given at
 * construction. getView passes the list's convertView to ViewHolder.obtain, lets the subclass's
 * convert fill the holder with the item, and returns the holder's view.
 */
package com.lornenex.baselib.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over one row layout: each row's ViewHolder is kept with its view, and subclasses
 * fill it in convert.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected List<T> datas;
    private int layoutId;

    public BaseAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem, which reads datas directly, is never asked for
        // a row.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, layoutId, position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
