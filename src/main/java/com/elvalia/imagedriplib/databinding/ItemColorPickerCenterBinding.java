/*
 * Binding for item_color_picker_center. It exposes one bindable ColorPickerItemViewState and no
 * public view fields. The inflate and bind overloads fall back to DataBindingUtil's default
 * component and pass R.layout.item_color_picker_center to ViewDataBinding. The subclass implements
 * the setter, while the getter reads the field that setter writes.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState;

public abstract class ItemColorPickerCenterBinding extends ViewDataBinding {
  /**
   * Null until setItemViewState runs. The implementation reads it on each rebind.
   */
  @Bindable
  protected ColorPickerItemViewState mItemViewState;

  /**
   * No view references are passed in, so the constructor only forwards to the ViewDataBinding
   * base.
   */
  protected ItemColorPickerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewState(@Nullable ColorPickerItemViewState itemViewState);

  @Nullable
  public ColorPickerItemViewState getItemViewState() {
    return mItemViewState;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ItemColorPickerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorPickerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerCenterBinding>inflateInternal(inflater, R.layout.item_color_picker_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorPickerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and false, so the returned view is not attached
   * anywhere.
   */
  @NonNull
  @Deprecated
  public static ItemColorPickerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerCenterBinding>inflateInternal(inflater, R.layout.item_color_picker_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_color_picker_center, using the default component. The
   * result is cast to this type at the end.
   */
  public static ItemColorPickerCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorPickerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColorPickerCenterBinding)bind(component, view, R.layout.item_color_picker_center);
  }
}
