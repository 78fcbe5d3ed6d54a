/*
 * Implements the sale binding. It maps the root and eight id'd views in one tree walk, passes them
 * to the base constructor and keeps a lock-guarded dirty-flag word for pending rebinds.
 * setVariable routes the status and data ids to their setters, which only store the values.
 * executeBindings resets the flags, and no observable fields are watched.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.R;
import com.h.appointment.bean.CourseApplyBean;

public class LyUserinfoTypeSaleBindingImpl extends LyUserinfoTypeSaleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the id'd views take slots 1 to 8, so mapBindings needs an array
        // of 9; R.id.def_line fills the defLine field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPhone, 2);
        sViewsWithIds.put(R.id.tvName2, 3);
        sViewsWithIds.put(R.id.tvPhone2, 4);
        sViewsWithIds.put(R.id.def_line, 5);
        sViewsWithIds.put(R.id.tvJieke, 6);
        sViewsWithIds.put(R.id.tvQuxiao, 7);
        sViewsWithIds.put(R.id.tvDaichuli, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LyUserinfoTypeSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk over root fills the 9-entry array that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LyUserinfoTypeSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // defLine comes from slot 5, tvDaichuli from slot 8 and tvJieke from slot 6, matching
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not read as a layout marker again, then setRootTag stores
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags still has all 64 bits set from its initializer; invalidateAll replaces that
        // with 0x4L and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use for
                // the flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.status and BR.data reach their setters, and other ids return false. A value of the
        // wrong type for either id fails its cast with ClassCastException.
        if (BR.status == variableId) {
            setStatus((Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((CourseApplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        // Stores only; the base getter returns this value.
        this.mStatus = Status;
    }
    @Override
    public void setData(@Nullable CourseApplyBean Data) {
        // Keeps the caller's bean reference, which getData returns.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
