/*
 * Generic RecyclerView adapter base: subclasses supply a holder through newViewHolder and fill it
 * in bindItemView, while this class counts items from the data list and wires optional click and
 * long-click listeners to each new item view. onCreateViewHolder stores the parent's context
 * first, so inflateView and bindItemView can use it. Listeners are checked only when a holder is
 * created, so they must be set before the list builds its holders to take effect.
 */
package com.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Backing list; getItemCount treats null as zero items, but onBindViewHolder reads it
     * directly.
     */
    public List<T> data;
    public Context context;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;

    public BaseRecAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public K onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Must come before newViewHolder, because inflateView inside it uses this context.
        context = viewGroup.getContext();
        K holder = newViewHolder();
        initItemView(holder);
        return holder;
    }

    private void initItemView(final K holder) {
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }

        // inflateView passes a null root, so the view has no layout params yet; this gives it full
        // width and content height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getOnItemClickListener() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at click time, so it follows later moves rather than the
                    // position at creation.
                    getOnItemClickListener().onItemClick(BaseRecAdapter.this, view, holder.getLayoutPosition());
                }
            });
        }
        if (getOnItemLongClickListener() != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return getOnItemLongClickListener().onItemLongClick(BaseRecAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
    }

    /***
     * 点击事件
     */
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /***
     * 长按事件
     */
    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /***
     * 加载布局
     */
    public View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public abstract K newViewHolder();

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(K k, int i) {
        bindItemView(k, data.get(i), i);
    }

    public abstract void bindItemView(K item, T t, int i);

    public void setItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecAdapter adapter, View view, int position);
    }

}
