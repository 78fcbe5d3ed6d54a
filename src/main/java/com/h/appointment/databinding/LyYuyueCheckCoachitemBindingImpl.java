/*
 * Binds one coach row of ly_yuyue_check_coachitem from a CoachData: a picture URL goes to imgTou,
 * and three text values go to tvName, tvInfo and the private saleText. setData stores the object,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings swaps
 * the flags out under the lock and writes the views when either bit is set. imgIsSelect is exposed
 * to callers but never written here.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.R;
import android.databinding.adapters.TextViewBindingAdapter;

public class LyYuyueCheckCoachitemBindingImpl extends LyYuyueCheckCoachitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only imgIsSelect is found by ID, at slot 5. The root and slots 1–4 are found by mapBindings
     * through the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgIsSelect, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView saleText;

    public LyYuyueCheckCoachitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four tagged views at 1–4, and imgIsSelect at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LyYuyueCheckCoachitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must follow the parent constructor's parameter order, or
        // a ClassCastException or a wrong view results.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.lornenex.baselib.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags by which these views were located.
        this.imgTou.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saleText = (android.widget.TextView) bindings[4];
        this.saleText.setTag(null);
        this.tvInfo.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so a later lookup for that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which alone passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the data bit or the full-rebind bit is waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs other than BR.data; a non-CoachData value fails the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.h.appointment.bean.CoachData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.h.appointment.bean.CoachData Data) {
        // The bit is set before requesting the rebind, so the scheduled pass sees it; a null Data
        // is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock keeps a concurrent setData from being lost; its bit
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String realname = null;
            java.lang.String salerealname = null;
            java.lang.String publicPic = null;
            java.lang.String level = null;
            com.h.appointment.bean.CoachData data = mData;

        // 0x3 is 0x1 | 0x2, so new data and a full rebind both recompute the values.
        if ((dirtyFlags & 0x3L) != 0) {

                // Go by the getters, not the local names: publicPic receives the coach real name,
                // level the picture URL, and realname the level name. With null data, publicPic
                // and salerealname still become "null" through the "" + concatenation below, while
                // level and realname stay null.
                if (data != null) {
                    // read data.coach_realname
                    publicPic = data.getCoachRealname();
                    // read data.public_pic
                    level = data.getPublicPic();
                    // read data.salerealname
                    salerealname = data.getSaleRealname();
                    // read data.coachLevelName
                    realname = data.getCoachLevelName();
                }


                    // read ("") + (data.coach_realname)
                    publicPic = ("") + (publicPic);


                    // read ("") + (data.salerealname)
                    salerealname = ("") + (salerealname);
        }
        // Same mask, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // imgTou loads the URL held in level, which is null when data is null.
            com.h.appointment.ExpandKt.ImgUrl(this.imgTou, level);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.saleText, salerealname);
            // realname gets no "" prefix, so a null level name reaches setText as null and the
            // view shows empty text rather than "null".
            TextViewBindingAdapter.setText(this.tvInfo, realname);
            TextViewBindingAdapter.setText(this.tvName, publicPic);
        }
    }
    // dirty flags: 0x1L data changed, 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
