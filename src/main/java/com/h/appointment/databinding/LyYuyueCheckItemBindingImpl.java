/*
 * Binds the ly_yuyue_check_item layout so that it shows a User's realname and uid in two text
 * views. setData stores the user, raises dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings later takes and clears the bits under the object's lock.
 * When either bit is up, it copies both strings into the views, or null when no user is set. The
 * constructor ends with invalidateAll, so the first executeBindings pass writes the views.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.h.appointment.BR;
import com.h.appointment.R;
import com.h.appointment.bean.User;

public class LyYuyueCheckItemBindingImpl extends LyYuyueCheckItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the imgSelect id in slot 3 of the array that mapBindings returns; the constructor reads
    // slots 0 to 2 as the root and the two text views.
    sViewsWithIds.put(R.id.imgSelect, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public LyYuyueCheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 4 slots, one for each view the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LyYuyueCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag was only needed to find this view during mapping; clearing it leaves no leftover
    // value on the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so that later bind calls on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits; 0x2 alone is enough because executeBindings
        // tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.data returns false, which tells the caller the variable does not belong
    // to this layout.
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
    synchronized(this) {
      // Bit 0x1 marks the user as changed; listeners hear of the data property before the rebind
      // is requested.
      mDirtyFlags |= 0x1L;
    }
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
      // Reading and clearing under one lock means a setData that lands during a pass sets its bit
      // afresh, and the next pass picks it up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataUid = null;
    User data = mData;
    java.lang.String dataRealname = null;

    // After the constructor, dirtyFlags is 0x2 and 0x2 & 0x3 is 2, so this branch runs; with mData
    // null, both strings stay null and both views are given null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (data != null) {
          // read data.uid
          dataUid = data.getUid();
          // read data.realname
          dataRealname = data.getRealname();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, dataRealname);
      TextViewBindingAdapter.setText(this.mboundView2, dataUid);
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
      // True while any bit is still waiting for executeBindings to clear it.
      return mDirtyFlags != 0;
    }
  }
}
