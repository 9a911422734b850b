/*
 * Binding for item_color_picker_end. It exposes the startSpace view and one bindable
 * ColorPickerItemViewState. The inflate and bind overloads resolve the default component from
 * DataBindingUtil and pass R.layout.item_color_picker_end to ViewDataBinding. The subclass
 * supplies startSpace through the constructor and implements the setter; the getter reads the
 * protected field that setter writes.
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

public abstract class ItemColorPickerEndBinding extends ViewDataBinding {
  @NonNull
  public final Space startSpace;

  /**
   * Null until setItemViewState runs. The implementation reads it on every rebind.
   */
  @Bindable
  protected ColorPickerItemViewState mItemViewState;

  /**
   * Stores the Space located by the subclass once in a final field; the other arguments go to the
   * ViewDataBinding base.
   */
  protected ItemColorPickerEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space startSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startSpace = startSpace;
  }

  /**
   * Abstract so that the implementation can mark the state dirty and request a rebind. Null is
   * accepted.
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
  public static ItemColorPickerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorPickerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerEndBinding>inflateInternal(inflater, R.layout.item_color_picker_end, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorPickerEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and false, so the returned view is attached to
   * nothing.
   */
  @NonNull
  @Deprecated
  public static ItemColorPickerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerEndBinding>inflateInternal(inflater, R.layout.item_color_picker_end, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_color_picker_end, using the default component.
   */
  public static ItemColorPickerEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorPickerEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColorPickerEndBinding)bind(component, view, R.layout.item_color_picker_end);
  }
}
