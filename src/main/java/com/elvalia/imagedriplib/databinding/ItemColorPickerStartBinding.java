/*
 * Binding for item_color_picker_start. It exposes a startSpace view and one bindable
 * ColorPickerItemViewState. The inflate and bind overloads resolve DataBindingUtil's default
 * component and pass R.layout.item_color_picker_start to ViewDataBinding. The subclass passes
 * startSpace into the constructor and implements the setter; the getter returns the protected
 * field that setter writes.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState;

public abstract class ItemColorPickerStartBinding extends ViewDataBinding {
  @NonNull
  public final Space startSpace;

  /**
   * Null until setItemViewState runs. A subclass rebind reads it from here.
   */
  @Bindable
  protected ColorPickerItemViewState mItemViewState;

  /**
   * Keeps the given Space in a final field, so it cannot be swapped later; the remaining arguments
   * go to the base.
   */
  protected ItemColorPickerStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space startSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startSpace = startSpace;
  }

  /**
   * Abstract so that an implementation can record the change and schedule a rebind along with
   * storing it. Null is accepted.
   */
  public abstract void setItemViewState(@Nullable ColorPickerItemViewState itemViewState);

  @Nullable
  public ColorPickerItemViewState getItemViewState() {
    return mItemViewState;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ItemColorPickerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorPickerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerStartBinding>inflateInternal(inflater, R.layout.item_color_picker_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorPickerStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and false, so the returned view has no parent.
   */
  @NonNull
  @Deprecated
  public static ItemColorPickerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerStartBinding>inflateInternal(inflater, R.layout.item_color_picker_start, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_color_picker_start, using the default component.
   */
  public static ItemColorPickerStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorPickerStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for R.layout.item_color_picker_start, which is cast
    // to this type.
    return (ItemColorPickerStartBinding)bind(component, view, R.layout.item_color_picker_start);
  }
}
