/*
 * Gives typed access to the six text views of the ly_statistics_one_item layout, plus static entry
 * points that either inflate that layout or attach to a view already inflated from it. The bind
 * and inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those hand the layout id to the ViewDataBinding base class and cast the
 * instance it returns back to this type. The view fields are final and set once in the
 * constructor, so they stay fixed for the life of the binding.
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

public abstract class LyStatisticsOneItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBianhao;

  @NonNull
  public final TextView tvDingdanBianhao;

  @NonNull
  public final TextView tvJine;

  @NonNull
  public final TextView tvXiaoshoushijian;

  @NonNull
  public final TextView tvXueyuan;

  @NonNull
  public final TextView tvkeshi;

  /**
   * Subclasses pass in views already looked up from the inflated tree. _localFieldCount sizes the
   * base class's table of observed local fields.
   */
  protected LyStatisticsOneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBianhao, TextView tvDingdanBianhao, TextView tvJine, TextView tvXiaoshoushijian,
      TextView tvXueyuan, TextView tvkeshi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBianhao = tvBianhao;
    this.tvDingdanBianhao = tvDingdanBianhao;
    this.tvJine = tvJine;
    this.tvXiaoshoushijian = tvXiaoshoushijian;
    this.tvXueyuan = tvXueyuan;
    this.tvkeshi = tvkeshi;
  }

  public static LyStatisticsOneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyStatisticsOneItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which layout the view must come from, so it can pick the
    // matching concrete binding.
    return (LyStatisticsOneItemBinding)bind(bindingComponent, view, R.layout.ly_statistics_one_item);
  }

  @NonNull
  public static LyStatisticsOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyStatisticsOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyStatisticsOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LyStatisticsOneItemBinding)inflateInternal(inflater, R.layout.ly_statistics_one_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LyStatisticsOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the row is inflated detached, so the caller must
    // add it to a parent.
    return (LyStatisticsOneItemBinding)inflateInternal(inflater, R.layout.ly_statistics_one_item, null, false, bindingComponent);
  }
}
