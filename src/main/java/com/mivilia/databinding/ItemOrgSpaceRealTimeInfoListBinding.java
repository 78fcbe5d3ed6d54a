/*
 * Base type for the binding of item_org_space_real_time_info_list, exposing six final views: an
 * ImageView ivPic, a plain View named line, and four TextViews tvMessage, tvName, tvShare and
 * tvTime. The constructor takes those views already cast and stores them once. The static inflate
 * and bind overloads build or fetch the concrete binding for this layout id, filling in the
 * default component where none is given.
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

/** Shaped like the generated binding of R.layout.item_org_space_real_time_info_list. */
public abstract class ItemOrgSpaceRealTimeInfoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as View rather than a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  protected ItemOrgSpaceRealTimeInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic,
      View line,
      TextView tvMessage,
      TextView tvName,
      TextView tvShare,
      TextView tvTime) {
    // Views are received in alphabetical field order, which the subclass must follow when picking
    // array slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.line = line;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemOrgSpaceRealTimeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrgSpaceRealTimeInfoListBinding>inflateInternal(inflater, R.layout.item_org_space_real_time_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgSpaceRealTimeInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless and unattached inflation; the caller places the root itself.
    return ViewDataBinding.<ItemOrgSpaceRealTimeInfoListBinding>inflateInternal(inflater, R.layout.item_org_space_real_time_info_list, null, false, component);
  }

  public static ItemOrgSpaceRealTimeInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgSpaceRealTimeInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding of a view already inflated from this layout and casts it.
    return (ItemOrgSpaceRealTimeInfoListBinding)bind(component, view, R.layout.item_org_space_real_time_info_list);
  }
}
