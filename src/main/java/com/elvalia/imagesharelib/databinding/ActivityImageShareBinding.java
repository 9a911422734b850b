/*
 * Typed handle for the activity_image_share layout, exposing its single FrameLayout. The static
 * methods either inflate that layout or attach to an already inflated view. Every path ends in
 * ViewDataBinding's inflateInternal or bind, which reach ActivityImageShareBindingImpl through the
 * module mapper.
 */
package com.elvalia.imagesharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesharelib.R;

public abstract class ActivityImageShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected ActivityImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only supply the default component and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageShareBinding>inflateInternal(inflater, R.layout.activity_image_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<ActivityImageShareBinding>inflateInternal(inflater, R.layout.activity_image_share, null, false, component);
  }

  public static ActivityImageShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view's tag is not the one the mapper expects for this layout, as
    // getDataBinder shows.
    return (ActivityImageShareBinding)bind(component, view, R.layout.activity_image_share);
  }
}
