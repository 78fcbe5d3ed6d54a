/*
 * Wraps the ly_zixun_home_seach layout, exposing two BLTextView views, tvAdd and tvShi1, with no
 * bindable variable. The inflate and bind overloads without a component add DataBindingUtil's
 * default component and forward to their component-taking versions. Those versions pass
 * R.layout.ly_zixun_home_seach to ViewDataBinding and return its result as this type.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class LyZixunHomeSeachBinding extends ViewDataBinding {
  /**
   * Both fields share one type, so the constructor's argument order alone decides which view lands
   * in which field.
   */
  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvShi1;

  protected LyZixunHomeSeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvAdd, BLTextView tvShi1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvShi1 = tvShi1;
  }

  @NonNull
  public static LyZixunHomeSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyZixunHomeSeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyZixunHomeSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyZixunHomeSeachBinding>inflateInternal(inflater, R.layout.ly_zixun_home_seach, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LyZixunHomeSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root is returned unattached and without
    // layout params from a parent.
    return ViewDataBinding.<LyZixunHomeSeachBinding>inflateInternal(inflater, R.layout.ly_zixun_home_seach, null, false, component);
  }

  public static LyZixunHomeSeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyZixunHomeSeachBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a ly_zixun_home_seach inflation.
    return (LyZixunHomeSeachBinding)bind(component, view, R.layout.ly_zixun_home_seach);
  }
}
