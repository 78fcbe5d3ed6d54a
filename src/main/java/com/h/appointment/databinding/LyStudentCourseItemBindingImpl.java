/*
 * Fills one ly_student_course_item row, whose root is a SwipeMenuLayout, from a CourseApplyBean.
 * setData stores the record, sets dirty bit 0x2 and requests a rebind. executeBindings later
 * writes touxiang, realname, applyStatusName, lessonTime and addTime into five views. Invalidation
 * uses bit 0x4, and a pass acts when either bit in the 0x6 mask is set. The dirty word is read and
 * cleared under a lock on this instance.
 */
package com.h.appointment.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.bean.CourseApplyBean;

public class LyStudentCourseItemBindingImpl extends LyStudentCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the nine views that have ids, in slots 6 to 14. Slots 1 to 5 are found through the
        // layout's binding tags and slot 0 is the root, so mapBindings gets 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.h.appointment.R.id.tvCoach, 6);
        sViewsWithIds.put(com.h.appointment.R.id.layoutBts, 7);
        sViewsWithIds.put(com.h.appointment.R.id.tvYiquxiao, 8);
        sViewsWithIds.put(com.h.appointment.R.id.tvYijieke, 9);
        sViewsWithIds.put(com.h.appointment.R.id.tvJieke, 10);
        sViewsWithIds.put(com.h.appointment.R.id.tvQuxiao, 11);
        sViewsWithIds.put(com.h.appointment.R.id.layoutRbts, 12);
        sViewsWithIds.put(com.h.appointment.R.id.tvQuxiao2, 13);
        sViewsWithIds.put(com.h.appointment.R.id.tvJieke2, 14);
    }
    // views
    @NonNull
    private final com.lornenex.baselib.widget.SwipeMenuLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public LyStudentCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must agree with sViewsWithIds. For example, layoutBts takes slot 7 and
     * tvJieke2 slot 14, while the tag-found tvName uses slot 3.
     */
    private LyStudentCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lornenex.baselib.widget.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[8]
            );
        // Clears the tags that mapBindings used on the tag-found views and the root. setRootTag
        // then stores this binding on the root for later bind calls.
        this.imgTx.setTag(null);
        this.mboundView0 = (com.lornenex.baselib.widget.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStutas.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeyuyue.setTag(null);
        setRootTag(root);
        // Requests the first pass. With no data set, the name and time texts get "" and the status
        // text gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so this bit alone forces a full rewrite of the
                // bound views.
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
        // An unknown id returns false, which tells the caller the variable is not used by this
        // layout.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((CourseApplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CourseApplyBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: with no bits pending, the word becomes 0x2, and 0x2 & 0x6 is non-zero, so
            // the next pass rewrites all five views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable Integer Status) {
        // Stores the value without setting a dirty bit or scheduling a rebind.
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
        java.lang.String dataApplyStatusName = null;
        com.h.appointment.bean.CourseApplyBean data = mData;
        java.lang.String dataRealname = null;
        java.lang.String dataLessonTime = null;
        java.lang.String dataAddTime = null;
        java.lang.String dataTouxiang = null;
        java.lang.String dataLessonTimeJavaLangObjectNullStringJavaLangObjectNullStringDataLessonTime = null;
        java.lang.String dataAddTimeJavaLangObjectNullStringJavaLangObjectNullStringDataAddTime = null;
        java.lang.String dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealname = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all five source strings stay null. The ternaries below map
                // lessonTime, addTime and realname to "", leaving applyStatusName and touxiang
                // null.
                if (data != null) {
                    // read data.applyStatusName
                    dataApplyStatusName = data.getApplyStatusName();
                    // read data.lessonTime
                    dataLessonTime = data.getLessonTime();
                    // read data.addTime
                    dataAddTime = data.getAddTime();
                    // read data.touxiang
                    dataTouxiang = data.getTouxiang();
                    // read data.realname
                    dataRealname = data.getRealname();
                }


                // read data.lessonTime == null ? "" : ("") + (data.lessonTime)
                dataLessonTimeJavaLangObjectNullStringJavaLangObjectNullStringDataLessonTime = ((dataLessonTime) == (null)) ? ("") : (("") + (dataLessonTime));
                // read data.addTime == null ? "" : ("") + (data.addTime)
                dataAddTimeJavaLangObjectNullStringJavaLangObjectNullStringDataAddTime = ((dataAddTime) == (null)) ? ("") : (("") + (dataAddTime));
                // read data.realname == null ? "" : ("") + (data.realname)
                dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealname = ((dataRealname) == (null)) ? ("") : (("") + (dataRealname));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar goes through the app's ImgUrl adapter, which receives the touxiang value
            // as it is, null included.
            com.h.appointment.ExpandKt.ImgUrl(this.imgTx, dataTouxiang);
            TextViewBindingAdapter.setText(this.tvName, dataRealnameJavaLangObjectNullStringJavaLangObjectNullStringDataRealname);
            TextViewBindingAdapter.setText(this.tvStutas, dataApplyStatusName);
            TextViewBindingAdapter.setText(this.tvTime, dataLessonTimeJavaLangObjectNullStringJavaLangObjectNullStringDataLessonTime);
            TextViewBindingAdapter.setText(this.tvTimeyuyue, dataAddTimeJavaLangObjectNullStringJavaLangObjectNullStringDataAddTime);
        }
    }
}
