/*
 * Drives one ly_student_course_item_all_import row. setData stores an AllCourseListbean, marks it
 * dirty and requests a rebind. The next executeBindings pass then copies touxiang, courseBuyId,
 * validityStatusName, validityTime and realname into five views. A long of dirty bits links the
 * two steps: 0x2 means the data changed and 0x4 means everything was invalidated. executeBindings
 * writes the views only when one of those bits is set, and every read or write of the bits is
 * synchronized on this instance.
 */
package com.h.appointment.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.bean.AllCourseListbean;

public class LyStudentCourseItemAllImportBindingImpl extends LyStudentCourseItemAllImportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five views that have ids are listed, in slots 6 to 10. Slots 1 to 5 hold views
        // found through the layout's binding tags, and slot 0 is the root, which gives the 11
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.h.appointment.R.id.tvCoach, 6);
        sViewsWithIds.put(com.h.appointment.R.id.tvTime, 7);
        sViewsWithIds.put(com.h.appointment.R.id.tvGengHuan, 8);
        sViewsWithIds.put(com.h.appointment.R.id.tvZengke, 9);
        sViewsWithIds.put(com.h.appointment.R.id.tvZengkeadd, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public LyStudentCourseItemAllImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 5 (imgTx, tvStutas, tvBianhao, tvXueyuan, tvTimeyuyue) are exactly the views that
     * executeBindings writes.
     */
    private LyStudentCourseItemAllImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lornenex.baselib.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find the tag-only views. setRootTag
        // then stores this binding on the root so a later bind call can find it.
        this.imgTx.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBianhao.setTag(null);
        this.tvStutas.setTag(null);
        this.tvTimeyuyue.setTag(null);
        this.tvXueyuan.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside the 0x6 mask
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.status and BR.data, so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((AllCourseListbean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AllCourseListbean Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: from a clean state the word becomes 0x2, and 0x2 & 0x6 = 0x2 is non-zero,
            // so the next pass rewrites all five views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable Integer Status) {
        // Stores the value without touching the dirty bits or requesting a rebind.
        this.mStatus = Status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setData during the pass sets
            // 0x2 again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRealnameJavaLangString = null;
        // mData is read once into a local, so the whole pass uses one record.
        com.h.appointment.bean.AllCourseListbean data = mData;
        java.lang.String dataValidityTime = null;
        java.lang.String dataTouxiang = null;
        java.lang.String dataCourseBuyId = null;
        java.lang.String dataValidityStatusName = null;
        java.lang.String dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealnameJavaLangString = null;
        java.lang.String dataCourseBuyIdJavaLangObjectNullStringJavaLangObjectNullStringDataCourseBuyId = null;
        java.lang.String dataValidityTimeJavaLangObjectNullStringJavaLangObjectNullStringDataValidityTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null record leaves every source string null. The ternaries below turn three of
                // them into "", while the status name and avatar stay null.
                if (data != null) {
                    // read data.realname
                    dataRealnameJavaLangString = data.getRealname();
                    // read data.touxiang
                    dataTouxiang = data.getTouxiang();
                    // read data.courseBuyId
                    dataCourseBuyId = data.getCourseBuyId();
                    // read data.validityTime
                    dataValidityTime = data.getValidityTime();
                    // read data.validityStatusName
                    dataValidityStatusName = data.getValidityStatusName();
                }


                // read data.realname == null ? "" : ("") + (data.realname)
                dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealnameJavaLangString = ((dataRealnameJavaLangString) == (null)) ? ("") : (("") + (dataRealnameJavaLangString));
                // read data.courseBuyId == null ? "" : ("") + (data.courseBuyId)
                dataCourseBuyIdJavaLangObjectNullStringJavaLangObjectNullStringDataCourseBuyId = ((dataCourseBuyId) == (null)) ? ("") : (("") + (dataCourseBuyId));
                // read data.validityTime == null ? "" : ("") + (data.validityTime)
                dataValidityTimeJavaLangObjectNullStringJavaLangObjectNullStringDataValidityTime = ((dataValidityTime) == (null)) ? ("") : (("") + (dataValidityTime));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the avatar value, possibly null, to the app's ImgUrl adapter.
            com.h.appointment.ExpandKt.ImgUrl(this.imgTx, dataTouxiang);
            TextViewBindingAdapter.setText(this.tvBianhao, dataCourseBuyIdJavaLangObjectNullStringJavaLangObjectNullStringDataCourseBuyId);
            TextViewBindingAdapter.setText(this.tvStutas, dataValidityStatusName);
            TextViewBindingAdapter.setText(this.tvTimeyuyue, dataValidityTimeJavaLangObjectNullStringJavaLangObjectNullStringDataValidityTime);
            TextViewBindingAdapter.setText(this.tvXueyuan, dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealnameJavaLangString);
        }
    }
}
