/*
 * Declares the typed view fields and the data and status variables for the ly_student_course_item
 * layout. Besides the text and image views, this layout has two button rows, layoutBts and
 * layoutRbts. The static bind and inflate methods resolve an instance against that layout id
 * through the ViewDataBinding base class, using DataBindingUtil's default component when none is
 * given, and cast the result back. Callers then supply a CourseApplyBean and a status through the
 * abstract setters, which the concrete subclass implements. The getters return the last stored
 * values, which are null until a setter runs.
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

import com.lornenex.baselib.widget.RoundImageView;
import com.h.appointment.R;
import com.h.appointment.bean.CourseApplyBean;
import com.noober.background.view.BLTextView;

public abstract class LyStudentCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imgTx;

  /**
   * Exposed for callers to use directly; the subclass's binding pass never writes either button
   * row.
   */
  @NonNull
  public final LinearLayout layoutBts;

  @NonNull
  public final LinearLayout layoutRbts;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final BLTextView tvJieke;

  @NonNull
  public final TextView tvJieke2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvQuxiao;

  @NonNull
  public final TextView tvQuxiao2;

  @NonNull
  public final TextView tvStutas;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeyuyue;

  @NonNull
  public final BLTextView tvYijieke;

  @NonNull
  public final BLTextView tvYiquxiao;

  @Bindable
  protected CourseApplyBean mData;

  @Bindable
  protected Integer mStatus;

  /**
   * The fourteen views arrive in alphabetical parameter order, independent of layout position, so
   * the subclass must pick each one's array slot explicitly.
   */
  protected LyStudentCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imgTx, LinearLayout layoutBts, LinearLayout layoutRbts, TextView tvCoach,
      BLTextView tvJieke, TextView tvJieke2, TextView tvName, BLTextView tvQuxiao,
      TextView tvQuxiao2, TextView tvStutas, TextView tvTime, TextView tvTimeyuyue,
      BLTextView tvYijieke, BLTextView tvYiquxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTx = imgTx;
    this.layoutBts = layoutBts;
    this.layoutRbts = layoutRbts;
    this.tvCoach = tvCoach;
    this.tvJieke = tvJieke;
    this.tvJieke2 = tvJieke2;
    this.tvName = tvName;
    this.tvQuxiao = tvQuxiao;
    this.tvQuxiao2 = tvQuxiao2;
    this.tvStutas = tvStutas;
    this.tvTime = tvTime;
    this.tvTimeyuyue = tvTimeyuyue;
    this.tvYijieke = tvYijieke;
    this.tvYiquxiao = tvYiquxiao;
  }

  public static LyStudentCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyStudentCourseItemBinding bind(@NonNull View view, @Nullable Object bindingComponent
      ) {
    // The base class checks the view against this layout id to find the concrete binding for it.
    return (LyStudentCourseItemBinding)bind(bindingComponent, view, R.layout.ly_student_course_item);
  }

  @NonNull
  public static LyStudentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyStudentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyStudentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LyStudentCourseItemBinding)inflateInternal(inflater, R.layout.ly_student_course_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LyStudentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return (LyStudentCourseItemBinding)inflateInternal(inflater, R.layout.ly_student_course_item, null, false, bindingComponent);
  }

  @Nullable
  public CourseApplyBean getData() {
    return mData;
  }

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  /**
   * The implementation stores the record, marks it dirty and schedules a pass that copies its
   * fields into the views.
   */
  public abstract void setData(@Nullable CourseApplyBean data);

  public abstract void setStatus(@Nullable Integer status);
}
