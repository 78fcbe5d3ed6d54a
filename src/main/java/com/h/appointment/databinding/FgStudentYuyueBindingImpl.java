/*
 * Implements FgStudentYuyueBinding for a 21-slot layout with no includes. Its only data is the
 * jianhuren variable, which feeds three TextViews. setJianhuren or setVariable stores the value,
 * sets dirty bit 0x1 under this object's lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask and, if bit 0x1 or 0x2 is set, builds three
 * strings from getUid and getRealname and writes them with TextViewBindingAdapter.setText. Bit 0x2
 * comes from invalidateAll and forces the same rewrite when no variable has changed.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.BR;
import com.h.appointment.R;
import com.h.appointment.bean.JIanhuren;
import com.noober.background.view.BLTextView;

public class FgStudentYuyueBindingImpl extends FgStudentYuyueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so views are collected only from the root, the id table and tagged
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 20. Slots 1 to 3 hold the three expression-bound TextViews, which
        // are found through their tags rather than by id.
        sViewsWithIds.put(R.id.layout_showParent, 4);
        sViewsWithIds.put(R.id.imgDef, 5);
        sViewsWithIds.put(R.id.tvDef1, 6);
        sViewsWithIds.put(R.id.imgDef1, 7);
        sViewsWithIds.put(R.id.lineDef, 8);
        sViewsWithIds.put(R.id.tvDef2, 9);
        sViewsWithIds.put(R.id.rvList1, 10);
        sViewsWithIds.put(R.id.layout_notShowParent, 11);
        sViewsWithIds.put(R.id.imgDef2, 12);
        sViewsWithIds.put(R.id.tvDef3, 13);
        sViewsWithIds.put(R.id.rvList2, 14);
        sViewsWithIds.put(R.id.tvAddIteml, 15);
        sViewsWithIds.put(R.id.layout_courses, 16);
        sViewsWithIds.put(R.id.tvCheck, 17);
        sViewsWithIds.put(R.id.imgSelect, 18);
        sViewsWithIds.put(R.id.tvClick, 19);
        sViewsWithIds.put(R.id.tvSubmit, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FgStudentYuyueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 to 20: the root, three tagged TextViews and seventeen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FgStudentYuyueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, so onFieldChange has no cases. Casts
        // follow the parent's parameter order, such as tvName from slot 2 and tvBianhao2 from slot
        // 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[8]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[14]
            , (BLTextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (ImageView) bindings[20]
            );
        // The root and the three bound TextViews carried binding tags used for mapping. Clearing
        // them once the references are stored leaves the views untagged.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBianhao.setTag(null);
        this.tvBianhao2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag (mapped to null below). It alone is enough to make
                // executeBindings rewrite all three texts.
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
            // Accepts only the BR.jianhuren id and returns false for any other id. A value that is
            // not a JIanhuren throws ClassCastException at the cast.
            if (BR.jianhuren == variableId) {
                setJianhuren((JIanhuren) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setJianhuren(@Nullable JIanhuren jianhuren) {
        // The field is written before the flag is set, so the pending bind reads the new value.
        this.mJianhuren = jianhuren;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding as an Observable learn about the change, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.jianhuren);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are observed, so every field change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. Bits set by another thread during
        // binding then mark new work rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JIanhuren jianhuren = mJianhuren;
        java.lang.String jianhurenUid = null;
        java.lang.String jianhurenUidJavaLangStringBianhao22 = null;
        java.lang.String jianhurenRealname = null;
        java.lang.String jianhurenRealnameJavaLangStringNameduizhang12 = null;
        java.lang.String jianhurenRealname1 = null;
        java.lang.String jianhurenRealnameJavaLangStringColon3 = null;

        // 0x3 accepts either cause: a changed variable (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null jianhuren both values stay null. String concatenation then turns
                // each into the text "null", so the views show "null", "null" and "null:null".
                if (jianhuren != null) {
                    // read jianhuren.uid
                    jianhurenUid = jianhuren.getUid();
                    // read jianhuren.realname
                    jianhurenRealname = jianhuren.getRealname();
                }

                // read ("" + jianhuren.uid)
                jianhurenUidJavaLangStringBianhao22 = ("" + jianhurenUid);
                // read (""+jianhuren.realname)
                jianhurenRealnameJavaLangStringNameduizhang12 = (""+jianhurenRealname);
                // read (jianhuren.realname) + (":")
                jianhurenRealname1 = jianhurenRealname + (":");
                // read ((jianhuren.realname) + (":")) + (jianhuren.uid)
                jianhurenRealnameJavaLangStringColon3 = jianhurenRealname1 + (jianhurenUid);
        }
        // Same test again, guarding the writes to the views. With realname "R1" and uid "7",
        // tvBianhao gets "7", tvBianhao2 gets "R1:7" and tvName gets "R1".
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBianhao, jianhurenUidJavaLangStringBianhao22);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBianhao2, jianhurenRealnameJavaLangStringColon3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, jianhurenRealnameJavaLangStringNameduizhang12);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jianhuren
        flag 1 (0x2L): null
    flag mapping end*/
}
