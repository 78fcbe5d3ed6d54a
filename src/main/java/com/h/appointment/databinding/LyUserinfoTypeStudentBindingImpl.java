/*
 * Implements the student binding. It maps the root and seven id'd views in one tree walk and
 * passes the views to the base constructor. It keeps a lock-guarded dirty-flag word that says
 * whether a rebind is pending. The status and data setters, reached directly or through
 * setVariable, only store values. executeBindings resets the flags, and no observable fields are
 * watched.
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

public class LyUserinfoTypeStudentBindingImpl extends LyUserinfoTypeStudentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the id'd views use 1 to 7, so mapBindings needs 8 entries;
        // R.id.def_line fills defLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPhone, 2);
        sViewsWithIds.put(R.id.def_line, 3);
        sViewsWithIds.put(R.id.tvDef1, 4);
        sViewsWithIds.put(R.id.tvJieke, 5);
        sViewsWithIds.put(R.id.tvQuxiao, 6);
        sViewsWithIds.put(R.id.tvDaichuli, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LyUserinfoTypeStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk over root fills the 8-entry array that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LyUserinfoTypeStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: defLine from slot 3, tvDaichuli from 7, tvDef1
        // from 4 and tvJieke from 5, each matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not read as a layout marker again, then setRootTag
        // records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all 64 bits from its initializer until invalidateAll sets 0x4L and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same instance lock that hasPendingBindings and executeBindings hold.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a rebind is pending, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.status and BR.data go to their setters, and other ids return false. A wrongly typed
        // value fails its cast with ClassCastException.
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
        // Stores only; getStatus reads it back.
        this.mStatus = Status;
    }
    @Override
    public void setData(@Nullable CourseApplyBean Data) {
        // Keeps the caller's reference unchanged for getData.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
