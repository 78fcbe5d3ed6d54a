/*
 * Holds typed references to the views of layout dialog_hn_reg_ad and supplies static ways to
 * obtain an instance, either by inflating that layout or by binding to a view already inflated
 * from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. That twin names
 * R.layout.dialog_hn_reg_ad for the ViewDataBinding helpers.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivilia.R;
import com.noober.background.view.BLTextView;

public abstract class DialogHnRegAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final BLTextView tvYes;

  /**
   * Called only by subclasses, which look the three views up first. The fields are final, so they
   * keep these references for the binding's whole lifetime.
   */
  protected DialogHnRegAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContext, BLTextView tvBack, BLTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContext = ivContext;
    this.tvBack = tvBack;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogHnRegAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHnRegAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot keep their LayoutInflater meaning. The layout id is fixed, so this can
    // only produce a binding for dialog_hn_reg_ad.
    return ViewDataBinding.<DialogHnRegAdBinding>inflateInternal(inflater, R.layout.dialog_hn_reg_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogHnRegAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHnRegAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false for attaching, so the caller must place the returned root view in
    // a hierarchy itself.
    return ViewDataBinding.<DialogHnRegAdBinding>inflateInternal(inflater, R.layout.dialog_hn_reg_ad, null, false, bindingComponent);
  }

  public static DialogHnRegAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHnRegAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogHnRegAdBinding)bind(bindingComponent, view, R.layout.dialog_hn_reg_ad);
  }
}
