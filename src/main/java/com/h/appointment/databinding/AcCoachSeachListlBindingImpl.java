/*
 * Binds the coach search list layout, which includes two layouts: a title layout inside the root
 * and a list layout inside a second LinearLayout. The constructor maps seven slots and hands the
 * edit field, the list include, the RecyclerView and the text view to the base class. It registers
 * both included bindings as contained, so their rebind requests go through this binding. The list
 * binding is local field 0: a change reported on it sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and every pass clears both bits and then runs the two included bindings.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.R;

public class AcCoachSeachListlBindingImpl extends AcCoachSeachListlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include group 0, the root, puts the title binding in slot 2, and group 1, the inner
        // LinearLayout, puts the list binding in slot 3; slots 4 to 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        sIncludes.setIncludes(1, new String[] {"layout_list"}, new int[] {3}, new int[] {R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSeachName, 4);
        sViewsWithIds.put(R.id.list_lef, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final LayoutTitleBinding mboundView0;

    public AcCoachSeachListlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcCoachSeachListlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot, which onFieldChange maps to
        // layout2.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (LayoutListBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // layout2 is assigned by the base constructor, so it can be registered only here, after
        // super returns.
        setContainedBinding(this.layout2);
        this.mboundView0 = (LayoutTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the 0x1 bit kept for layout2 changes, so a full invalidation and
                // a field change set different bits.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        layout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layout2.hasPendingBindings()) {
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layout2; any other id falls through and is reported as no
                // change.
                return onChangeLayout2((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout2(LayoutListBinding Layout2, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A change to any single
        // property of layout2 returns false and leaves the flags as they are.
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
        executeBindingsOn(mboundView0);
        // The title binding runs before the list binding, the same order used in invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(layout2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
