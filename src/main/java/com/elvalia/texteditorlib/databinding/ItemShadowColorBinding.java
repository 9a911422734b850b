/*
 * Gives typed access to the item_shadow_color layout and the ShadowColorItemViewState shown in it.
 * Callers get an instance through inflate or bind. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its twin, and that twin hands the layout id to
 * ViewDataBinding. The state lives in mViewState. setViewState is left abstract so a subclass can
 * store the state and schedule a rebind, while getViewState only reads the field.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorItemViewState;

public abstract class ItemShadowColorBinding extends ViewDataBinding {
  @Bindable
  protected ShadowColorItemViewState mViewState;

  protected ItemShadowColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable ShadowColorItemViewState viewState);

  @Nullable
  public ShadowColorItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemShadowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShadowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShadowColorBinding>inflateInternal(inflater, R.layout.item_shadow_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShadowColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShadowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemShadowColorBinding>inflateInternal(inflater, R.layout.item_shadow_color, null, false, component);
  }

  public static ItemShadowColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShadowColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for item_shadow_color; the cast holds only for a view
    // inflated from that layout.
    return (ItemShadowColorBinding)bind(component, view, R.layout.item_shadow_color);
  }
}
