/*
 * Binds layout fl_activity_event_enter: mapBindings fills a seven-slot array with the root
 * LinearLayout and six id-tagged children. The children become the parent's final fields, and the
 * root is kept here. No variables or observed fields exist, so one dirty bit is the whole state.
 * invalidateAll raises it with a rebind request, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivilia.R;

public class FlActivityEventEnterBindingImpl extends FlActivityEventEnterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.tvCity, 2);
        // Slot order here differs from field order: tvTime is 3, tvLevel 4 and tvSearch 5, and the
        // constructor reads them back by these numbers.
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvLevel, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.xList, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FlActivityEventEnterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlActivityEventEnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.lornenex.view.xlistview.XListView) bindings[6]
            );
        // Slot 0 and llSearch in slot 1 are both LinearLayouts; slot 0 is the root, not the
        // llSearch child.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one bit marks everything stale; requestRebind then schedules
                // executeBindings.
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
        switch (localFieldId) {
        }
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
