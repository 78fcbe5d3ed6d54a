/*
 * Abstract binding type for choose_baoming_player_item4 that exposes four child views as final
 * public fields: blView, the ivAvatar image, and the tvName and tvNum text views. A subclass hands
 * them in through the protected constructor. The static factories inflate the layout or bind an
 * existing view. The plain overloads obtain DataBindingUtil's default component and delegate to
 * the deprecated ones, which call ViewDataBinding with the fixed layout id.
 */
package com.mivilia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

/** Shaped like the generated binding of R.layout.choose_baoming_player_item4. */
public abstract class ChooseBaomingPlayerItem4Binding extends ViewDataBinding {
  /**
   * Declared as plain View, so any view class in that slot fits.
   */
  @NonNull
  public final View blView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the four views as given. tvName and tvNum share a type, so only the caller keeps their
   * order right.
   */
  protected ChooseBaomingPlayerItem4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View blView,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blView = blView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ChooseBaomingPlayerItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBaomingPlayerItem4Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item4, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBaomingPlayerItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBaomingPlayerItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ChooseBaomingPlayerItem4Binding>inflateInternal(inflater, R.layout.choose_baoming_player_item4, null, false, component);
  }

  public static ChooseBaomingPlayerItem4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBaomingPlayerItem4Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for choose_baoming_player_item4 on this view, and the
    // result is cast to this type.
    return (ChooseBaomingPlayerItem4Binding)bind(component, view, R.layout.choose_baoming_player_item4);
  }
}
