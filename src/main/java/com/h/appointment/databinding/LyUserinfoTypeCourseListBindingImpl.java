/*
 * Implements the course-list binding. One walk over the view tree finds the root and the nine id'd
 * views, which are then handed to the base constructor. A dirty-flag word under this instance's
 * lock records whether a rebind is pending. Setting status through setStatus or setVariable only
 * stores the value, and executeBindings resets the flags. No observable fields are tracked.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.h.appointment.BR;
import com.h.appointment.R;

public class LyUserinfoTypeCourseListBindingImpl extends LyUserinfoTypeCourseListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills; slot 0 is kept for the
        // root, so slots run 1 to 9 and the array needs length 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvTimeyuyue, 3);
        sViewsWithIds.put(R.id.layoutBts, 4);
        sViewsWithIds.put(R.id.tvYuyueCheng, 5);
        sViewsWithIds.put(R.id.tvDaichuli, 6);
        sViewsWithIds.put(R.id.tvYiquxiao, 7);
        sViewsWithIds.put(R.id.tvYijieke, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LyUserinfoTypeCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 10-entry array, which the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LyUserinfoTypeCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. The casts must match sViewsWithIds; for example,
        // layoutBts was mapped to 4, so bindings[4] becomes the LinearLayout argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it is not read as a layout marker again, then setRootTag stores
        // this binding on root so it can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds its initializer here, with all 64 bits set, because field
        // initializers run right after super returns; invalidateAll replaces it with 0x2L and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same instance lock that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pending bindings to run later instead of running them at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the value from invalidateAll stays until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.status goes to setStatus, and any other id returns false so a caller can tell this
        // layout lacks that variable; a non-Integer status value fails the cast with
        // ClassCastException.
        if (BR.status == variableId) {
            setStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        // Only stores the value; getStatus in the base class returns the same reference.
        this.mStatus = Status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
