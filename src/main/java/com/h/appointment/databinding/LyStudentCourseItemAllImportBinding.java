/*
 * Declares the typed view fields and two bindable variables, an AllCourseListbean record and an
 * Integer status, for the ly_student_course_item_all_import layout. Callers get an instance
 * through bind or inflate. These route through the default binding component to the
 * ViewDataBinding base class and cast its result back. Callers then supply values through the
 * abstract setData and setStatus, which the concrete subclass implements. The getters read the
 * protected fields directly, so they return whatever the last setter stored, or null before any
 * call.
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

import com.lornenex.baselib.widget.RoundImageView;
import com.h.appointment.R;
import com.h.appointment.bean.AllCourseListbean;
import com.noober.background.view.BLTextView;

public abstract class LyStudentCourseItemAllImportBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imgTx;

  @NonNull
  public final TextView tvBianhao;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final BLTextView tvGengHuan;

  @NonNull
  public final TextView tvStutas;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeyuyue;

  @NonNull
  public final TextView tvXueyuan;

  @NonNull
  public final BLTextView tvZengke;

  @NonNull
  public final BLTextView tvZengkeadd;

  @Bindable
  protected AllCourseListbean mData;

  /**
   * Carries the BR.status id; setVariable routes that id to setStatus.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The ten views arrive in alphabetical parameter order, whatever their position in the layout.
   * The subclass picks the matching array slot for each.
   */
  protected LyStudentCourseItemAllImportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView imgTx, TextView tvBianhao, TextView tvCoach,
      BLTextView tvGengHuan, TextView tvStutas, TextView tvTime, TextView tvTimeyuyue,
      TextView tvXueyuan, BLTextView tvZengke, BLTextView tvZengkeadd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTx = imgTx;
    this.tvBianhao = tvBianhao;
    this.tvCoach = tvCoach;
    this.tvGengHuan = tvGengHuan;
    this.tvStutas = tvStutas;
    this.tvTime = tvTime;
    this.tvTimeyuyue = tvTimeyuyue;
    this.tvXueyuan = tvXueyuan;
    this.tvZengke = tvZengke;
    this.tvZengkeadd = tvZengkeadd;
  }

  public static LyStudentCourseItemAllImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyStudentCourseItemAllImportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base class checks the view against this layout id to find the concrete binding for it.
    return (LyStudentCourseItemAllImportBinding)bind(bindingComponent, view, R.layout.ly_student_course_item_all_import);
  }

  @NonNull
  public static LyStudentCourseItemAllImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyStudentCourseItemAllImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyStudentCourseItemAllImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LyStudentCourseItemAllImportBinding)inflateInternal(inflater, R.layout.ly_student_course_item_all_import, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LyStudentCourseItemAllImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row is not attached and gets no layout params until the
    // caller adds it to a container.
    return (LyStudentCourseItemAllImportBinding)inflateInternal(inflater, R.layout.ly_student_course_item_all_import, null, false, bindingComponent);
  }

  @Nullable
  public AllCourseListbean getData() {
    return mData;
  }

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  /**
   * The implementation stores the record and schedules a rebind that copies its fields into the
   * views.
   */
  public abstract void setData(@Nullable AllCourseListbean data);

  public abstract void setStatus(@Nullable Integer status);
}
