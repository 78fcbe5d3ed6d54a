/*
 * Declares the typed view handle for the ly_userinfo_type_student layout, with seven view
 * references and bindable Integer status and CourseApplyBean data. The inflate and bind factories
 * look up the layout by resource id through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed. A concrete subclass assigns the views and implements both
 * setters, and the getters read the protected fields back.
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
import android.widget.TextView;

import com.h.appointment.R;
import com.h.appointment.bean.CourseApplyBean;

public abstract class LyUserinfoTypeStudentBinding extends ViewDataBinding {
  @NonNull
  public final View defLine;

  @NonNull
  public final TextView tvDaichuli;

  @NonNull
  public final TextView tvDef1;

  @NonNull
  public final TextView tvJieke;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuxiao;

  /**
   * Status for binding expressions and getStatus; it is null until set.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The bean last passed to setData; getData hands back the same reference.
   */
  @Bindable
  protected CourseApplyBean mData;

  /**
   * Each view is assigned to the field of the same name, so subclasses must pass them in this
   * order; the six TextViews could be swapped without a compile error.
   */
  protected LyUserinfoTypeStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View defLine, TextView tvDaichuli, TextView tvDef1, TextView tvJieke,
      TextView tvName, TextView tvPhone, TextView tvQuxiao) {
    // Initializes ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.defLine = defLine;
    this.tvDaichuli = tvDaichuli;
    this.tvDef1 = tvDef1;
    this.tvJieke = tvJieke;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvQuxiao = tvQuxiao;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  public abstract void setData(@Nullable CourseApplyBean data);

  @Nullable
  public CourseApplyBean getData() {
    return mData;
  }

  @NonNull
  public static LyUserinfoTypeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyUserinfoTypeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding tied to this layout id, which makes the cast hold;
    // attachToRoot true also adds the view to root.
    return (LyUserinfoTypeStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes from the XML do not become layout params.
    return (LyUserinfoTypeStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_student, null, false, bindingComponent);
  }

  public static LyUserinfoTypeStudentBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyUserinfoTypeStudentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Assumes view was inflated from ly_userinfo_type_student, or the cast fails.
    return (LyUserinfoTypeStudentBinding)bind(bindingComponent, view, R.layout.ly_userinfo_type_student);
  }
}
