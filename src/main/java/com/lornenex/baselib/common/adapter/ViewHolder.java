/*
 * Caches an adapter row: the layout is inflated once, the holder is stored in the row view's tag
 * under R.id.item_tag, and obtain reuses it for recycled rows. Child lookups are cached by id, and
 * setText returns the holder for chaining.
 */
package com.lornenex.baselib.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.baselib.R;

public class ViewHolder {

    private int layoutId;
    private SparseArray<View> views;
    private View convertView;
    private int position;
    private Context context;

    public ViewHolder(Context context, @LayoutRes int layoutId, int position, ViewGroup parent) {
        this.context = context;
        this.layoutId = layoutId;
        this.position = position;
        views = new SparseArray<>();

        // Passing the parent with attach set to false gives the row the parent's layout params
        // without adding it to the parent.
        convertView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        convertView.setTag(R.id.item_tag, this);
    }

    public static ViewHolder obtain(Context context, @LayoutRes  int layoutId, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, layoutId, position, parent);
        } else {
            // A recycled view must have been built by this class; otherwise the tag is missing and
            // setting the position fails. The given layoutId is not checked on reuse.
            holder = (ViewHolder) convertView.getTag(R.id.item_tag);
            holder.position = position;
        }

        return holder;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // findViewById runs only on a cache miss; a null result is cached too, so later calls look
        // it up again. The unchecked cast fails at the caller if the view is of another type.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        // A missing view is skipped, so setText still returns the holder.
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }
}
