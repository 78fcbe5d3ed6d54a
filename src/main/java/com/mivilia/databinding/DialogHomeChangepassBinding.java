/*
 * Gives typed access to the four views of layout dialog_home_changepass and offers static entry
 * points that either inflate that layout or bind to a view already inflated from it. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions. Those versions pass R.layout.dialog_home_changepass to the ViewDataBinding
 * helpers.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;
import com.noober.background.view.BLTextView;

public abstract class DialogHomeChangepassBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNote;

  @NonNull
  public final BLTextView tvQr;

  @NonNull
  public final BLTextView tvQx;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCenter;

  /**
   * Only subclasses call this, after locating the four views. The references are final and fixed
   * from then on.
   */
  protected DialogHomeChangepassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNote, BLTextView tvQr, BLTextView tvQx, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNote = tvNote;
    this.tvQr = tvQr;
    this.tvQx = tvQx;
    this.vCenter = vCenter;
  }

  @NonNull
  public static DialogHomeChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogHomeChangepassBinding>inflateInternal(inflater, R.layout.dialog_home_changepass, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogHomeChangepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the caller still has to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<DialogHomeChangepassBinding>inflateInternal(inflater, R.layout.dialog_home_changepass, null, false, bindingComponent);
  }

  public static DialogHomeChangepassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeChangepassBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (DialogHomeChangepassBinding)bind(bindingComponent, view, R.layout.dialog_home_changepass);
  }
}
