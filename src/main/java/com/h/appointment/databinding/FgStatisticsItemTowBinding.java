/*
 * Abstract binding for fg_statistics_item_tow with plain and styled text views and an edit field.
 * It also holds tvShujv, which is not a view but the nested LayoutListBinding of an included
 * layout. The inflate overloads default the component and inflate through inflateInternal, and
 * bind casts the binding found for a view. Every route names fg_statistics_item_tow as the layout.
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
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class FgStatisticsItemTowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDefTongji;

  @NonNull
  public final TextView tvDefXueyuan;

  @NonNull
  public final TextView tvJieguo;

  @NonNull
  public final BLTextView tvSeach;

  @NonNull
  public final TextView tvSeachXueyuan;

  @NonNull
  public final BLTextView tvShi1;

  @NonNull
  public final BLTextView tvShi2;

  /**
   * This field holds a child binding rather than a view, so the included views are reached through
   * it, and it keeps its own pending-binding state.
   */
  @NonNull
  public final LayoutListBinding tvShujv;

  @NonNull
  public final BLEditText tvXueyuan;

  /**
   * Nine references are set once here; a subclass must pass them in exactly this parameter order.
   */
  protected FgStatisticsItemTowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDefTongji, TextView tvDefXueyuan, TextView tvJieguo, BLTextView tvSeach,
      TextView tvSeachXueyuan, BLTextView tvShi1, BLTextView tvShi2, LayoutListBinding tvShujv,
      BLEditText tvXueyuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDefTongji = tvDefTongji;
    this.tvDefXueyuan = tvDefXueyuan;
    this.tvJieguo = tvJieguo;
    this.tvSeach = tvSeach;
    this.tvSeachXueyuan = tvSeachXueyuan;
    this.tvShi1 = tvShi1;
    this.tvShi2 = tvShi2;
    this.tvShujv = tvShujv;
    this.tvXueyuan = tvXueyuan;
  }

  @NonNull
  public static FgStatisticsItemTowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStatisticsItemTowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root only lends layout
    // params.
    return ViewDataBinding.<FgStatisticsItemTowBinding>inflateInternal(inflater, R.layout.fg_statistics_item_tow, root, attachToRoot, component);
  }

  @NonNull
  public static FgStatisticsItemTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStatisticsItemTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<FgStatisticsItemTowBinding>inflateInternal(inflater, R.layout.fg_statistics_item_tow, null, false, component);
  }

  public static FgStatisticsItemTowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgStatisticsItemTowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from fg_statistics_item_tow.
    return (FgStatisticsItemTowBinding)bind(component, view, R.layout.fg_statistics_item_tow);
  }
}
