/*
 * Base binding for one row of the adjust list, holding the row's view state and ways to create the
 * binding. The inflate overloads without a component fetch DataBindingUtil's default and pass it
 * to those with one, which inflate R.layout.item_adjust_list; bind attaches to an existing view
 * tree and casts the result. No views are exposed as fields, so the row's content is driven only
 * through the state set with setViewState.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState;

public abstract class ItemAdjustListBinding extends ViewDataBinding {
  @Bindable
  protected AdjustItemViewState mViewState;

  /**
   * Takes no views because none are exposed; the subclass keeps its own references.
   */
  protected ItemAdjustListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark the row dirty and request a rebind when the state
   * changes.
   */
  public abstract void setViewState(@Nullable AdjustItemViewState viewState);

  @Nullable
  public AdjustItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAdjustListBinding>inflateInternal(inflater, R.layout.item_adjust_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is neither attached nor given layout params from one.
    return ViewDataBinding.<ItemAdjustListBinding>inflateInternal(inflater, R.layout.item_adjust_list, null, false, component);
  }

  public static ItemAdjustListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdjustListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdjustListBinding)bind(component, view, R.layout.item_adjust_list);
  }
}
