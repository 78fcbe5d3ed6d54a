/*
 * Fills the twelve view fields of the edit-item binding from one mapped array and keeps the
 * LinearLayout root privately. The public constructor builds a thirteen-slot array from the id
 * table and forwards it to a private constructor. That constructor casts each slot into the base
 * class, then flags a full rebind. The layout binds no data, so setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only resets the flags.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class LyLessEditItemBindingImpl extends LyLessEditItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout rather than field names. Slot 0 is
        // reserved for the root, so numbering runs from 1 to 12.
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.def1, 2);
        sViewsWithIds.put(R.id.tvShi1, 3);
        sViewsWithIds.put(R.id.def2, 4);
        sViewsWithIds.put(R.id.tvfen1, 5);
        sViewsWithIds.put(R.id.def3, 6);
        sViewsWithIds.put(R.id.def4, 7);
        sViewsWithIds.put(R.id.tvShi2, 8);
        sViewsWithIds.put(R.id.def5, 9);
        sViewsWithIds.put(R.id.tvfen2, 10);
        sViewsWithIds.put(R.id.def6, 11);
        sViewsWithIds.put(R.id.imgAdd, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LyLessEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is twelve id slots plus the root in slot 0. If an id is added, this count and the
        // table above must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LyLessEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so indices jump around. For
        // example, def1 comes from bindings[2] because tvName occupies slot 1, and imgAdd comes
        // from the last slot, 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag below then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag and means rebind everything.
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
        // No variable ids exist for this layout, yet every id is answered with true and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock so that a flag set concurrently is
            // either seen here or kept for the next pass. No bound views follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
