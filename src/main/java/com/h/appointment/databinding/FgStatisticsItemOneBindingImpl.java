/*
 * Concrete binding for fg_statistics_item_one in which the root view is itself the sl refresh
 * layout. Slot 0 therefore becomes the sl field instead of a separate private root field. An
 * eight-slot array from mapBindings feeds the superclass constructor. With no variables or
 * observed fields, the dirty flag only tracks whether a rebind is pending.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class FgStatisticsItemOneBindingImpl extends FgStatisticsItemOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids get slots 1 to 7 in this order. The constructor reads list from 7, tvDingdan
        // from 5 and tvJine from 6, so reordering these entries would give a field the wrong view
        // or fail a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSeach, 1);
        sViewsWithIds.put(R.id.tvShi1, 2);
        sViewsWithIds.put(R.id.tvShi2, 3);
        sViewsWithIds.put(R.id.tvXueyuan, 4);
        sViewsWithIds.put(R.id.tvDingdan, 5);
        sViewsWithIds.put(R.id.tvJine, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    public FgStatisticsItemOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FgStatisticsItemOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLEditText) bindings[4]
            );
        // Because sl is the root, its tag is the one cleared before setRootTag stores this binding
        // on it.
        this.sl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten rather than combined: with a single flag, any
                // invalidation means the same full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count passed above is 0), so no change notification
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
