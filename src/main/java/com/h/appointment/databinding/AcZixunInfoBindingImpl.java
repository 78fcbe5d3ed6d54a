/*
 * Fills the AcZixunInfoBinding handles from a tree with a layout_title include (slot 1, kept
 * here), a layout_list include (slot 2, passed up as layout) and tvAdd (slot 3). layout is local
 * field 0. A BR._all change on it sets bit 0x1, while invalidateAll sets the full-rebind bit 0x2.
 * Every override also acts on the title and list bindings, in that order, so the three stay in
 * step on rebinds, pending checks and lifecycle.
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

public class AcZixunInfoBindingImpl extends AcZixunInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title include 1, list include 2, and tvAdd, looked up by id, in 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_title", "layout_list"}, new int[] {1, 2}, new int[] {R.layout.layout_title, R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAdd, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LayoutTitleBinding mboundInclude1;

    public AcZixunInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 3, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcZixunInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 makes layout observed field 0. Slots 2 and 3 are passed in the parent's
        // parameter order, layout before tvAdd.
        super(bindingComponent, root, 1
            , (LayoutListBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The parent constructor has already assigned layout, so it can be registered as contained
        // here.
        setContainedBinding(this.layout);
        this.mboundInclude1 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundInclude1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Both child bindings must be assigned first, because invalidateAll calls each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is left for changes on layout.
                mDirtyFlags = 0x2L;
        }
        mboundInclude1.invalidateAll();
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundInclude1.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this object nor the title include has pending work.
        if (layout.hasPendingBindings()) {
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
        mboundInclude1.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (layout) is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(LayoutListBinding layout, int fieldId) {
        // Only BR._all marks the binding dirty. For example, starting from 0, a change leaves the
        // flags at 0x1 and returns true so the base treats the binding as dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // All bits are cleared in one step under the lock, then the title binding is executed
            // before the list binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundInclude1);
        executeBindingsOn(layout);
    }
    // dirty flags: 0x1L layout, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
