/*
 * Base type for the binding of item_home_main_nav, holding an ImageView field ivIcon and a
 * TextView field tvName. The constructor stores the two views a subclass has already found. The
 * inflate and bind overloads create or look up that subclass through the layout id, filling in
 * DataBindingUtil's default component when none is passed.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.item_home_main_nav. */
public abstract class ItemHomeMainNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  protected ItemHomeMainNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName) {
    // The super call must come first, and the view fields are final, so they are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHomeMainNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainNavBinding>inflateInternal(inflater, R.layout.item_home_main_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so placement is up to the caller.
    return ViewDataBinding.<ItemHomeMainNavBinding>inflateInternal(inflater, R.layout.item_home_main_nav, null, false, component);
  }

  public static ItemHomeMainNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_home_main_nav and casts the binding found or
    // built for it.
    return (ItemHomeMainNavBinding)bind(component, view, R.layout.item_home_main_nav);
  }
}
