/*
 * Wires the ly_week_time_list views into LyWeekTimeListBinding and keeps a dirty flag, but
 * evaluates no expressions: executeBindings just clears mDirtyFlags. The constructor maps the root
 * and five views found by ID into a 6-slot array. It passes the five views to the parent, keeps
 * the root here, and calls invalidateAll. setData stores the User without marking anything dirty.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.R;

public class LyWeekTimeListBindingImpl extends LyWeekTimeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five non-root views are found by ID. Slot numbers set the cast order below; for example,
     * tvText is slot 1 but the parent's third argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvText, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.tvNum, 3);
        sViewsWithIds.put(R.id.viewPont, 4);
        sViewsWithIds.put(R.id.viewPont2, 5);
    }
    @NonNull
    private final com.noober.background.view.BLLinearLayout rootLayout;

    public LyWeekTimeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LyWeekTimeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLView) bindings[4]
            , (com.noober.background.view.BLView) bindings[5]
            );
        this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
        // Only the root is found through a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the binding reports pending work until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll sets a bit here, so this is true only until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any ID other than BR.data; a non-User value for BR.data fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.h.appointment.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.h.appointment.bean.User Data) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are bound, so a pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
