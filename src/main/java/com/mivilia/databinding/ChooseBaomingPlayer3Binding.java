/*
 * Binding base for choose_baoming_player3. Its three views with ids, exit, lvChoosePlayerHistory
 * and tvNote, are final fields set once by the constructor. Every inflate and bind overload hands
 * the layout id to the ViewDataBinding helpers.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.choose_baoming_player3. */
public abstract class ChooseBaomingPlayer3Binding extends ViewDataBinding {
  @NonNull
  public final TextView exit;

  @NonNull
  public final LinearLayout lvChoosePlayerHistory;

  @NonNull
  public final TextView tvNote;

  protected ChooseBaomingPlayer3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exit,
      LinearLayout lvChoosePlayerHistory,
      TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
    this.lvChoosePlayerHistory = lvChoosePlayerHistory;
    this.tvNote = tvNote;
  }

  @NonNull
  public static ChooseBaomingPlayer3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as every shorter overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ChooseBaomingPlayer3Binding>inflateInternal(inflater, R.layout.choose_baoming_player3, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayer3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout params of the XML root aren't applied.
    return ViewDataBinding.<ChooseBaomingPlayer3Binding>inflateInternal(inflater, R.layout.choose_baoming_player3, null, false, component);
  }

  public static ChooseBaomingPlayer3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayer3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated choose_baoming_player3, and the result is cast to
    // this type.
    return (ChooseBaomingPlayer3Binding)bind(component, view, R.layout.choose_baoming_player3);
  }
}
