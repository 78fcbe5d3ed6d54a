/*
 * Connects the main activity layout, a ScrollView root with sixteen identified views, to the typed
 * fields of ActivityMainBinding; the layout has no data variables. The public constructor has
 * mapBindings walk the inflated tree into a 17-slot array, using sViewsWithIds to place each view
 * by its id. The private constructor then casts those slots into the superclass fields and marks
 * everything dirty. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, all under the same instance lock.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view; the highest id, 16, is why
        // mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvToqingshaonian, 1);
        sViewsWithIds.put(R.id.tvTobigansai, 2);
        sViewsWithIds.put(R.id.tvTobigansaiTuanti, 3);
        sViewsWithIds.put(R.id.tvToyeyusex, 4);
        sViewsWithIds.put(R.id.etUid, 5);
        sViewsWithIds.put(R.id.btSave, 6);
        sViewsWithIds.put(R.id.btYuyue, 7);
        sViewsWithIds.put(R.id.btJiaollian, 8);
        sViewsWithIds.put(R.id.tvJianhuren, 9);
        sViewsWithIds.put(R.id.tvXueyuan, 10);
        sViewsWithIds.put(R.id.tvXiaoshou, 11);
        sViewsWithIds.put(R.id.tvJiaolian, 12);
        sViewsWithIds.put(R.id.btKecheng, 13);
        sViewsWithIds.put(R.id.btXiaoshou, 14);
        sViewsWithIds.put(R.id.btXiangqing, 15);
        sViewsWithIds.put(R.id.btXiashouZixun, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the superclass parameter order, not slot order. For example,
        // R.id.btSave was mapped to 6, so bindings[6] is cast to TextView and passed as the third
        // view; a wrong index would bind the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then records this
        // binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every flag bit set; this narrows the flags to the single
        // full-rebind bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked because executeBindings reads and resets the same field under this
        // lock.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a later invalidateAll is
            // not lost and hasPendingBindings turns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
