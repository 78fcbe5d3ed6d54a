/*
 * Abstract binding for the dialog_buyvip layout that holds two image views and one bindable Info
 * value named data. The subclass must implement setData to record the value and schedule a rebind,
 * while getData simply reads the stored field. The static factories inflate the layout or attach
 * to an existing view, through either the default component or a given one.
 */
package com.mivilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivilia.R;
import com.module.home_page.model.Info;

/** Shaped like the generated binding of R.layout.dialog_buyvip. */
public abstract class DialogBuyvipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBt;

  @NonNull
  public final ImageView imgXF;

  @Bindable
  protected Info mData;

  protected DialogBuyvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBt,
      ImageView imgXF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBt = imgBt;
    this.imgXF = imgXF;
  }

  /**
   * An implementation must store the value in mData, or getData will keep returning the old one.
   */
  public abstract void setData(@Nullable Info data);

  @Nullable
  public Info getData() {
    // Returns whatever setData last wrote, or null before the first call.
    return mData;
  }

  @NonNull
  public static DialogBuyvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed dialog_buyvip layout id and the given component to ViewDataBinding's
    // inflateInternal.
    return ViewDataBinding.<DialogBuyvipBinding>inflateInternal(inflater, R.layout.dialog_buyvip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyvipBinding>inflateInternal(inflater, R.layout.dialog_buyvip, null, false, component);
  }

  public static DialogBuyvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyvipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for dialog_buyvip on the view, and the result is cast to
    // this type.
    return (DialogBuyvipBinding)bind(component, view, R.layout.dialog_buyvip);
  }
}
