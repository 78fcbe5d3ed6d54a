/*
 * Gives typed access to the ac_xiehui_reg_list layout. Its three views with ids become final
 * fields, set once in the constructor. Every inflate or bind overload ends in the ViewDataBinding
 * helpers with that layout id, and the overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivilia.R;
import com.lornenex.baselib.widget.bar.TitleBar;
import com.stx.xhb.xbanner.XBanner;

/** Shaped like the generated binding of R.layout.ac_xiehui_reg_list. */
public abstract class AcXiehuiRegListBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the views already found by the implementing subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected AcXiehuiRegListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner,
      LinearLayout llContext,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llContext = llContext;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcXiehuiRegListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcXiehuiRegListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<AcXiehuiRegListBinding>inflateInternal(inflater, R.layout.ac_xiehui_reg_list, root, attachToRoot, component);
  }

  @NonNull
  public static AcXiehuiRegListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcXiehuiRegListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout params of the XML root aren't applied.
    return ViewDataBinding.<AcXiehuiRegListBinding>inflateInternal(inflater, R.layout.ac_xiehui_reg_list, null, false, component);
  }

  public static AcXiehuiRegListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcXiehuiRegListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_xiehui_reg_list, and the cast assumes the
    // binding found for it is of this type.
    return (AcXiehuiRegListBinding)bind(component, view, R.layout.ac_xiehui_reg_list);
  }
}
