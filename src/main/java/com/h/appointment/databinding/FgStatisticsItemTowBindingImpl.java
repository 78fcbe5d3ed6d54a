/*
 * Concrete binding for fg_statistics_item_tow that owns a nested LayoutListBinding for an included
 * layout and keeps it in step. mapBindings builds the include into slot 2, and the constructor
 * registers it as observed field 0. Invalidation, pending checks, the lifecycle owner and
 * executeBindings each forward to that child. A whole-binding change reported by the child sets
 * flag 0x1 here, and the flag mapping at the end names both bits in use.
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

public class FgStatisticsItemTowBindingImpl extends FgStatisticsItemTowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots in total: the root at 0, the FrameLayout at 1, the include at 2 and the eight
        // id-bearing views at 3 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the view at slot 1, the include tagged layout_list is inflated from
        // R.layout.layout_list and stored in slot 2, which the constructor casts to
        // LayoutListBinding.
        sIncludes.setIncludes(1, new String[] {"layout_list"}, new int[] {2}, new int[] {R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSeach, 3);
        sViewsWithIds.put(R.id.tvShi1, 4);
        sViewsWithIds.put(R.id.tvShi2, 5);
        sViewsWithIds.put(R.id.tvSeachXueyuan, 6);
        sViewsWithIds.put(R.id.tvXueyuan, 7);
        sViewsWithIds.put(R.id.tvDefTongji, 8);
        sViewsWithIds.put(R.id.tvJieguo, 9);
        sViewsWithIds.put(R.id.tvDefXueyuan, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public FgStatisticsItemTowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FgStatisticsItemTowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, matching the single case 0 in onFieldChange for
        // tvShujv.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.h.appointment.databinding.LayoutListBinding) bindings[2]
            , (com.noober.background.view.BLEditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers tvShujv as a contained child of this binding, so its rebinds run under this
        // binding instead of on their own.
        setContainedBinding(this.tvShujv);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) marks the whole binding invalid. The child is invalidated as
                // well so that both rebind together.
                mDirtyFlags = 0x2L;
        }
        tvShujv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending even when its own flags are
        // 0.
        if (tvShujv.hasPendingBindings()) {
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
        // The owner is forwarded so the included layout observes the same lifecycle as this
        // binding.
        tvShujv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is tvShujv; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTvShujv((com.h.appointment.databinding.LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvShujv(LayoutListBinding TvShujv, int fieldId) {
        // Only a BR._all notification, meaning the whole child changed, dirties this binding. For
        // example, flags are 0x2 after construction, a child _all change makes them 0x2 | 0x1 =
        // 0x3, and the next executeBindings resets them to 0.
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
        // The child's bindings run after the flags are cleared, inside this binding's pass.
        executeBindingsOn(tvShujv);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvShujv
        flag 1 (0x2L): null
    flag mapping end*/
}
