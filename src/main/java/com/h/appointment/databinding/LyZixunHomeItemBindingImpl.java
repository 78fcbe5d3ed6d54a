/*
 * Binds the ly_zixun_home_item layout by mapping six views by id and tag. It hands the five text
 * views to the base class and keeps the root BLLinearLayout. There is no bindable variable:
 * invalidateAll sets the lone flag 0x1, and the constructor calls it once. executeBindings only
 * clears the flags and writes no view.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.R;

public class LyZixunHomeItemBindingImpl extends LyZixunHomeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots are tvBianhao 1, tvStatus 2, tvXueyuan 3, tvkeshi 4 and tvXiaoshoushijian 5; the super
    // call reads 1, 2, 5, 3, 4 to follow the base class's parameter order.
    sViewsWithIds.put(R.id.tvBianhao, 1);
    sViewsWithIds.put(R.id.tvStatus, 2);
    sViewsWithIds.put(R.id.tvXueyuan, 3);
    sViewsWithIds.put(R.id.tvkeshi, 4);
    sViewsWithIds.put(R.id.tvXiaoshoushijian, 5);
  }
  // views
  @NonNull
  private final com.noober.background.view.BLLinearLayout mboundView0;

  public LyZixunHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LyZixunHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
    // The root's mapping tag is cleared so that setRootTag can store this binding on it next.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 stands for a full refresh; no other bit is used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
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
      // Taking and clearing the flags under the lock is all this pass does, leaving
      // hasPendingBindings false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from the constructor's invalidateAll until executeBindings has run.
      return mDirtyFlags != 0;
    }
  }
}
