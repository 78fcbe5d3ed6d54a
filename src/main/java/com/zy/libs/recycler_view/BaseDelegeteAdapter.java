/*
 * Adapter for one vlayout DelegateAdapter section that inflates the same layout for every item and
 * returns its own LayoutHelper. The item count comes from a backing list or from a fixed count,
 * and a positive fixed count wins. Each bind attaches the whole-item click listener.
 * BaseViewHolder wires child-view clicks through the adapter reference it gets in
 * onCreateViewHolder.
 */
package com.zy.libs.recycler_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class BaseDelegeteAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    private static final String TAG = "BaseDelegeteAdapter";
    protected List<T> mList;
    protected Context mContext;
    private int mLayoutId;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed item count; zero or less means the count comes from mList.
     */
    private int mCount;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private BaseViewHolder mBaseViewHolder;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<T> data) {
        mLayoutHelper = layoutHelper;
        mList = data;
        mLayoutId = layoutId;
        this.mContext = context;
    }

    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int itemCount) {
        mLayoutHelper = layoutHelper;
        mCount = itemCount;
        mLayoutId = layoutId;
        this.mContext = context;
    }

    private void bindViewClickListener(final BaseViewHolder viewHolder, final int position) {

        if (viewHolder == null) {
            return;
        }
        final View view = viewHolder.itemView;
        if (view == null) {
            return;
        }
        // The listener is checked at bind time, so one set after an item is bound takes effect
        // only when that item is bound again. The reported position is the one passed to this bind
        // and is not read again at click time.
        if (getOnItemClickListener() != null) {
            view.setOnClickListener(view1 -> getOnItemClickListener().onItemClick(BaseDelegeteAdapter.this, view1, position));
        }

    }

    public int getItemCount() {
        if (isNull()) {
            return 0;
        }
        // For example, a list of 5 with mCount 0 gives 5, and after setItemCount(3) it gives 3
        // whatever the list holds. isNull above keeps a null list from being read when mCount is
        // not positive.
        return mCount <= 0 ? mList.size() : mCount;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        bindViewClickListener(baseViewHolder, i);
    }

    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachAdapter lets the holder reach this adapter's child-click listener when a child
        // registered through addChildClickListener is clicked.
        mBaseViewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, viewGroup, false)).attachAdapter(this);
        return mBaseViewHolder;
    }

    /**
     * 刷新数量
     */
    public void setItemCount(int itemCount) {
        this.mCount = itemCount;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    private boolean isNull() {
        return (mList == null || mList.isEmpty()) && mCount <= 0;
    }


    public interface OnItemChildClickListener {
        void onItemChildClick(BaseDelegeteAdapter baseAdapter, View v, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseDelegeteAdapter baseAdapter, View v, int position);
    }


}
