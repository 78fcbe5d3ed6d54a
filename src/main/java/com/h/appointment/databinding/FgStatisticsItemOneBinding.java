/*
 * Abstract binding for fg_statistics_item_one that gives callers typed, non-null access to its
 * list, the refresh layout sl, two plain text views, three styled text views and an edit field.
 * Callers create it with inflate, which resolves the default component and goes through
 * inflateInternal with the fixed layout id. Callers can instead attach it to an existing view with
 * bind.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h.appointment.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FgStatisticsItemOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout sl;

  @NonNull
  public final TextView tvDingdan;

  @NonNull
  public final TextView tvJine;

  @NonNull
  public final BLTextView tvSeach;

  @NonNull
  public final BLTextView tvShi1;

  @NonNull
  public final BLTextView tvShi2;

  @NonNull
  public final BLEditText tvXueyuan;

  /**
   * Each view is assigned once. The parameter order here is the contract a subclass must follow
   * when it passes its mapped views.
   */
  protected FgStatisticsItemOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout sl, TextView tvDingdan, TextView tvJine,
      BLTextView tvSeach, BLTextView tvShi1, BLTextView tvShi2, BLEditText tvXueyuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.sl = sl;
    this.tvDingdan = tvDingdan;
    this.tvJine = tvJine;
    this.tvSeach = tvSeach;
    this.tvShi1 = tvShi1;
    this.tvShi2 = tvShi2;
    this.tvXueyuan = tvXueyuan;
  }

  @NonNull
  public static FgStatisticsItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload a thin wrapper over the component-taking
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStatisticsItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when it is true the inflated view is added to
    // root, and when it is false root only supplies layout params.
    return ViewDataBinding.<FgStatisticsItemOneBinding>inflateInternal(inflater, R.layout.fg_statistics_item_one, root, attachToRoot, component);
  }

  @NonNull
  public static FgStatisticsItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStatisticsItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no parent-derived layout
    // params.
    return ViewDataBinding.<FgStatisticsItemOneBinding>inflateInternal(inflater, R.layout.fg_statistics_item_one, null, false, component);
  }

  public static FgStatisticsItemOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgStatisticsItemOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build; a view from another layout would
    // not produce this type, and the cast would fail.
    return (FgStatisticsItemOneBinding)bind(component, view, R.layout.fg_statistics_item_one);
  }
}
