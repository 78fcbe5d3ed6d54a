/*
 * Abstract binding for fg_student_app_list that exposes a no-data container, the RecyclerView
 * rvTimes, three text views and listlayout, the nested binding of an included layout. Callers
 * obtain it through inflate, which defaults the component and inflates the fixed layout id through
 * inflateInternal. Callers can also use bind on a view that was already built from that layout.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class FgStudentAppListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNodata;

  /**
   * Unlike the other fields, this is a child binding: its views and pending state belong to it and
   * are reached through this field.
   */
  @NonNull
  public final LayoutListBinding listlayout;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToall;

  @NonNull
  public final BLTextView tvToyuyue;

  /**
   * The fields are final and set only here, in parameter order, which any subclass must follow
   * when it passes its mapped views.
   */
  protected FgStudentAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNodata, LayoutListBinding listlayout, RecyclerView rvTimes,
      TextView tvTime, TextView tvToall, BLTextView tvToyuyue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNodata = layoutNodata;
    this.listlayout = listlayout;
    this.rvTimes = rvTimes;
    this.tvTime = tvTime;
    this.tvToall = tvToall;
    this.tvToyuyue = tvToyuyue;
  }

  @NonNull
  public static FgStudentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStudentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgStudentAppListBinding>inflateInternal(inflater, R.layout.fg_student_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static FgStudentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgStudentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached, without parent layout params.
    return ViewDataBinding.<FgStudentAppListBinding>inflateInternal(inflater, R.layout.fg_student_app_list, null, false, component);
  }

  public static FgStudentAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgStudentAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fg_student_app_list.
    return (FgStudentAppListBinding)bind(component, view, R.layout.fg_student_app_list);
  }
}
