/*
 * Binds one week-list row from a WeekSublistBean: two image URLs go to imgLef and imgRig, and four
 * text values go to uidText, tvCoachId, tvLname and tvRname. The constructor maps the inflated
 * layout into a 15-slot array, passes most slots to the parent's fields, and keeps the root and
 * uidText here. It then calls invalidateAll so the first pass fills every view. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, and writes the views when either bit was set.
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

public class LyWeekItemBindingImpl extends LyWeekItemBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. The views listed here fill slots 7–14. The
     * root (slot 0) and slots 1–6 are found by mapBindings through the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvTimeName, 8);
        sViewsWithIds.put(R.id.defLine, 9);
        sViewsWithIds.put(R.id.layoutBts, 10);
        sViewsWithIds.put(R.id.tvYiquxiao, 11);
        sViewsWithIds.put(R.id.tvYijieke, 12);
        sViewsWithIds.put(R.id.tvQuxiao, 13);
        sViewsWithIds.put(R.id.tvJieke, 14);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView uidText;

    public LyWeekItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the root at slot 0 plus slots 1–14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LyWeekItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The casts must follow the parent constructor's
        // parameter order; a slot in the wrong place throws ClassCastException or wires the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.lornenex.baselib.widget.RoundImageView) bindings[1]
            , (com.lornenex.baselib.widget.RoundImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.imgLef.setTag(null);
        this.imgRig.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uidText = (android.widget.TextView) bindings[3];
        this.uidText.setTag(null);
        this.tvCoachId.setTag(null);
        this.tvLname.setTag(null);
        this.tvRname.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it replaces any pending bits; 0x4 alone already
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, new data or full rebind, means the views lag behind the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR ID. An unknown ID returns false so a generic caller can tell the
        // variable was ignored, and a value of the wrong type throws ClassCastException on the
        // cast.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.h.appointment.bean.WeekSublistBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
    }
    @Override
    public void setData(@Nullable com.h.appointment.bean.WeekSublistBean Data) {
        // The dirty bit is set before the rebind request, so the pass that request schedules sees
        // it. A null Data is accepted and produces the null results described in executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setData that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String userCode = null;
            java.lang.String coachCode = null;
            java.lang.String userTouxiang = null;
            java.lang.String oldUrl = null;
            java.lang.String coachHeadimgurl = null;
            java.lang.String userRealname = null;
            com.h.appointment.bean.WeekSublistBean data = mData;

        // 0x6 is 0x2 | 0x4, so a new data object and a full rebind both recompute the values.
        if ((dirtyFlags & 0x6L) != 0) {

                // Go by the getters, not the local names: userTouxiang receives the coach real
                // name and oldUrl the touxiang URL. With null data all locals stay null, but the
                // parenthesis wrapping below still runs. A uid of "42" gives "(42)", and null
                // gives "(null)" through Java string concatenation.
                if (data != null) {
                    // read data.coach_touxiang
                    coachHeadimgurl = data.getCoach_touxiang();
                    // read data.uid
                    userCode = data.getUid();
                    // read data.touxiang
                    oldUrl = data.getTouxiang();
                    // read data.coach_realname
                    userTouxiang = data.getCoach_realname();
                    // read data.realname
                    userRealname = data.getRealname();
                    // read data.coachUid
                    coachCode = data.getCoachUid();
                }


                    // read ("(") + (data.uid)
                    userCode = ("(") + (userCode);


                    // read (("(") + (data.uid)) + (")")
                    userCode = (userCode) + (")");


                    // read ("(") + (data.coachUid)
                    coachCode = ("(") + (coachCode);


                    // read (("(") + (data.coachUid)) + (")")
                    coachCode = (coachCode) + (")");
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            // imgLef gets the touxiang URL and imgRig the coach one; either may be null when data
            // is null.
            com.h.appointment.ExpandKt.ImgUrl(this.imgLef, oldUrl);
            com.h.appointment.ExpandKt.ImgUrl(this.imgRig, coachHeadimgurl);
            // TextViewBindingAdapter.setText skips the write when the text equals what the view
            // already shows.
            TextViewBindingAdapter.setText(this.uidText, userCode);
            TextViewBindingAdapter.setText(this.tvCoachId, coachCode);
            TextViewBindingAdapter.setText(this.tvLname, userRealname);
            // tvRname shows the coach real name held in userTouxiang.
            TextViewBindingAdapter.setText(this.tvRname, userTouxiang);
        }
    }
    // dirty flags: 0x2L data changed, 0x4L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
