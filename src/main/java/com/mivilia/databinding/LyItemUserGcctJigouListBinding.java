/*
 * Binds the ly_item_user_gcct_jigou_list layout and exposes its logo ImageView and name TextView
 * as final fields. The subclass pulls both views out of its mapped bindings array and passes them
 * to the constructor. Callers then fill them directly through ivOrgLogo and tvOrgName. The inflate
 * and bind overloads follow the same pattern as the other bindings, with the default component
 * filled in where none is given.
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

/** Shaped like the generated binding of R.layout.ly_item_user_gcct_jigou_list. */
public abstract class LyItemUserGcctJigouListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped views, so it never changes for a
   * binding.
   */
  @NonNull
  public final ImageView ivOrgLogo;

  /**
   * Taken from slot 2 of the mapped views; it is the row's text view.
   */
  @NonNull
  public final TextView tvOrgName;

  /**
   * The two views come after the count, in the order the subclass casts them from bindings.
   */
  protected LyItemUserGcctJigouListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrgLogo,
      TextView tvOrgName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrgLogo = ivOrgLogo;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public static LyItemUserGcctJigouListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; views join root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyItemUserGcctJigouListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyItemUserGcctJigouListBinding>inflateInternal(inflater, R.layout.ly_item_user_gcct_jigou_list, root, attachToRoot, component);
  }

  @NonNull
  public static LyItemUserGcctJigouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyItemUserGcctJigouListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root later.
    return ViewDataBinding.<LyItemUserGcctJigouListBinding>inflateInternal(inflater, R.layout.ly_item_user_gcct_jigou_list, null, false, component);
  }

  public static LyItemUserGcctJigouListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyItemUserGcctJigouListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id means the view must have been inflated from
    // ly_item_user_gcct_jigou_list.
    return (LyItemUserGcctJigouListBinding)bind(component, view, R.layout.ly_item_user_gcct_jigou_list);
  }
}
