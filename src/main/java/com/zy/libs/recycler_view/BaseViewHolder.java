/*
 * View holder that caches child-view lookups by id. It forwards clicks on registered child views
 * to the owning adapter's child-click listener, reporting the holder's layout position at click
 * time. The adapter must be attached before any such click, which BaseDelegeteAdapter does when it
 * creates the holder.
 */
package com.zy.libs.recycler_view;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private BaseDelegeteAdapter mAdapter;

    private SparseArray<View> mViews;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    private int getCurrentPosition() {
        return getLayoutPosition();
    }

    private void onChildClick(View view) {
        if (mAdapter.getOnItemChildClickListener() != null) {
            mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, view, getCurrentPosition());
        }
    }

    /**
     * Makes the view clickable if needed and returns this holder for chaining; an id not found in
     * the item view is silently ignored.
     */
    public BaseViewHolder addChildClickListener(@IdRes int vId){
        final View view = getView(vId);
        if (view != null){
            if (!view.isClickable()){
                view.setClickable(true);
            }
            view.setOnClickListener(view1 -> onChildClick(view1));
        }
        return this;
    }

    protected BaseViewHolder attachAdapter(BaseDelegeteAdapter adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseViewHolder setText2(@IdRes int viewId, CharSequence charSequence) {
        TextView textView = getView(viewId);
        textView.setText(charSequence);
        return this;
    }

    /**
     * A cache miss stores the findViewById result even when it is null, so an absent id is
     * searched again on the next call. The cast is unchecked, so asking for the wrong view type
     * fails with ClassCastException at the caller, as in setText2.
     */
    public <T extends View> T getView(@IdRes int vId) {
        View view = mViews.get(vId);
        if (view == null) {
            view = itemView.findViewById(vId);
            mViews.put(vId, view);
        }
        return (T) view;
    }
}
