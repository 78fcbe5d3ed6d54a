/*
 * Exposes the four views with ids in the ly_yuyue_lesson_item layout, two of them BLTextView, plus
 * one bindable User, and supplies static factories for that layout. The short inflate and bind
 * overloads forward to their component-taking versions with DataBindingUtil's default component.
 * Those versions pass R.layout.ly_yuyue_lesson_item to ViewDataBinding to get the binding.
 * Subclasses supply setData, and getData returns the last stored user.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.h.appointment.R;
import com.h.appointment.bean.User;
import com.noober.background.view.BLTextView;

public abstract class LyYuyueLessonItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and filled once by the constructor from the views the subclass casts
   * out of its mapped array.
   */
  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvRiqi;

  @NonNull
  public final BLTextView tvShijian;

  @Bindable
  protected User mData;

  /**
   * The parameter order must match the subclass's super call; swapping the two BLTextView
   * arguments would still compile but would swap tvRiqi and tvShijian.
   */
  protected LyYuyueLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDel, TextView tvName, BLTextView tvRiqi, BLTextView tvShijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDel = imgDel;
    this.tvName = tvName;
    this.tvRiqi = tvRiqi;
    this.tvShijian = tvShijian;
  }

  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static LyYuyueLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyYuyueLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyYuyueLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyYuyueLessonItemBinding>inflateInternal(inflater, R.layout.ly_yuyue_lesson_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LyYuyueLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // layout params from a parent.
    return ViewDataBinding.<LyYuyueLessonItemBinding>inflateInternal(inflater, R.layout.ly_yuyue_lesson_item, null, false, component);
  }

  public static LyYuyueLessonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyYuyueLessonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ly_yuyue_lesson_item.
    return (LyYuyueLessonItemBinding)bind(component, view, R.layout.ly_yuyue_lesson_item);
  }
}
