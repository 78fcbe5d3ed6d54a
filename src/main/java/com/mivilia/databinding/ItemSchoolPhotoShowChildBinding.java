/*
 * Produces typed bindings for R.layout.item_school_photo_show_child, which declares no view fields
 * of its own, so callers get only the root view and the base ViewDataBinding API. The inflating
 * overloads end in ViewDataBinding.inflateInternal with the layout id, and the bind overloads end
 * in the base bind with that id. Every overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.item_school_photo_show_child. */
public abstract class ItemSchoolPhotoShowChildBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass that supplies the mapped views and the field count can build an
   * instance.
   */
  protected ItemSchoolPhotoShowChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSchoolPhotoShowChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolPhotoShowChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; LayoutInflater then ignores attachToRoot and returns the view detached.
    return ViewDataBinding.<ItemSchoolPhotoShowChildBinding>inflateInternal(inflater, R.layout.item_school_photo_show_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolPhotoShowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolPhotoShowChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolPhotoShowChildBinding>inflateInternal(inflater, R.layout.item_school_photo_show_child, null, false, component);
  }

  public static ItemSchoolPhotoShowChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolPhotoShowChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolPhotoShowChildBinding)bind(component, view, R.layout.item_school_photo_show_child);
  }
}
