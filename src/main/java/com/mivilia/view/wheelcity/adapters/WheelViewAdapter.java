package com.mivilia.view.wheelcity.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelViewAdapter接口.
 */
public interface WheelViewAdapter {
    /**
     * 获取 item 的视图
     * 
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /** 获取项目的数量 */
    int getItemsCount();

    /** 
     * 获取空item的视图
     * 
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /** 注册一个 observer */
    void registerDataSetObserver(DataSetObserver observer);

    /** 取消注册一个  observer */
    void unregisterDataSetObserver(DataSetObserver observer);
}
