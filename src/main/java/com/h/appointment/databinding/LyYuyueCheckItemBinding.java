/*
 * Holds typed references to the views of the ly_yuyue_check_item layout plus one bindable User,
 * and offers static factories that inflate that layout or attach to an inflated view. The
 * overloads without a component pass DataBindingUtil's default component to their component-taking
 * twins. Those twins hand R.layout.ly_yuyue_check_item to ViewDataBinding and return its result as
 * this type. Subclasses implement setData, and getData returns whatever was last stored.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.h.appointment.R;
import com.h.appointment.bean.User;

public abstract class LyYuyueCheckItemBinding extends ViewDataBinding {
  /**
   * The only view of the layout exposed by id; it is final and set once from the view the subclass
   * passes in.
   */
  @NonNull
  public final ImageView imgSelect;

  @Bindable
  protected User mData;

  protected LyYuyueCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
  }

  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static LyYuyueCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyYuyueCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyYuyueCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyYuyueCheckItemBinding>inflateInternal(inflater, R.layout.ly_yuyue_check_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LyYuyueCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back unattached and without layout params
    // from a parent.
    return ViewDataBinding.<LyYuyueCheckItemBinding>inflateInternal(inflater, R.layout.ly_yuyue_check_item, null, false, component);
  }

  public static LyYuyueCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyYuyueCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of a ly_yuyue_check_item
    // inflation.
    return (LyYuyueCheckItemBinding)bind(component, view, R.layout.ly_yuyue_check_item);
  }
}
