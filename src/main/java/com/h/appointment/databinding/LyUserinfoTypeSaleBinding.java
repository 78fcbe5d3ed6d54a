/*
 * Declares the typed view handle for the ly_userinfo_type_sale layout, with eight view references
 * and two bindable variables: an Integer status and a CourseApplyBean data. The static inflate and
 * bind factories resolve the layout by resource id through ViewDataBinding and fall back to
 * DataBindingUtil's default component. A concrete subclass assigns the views and implements both
 * setters. The getters read the shared protected fields back.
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

public abstract class LyUserinfoTypeSaleBinding extends ViewDataBinding {
  @NonNull
  public final View defLine;

  @NonNull
  public final TextView tvDaichuli;

  @NonNull
  public final TextView tvJieke;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvQuxiao;

  /**
   * Status value used by binding expressions and returned by getStatus; it is null until set.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The bean given to setData. getData returns this same reference, so changes made to the bean
   * afterwards are seen through it.
   */
  @Bindable
  protected CourseApplyBean mData;

  /**
   * Each view goes to the field of the same name, so the subclass must keep this parameter order;
   * all but defLine are TextViews, and a swap would go unnoticed at compile time.
   */
  protected LyUserinfoTypeSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defLine, TextView tvDaichuli, TextView tvJieke, TextView tvName, TextView tvName2,
      TextView tvPhone, TextView tvPhone2, TextView tvQuxiao) {
    // ViewDataBinding is set up first, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.defLine = defLine;
    this.tvDaichuli = tvDaichuli;
    this.tvJieke = tvJieke;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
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
  public static LyUserinfoTypeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyUserinfoTypeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal creates the binding tied to this layout id;
    // attachToRoot true also adds the view to root.
    return (LyUserinfoTypeSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_sale, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LyUserinfoTypeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return (LyUserinfoTypeSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_userinfo_type_sale, null, false, bindingComponent);
  }

  public static LyUserinfoTypeSaleBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyUserinfoTypeSaleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from ly_userinfo_type_sale.
    return (LyUserinfoTypeSaleBinding)bind(bindingComponent, view, R.layout.ly_userinfo_type_sale);
  }
}
