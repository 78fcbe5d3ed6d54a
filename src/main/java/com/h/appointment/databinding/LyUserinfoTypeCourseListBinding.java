/*
 * Declares the typed view handle for the ly_userinfo_type_course_list layout, with nine non-null
 * view references and one bindable Integer status. Callers get an instance through the inflate or
 * bind factories. Each factory resolves the layout by resource id through ViewDataBinding and
 * falls back to DataBindingUtil's default component. A concrete subclass fills the view fields in
 * its constructor and implements setStatus, while getStatus reads the shared mStatus field back.
 */
package com.h.appointment.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.appointment.R;
import com.noober.background.view.BLTextView;

public abstract class LyUserinfoTypeCourseListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBts;

  @NonNull
  public final View line;

  @NonNull
  public final BLTextView tvDaichuli;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeyuyue;

  @NonNull
  public final BLTextView tvYijieke;

  @NonNull
  public final BLTextView tvYiquxiao;

  @NonNull
  public final BLTextView tvYuyueCheng;

  /**
   * Holds the status value for binding expressions and for getStatus; it is null until something
   * is set through setStatus.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * Each received view is assigned to the field of the same name, so the subclass must pass views
   * in this exact parameter order; swapping two views of the same type would compile but point the
   * fields at the wrong views.
   */
  protected LyUserinfoTypeCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBts, View line, BLTextView tvDaichuli, TextView tvName, TextView tvTime,
      TextView tvTimeyuyue, BLTextView tvYijieke, BLTextView tvYiquxiao, BLTextView tvYuyueCheng) {
    // Hands the component, the root view and the count of observed local fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBts = layoutBts;
    this.line = line;
    this.tvDaichuli = tvDaichuli;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeyuyue = tvTimeyuyue;
    this.tvYijieke = tvYijieke;
    this.tvYiquxiao = tvYiquxiao;
    this.tvYuyueCheng = tvYuyueCheng;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static LyUserinfoTypeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the two-argument overload and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyUserinfoTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding class tied to this layout id; when
    // attachToRoot is true, the inflated view is also added to root.
    return (LyUserinfoTypeCourseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_course_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, LayoutInflater has no parent to build layout
    // params from, so the root's layout_ attributes from the XML are not applied.
    return (LyUserinfoTypeCourseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_course_list, null, false, bindingComponent);
  }

  public static LyUserinfoTypeCourseListBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyUserinfoTypeCourseListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for view using this layout's id; the cast assumes view came
    // from ly_userinfo_type_course_list.
    return (LyUserinfoTypeCourseListBinding)bind(bindingComponent, view, R.layout.ly_userinfo_type_course_list);
  }
}
