/*
 * Plain RecyclerView holder with no extra state; base type for BaseRecAdapter holders.
 */
package com.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
