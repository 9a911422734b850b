/*
 * Declares the typed binding for the item_color_selection layout, with two non-null views and one
 * bindable color item state. The subclass implements setViewState to store the state and schedule
 * a rebind, and getViewState returns the stored field. Every static factory passes this layout's
 * resource id to the data binding library, either inflating a new hierarchy or binding an existing
 * one.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorListItemViewState;

public abstract class ItemColorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View viewColor;

  @NonNull
  public final View viewPusher;

  /**
   * Color item state last passed to setViewState; the binding pass reads a color drawable and a
   * visibility from it.
   */
  @Bindable
  protected ColorListItemViewState mViewState;

  /**
   * Views arrive already located by the implementation; neither is the root, which the
   * implementation keeps privately.
   */
  protected ItemColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewColor, View viewPusher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewColor = viewColor;
    this.viewPusher = viewPusher;
  }

  /**
   * Implementations only mark the state dirty and request a rebind, so views update on the next
   * binding pass.
   */
  public abstract void setViewState(@Nullable ColorListItemViewState viewState);

  @Nullable
  public ColorListItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorSelectionBinding>inflateInternal(inflater, R.layout.item_color_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the row is placed.
    return ViewDataBinding.<ItemColorSelectionBinding>inflateInternal(inflater, R.layout.item_color_selection, null, false, component);
  }

  @NonNull
  public static ItemColorSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemColorSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing hierarchy with this layout's id instead of inflating.
    return (ItemColorSelectionBinding)bind(component, view, R.layout.item_color_selection);
  }
}
