/*
 * Connects the views of an inflated layout to the fields of FgStudentAppListBinding and passes all
 * binding work to one included LayoutListBinding; this class sets no view values of its own. The
 * constructor collects views into a seven-slot array, hands them to the parent in its parameter
 * order, registers the included binding and schedules a first bind. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * listlayout. Changes that listlayout reports come back through onFieldChange as local field 0,
 * and a long dirty mask guarded by this object's lock records what is still pending.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.BR;
import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public class FgStudentAppListBindingImpl extends FgStudentAppListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root view. The include named layout_list sits inside it, and its
        // binding, built from R.layout.layout_list, goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_list"}, new int[] {1}, new int[] {R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from view ids. Together with slots 0 and 1, they fill all seven
        // entries of the array sized in the constructor.
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvToall, 3);
        sViewsWithIds.put(R.id.rvTimes, 4);
        sViewsWithIds.put(R.id.layoutNodata, 5);
        sViewsWithIds.put(R.id.tvToyuyue, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FgStudentAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FgStudentAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only listlayout, which appears as field 0
        // in onFieldChange. The views are cast and passed in the parent's parameter order, not in
        // slot order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (LayoutListBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (BLTextView) bindings[6]
            );
        // Registers the included binding as this binding's child, so changes in listlayout are
        // reported to onFieldChange.
        setContainedBinding(this.listlayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than OR-ing into it. Bit 0x2 is the catch-all flag,
                // so any earlier 0x1 bit is dropped.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated separately, because its views are not covered by
        // this mask.
        listlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes on the same lifecycle as
        // this one.
        listlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListlayout((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListlayout(LayoutListBinding Listlayout, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. A change to a single property of the
        // child returns false and leaves this mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the mask under the lock first, then runs whatever the child still has pending.
        executeBindingsOn(listlayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listlayout
        flag 1 (0x2L): null
    flag mapping end*/
}
