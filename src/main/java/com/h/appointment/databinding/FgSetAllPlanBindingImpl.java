/*
 * Concrete binding for the layout behind FgSetAllPlanBinding. The public constructor walks the
 * root view once through mapBindings and puts each view that has a mapped id into the array slot
 * that sViewsWithIds gives it. The private constructor then casts those slots and hands them to
 * the superclass fields. No variables or observed fields exist, so the dirty flag only records
 * whether a rebind is pending, and executeBindings simply clears it.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.h.appointment.R;

public class FgSetAllPlanBindingImpl extends FgSetAllPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root view, so the eleven ids take slots 1 through 11. Each number
        // must match the index the private constructor reads and casts for the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvsShi, 2);
        sViewsWithIds.put(R.id.tvsFen, 3);
        sViewsWithIds.put(R.id.tvxShi, 4);
        sViewsWithIds.put(R.id.tvxFen, 5);
        sViewsWithIds.put(R.id.tvsShi1, 6);
        sViewsWithIds.put(R.id.tvsFen1, 7);
        sViewsWithIds.put(R.id.tvxShi1, 8);
        sViewsWithIds.put(R.id.tvxFen1, 9);
        sViewsWithIds.put(R.id.tvkeshi, 10);
        sViewsWithIds.put(R.id.imgSubmit, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FgSetAllPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is the highest index, 11, plus one. It covers the root and the
        // eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FgSetAllPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not the slot order, so bindings[11] (imgSubmit) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag read during mapping is dropped so that setRootTag can store this binding on the
        // root, letting a later bind on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it replaces the all-ones starting value and
                // marks one full rebind as pending.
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
        // Any variable id is accepted and nothing is stored, because this binding has no variable
        // fields.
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
            // Nothing is bound to the views, so executing only resets the flag to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
