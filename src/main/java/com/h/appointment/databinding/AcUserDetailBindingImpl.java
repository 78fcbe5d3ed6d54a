/*
 * Concrete binding for ac_user_detail that holds two included bindings: the title layout and the
 * list layout exposed as layout. Unlike the single-include bindings, it declares one local field,
 * slot 0, for layout, and onFieldChange sets bit 0x1 when that binding reports a change to all its
 * fields. Invalidation, pending checks, the lifecycle owner and the bind pass are forwarded to
 * both children, title first, so both stay in step with this binding.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.h.appointment.BR;
import com.h.appointment.R;

public class AcUserDetailBindingImpl extends AcUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 a FrameLayout, 2 the title binding, 3 the list
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        // The list include lives inside the FrameLayout at slot 1, not directly under the root.
        sIncludes.setIncludes(1, new String[] {"layout_list"}, new int[] {3}, new int[] {R.layout.layout_list});
        // No views besides the root, the FrameLayout and the includes are captured, so the parent
        // has no plain view fields.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final LayoutTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final FrameLayout mboundView1;

    public AcUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field lets the list binding be observed in slot 0; the switch in onFieldChange
        // relies on that slot number.
        super(bindingComponent, root, 1
            , (LayoutListBinding) bindings[3]
            );
        // this.layout has already been set by the parent constructor, so it can be registered as a
        // child here.
        setContainedBinding(this.layout);
        this.mboundView0 = (LayoutTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the marker tags on both plain views that mapBindings used to find them.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is flag 1, the full-refresh bit; 0x1 stays free for changes reported by layout.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        // Both children are invalidated before requestRebind, so the one scheduled pass finds them
        // dirty.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        // Work pending in either child counts as pending here.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list binding; any other slot returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(LayoutListBinding Layout, int fieldId) {
        // Only BR._all marks this binding dirty. For example, flags of 0x2 after invalidateAll
        // become 0x3, hasPendingBindings then returns true, and the next executeBindings resets
        // them to 0. Any other field id returns false and leaves the flags unchanged.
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
            // Flags are reset under the lock before the children run, so a change raised during
            // their pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // The title binding runs before the list binding, and each call executes whatever that
        // child has pending.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Layout
        flag 1 (0x2L): null
    flag mapping end*/
}
