/*
 * Gives typed access to six views with ids in the ly_zixun_home_info layout, five TextView and one
 * BLTextView, and offers static factories for that layout. It declares no bindable variable. Each
 * short inflate or bind overload forwards to its component-taking version with DataBindingUtil's
 * default component. Those versions pass R.layout.ly_zixun_home_info to ViewDataBinding. The
 * constructor only stores the views it is handed.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class LyZixunHomeInfoBinding extends ViewDataBinding {
  /**
   * Fields are final and set once; their constructor order is sorted by name, which differs from
   * the slot order in which the subclass reads them.
   */
  @NonNull
  public final TextView tvBianhao;

  @NonNull
  public final TextView tvKeguan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvXiaoshoushijian;

  @NonNull
  public final BLTextView tvYuanyin;

  @NonNull
  public final TextView tvkeshi;

  /**
   * Callers must pass views in this order; all but tvYuanyin share the TextView type, so a swap
   * still compiles and puts the wrong view in a field.
   */
  protected LyZixunHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBianhao, TextView tvKeguan, TextView tvStatus, TextView tvXiaoshoushijian,
      BLTextView tvYuanyin, TextView tvkeshi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBianhao = tvBianhao;
    this.tvKeguan = tvKeguan;
    this.tvStatus = tvStatus;
    this.tvXiaoshoushijian = tvXiaoshoushijian;
    this.tvYuanyin = tvYuanyin;
    this.tvkeshi = tvkeshi;
  }

  @NonNull
  public static LyZixunHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so this overload behaves like the
    // component-taking one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyZixunHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyZixunHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyZixunHomeInfoBinding>inflateInternal(inflater, R.layout.ly_zixun_home_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LyZixunHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without layout params from a
    // parent.
    return ViewDataBinding.<LyZixunHomeInfoBinding>inflateInternal(inflater, R.layout.ly_zixun_home_info, null, false, component);
  }

  public static LyZixunHomeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyZixunHomeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of a ly_zixun_home_info inflation for the cast to hold.
    return (LyZixunHomeInfoBinding)bind(component, view, R.layout.ly_zixun_home_info);
  }
}
