/*
 * Typed binding for R.layout.item_school_space_info_news that, unlike its siblings, exposes a
 * TextView field, tvName, to callers. The subclass passes the mapped TextView into the
 * constructor, which stores it once. The static inflate and bind overloads supply the default
 * component when none is given and route through ViewDataBinding with the layout id.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.item_school_space_info_news. */
public abstract class ItemSchoolSpaceInfoNewsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it names the same TextView for the life of the
   * binding.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The extra parameter carries the view that the subclass pulled from its bindings array; the
   * base class receives only the component, root and field count.
   */
  protected ItemSchoolSpaceInfoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSchoolSpaceInfoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolSpaceInfoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolSpaceInfoNewsBinding>inflateInternal(inflater, R.layout.item_school_space_info_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolSpaceInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolSpaceInfoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolSpaceInfoNewsBinding>inflateInternal(inflater, R.layout.item_school_space_info_news, null, false, component);
  }

  public static ItemSchoolSpaceInfoNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolSpaceInfoNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type is what gives callers typed access to tvName on an existing view.
    return (ItemSchoolSpaceInfoNewsBinding)bind(component, view, R.layout.item_school_space_info_news);
  }
}
