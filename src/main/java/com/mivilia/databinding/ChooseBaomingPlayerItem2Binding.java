/*
 * Abstract binding type for choose_baoming_player_item2 that exposes three child views,
 * qinghsaoqiuyuan, tvChoosePlayerName and vLine, as final public fields. A subclass supplies the
 * views through the protected constructor. The static factories inflate the layout or bind an
 * existing view. The plain overloads fetch DataBindingUtil's default component and hand off to the
 * deprecated ones, which call the ViewDataBinding helpers with the fixed layout id.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.choose_baoming_player_item2. */
public abstract class ChooseBaomingPlayerItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView qinghsaoqiuyuan;

  @NonNull
  public final TextView tvChoosePlayerName;

  /**
   * Typed only as View, so the layout may use any view class for it.
   */
  @NonNull
  public final View vLine;

  /**
   * Assigns the views exactly as given. The two TextViews share a type, so passing them in the
   * wrong order would still compile yet fill the wrong fields.
   */
  protected ChooseBaomingPlayerItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qinghsaoqiuyuan,
      TextView tvChoosePlayerName,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qinghsaoqiuyuan = qinghsaoqiuyuan;
    this.tvChoosePlayerName = tvChoosePlayerName;
    this.vLine = vLine;
  }

  @NonNull
  public static ChooseBaomingPlayerItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBaomingPlayerItem2Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return the root unattached.
    return ViewDataBinding.<ChooseBaomingPlayerItem2Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item2, null, false, component);
  }

  public static ChooseBaomingPlayerItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayerItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for choose_baoming_player_item2 on the given view, and
    // the result is cast to this type.
    return (ChooseBaomingPlayerItem2Binding)bind(component, view, R.layout.choose_baoming_player_item2);
  }
}
