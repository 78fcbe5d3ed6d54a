/*
 * Exposes seven views of layout fragment_signup_list, including a RecyclerView, a
 * SmartRefreshLayout and four BLTextViews. It provides static entry points that inflate that
 * layout or bind to a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass control to the deprecated versions. Those
 * versions give R.layout.fragment_signup_list to the ViewDataBinding helpers.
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
import android.widget.LinearLayout;

import com.mivilia.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSignupListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BLTextView tvCity;

  @NonNull
  public final BLTextView tvLevel;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final BLTextView tvTime;

  /**
   * Only subclasses call this. Arguments follow alphabetical field order, and each view is stored
   * once in a final field.
   */
  protected FragmentSignupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, RecyclerView recyclerView, SmartRefreshLayout swipeRefreshLayout,
      BLTextView tvCity, BLTextView tvLevel, BLTextView tvSearch, BLTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCity = tvCity;
    this.tvLevel = tvLevel;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentSignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater, and the layout id is fixed to
    // fragment_signup_list.
    return ViewDataBinding.<FragmentSignupListBinding>inflateInternal(inflater, R.layout.fragment_signup_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSignupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentSignupListBinding>inflateInternal(inflater, R.layout.fragment_signup_list, null, false, bindingComponent);
  }

  public static FragmentSignupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast here; the layout id tells
    // it which binding to build.
    return (FragmentSignupListBinding)bind(bindingComponent, view, R.layout.fragment_signup_list);
  }
}
