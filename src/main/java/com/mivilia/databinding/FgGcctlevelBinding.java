/*
 * Gives typed access to five views of layout fg_gcctlevel, including a RoundImageView and a
 * BLTextView. It provides static entry points that inflate that layout or bind to a view already
 * inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which pass
 * R.layout.fg_gcctlevel to the ViewDataBinding helpers.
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
import android.widget.TextView;

import com.lornenex.baselib.widget.RoundImageView;
import com.mivilia.R;
import com.noober.background.view.BLTextView;

public abstract class FgGcctlevelBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final ImageView ivGccLogo;

  @NonNull
  public final TextView tvGccTime;

  @NonNull
  public final TextView tvGccTitle;

  @NonNull
  public final BLTextView tvToBy;

  /**
   * Subclasses pass the five views after finding them, and each is stored once in a final field.
   */
  protected FgGcctlevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivBg, ImageView ivGccLogo, TextView tvGccTime, TextView tvGccTitle,
      BLTextView tvToBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGccLogo = ivGccLogo;
    this.tvGccTime = tvGccTime;
    this.tvGccTitle = tvGccTitle;
    this.tvToBy = tvToBy;
  }

  @NonNull
  public static FgGcctlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgGcctlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed, so every binding from here is for fg_gcctlevel. root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<FgGcctlevelBinding>inflateInternal(inflater, R.layout.fg_gcctlevel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FgGcctlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgGcctlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attaching off, adding the returned root to a hierarchy is left to the
    // caller.
    return ViewDataBinding.<FgGcctlevelBinding>inflateInternal(inflater, R.layout.fg_gcctlevel, null, false, bindingComponent);
  }

  public static FgGcctlevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgGcctlevelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FgGcctlevelBinding)bind(bindingComponent, view, R.layout.fg_gcctlevel);
  }
}
