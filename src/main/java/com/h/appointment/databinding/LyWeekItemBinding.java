/*
 * Declares the typed view handle for the ly_week_item layout, with thirteen non-null views and two
 * bindable variables: an Integer status and a WeekSublistBean data. The static inflate and bind
 * factories look up the layout by resource id through ViewDataBinding. Unless a component is
 * passed, they use DataBindingUtil's default one. A concrete subclass supplies the views through
 * the protected constructor and implements setStatus and setData, while the getters read the
 * protected fields back.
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
import com.h.appointment.bean.WeekSublistBean;
import com.noober.background.view.BLTextView;

public abstract class LyWeekItemBinding extends ViewDataBinding {
  @NonNull
  public final View defLine;

  /**
   * RoundImageView from the baselib widget package.
   */
  @NonNull
  public final RoundImageView imgLef;

  @NonNull
  public final RoundImageView imgRig;

  @NonNull
  public final LinearLayout layoutBts;

  @NonNull
  public final TextView tvCoachId;

  /**
   * tvJieke, tvQuxiao, tvTimeName, tvYijieke and tvYiquxiao are BLTextViews, while tvCoachId,
   * tvLname, tvRname and tvTime are plain TextViews.
   */
  @NonNull
  public final BLTextView tvJieke;

  @NonNull
  public final TextView tvLname;

  @NonNull
  public final BLTextView tvQuxiao;

  @NonNull
  public final TextView tvRname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvTimeName;

  @NonNull
  public final BLTextView tvYijieke;

  @NonNull
  public final BLTextView tvYiquxiao;

  /**
   * Status for binding expressions and getStatus; it is null until set.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The WeekSublistBean last given to setData; getData returns the same reference.
   */
  @Bindable
  protected WeekSublistBean mData;

  /**
   * Thirteen views are assigned by name in this order. Several share a type, for example two
   * RoundImageViews and five BLTextViews, so a reordered call would still compile but would bind
   * the wrong views.
   */
  protected LyWeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defLine, RoundImageView imgLef, RoundImageView imgRig, LinearLayout layoutBts,
      TextView tvCoachId, BLTextView tvJieke, TextView tvLname, BLTextView tvQuxiao,
      TextView tvRname, TextView tvTime, BLTextView tvTimeName, BLTextView tvYijieke,
      BLTextView tvYiquxiao) {
    // ViewDataBinding is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.defLine = defLine;
    this.imgLef = imgLef;
    this.imgRig = imgRig;
    this.layoutBts = layoutBts;
    this.tvCoachId = tvCoachId;
    this.tvJieke = tvJieke;
    this.tvLname = tvLname;
    this.tvQuxiao = tvQuxiao;
    this.tvRname = tvRname;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvYijieke = tvYijieke;
    this.tvYiquxiao = tvYiquxiao;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  public abstract void setData(@Nullable WeekSublistBean data);

  @Nullable
  public WeekSublistBean getData() {
    return mData;
  }

  @NonNull
  public static LyWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal creates the binding tied to this layout id, so the cast holds; attachToRoot
    // true also adds the view to root.
    return (LyWeekItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LyWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return (LyWeekItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ly_week_item, null, false, bindingComponent);
  }

  public static LyWeekItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyWeekItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from ly_week_item.
    return (LyWeekItemBinding)bind(bindingComponent, view, R.layout.ly_week_item);
  }
}
