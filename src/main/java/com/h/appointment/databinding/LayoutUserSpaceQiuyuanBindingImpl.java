/*
 * Connects a JianhuUser to layout_user_space_qiuyuan. setData stores the user and sets bit 0x1,
 * and invalidateAll sets 0x2. Once a rebind runs, executeBindings reads getTouxiang and
 * getRealname and writes them into the ImageView and TextView. Both bits fall under one 0x3 mask
 * test, so any change refreshes both views together. The three views are kept in private fields
 * filled from the mapBindings slot array.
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

public class LayoutUserSpaceQiuyuanBindingImpl extends LayoutUserSpaceQiuyuanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed; the three slots hold the views with binding expressions, indexed
        // 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutUserSpaceQiuyuanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout, ImageView and TextView, read back in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutUserSpaceQiuyuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind fills the views even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps the full-rebind bit apart from the data bit 0x1; both lie inside the 0x3
                // mask.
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
        // Example: an id equal to BR.data with a JianhuUser goes to setData and returns true; any
        // other id changes nothing and returns false. A value of another type under BR.data fails
        // the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.h.appointment.bean.JianhuUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.h.appointment.bean.JianhuUser data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners on this binding before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once, so both views get values from the same user object.
        com.h.appointment.bean.JianhuUser data = mData;
        java.lang.String touxiang = null;
        java.lang.String realname = null;
        // With a null user, both strings stay null and null is passed to both views.
        if (data != null) {
            touxiang = data.getTouxiang();
            realname = data.getRealname();
        }
        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll alone, 0x2 & 0x3 is nonzero; if the flags are 0, no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image string and ImageView go to ExpandKt.ImgUrl; the name goes through
            // TextViewBindingAdapter.setText.
            com.h.appointment.ExpandKt.ImgUrl(this.mboundView1, touxiang);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, realname);
        }
    }
    // dirty flags: 0x1L data, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
