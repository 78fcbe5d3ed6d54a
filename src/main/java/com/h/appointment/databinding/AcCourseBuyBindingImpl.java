/*
 * Binds the course purchase layout. Twenty-one slots are mapped; nineteen id'd views go to the
 * base class, and the root LinearLayout and the included title binding are kept here. With no
 * variables and a local field count of 0, the included title binding is the only binding work.
 * invalidateAll sets a single dirty bit, 0x1, and executeBindings clears it and then runs the
 * title binding. Pending checks, invalidation and the lifecycle owner are also forwarded to that
 * title binding.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class AcCourseBuyBindingImpl extends AcCourseBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 is the title include inside it, and slots 2 to
        // 20 are the id'd views listed below. The size 21 must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.etUserName, 3);
        sViewsWithIds.put(R.id.etUserIdCar, 4);
        sViewsWithIds.put(R.id.etQiuling, 5);
        sViewsWithIds.put(R.id.etGanShu, 6);
        sViewsWithIds.put(R.id.etUserPhone, 7);
        sViewsWithIds.put(R.id.ImgTouXiang, 8);
        sViewsWithIds.put(R.id.ll_jianhuren, 9);
        sViewsWithIds.put(R.id.etPName, 10);
        sViewsWithIds.put(R.id.etPPhone, 11);
        sViewsWithIds.put(R.id.etSCoach, 12);
        sViewsWithIds.put(R.id.etKeshi, 13);
        sViewsWithIds.put(R.id.etMoney, 14);
        sViewsWithIds.put(R.id.tvXiaoshou, 15);
        sViewsWithIds.put(R.id.tvCheck, 16);
        sViewsWithIds.put(R.id.imgSelect, 17);
        sViewsWithIds.put(R.id.tvClick, 18);
        sViewsWithIds.put(R.id.tvSubmitLayout, 19);
        sViewsWithIds.put(R.id.tvSubmit, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final LayoutTitleBinding mboundView0;

    public AcCourseBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-element array from the inflated tree; the private constructor
        // only casts and distributes its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AcCourseBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order:
        // the first, ImgTouXiang, comes from slot 8 and the second, etGanShu, from slot 6. Adding
        // a view therefore means changing the sViewsWithIds entry, this cast list and the base
        // parameters together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.noober.background.view.BLEditText) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.noober.background.view.BLEditText) bindings[14]
            , (com.noober.background.view.BLEditText) bindings[10]
            , (com.noober.background.view.BLEditText) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.noober.background.view.BLEditText) bindings[4]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (com.noober.background.view.BLEditText) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.noober.background.view.BLLinearLayout) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[15]
            );
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        // Registering the title binding as contained routes its rebind requests through this
        // binding, whose executeBindings runs it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was needed only for mapping and is cleared once the view is held.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the title layout is bound in a pass after
        // construction without any caller invalidating.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending for this binding as well.
        if (mboundView0.hasPendingBindings()) {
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
        // Passing the same owner on lets the title binding observe LiveData under this binding's
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
