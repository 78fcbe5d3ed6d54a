/*
 * Drives the ly_less_item row: it maps eleven layout slots, passes eight named views to the base,
 * and keeps the root and two text views as private fields. setData or setVariable stores a
 * CoachLessBeanData and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and rewrites the two private text views from the bean whenever either
 * bit was set. The bean's name and time are joined for the first of those views, and its sub-null
 * text goes to the second.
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

public class LyLessItemBindingImpl extends LyLessItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering begins at 3 because slots 1 and 2 are the bound text views. Those two have no
        // id here and are found through the layout's binding tags during mapping.
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.tvTimeNameT, 4);
        sViewsWithIds.put(R.id.rvTime1, 5);
        sViewsWithIds.put(R.id.tvTimeNameB, 6);
        sViewsWithIds.put(R.id.rvTime2, 7);
        sViewsWithIds.put(R.id.tvYiquxiao, 8);
        sViewsWithIds.put(R.id.tvAdd, 9);
        sViewsWithIds.put(R.id.tvEdit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LyLessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0, the two bound text views in slots 1 and 2, and eight id
        // slots running from 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LyLessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments follow field order, so indices are not sequential. For example, rvTime1
        // is taken from bindings[5] and tvTimeNameT from bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags of the bound views and the root removes the binding markers after
        // mapping. The views are kept in fields because executeBindings writes to them directly.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. It is kept separate from the data bit 0x1 so that each
                // can be raised on its own.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is recognised; for any other id this returns false and leaves the state as
        // it was. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.data == variableId) {
            setData((com.h.appointment.bean.CoachLessBeanData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the flag is raised, so the rebind that follows reads the new
     * value.
     */
    public void setData(@Nullable com.h.appointment.bean.CoachLessBeanData data) {
        this.mData = data;
        synchronized(this) {
            // The bit is set by OR so that a pending full rebind (0x2) is not cleared.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the data property changed; the view update
        // itself waits for the scheduled rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock. Changes arriving after this
            // point raise new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read into a local once so that all updates in this pass use the same bean.
        com.h.appointment.bean.CoachLessBeanData data = mData;
        java.lang.String name = null;
        java.lang.String subNullTxt = null;
        // With a null bean, both strings stay null and both views are given null text.
        if (data != null) {
            // The name and time are joined with one space, for example "Yoga" and "10:00" give
            // "Yoga 10:00".
            name = data.getName() + " " + data.getNameTime();
            subNullTxt = data.getSubNullTxt();
        }
        // The mask 0x3 covers the data bit and the full-rebind bit, so either setData or
        // invalidateAll leads to both texts being rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subNullTxt);
        }
    }
    // dirty flags: 0x1L data, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
