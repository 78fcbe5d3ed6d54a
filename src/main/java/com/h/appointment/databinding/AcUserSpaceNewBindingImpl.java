/*
 * Fills the AcUserSpaceNewBinding handles from an inflated tree that has no include tags.
 * mapBindings returns 24 slots: the root FrameLayout in slot 0 and one slot for each of 23 view
 * ids. The constructor casts each slot and passes it to the parent. With no child bindings and no
 * observed fields, dirty tracking involves only this object's flag, and executeBindings just
 * clears it.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class AcUserSpaceNewBindingImpl extends AcUserSpaceNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no includes, so no child binding is created or forwarded to.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 23; slot 0 is reserved for the root, giving the size
        // of 24 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.flTop, 2);
        sViewsWithIds.put(R.id.imgTouxiang, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvType, 5);
        sViewsWithIds.put(R.id.imgMingpian, 6);
        sViewsWithIds.put(R.id.llVip, 7);
        sViewsWithIds.put(R.id.tvVip, 8);
        sViewsWithIds.put(R.id.rvVipImg, 9);
        sViewsWithIds.put(R.id.nodataQy, 10);
        sViewsWithIds.put(R.id.rvQiuyuan, 11);
        sViewsWithIds.put(R.id.tvxcmore, 12);
        sViewsWithIds.put(R.id.nodataXc, 13);
        sViewsWithIds.put(R.id.rvXiangce, 14);
        sViewsWithIds.put(R.id.tvspMore, 15);
        sViewsWithIds.put(R.id.nodataSp, 16);
        sViewsWithIds.put(R.id.rvVideo, 17);
        sViewsWithIds.put(R.id.tvjlMore, 18);
        sViewsWithIds.put(R.id.nodataJL, 19);
        sViewsWithIds.put(R.id.rvJilu, 20);
        sViewsWithIds.put(R.id.topBg, 21);
        sViewsWithIds.put(R.id.imgBack, 22);
        sViewsWithIds.put(R.id.imgShare, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AcUserSpaceNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Raising the highest slot above 23 would require a larger size here, or mapBindings would
        // have no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcUserSpaceNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. Their order must match the AcUserSpaceNewBinding
        // constructor's parameters, and each cast must match the view type. For example, imgBack
        // is in slot 22 and is passed second as an ImageView, while scroll is slot 1 and passed as
        // a ScrollView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (com.lornenex.baselib.widget.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, changing the flag from all ones to 0x1 and requesting
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No child bindings exist, so unlike the other layouts nothing else is invalidated
                // before requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's flag is checked, because there are no includes to ask.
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
        // Local field count is 0, so there is nothing to route and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; no views are bound from
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
