/*
 * Exposes five views of the ly_select_grid_view layout as typed public fields: a RecyclerView, a
 * divider view and three text views for close, select all and the title. Static factories either
 * inflate the layout or bind a view that already exists. Overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 * ViewDataBinding.inflateInternal or bind then builds the concrete instance, which is cast to this
 * type. Callers fill the list and wire the text views through these fields.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;

public abstract class LySelectGridViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final View lvLine;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  protected LySelectGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lv, View lvLine, TextView tvClose, TextView tvSelectAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in the order the constructor parameters are listed, not the order of
    // the layout; the subclass has to supply the views in that same order.
    this.lv = lv;
    this.lvLine = lvLine;
    this.tvClose = tvClose;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LySelectGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LySelectGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so a binding from this method always has all five views.
    return (LySelectGridViewBinding)ViewDataBinding.<LySelectGridViewBinding>inflateInternal(inflater, R.layout.ly_select_grid_view, root, attachToRoot, component);
  }

  @NonNull
  public static LySelectGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LySelectGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params from a container until
    // it is added to one.
    return (LySelectGridViewBinding)ViewDataBinding.<LySelectGridViewBinding>inflateInternal(inflater, R.layout.ly_select_grid_view, null, false, component);
  }

  public static LySelectGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LySelectGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails to produce this type unless the view was inflated from ly_select_grid_view.
    return (LySelectGridViewBinding)bind(component, view, R.layout.ly_select_grid_view);
  }
}
