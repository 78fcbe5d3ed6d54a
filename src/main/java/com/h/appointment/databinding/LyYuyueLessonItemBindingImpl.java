/*
 * Binds the ly_yuyue_lesson_item layout by locating its five views and keeping a User value. Views
 * are found by id through sViewsWithIds, and the root sits at slot 0. setData only stores the user
 * in mData. executeBindings takes and clears the dirty flags without writing into any view.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.h.appointment.BR;
import com.h.appointment.R;
import com.h.appointment.bean.User;

public class LyYuyueLessonItemBindingImpl extends LyYuyueLessonItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor casts each of slots 1 to 4 to the matching view type, so a slot number
    // changed here must also change there.
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.imgDel, 2);
    sViewsWithIds.put(R.id.tvRiqi, 3);
    sViewsWithIds.put(R.id.tvShijian, 4);
  }
  // views
  @NonNull
  private final com.noober.background.view.BLLinearLayout mboundView0;

  public LyYuyueLessonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LyYuyueLessonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.noober.background.view.BLTextView) bindings[3]
        , (com.noober.background.view.BLTextView) bindings[4]
        );
    this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
    // The root's mapping tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh, and hasPendingBindings reports true until the next
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.data is accepted; any other id returns false.
    if (BR.data == variableId) {
      setData((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable User Data) {
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so hasPendingBindings reads false once the pass
      // has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a flag set by invalidateAll is still waiting to be cleared.
      return mDirtyFlags != 0;
    }
  }
}
