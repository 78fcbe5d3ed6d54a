/*
 * Base type for the binding of item_org_space_real_time_info_list_root, declaring no view fields,
 * so callers get only the root through the inherited getRoot. Its static methods turn a
 * LayoutInflater, or an already inflated view, into this binding. The forms without a component
 * fetch DataBindingUtil's default and call the deprecated forms, which pass the layout id to
 * ViewDataBinding.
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

/** Shaped like the generated binding of R.layout.item_org_space_real_time_info_list_root. */
public abstract class ItemOrgSpaceRealTimeInfoListRootBinding extends ViewDataBinding {
  protected ItemOrgSpaceRealTimeInfoListRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrgSpaceRealTimeInfoListRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true, otherwise uses root only for layout
    // params; the result is cast to this type.
    return ViewDataBinding.<ItemOrgSpaceRealTimeInfoListRootBinding>inflateInternal(inflater, R.layout.item_org_space_real_time_info_list_root, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgSpaceRealTimeInfoListRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrgSpaceRealTimeInfoListRootBinding>inflateInternal(inflater, R.layout.item_org_space_real_time_info_list_root, null, false, component);
  }

  public static ItemOrgSpaceRealTimeInfoListRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the cast assumes the view came from
    // this layout.
    return (ItemOrgSpaceRealTimeInfoListRootBinding)bind(component, view, R.layout.item_org_space_real_time_info_list_root);
  }
}
