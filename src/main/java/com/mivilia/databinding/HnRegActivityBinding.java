/*
 * Base type for the binding of hn_reg_activity, exposing seven final view fields: a FrameLayout,
 * two ImageViews, a RecyclerView, a TitleBar and two TextViews. The subclass constructor receives
 * them already looked up and cast, and this constructor only stores them, so each field is fixed
 * for the binding's life. The static inflate and bind overloads route through the layout id to
 * build the concrete binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.lornenex.baselib.widget.bar.TitleBar;

/** Shaped like the generated binding of R.layout.hn_reg_activity. */
public abstract class HnRegActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flQrcode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  protected HnRegActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flQrcode,
      ImageView imgCode,
      ImageView imgTop,
      RecyclerView rv,
      TitleBar titleBar,
      TextView tvMessage,
      TextView tvTitle) {
    // The views arrive in alphabetical order of field name, not in the order their ids were
    // mapped, so a subclass must match this parameter list exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.flQrcode = flQrcode;
    this.imgCode = imgCode;
    this.imgTop = imgTop;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HnRegActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnRegActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HnRegActivityBinding>inflateInternal(inflater, R.layout.hn_reg_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HnRegActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HnRegActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<HnRegActivityBinding>inflateInternal(inflater, R.layout.hn_reg_activity, null, false, component);
  }

  public static HnRegActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HnRegActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields the binding for a view tree from hn_reg_activity, so its view fields can be read
    // without findViewById.
    return (HnRegActivityBinding)bind(component, view, R.layout.hn_reg_activity);
  }
}
