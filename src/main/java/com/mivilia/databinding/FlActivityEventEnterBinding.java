/*
 * Exposes six views of layout fl_activity_event_enter, among them a LinearLayout, four BLTextViews
 * and an XListView. It offers static entry points that inflate the layout or bind to a view
 * already inflated from it. Each overload lacking a component argument uses
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated twin, which supplies
 * R.layout.fl_activity_event_enter to the ViewDataBinding helpers.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.noober.background.view.BLTextView;

public abstract class FlActivityEventEnterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final BLTextView tvCity;

  @NonNull
  public final BLTextView tvLevel;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final XListView xList;

  /**
   * Subclasses supply the six views once found. The arguments run in alphabetical field order, so
   * callers must match views to parameters by name.
   */
  protected FlActivityEventEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, BLTextView tvCity, BLTextView tvLevel, BLTextView tvSearch,
      BLTextView tvTime, XListView xList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.tvCity = tvCity;
    this.tvLevel = tvLevel;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
    this.xList = xList;
  }

  @NonNull
  public static FlActivityEventEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlActivityEventEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Always inflates fl_activity_event_enter; root and attachToRoot keep their LayoutInflater
    // meaning.
    return ViewDataBinding.<FlActivityEventEnterBinding>inflateInternal(inflater, R.layout.fl_activity_event_enter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FlActivityEventEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlActivityEventEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Nothing is attached and no parent is given, so the caller must place the returned root view.
    return ViewDataBinding.<FlActivityEventEnterBinding>inflateInternal(inflater, R.layout.fl_activity_event_enter, null, false, bindingComponent);
  }

  public static FlActivityEventEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlActivityEventEnterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns ViewDataBinding, hence the cast to this class.
    return (FlActivityEventEnterBinding)bind(bindingComponent, view, R.layout.fl_activity_event_enter);
  }
}
