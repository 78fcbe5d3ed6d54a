/*
 * Abstract binding type for choose_baoming_player_item3 that exposes two TextViews,
 * qinghsaoqiuyuan and tvChoosePlayerName, as final public fields set by the protected constructor.
 * The static factories either inflate the layout or attach to an existing view. The plain
 * overloads fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the fixed layout id to ViewDataBinding.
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

/** Shaped like the generated binding of R.layout.choose_baoming_player_item3. */
public abstract class ChooseBaomingPlayerItem3Binding extends ViewDataBinding {
  @NonNull
  public final TextView qinghsaoqiuyuan;

  @NonNull
  public final TextView tvChoosePlayerName;

  /**
   * Both views are TextViews, so argument order is the only thing that keeps them in the right
   * fields.
   */
  protected ChooseBaomingPlayerItem3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qinghsaoqiuyuan,
      TextView tvChoosePlayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qinghsaoqiuyuan = qinghsaoqiuyuan;
    this.tvChoosePlayerName = tvChoosePlayerName;
  }

  @NonNull
  public static ChooseBaomingPlayerItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBaomingPlayerItem3Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item3, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayerItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<ChooseBaomingPlayerItem3Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item3, null, false, component);
  }

  public static ChooseBaomingPlayerItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayerItem3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // choose_baoming_player_item3 on this view.
    return (ChooseBaomingPlayerItem3Binding)bind(component, view, R.layout.choose_baoming_player_item3);
  }
}
