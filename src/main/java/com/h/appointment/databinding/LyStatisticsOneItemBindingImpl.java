/*
 * Binds the ly_statistics_one_item layout. It maps the inflated tree into seven slots, casts them
 * onto the base class's view fields, and keeps the dirty-flag word that the base class's rebind
 * cycle checks. The layout has no bindable variables, so a binding pass writes nothing to the
 * views and only clears the flags.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LyStatisticsOneItemBindingImpl extends LyStatisticsOneItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.h.appointment.R.id.tvBianhao, 1);
        sViewsWithIds.put(com.h.appointment.R.id.tvJine, 2);
        sViewsWithIds.put(com.h.appointment.R.id.tvXueyuan, 3);
        sViewsWithIds.put(com.h.appointment.R.id.tvkeshi, 4);
        sViewsWithIds.put(com.h.appointment.R.id.tvDingdanBianhao, 5);
        sViewsWithIds.put(com.h.appointment.R.id.tvXiaoshoushijian, 6);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public LyStatisticsOneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match sViewsWithIds, not the parameter order. For example,
     * tvDingdanBianhao comes from slot 5 even though it is the second view argument.
     */
    private LyStatisticsOneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here. Setting it keeps hasPendingBindings true until
                // executeBindings zeroes the word.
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
        // Accepts any variable id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock is the whole pass: with no expressions there are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
}
